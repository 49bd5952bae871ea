/*
 * Tests NewUserProfile and its HeightWeightDialog by clicking their views and turning the pickers.
 * They then check the labels, PreferenceStore values and rows in the weight database. The "from"
 * extra picks the mode: "main" is onboarding, with the back button hidden, a Next button and
 * WorkoutLevel opened after saving. "sett" edits an existing profile, with back shown, a Save
 * button and the screen finishing without launching anything. Heights and weights can be entered
 * in imperial units, but the User table always receives metric values; the tests trace the
 * conversions both ways.
 */
package com.rennerel.exercise_app.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.heightweight.HeightWeightDialog;
import app.heightweight.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen and its height/weight dialog, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class NewUserProfileTest {
    /**
     * Read and written directly to set up stored values and to check what the screen saved.
     */
    private PreferenceStore prefs;
    private NewUserProfile screen;

    @Before
    public void freshDatabase() {
        // Clearing the singleton makes the next getInstance build a helper on this test's own
        // database files.
        WeightDatabaseHelper.instance = null;
        prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        // Only closes a helper that the test or the screen actually created.
        if (WeightDatabaseHelper.instance != null) WeightDatabaseHelper.instance.close();
    }

    private void open(Intent intent) {
        // setClass fills in the component, so callers can pass an intent that holds only extras.
        screen = Robolectric.buildActivity(NewUserProfile.class,
                intent.setClass(RuntimeEnvironment.getApplication(), NewUserProfile.class)).setup().get();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HeightWeightDialog dialog(int row) {
        click(screen.findViewById(row));
        // The row's click opens the dialog; the cast assumes the latest dialog shown is that
        // HeightWeightDialog.
        return (HeightWeightDialog) ShadowDialog.getLatestDialog();
    }

    /** Turns a picker as a user's scroll does: its value listener is told. */
    private static void scroll(NumberPicker picker, int value) throws Exception {
        // NumberPicker.setValue does not call the OnValueChangedListener; the private
        // setValueInternal with notify true does, so the dialog reacts as it would to a scroll.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker, value, true);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String[] row(String sql) {
        // Queries the helper's database field directly; try-with-resources closes the cursor on
        // every path.
        try (Cursor c = WeightDatabaseHelper.getInstance(App.getInstance()).database.rawQuery(sql, null)) {
            // Returns null when the query matches no row, so callers can tell "missing" from a
            // value.
            if (!c.moveToFirst()) return null;
            String[] out = new String[c.getColumnCount()];
            // Every column is read as a string, so numbers come back in SQLite's text form, such
            // as 80.5.
            for (int i = 0; i < out.length; i++) out[i] = c.getString(i);
            return out;
        }
    }

    private static String todayWeight() {
        // Midnight today is the instant the Weight table's date key is expected to hold.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The key is formatted in English with this exact pattern; any difference in time or
        // pattern finds no row and yields null.
        String day = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH).format(c.getTime());
        String[] r = row("select Weight from Weight where date='" + day + "'");
        return r == null ? null : r[0];
    }

    @Test
    public void aNewProfileIsStoredAsTheUserRowAndTheLevelScreenOpens() throws Exception {
        open(new Intent().putExtra("from", "main"));
        assertEquals(View.GONE, screen.findViewById(R.id.back_profile).getVisibility());
        assertEquals("Next", text(R.id.tv_next));
        // Selects female before saving; the stored gender is checked below.
        click(screen.findViewById(R.id.iv_female));
        HeightWeightDialog height = dialog(R.id.layoutHeight);
        // Turning the picker through its listener sets the height to 172 cm.
        scroll(height.wholePicker, 172);
        click(height.tvSave);
        HeightWeightDialog weight = dialog(R.id.layoutWeight);
        // Whole 80 and decimal 5 make 80.5 kg.
        weight.wholePicker.setValue(80);
        weight.decimalPicker.setValue(5);
        click(weight.tvSave);
        // The target weight is saved without changes, so the dialog's starting value of 60.0 kg is
        // kept.
        click(dialog(R.id.layoutTargetWeight).tvSave);
        assertEquals("172 cm", text(R.id.textViewHeight));
        assertEquals("80.5 kg", text(R.id.textViewWeight));
        assertEquals("60.0 kg", text(R.id.textViewTargetWeight));
        // The pounds preference is derived on save: 80.5 kg × 2.2046 ≈ 177.47, shown to one
        // decimal as 177.5.
        assertEquals("177.5", prefs.getWeightLbs());

        click(screen.findViewById(R.id.tv_next));
        String[] user = row("select Height, Weight, Target_weight, Gender from User");
        // The onboarding save inserts the User row in the order Height, Weight, Target_weight,
        // Gender.
        assertEquals("172|80.5|60.0|Female", String.join("|", user));
        // It also writes today's entry in the Weight table.
        assertEquals("80.5", todayWeight());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorkoutLevel.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fromSettingsTheProfileUpdatesTheUserAndTodaysWeightThenCloses() {
        WeightDatabaseHelper db = WeightDatabaseHelper.getInstance(App.getInstance());
        // Seeds an existing profile: today's weight record, a User row and matching preferences,
        // as a finished onboarding would leave them.
        db.ensureTodayRecord();
        db.insertUser("170", "70.0", "65.0", "Male", 25);
        prefs.setHeightCm("170");
        prefs.setWeightKg("70.0");
        prefs.setGoalWeightKg("65.0");
        prefs.setGender("Male");
        open(new Intent().putExtra("from", "sett").putExtra("backtoSettings", 1201));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.back_profile).getVisibility());
        assertEquals("Save", text(R.id.tv_next));
        HeightWeightDialog weight = dialog(R.id.layoutWeight);
        weight.wholePicker.setValue(75);
        weight.decimalPicker.setValue(0);
        click(weight.tvSave);

        click(screen.findViewById(R.id.tv_next));
        // Only the weight changed, from 70.0 to 75.0; height and target are written back
        // unchanged.
        assertEquals("170|75.0|65.0", String.join("|", row("select Height, Weight, Target_weight from User")));
        // Today's weight entry follows the new value.
        assertEquals("75.0", todayWeight());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The settings mode closes the screen without launching WorkoutLevel.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unitSwitchesConvertAndImperialValuesReachTheDatabaseInMetric() throws Exception {
        prefs.setHeightCm("170");
        prefs.setWeightKg("80.0");
        open(new Intent().putExtra("from", "main"));

        HeightWeightDialog height = dialog(R.id.layoutHeight);
        // Switching to feet and inches converts 170 cm: 170 / 2.54 ≈ 66.9 in, shown as 5 ft 7 in.
        click(height.segmentedButtonUnit2Height);
        assertEquals(5, height.wholePicker.getValue());
        assertEquals(7, height.decimalPicker.getValue());
        click(height.segmentedButtonUnit1Height);
        // Switching back shows the original 170 cm, not a value rebuilt from the rounded 5 ft 7
        // in.
        assertEquals(170, height.wholePicker.getValue());
        click(height.segmentedButtonUnit2Height);
        // 5 ft 8 in is 68 in; 68 × 2.54 = 172.72 cm, the height written to the User table below.
        scroll(height.decimalPicker, 8);
        click(height.tvSave);
        assertEquals("FtInch", prefs.getHeightUnit());
        assertEquals("5 ft 8 in", text(R.id.textViewHeight));

        HeightWeightDialog weight = dialog(R.id.layoutWeight);
        click(weight.segmentedButtonUnit2Weight);
        // 80.0 kg shown in pounds: 80 × 2.2046 ≈ 176.37, so the pickers read 176 and 4.
        assertEquals(176, weight.wholePicker.getValue());
        assertEquals(4, weight.decimalPicker.getValue());
        click(weight.segmentedButtonUnit1Weight);
        assertEquals(80, weight.wholePicker.getValue());
        // Back in kilograms the pickers show 80.0 again.
        assertEquals(0, weight.decimalPicker.getValue());
        click(weight.segmentedButtonUnit2Weight);
        click(weight.tvSave);
        assertEquals("Lbs", prefs.getWeightUnit());
        assertEquals("176.4", prefs.getWeightLbs());
        // Saving in pounds stores 176.4 lbs but keeps 80.0 kg, rather than converting the rounded
        // pounds back to kilograms.
        assertEquals("80.0", prefs.getWeightKg());
        assertEquals("176.4 lbs", text(R.id.textViewWeight));
        HeightWeightDialog target = dialog(R.id.layoutTargetWeight);
        // The target dialog opens on the pounds unit just chosen; the selected segment uses the
        // bold typeface and the other the semi-bold one.
        assertSame(target.tfBold, target.segmentedButtonUnit2Weight.getTypeface());
        assertSame(target.tfSemiBold, target.segmentedButtonUnit1Weight.getTypeface());
        // Cancel leaves the target weight as it was.
        click(target.tvCancel);

        click(screen.findViewById(R.id.tv_next));
        // The User row gets metric values even though both were entered in imperial units.
        assertEquals("172.72|80.0", String.join("|", row("select Height, Weight from User")));
    }

    @Test
    public void aHeightSavedInFeetAndInchesOpensAgainAsSaved() throws Exception {
        prefs.setHeightCm("170");
        open(new Intent().putExtra("from", "main"));
        HeightWeightDialog height = dialog(R.id.layoutHeight);
        click(height.segmentedButtonUnit2Height);
        // 5 ft 10 in is 70 in, or 177.8 cm.
        scroll(height.decimalPicker, 10);
        click(height.tvSave);
        // The centimetre preference keeps only whole centimetres: 177, not 178.
        assertEquals("177", prefs.getHeightCm());

        height = dialog(R.id.layoutHeight);
        // The reopened dialog shows 5 ft 10 in, the feet and inches that were saved.
        assertEquals(5, height.wholePicker.getValue());
        assertEquals(10, height.decimalPicker.getValue());
    }

    @Test
    public void feetWithoutInchesOpenAsZeroInchesAndTheOtherLabelsStillUpdate() {
        // Feet are stored with the FtInch unit but no inches value.
        prefs.setHeightUnit("FtInch");
        prefs.setHeightFt("5");
        open(new Intent().putExtra("from", "main"));
        // The missing inches are read as 0 instead of stopping the label update.
        assertEquals("5 ft 0 in", text(R.id.textViewHeight));
        HeightWeightDialog weight = dialog(R.id.layoutWeight);
        weight.wholePicker.setValue(80);
        weight.decimalPicker.setValue(5);
        click(weight.tvSave);
        // With that height in place, saving the weight still refreshes its own label.
        assertEquals("80.5 kg", text(R.id.textViewWeight));
    }

    @Test
    public void storedValuesWithTwoDecimalsOpenRoundedToOneDecimal() {
        // A stored goal with two decimals.
        prefs.setGoalWeightKg("70.07");
        open(new Intent().putExtra("from", "main"));
        HeightWeightDialog weight = dialog(R.id.layoutWeight);
        weight.wholePicker.setValue(83);
        // 83.6 kg becomes, in pounds, 83.6 × 2.2046 ≈ 184.31, so the pickers read 184 and 3.
        weight.decimalPicker.setValue(6);
        click(weight.tvSave);
        weight = dialog(R.id.layoutWeight);
        click(weight.segmentedButtonUnit2Weight);
        assertEquals(184, weight.wholePicker.getValue());
        assertEquals(3, weight.decimalPicker.getValue());
        click(weight.tvCancel);

        HeightWeightDialog target = dialog(R.id.layoutTargetWeight);
        // The 70.07 goal opens rounded to one decimal, 70.1, split into 70 and 1.
        assertEquals(70, target.wholePicker.getValue());
        assertEquals(1, target.decimalPicker.getValue());
    }
}
