/*
 * A dated value with a text label that also acts as its own Comparator, ordering entries by date
 * from earliest to latest; an instance used only as the comparator needs no data of its own.
 */
package com.rennerel.exercise_app.database;

import java.util.Comparator;
import java.util.Date;

public class HistoryEntry implements Comparator<HistoryEntry> {
    public Date date;
    public String label;
    public double value;
    @Override
    public int compare(HistoryEntry o1, HistoryEntry o2) {
        // A null date on either entry throws NullPointerException.
        return o1.getDate().compareTo(o2.getDate());
    }
    public Date getDate() {
        return date;
    }
    public double getValue() {
        return value;
    }
    public void setDate(Date date) {
        this.date = date;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    /** The stored date text ("MMMM dd, yyyy $ hh:mm:ss a ZZZ"). */
    public void setDateText(String dateText) {
        this.label = dateText;
    }
    public void setValue(double value) {
        this.value = value;
    }
}
