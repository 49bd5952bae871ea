/*
 * The codes are plain ints, so both sides must agree on these four values.
 */
package app.style;

/**
 * Told by HeightWeightDialog what was saved: 1 height, 2 weight, 3 target weight, 4 cancelled.
 */
public interface OnValueChangedListener {
    void onValueChanged(int code);
}
