/*
 * Each column goes in only when table_info lacks it, so the chain can run on any earlier schema
 * and repeats are harmless.
 */
package migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Brings an older WorkoutDb.db to the version-3 schema when constructed: the version-2 columns,
 * then the day-plan progress mark Workout.Completed and the custom-workout columns. Constructing
 * is the whole call.
 */
public class Migration3 {

    public Migration3(SQLiteDatabase db) {
        // Runs the version-2 step first, so a version-1 file gains every column in one call.
        new Migration2(db);
        addColumnIfMissing(db, "Workout", "Completed", "INTEGER DEFAULT 0");
        addColumnIfMissing(db, "Workout", "pic_phone", "TEXT");
        addColumnIfMissing(db, "Workout_Exercise", "custom", "TEXT");
        addColumnIfMissing(db, "Workout_Exercise", "e_day", "INTEGER DEFAULT 0");
    }

    static void addColumnIfMissing(SQLiteDatabase db, String table, String column, String type) {
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        boolean found = false;
        while (c.moveToNext()) {
            // Compares ignoring case because SQLite column names are case-insensitive; any
            // matching row sets found.
            found |= column.equalsIgnoreCase(c.getString(c.getColumnIndex("name")));
        }
        c.close();
        if (!found) {
            // Existing rows take the DEFAULT from the type clause; a plain TEXT column starts as
            // NULL.
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + type);
        }
    }
}
