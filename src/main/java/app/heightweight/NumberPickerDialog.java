/*
 * Lets the user pick one value with a NumberPicker. The public fields hold the dialog's state, and
 * the setters only store into them. onCreate runs once, on the first show, and copies the fields
 * into the views and wires the buttons, so changes made after that never reach the screen. The
 * picker's change listener keeps pickedValue3 current for getPickedValue3.
 */
package app.heightweight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rennerel.exercise_app.R;

/**
 * A dialog with one number picker (body two; body one is the alternative body) plus Cancel and
 * Save. The setters may run before show(): their values are kept and applied in onCreate, as in
 * HeightWeightDialog. pickedValue3 holds the picker's value as text, and null while no value has
 * been set or picked.
 */
public class NumberPickerDialog extends Dialog {
    public String title = "", detail = "";
    public int layoutOneVisibility = View.GONE, layoutTwoVisibility = View.VISIBLE;
    public int picker3Min, picker3Max, picker3Value;
    public String[] displayedValues;
    public View.OnClickListener cancelListener, saveListener;
    /**
     * Holds the picker's int value, not the shown text: with displayedValues {"A", "B"} and a min
     * of 0, choosing "B" gives "1".
     */
    public String pickedValue3;
    public NumberPicker picker3;

    public NumberPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_number_picker);
        ((TextView) findViewById(R.id.tv_picker_title)).setText(title);
        ((TextView) findViewById(R.id.tv_picker_detail)).setText(detail);
        findViewById(R.id.layout_picker_one).setVisibility(layoutOneVisibility);
        findViewById(R.id.layout_picker_two).setVisibility(layoutTwoVisibility);
        picker3 = findViewById(R.id.number_picker3);
        // Keeps the picker's text field from taking focus, so no keyboard opens and the value
        // changes only by scrolling or tapping.
        picker3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker3.setMinValue(picker3Min);
        picker3.setMaxValue(picker3Max);
        // Set after min and max, because a non-null array needs at least max - min + 1 entries or
        // NumberPicker throws.
        picker3.setDisplayedValues(displayedValues);
        // Set last, so the value is kept within the range just set.
        picker3.setValue(picker3Value);
        picker3.setOnValueChangedListener((picker, oldVal, newVal) -> pickedValue3 = String.valueOf(newVal));
        findViewById(R.id.tv_picker_cancel).setOnClickListener(cancelListener);
        findViewById(R.id.tv_picker_save).setOnClickListener(saveListener);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it; it only stores the
     * text for tv_picker_title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setLayoutOneVisibility(int visibility) {
        layoutOneVisibility = visibility;
    }

    public void setLayoutTwoVisibility(int visibility) {
        layoutTwoVisibility = visibility;
    }

    public void setPicker3Min(int min) {
        picker3Min = min;
    }

    public void setPicker3Max(int max) {
        picker3Max = max;
    }

    public void setPicker3Value(int value) {
        picker3Value = value;
        pickedValue3 = String.valueOf(value);
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setSaveListener(View.OnClickListener listener) {
        saveListener = listener;
    }

    public String getPickedValue3() {
        return pickedValue3;
    }
}
