/*
 * Shows a two-picker dialog for height (cm, or feet and inches), weight or target weight (kg or
 * lbs), chosen by the stored "height_or_weight" value, and saves the picked value to
 * PreferenceStore. onCreate inflates the layout and calls initViews, which loads stored values
 * with defaults, applies the ranges given through the setters and selects the unit toggle. The
 * toggle listeners convert the held value into the other unit and reset the ranges, while the
 * picker listeners keep the shared fields current. Save writes every unit of the chosen measure
 * and reports 1, 2 or 3 to the listener; Cancel reports 4.
 */
package app.heightweight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.style.OnValueChangedListener;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import androidx.core.content.res.ResourcesCompat;

import com.rennerel.exercise_app.R;

import java.util.Objects;

public class HeightWeightDialog extends Dialog {

    /**
     * Receives the result code from Save (1 height, 2 weight, 3 target weight) or from Cancel (4).
     */
    public OnValueChangedListener listener;
    /**
     * wholePicker holds centimetres, feet or whole kg/lbs; decimalPicker holds inches or the
     * single decimal digit of a weight, and is hidden in cm mode.
     */
    public NumberPicker wholePicker, decimalPicker;
    public TextView tvTitle, tvCancel, tvSave;
    public RelativeLayout layoutHeight, layoutWeight;
    public SegmentedButtonGroup segmentedButtonGroupHeight, segmentedButtonGroupWeight;
    public SegmentedButton segmentedButtonUnit1Height,segmentedButtonUnit1Weight;
    public SegmentedButton segmentedButtonUnit2Height,segmentedButtonUnit2Weight;
    public Typeface tfBold,tfSemiBold;
    public Context context;

    /**
     * heightCm is whole centimetres and feet/inches are derived from it by cmToFeetInches; the
     * min, max and value fields feed applyPickerRanges on opening; unit positions are 0 for Cm/Kg
     * and 1 for feet-inches/Lbs.
     */
    public int result, heightCm, feet, inches, wholeMin, wholeMax, decimalMin, decimalMax, wholeValue, decimalValue,
            heightUnitPosition, weightUnitPosition;

    /**
     * Weights are kept as decimal strings such as "80.0" and parsed with Double.parseDouble, so
     * each of them must stay numeric.
     */
    public String measurementType, heightUnit, weightUnit, weightKg, weightLbs, targetWeightKg, targetWeightLbs;

    public PreferenceStore preferenceStore;

    /**
     * preferenceStore is created only for a non-null context, and initViews reads from it on
     * creation, so a non-null context is required.
     */
    public HeightWeightDialog(Context context, OnValueChangedListener listener) {
        super(context);
        this.context = context;
        if (context != null)
            preferenceStore = new PreferenceStore(context);
        this.listener = listener;
    }

    /**
     * Converts as the dialog does on opening, through cmToFeetInches. Example: "170" gives
     * 66.93 in, so 5 ft 7 in. A non-numeric string throws NumberFormatException.
     */
    public void setHeightFromCm(String heightCm) {
        cmToFeetInches(Float.valueOf(heightCm).intValue());
    }

    /**
     * Converts at 30.48 cm per foot and 2.54 cm per inch, rounded to two decimals. Example: 5 ft 7
     * in gives 152.4 + 17.78 = "170.18", which callers truncate to 170.
     */
    public String feetInchesToCm(int feet, int inches) {
        double feetDouble = feet;
        double inchDouble = inches;
        feetDouble = feetDouble * 30.48;
        inchDouble = inchDouble * 2.54;
        double cm = feetDouble + inchDouble;
        cm = Math.round(cm * 100.0) / 100.0;
        return Double.toString(cm);
    }

    // Returns the digits after the decimal point of the value rounded to two places.
    public final int getDigitsAfterPoint(double val) {
        String valueOfFloat = String.valueOf(Math.round(val * 100.0) / 100.0);
        String floatWithoutPoint = valueOfFloat.substring(0, valueOfFloat.lastIndexOf("."));
        String floatAfterPoint = valueOfFloat.substring(valueOfFloat.lastIndexOf(".") + 1);
        // Example: 80.5 gives "80.5" and so 5, 80.25 gives 25 and 81.0 gives 0. setPickersFrom
        // rounds to one decimal first, so there the result is a single digit from 0 to 9.
        return Integer.parseInt(floatAfterPoint);
    }
    /**
     * Must run after setContentView, since every view is looked up in the inflated layout; it also
     * reads the range fields, so the range setters have to be called before the dialog is created.
     */
    public final void initViews() {
        wholePicker = findViewById(R.id.before_point);
        decimalPicker = findViewById(R.id.after_point);
        AppUtils.setNumberPickerDividerHeight(wholePicker);
        AppUtils.setNumberPickerDividerHeight(decimalPicker);
        tvTitle =  findViewById(R.id.tv_height_weight);
        tvCancel = findViewById(R.id.tv_cancle);
        tvSave =  findViewById(R.id.tv_save);
        layoutHeight=findViewById(R.id.layout_for_height);
        layoutWeight=findViewById(R.id.layout_for_weight);
        segmentedButtonGroupHeight =  findViewById(R.id.segmentedButtonGroupMainHeight);
        segmentedButtonGroupWeight =  findViewById(R.id.segmentedButtonGroupMainWeight);
        segmentedButtonUnit1Height =  findViewById(R.id.segmentedButtonUnitOneHeight);
        segmentedButtonUnit2Height =  findViewById(R.id.segmentedButtonUnitTwoHeight);
        segmentedButtonUnit1Weight =  findViewById(R.id.segmentedButtonUnitOneWeight);
        segmentedButtonUnit2Weight =  findViewById(R.id.segmentedButtonUnitTwoWeight);
        tfBold=ResourcesCompat.getFont(context, R.font.poppins_bold);
        tfSemiBold=ResourcesCompat.getFont(context, R.font.poppins_semibold);
        // Selects the mode: "height" and "weight" are matched exactly and any other value is
        // handled as target weight; it is compared with equals, so it must not be null.
        measurementType=preferenceStore.getStringValue("height_or_weight");
        heightUnit=preferenceStore.getHeightUnit();
        weightUnit= preferenceStore.getWeightUnit();
        // When AppUtils.isValidString rejects the stored height, 170 cm is used; a stored value is
        // truncated to whole centimetres, e.g. "172.7" becomes 172.
        if(!AppUtils.isValidString(preferenceStore.getHeightCm())){
            heightCm=170;
        }else {
            heightCm= (int) Double.parseDouble(preferenceStore.getHeightCm());
        }
        // Derives feet and inches now so the feet-inches branch below and a later unit switch
        // start from the same height, e.g. 170 becomes 5 ft 7 in.
        cmToFeetInches(heightCm);
        weightKg=preferenceStore.getWeightKg();
        weightLbs=preferenceStore.getWeightLbs();
        targetWeightKg=preferenceStore.getGoalWeightKg();
        targetWeightLbs=preferenceStore.getGoalWeightLbs();
        // Each of the four weights gets its own default, independently of the others, so a stored
        // kg value can sit beside a default lbs value.
        if(!AppUtils.isValidString(weightKg)){
            weightKg ="80.0";
        }
        if(!AppUtils.isValidString(weightLbs)){
            weightLbs ="180.0";
        }
        if(!AppUtils.isValidString(targetWeightKg)){
            targetWeightKg = "60.0";
        }
        if(!AppUtils.isValidString(targetWeightLbs)){
            targetWeightLbs ="160.0";
        }

        // Ranges are applied before the branches below set values, since NumberPicker keeps a
        // value within its current range; these ranges come from the setters, not from the fixed
        // ones the toggle listeners use.
        applyPickerRanges();
        if(measurementType.equals("height")){
            // Cm shows only the whole picker; any other unit string is treated as feet and inches.
            // The bold typeface marks the selected unit, semibold the other.
            if(heightUnit.equals("Cm") ){
                heightUnitPosition = 0;
                wholePicker.setValue(heightCm);
                decimalPicker.setVisibility(View.GONE);
                segmentedButtonGroupHeight.setPosition(heightUnitPosition);
                segmentedButtonUnit1Height.setTypeface(tfBold);
                segmentedButtonUnit2Height.setTypeface(tfSemiBold);
            }else {
                heightUnitPosition = 1;
                wholePicker.setValue(feet);
                decimalPicker.setValue(inches);
                segmentedButtonGroupHeight.setPosition(heightUnitPosition);
                segmentedButtonUnit1Height.setTypeface(tfSemiBold);
                segmentedButtonUnit2Height.setTypeface(tfBold);
            }
            tvTitle.setText(context.getResources().getString(R.string.height));
            layoutHeight.setVisibility(View.VISIBLE);
            layoutWeight.setVisibility(View.GONE);

        }else if(measurementType.equals("weight")){
            // Only "Lbs" selects pounds at position 1; any other stored unit starts in kilograms.
            if(weightUnit.equals("Lbs")){
                weightUnitPosition=1;
                segmentedButtonGroupWeight.setPosition(weightUnitPosition);
                segmentedButtonUnit1Weight.setTypeface(tfSemiBold);
                segmentedButtonUnit2Weight.setTypeface(tfBold);
                setPickersFrom(Double.parseDouble(weightLbs));
            }else{
                weightUnitPosition = 0;
                segmentedButtonGroupWeight.setPosition(weightUnitPosition);
                segmentedButtonUnit1Weight.setTypeface(tfBold);
                segmentedButtonUnit2Weight.setTypeface(tfSemiBold);
                setPickersFrom(Double.parseDouble(weightKg));
            }
            tvTitle.setText(context.getResources().getString(R.string.weight));
            layoutHeight.setVisibility(View.GONE);
            layoutWeight.setVisibility(View.VISIBLE);

        } else{
            if(weightUnit.equals("Lbs")){
                weightUnitPosition = 1;
                segmentedButtonGroupWeight.setPosition(weightUnitPosition);
                segmentedButtonUnit1Weight.setTypeface(tfSemiBold);
                segmentedButtonUnit2Weight.setTypeface(tfBold);
                setPickersFrom(Double.parseDouble(targetWeightLbs));
            }else{
                weightUnitPosition = 0;
                segmentedButtonGroupWeight.setPosition(weightUnitPosition);
                segmentedButtonGroupWeight.setPosition(weightUnitPosition);
                segmentedButtonUnit1Weight.setTypeface(tfBold);
                segmentedButtonUnit2Weight.setTypeface(tfSemiBold);
                setPickersFrom(Double.parseDouble(targetWeightKg));
            }
            tvTitle.setText(context.getResources().getString(R.string.target_weight));
            layoutHeight.setVisibility(View.GONE);
            layoutWeight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses 0.3937 inches per centimetre; feet are truncated and the leftover inches rounded. When
     * the inches round up to 12 they carry into a foot: 182 cm is 71.65 in, that is 5 ft and 11.65
     * in, which becomes 6 ft 0 in.
     */
    public final void cmToFeetInches(int cm) {
        float inFloat = (float) (cm * 0.3937);
        int wholeFeet = (int) (inFloat / 12f);
        int inch = Math.round(inFloat % 12f);

        if (inch == 12) {
            feet = ++wholeFeet;
            inch = 0;
        } else {
            feet = wholeFeet;
        }

        inches = inch;
    }

    /**
     * The four range setters only store values; they take effect when initViews calls
     * applyPickerRanges, so they must be called before the dialog is created.
     */
    public void setDecimalMax(int decimalMax) {
        this.decimalMax = decimalMax;
    }

    public void setDecimalMin(int decimalMin) {
        this.decimalMin = decimalMin;
    }

    /**
     * The value is rounded to one decimal; the whole part is truncated and the fraction comes from
     * getDigitsAfterPoint. Example: 80.5 sets the pickers to 80 and 5, 80.96 to 81 and 0.
     */
    public final void setPickersFrom(double val) {
        val = Math.round(val * 10.0) / 10.0;
        wholePicker.setValue((int) val);
        decimalPicker.setValue(getDigitsAfterPoint(val));
    }

    public void setWholeMax(int wholeMax) {
        this.wholeMax = wholeMax;
    }

    public void setWholeMin(int wholeMin) {
        this.wholeMin = wholeMin;
    }

    /**
     * Sets maximum before minimum for each picker, then the start value; wholeValue and
     * decimalValue are not assigned in this class, so they hold whatever was put in the fields
     * directly, 0 by default, until initViews sets the real value.
     */
    public final void applyPickerRanges() {
        wholePicker.setMaxValue(wholeMax);
        wholePicker.setMinValue(wholeMin);
        wholePicker.setValue(wholeValue);

        decimalPicker.setMaxValue(decimalMax);
        decimalPicker.setMinValue(decimalMin);
        decimalPicker.setValue(decimalValue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove title of dialog
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // The title feature request above has to precede setContentView, and the layout has to be
        // inflated before initViews looks up its views.
        setContentView(R.layout.new_custom_dialog);

        initViews();
        // Switching height unit converts the held value: to centimetres from feet and inches with
        // a 121–210 range, or back to feet and inches from heightCm with 4–6 ft and 0–11 in.
        segmentedButtonGroupHeight.setOnClickedButtonListener(position -> {

            if (position == 0) {
                // Truncates the two-decimal string, e.g. 5 ft 7 in gives "170.18" and so 170.
                heightCm = (int) Double.parseDouble(feetInchesToCm(feet, inches));
                wholePicker.setMaxValue(210);
                wholePicker.setMinValue(121);
                wholePicker.setValue(heightCm);
                segmentedButtonUnit1Height.setTypeface(tfBold);
                segmentedButtonUnit2Height.setTypeface(tfSemiBold);
                decimalPicker.setVisibility(View.GONE);
                heightUnit = "Cm";
            }
            else {
                // Recomputes feet and inches from the held heightCm before the ranges and values
                // are set.
                setHeightFromCm(String.valueOf(heightCm));
                decimalPicker.setVisibility(View.VISIBLE);
                wholePicker.setMaxValue(6);
                wholePicker.setMinValue(4);
                decimalPicker.setMinValue(0);
                decimalPicker.setMaxValue(11);
                wholePicker.setValue(feet);
                decimalPicker.setValue(inches);
                segmentedButtonUnit1Height.setTypeface(tfSemiBold);
                segmentedButtonUnit2Height.setTypeface(tfBold);
                heightUnit = "FtInch";
            }
        });

        // The decimal picker becomes one digit, 0–9, for both units. Kilograms use a 40–260 whole
        // range and pounds 88–573; the value is converted from the other unit's string, which the
        // whole-picker listener keeps current.
        segmentedButtonGroupWeight.setOnClickedButtonListener(position -> {
            decimalPicker.setMinValue(0);
            decimalPicker.setMaxValue(9);
            if (position == 0) {
                wholePicker.setMaxValue(260);
                wholePicker.setMinValue(40);
                segmentedButtonUnit1Weight.setTypeface(tfBold);
                segmentedButtonUnit2Weight.setTypeface(tfSemiBold);
                // Goal fields are converted only when measurementType is exactly "target weight";
                // any other value converts the current weight fields.
                if(measurementType.equals("target weight")){
                    targetWeightKg=  AppUtils.lbsToKgString(Double.parseDouble(targetWeightLbs));
                    setPickersFrom(Double.parseDouble(targetWeightKg));
                }else{
                    weightKg=  AppUtils.lbsToKgString(Double.parseDouble(weightLbs));
                    setPickersFrom(Double.parseDouble(weightKg));
                }
                // The chosen unit reaches preferenceStore only on Save; Cancel leaves the stored
                // unit as it was.
                weightUnit = "Kg";
            }
            else {
                wholePicker.setMaxValue(573);
                wholePicker.setMinValue(88);
                segmentedButtonUnit1Weight.setTypeface(tfSemiBold);
                segmentedButtonUnit2Weight.setTypeface(tfBold);
                if(measurementType.equals("target weight")){
                    targetWeightLbs=String.valueOf(AppUtils.parseKgToLbs(targetWeightKg));
                    setPickersFrom(Double.parseDouble(targetWeightLbs));

                }else {
                    weightLbs = String.valueOf(AppUtils.parseKgToLbs(weightKg));
                    setPickersFrom(Double.parseDouble(weightLbs));
                }
                weightUnit = "Lbs";
            }

        });

        // Save reads both pickers directly, so the result does not depend on the listeners having
        // fired. Codes: 1 height, 2 weight, 3 target weight.
        tvSave.setOnClickListener(v -> {

                if(measurementType.equals("height")){
                    result = 1;
                    // A negative decimal value is turned positive before it is read.
                    if (decimalPicker.getValue() < 0) {
                        decimalPicker.setValue(-decimalPicker.getValue());
                    }
                    if(heightUnit.equals("Cm")){
                        heightCm = wholePicker.getValue();
                    }else {
                        // Feet and inches come from the pickers and centimetres are derived, e.g.
                        // 5 and 7 give 170.18, stored as 170.
                        feet = wholePicker.getValue();
                        inches = decimalPicker.getValue();
                        heightCm = (int) Double.parseDouble(feetInchesToCm(feet, inches));
                    }
                    // All three height fields are written whatever the unit; in feet/inches the
                    // centimetres are derived from the pickers as well.
                    preferenceStore.setHeightUnit(heightUnit);
                    preferenceStore.setHeightCm(String.valueOf(heightCm));
                    preferenceStore.setHeightFt(String.valueOf(feet));
                    preferenceStore.setHeightIn(String.valueOf(inches));

                }else if(measurementType.equals("weight")){
                    result = 2;
                    if (decimalPicker.getValue() < 0) {
                        decimalPicker.setValue(-decimalPicker.getValue());
                    }
                    if(weightUnit.equals("Lbs")){
                        // The weight string joins the pickers, e.g. 176 and 4 give "176.4"; the
                        // other unit uses 2.205 lbs per kg, rounded to two decimals, so 176.4 lbs
                        // gives 80.0 kg.
                        weightLbs = wholePicker.getValue() +"." + decimalPicker.getValue();
                        weightKg = String.valueOf(Math.round(Double.parseDouble(weightLbs) / 2.205 * 100.0) / 100.0);
                    }
                    else {
                        // Kilograms to pounds, e.g. "80.5" gives 80.5 × 2.205 = 177.5025, stored
                        // as "177.5".
                        weightKg = wholePicker.getValue() +"." + decimalPicker.getValue();
                        weightLbs = String.valueOf(Math.round(Double.parseDouble(weightKg)* 2.205 * 100.0) / 100.0);
                    }
                    // Both units and the selected unit are written, so the next opening can show
                    // either one.
                    preferenceStore.setWeightUnit(weightUnit);
                    preferenceStore.setWeightKg(weightKg);
                    preferenceStore.setWeightLbs(weightLbs);
                }
                else {
                    result = 3;
                    if (decimalPicker.getValue() < 0) {
                        decimalPicker.setValue(-decimalPicker.getValue());
                    }
                    if(weightUnit.equals("Lbs")){
                        targetWeightLbs = wholePicker.getValue() + "." + decimalPicker.getValue();
                        targetWeightKg = String.valueOf(Math.round(Double.parseDouble(targetWeightLbs) / 2.205 * 100.0) / 100.0);
                    }
                    else {
                        targetWeightKg = wholePicker.getValue() + "." + decimalPicker.getValue();

                        targetWeightLbs = String.valueOf(Math.round(Double.parseDouble(targetWeightKg) * 2.205 * 100.0) / 100.0);
                    }
                    // Target weight shares the weight unit preference, so saving here also changes
                    // the unit used for weight.
                    preferenceStore.setWeightUnit(weightUnit);
                    preferenceStore.setGoalWeightKg(targetWeightKg);
                    preferenceStore.setGoalWeightLbs(targetWeightLbs);
                }

            // The listener runs after the preferences are written, then the dialog closes.
            listener.onValueChanged(result);
            dismiss();
        });

        // Cancel writes nothing to preferenceStore and reports 4.
        tvCancel.setOnClickListener(v -> {
            result = 4;
            listener.onValueChanged(4);
            dismiss();
        });

        // Keeps the fields current while scrolling, so a unit switch converts the latest value.
        // Weight is held as whole number and the decimal picker's digit, e.g. "81.5"; Save rebuilds
        // it from both pickers.
        wholePicker.setOnValueChangedListener( (picker, oldVal, newVal) -> {
            if(measurementType.equals("height")){
                if (segmentedButtonGroupHeight.getPosition() == 0) {
                    // In feet-inches mode only feet change here; inches are tracked by the decimal
                    // picker listener.
                    heightCm = newVal;
                } else {
                    feet = newVal;
                }
            }
            else if(measurementType.equals("weight")){
                if (segmentedButtonGroupWeight.getPosition() == 0) {
                    // Example: scrolling to 81 with digit 5 showing stores "81.5".
                    weightKg = newVal + "." + decimalPicker.getValue();
                } else {
                    weightLbs = newVal + "." + decimalPicker.getValue();
                }
            }else{
                if (segmentedButtonGroupWeight.getPosition() == 0) {
                    targetWeightKg = newVal + "." + decimalPicker.getValue();
                } else {
                    targetWeightLbs = newVal + "." + decimalPicker.getValue();
                }
            }

        });

        // Only inches in feet-inches mode are tracked here; the weight strings take a new decimal
        // digit the next time the whole picker moves, and Save reads both pickers directly.
        decimalPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if(measurementType.equals("height")){
                if (segmentedButtonGroupHeight.getPosition() != 0) {
                    inches = newVal;
                }
            } else if(measurementType.equals("weight")) {
                segmentedButtonGroupWeight.getPosition();
            }
        });
    }
}
