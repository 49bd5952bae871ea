/*
 * Exercises the Report tab end to end: history written with the WeightDatabaseHelper calls the
 * workout player makes, the weight and BMI dialogs, the charts and the history calendar.
 * AsyncTasks run inline so chart loads finish before each assertion, except in the test that
 * captures them. Results are read from views, MPAndroidChart data sets, the calendar's private
 * properties and Glide's request, and stored data is read back through the helper.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.activites.MainDashboard;
import com.rennerel.exercise_app.activites.WorkoutLog;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.HistoryEntry;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.heightweight.PreferenceStore;

/** The Report tab, opened from the dashboard's bottom bar, over rows written by the app's own calls. */
@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    /**
     * This is the stamp form the date arguments below take: English month name, day, year, a " $ "
     * separator, 12-hour time, AM/PM and zone offset. Locale.ENGLISH keeps the month and AM/PM
     * text fixed under any device locale.
     */
    static final SimpleDateFormat STAMP = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);

    App app;
    PreferenceStore prefs;
    WeightDatabaseHelper db;
    MainDashboard dashboard;

    @Before
    public void setUp() throws Exception {
        // Any AsyncTask started during the test executes at once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = (App) RuntimeEnvironment.getApplication();
        // Drops the singleton so each test opens the helper again.
        WeightDatabaseHelper.instance = null;
        db = WeightDatabaseHelper.getInstance(app);
        db.openDatabase();
        prefs = new PreferenceStore(app);
        // Without this marker the dashboard opens onboarding instead.
        prefs.setStringPreference("user", "userEnter");
        app.setCurrentDate(STAMP.format(new Date()));
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Runs tasks already due on the main looper without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ReportFragment openReport() {
        return showReport(false);
    }

    /** The bottom bar's Report item, or the dashboard's return from a finished workout. */
    ReportFragment showReport(boolean afterWorkout) {
        // Request code 12 with RESULT_OK is the dashboard's finished-workout return. Either path
        // must leave a visible ReportFragment, or the loop below throws.
        dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        if (afterWorkout) {
            dashboard.onActivityResult(12, Activity.RESULT_OK, new Intent());
        } else {
            dashboard.findViewById(R.id.nav_report).performClick();
        }
        idle();
        // Several fragments may be attached; only the visible ReportFragment counts.
        for (androidx.fragment.app.Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportFragment && f.isVisible()) return (ReportFragment) f;
        }
        throw new AssertionError("Report tab not shown");
    }

    String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    /** Data set i of a chart: its label and the y of each point. */
    String chartSet(int chartId, int i) {
        // The result reads "label y1 y2 ...", e.g. "Calories 32.5" for one point.
        ILineDataSet set = ((LineChart) dashboard.findViewById(chartId)).getData().getDataSets().get(i);
        StringBuilder b = new StringBuilder(set.getLabel());
        for (int k = 0; k < set.getEntryCount(); k++) b.append(' ').append(set.getEntryForIndex(k).getY());
        return b.toString();
    }

    static Calendar daysAgo(int days, int hour) {
        // Calendar.add rolls month and year as needed before the time is set to the given hour
        // sharp.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** One finished step, written with the calls the workout player makes. */
    void writeStep(String sessionStart, String stepDate, String name, String calories, int exerciseId, int seconds) {
        // The history row keyed by stepDate must exist before the updates, which match on that
        // same date. Steps sharing sessionStart form one workout in the log.
        db.insertHistoryDate(stepDate);
        db.updateWorkoutStartDateTime(sessionStart, stepDate);
        db.updateWorkoutName(name, stepDate);
        db.updateCalories(calories, stepDate);
        db.updateWorkoutId(String.valueOf(exerciseId), stepDate);
        db.updateWorkoutTime(String.valueOf(seconds), stepDate);
    }

    /**
     * Returns the latest dialog, which is an older one if the click opened none.
     */
    Dialog click(int id) {
        dashboard.findViewById(id).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    void save(Dialog d) {
        d.findViewById(R.id.save).performClick();
        idle();
    }

    static void type(Dialog d, int id, String value) {
        ((EditText) d.findViewById(id)).setText(value);
    }

    static String field(Dialog d, int id) {
        return ((EditText) d.findViewById(id)).getText().toString();
    }

    /**
     * Two steps 50 s apart in one 10:00 session give 12.5 + 20 = 32.5 calories and 45 + 60 = 105
     * s. The header shows 32 and 2 minutes, and the chart shows 32.5 against a 50 minimum line and
     * a 120 limit line. The log row rounds the same total to 33 Cal.
     */
    @Test
    public void dayTotalsCalendarAndWorkoutLog() throws Exception {
        // Cleared so only the two steps below count toward today's totals.
        db.database.delete("History", null, null);
        Calendar start = daysAgo(0, 10);
        String session = STAMP.format(start.getTime());
        writeStep(session, session, "Abs", "12.5", 7, 45);
        start.add(Calendar.SECOND, 50);
        writeStep(session, STAMP.format(start.getTime()), "Abs", "20", 9, 60);

        showReport(true);
        assertEquals(app.getString(R.string.a_good_start), text(R.id.tv_report_title));
        assertEquals("32", text(R.id.totalCalories));
        assertEquals("2", text(R.id.totalMinutes));
        // totalWorkouts counts steps, here 2, while the log groups them into one session.
        assertEquals("2", text(R.id.totalWorkouts));
        assertEquals("Exercises", text(R.id.textviewexerciselabel));
        assertEquals("Calories 32.5", chartSet(R.id.calorielineChart, 0));
        assertEquals("Minimum calories 50.0 50.0", chartSet(R.id.calorielineChart, 1));
        assertEquals(120f, ((LineChart) dashboard.findViewById(R.id.calorielineChart)).getAxisLeft().limitLines.get(0).limit, 0);

        // The calendar keeps its event days and day-click listener in the private
        // calendarProperties field, read here by reflection.
        Field f = CalendarView.class.getDeclaredField("calendarProperties");
        f.setAccessible(true);
        CalendarProperties calendar = (CalendarProperties) f.get(dashboard.findViewById(R.id.calenderView));
        List<EventDay> events = calendar.getEventDays();
        assertEquals(1, events.size());
        // One marked day, at today's midnight, covers both steps.
        assertEquals(daysAgo(0, 0).getTimeInMillis(), events.get(0).getCalendar().getTimeInMillis());

        // A day without workouts opens nothing; the marked day opens its log.
        calendar.getOnDayClickListener().onDayClick(new EventDay(daysAgo(1, 0)));
        // Yesterday has no history row, so clicking it starts nothing.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        calendar.getOnDayClickListener().onDayClick(new EventDay(daysAgo(0, 0)));
        Intent log = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(WorkoutLog.class.getName(), log.getComponent().getClassName());
        // The log screen gets only the date part of the stamp, the text before " $ ".
        String day = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(start.getTime());
        assertEquals(day, log.getStringExtra("selectedDate"));

        WorkoutLog screen = Robolectric.buildActivity(WorkoutLog.class, log).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Both steps share a session start, so one row shows 2 exercises and the 10:00 AM start.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Abs", ((TextView) row.findViewById(R.id.textViewWorkoutName)).getText().toString());
        assertEquals("33 Cal", ((TextView) row.findViewById(R.id.totalCalories)).getText().toString());
        assertEquals("2 Min", ((TextView) row.findViewById(R.id.totalTime)).getText().toString());
        assertEquals("10:00 AM", ((TextView) row.findViewById(R.id.textViewTime)).getText().toString());
        assertEquals("2 Exercises", ((TextView) row.findViewById(R.id.totalExercises)).getText().toString());
    }

    /**
     * Weight is checked in the unit shown, converted at 2.205 lbs per kilogram and stored in
     * kilograms. So 72.5 kg gives 159.86 lbs, 70 kg shows as 154.35 lbs, and 154.35 lbs saves back
     * as 70.0 kg.
     */
    @Test
    public void addWeightChecksRangeConvertsUnitsAndStoresKilograms() {
        prefs.setWeightUnit("Kg");
        openReport();
        String today = STAMP.format(new Date());

        Dialog d = click(R.id.addWeight);
        type(d, R.id.todayWeight, "");
        save(d);
        // Empty input and an out-of-range 30 kg each give a toast and leave the dialog open.
        assertEquals(app.getString(R.string.fill_detail_first), ShadowToast.getTextOfLatestToast());
        type(d, R.id.todayWeight, "30");
        save(d);
        assertEquals(app.getString(R.string.enter_valid_weight), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());

        type(d, R.id.todayWeight, "72.5");
        save(d);
        assertFalse(d.isShowing());
        assertEquals(72.5, Double.parseDouble(db.getWeightForDate(today)), 0.001);
        assertEquals("159.86", prefs.getWeightLbs());
        assertEquals("72.5", text(R.id.current_weight));
        assertTrue(chartSet(R.id.lineChartWeight, 0).endsWith(" 72.5"));
        // The target line is drawn flat at 80.0 over two points.
        assertEquals("Target weight 80.0 80.0", chartSet(R.id.lineChartWeight, 1));

        // The lbs toggle converts what is typed; the saved value is stored in kilograms.
        d = click(R.id.addWeight);
        type(d, R.id.todayWeight, "70");
        d.findViewById(R.id.lb).performClick();
        // Toggling to lbs converts the typed 70 to 154.35 and stores Lbs as the unit preference.
        assertEquals("154.35", field(d, R.id.todayWeight));
        assertEquals("Lbs", prefs.getWeightUnit());
        type(d, R.id.todayWeight, "600");
        // 600 lbs is out of range, so today's stored weight stays 72.5.
        save(d);
        assertEquals(72.5, Double.parseDouble(db.getWeightForDate(today)), 0.001);
        type(d, R.id.todayWeight, "154.35");
        save(d);
        assertEquals(70.0, Double.parseDouble(db.getWeightForDate(today)), 0.001);
        assertEquals("154.35", text(R.id.current_weight));
        assertEquals(app.getString(R.string.lbs), text(R.id.tv_weightUnit));
    }

    /**
     * BMI is weight over height in metres squared: 70 / 1.75² = 22.857 shows "22.86", and 75 /
     * 1.7018² ≈ 25.897 shows "25.9".
     */
    @Test
    public void bmiDialogSavesHeightAndWeightAndKeepsThemOnBadInput() {
        prefs.setWeightUnit("Kg");
        prefs.setHeightUnit("Cm");
        openReport();

        Dialog d = click(R.id.tv_edit_bmi);
        type(d, R.id.todayWeight, "70");
        type(d, R.id.todayHeight, "300");
        save(d);
        // A height of 300 cm is rejected with a toast before anything is stored.
        assertEquals(app.getString(R.string.please_enter_valid_height), ShadowToast.getTextOfLatestToast());
        type(d, R.id.todayHeight, "175");
        save(d);
        assertFalse(d.isShowing());
        assertEquals("175", db.getHeight());
        assertEquals("70", db.getWeight());
        assertEquals("22.86", text(R.id.tv_bmi_value));

        // Pounds and feet/inches: the toggles convert, out-of-range values keep the stored ones.
        d = click(R.id.tv_edit_bmi);
        d.findViewById(R.id.lb).performClick();
        d.findViewById(R.id.in).performClick();
        // 175 cm is 68.9 inches, shown as 5 ft 8 in with the fraction dropped.
        assertEquals("5", field(d, R.id.todayHeightFt));
        assertEquals("8", field(d, R.id.todayHeightIn));
        type(d, R.id.todayWeight, "50");
        type(d, R.id.todayHeightFt, "7");
        // 50 lbs and 7 ft fail the range checks. The stored 70 kg and 175 cm stay, and the dialog
        // remains open.
        save(d);
        assertEquals("70", db.getWeight());
        assertEquals("175", db.getHeight());
        assertTrue(d.isShowing());

        type(d, R.id.todayWeight, "165.38");
        type(d, R.id.todayHeightFt, "5");
        type(d, R.id.todayHeightIn, "7");
        save(d);
        assertFalse(d.isShowing());
        // 5 ft 7 in is 67 in × 2.54 = 170.18 cm, and 165.38 lbs / 2.205 ≈ 75.0 kg.
        assertEquals("170.18", db.getHeight());
        assertEquals("75.0", db.getWeight());
        assertEquals("25.9", text(R.id.tv_bmi_value));
    }

    /**
     * Passes when a weight-chart load that completes after the dashboard is destroyed runs without
     * throwing.
     */
    @Test
    public void aChartThatFinishesAfterTheDashboardIsClosedDrawsNothing() {
        ContentValues row = new ContentValues();
        row.put("date", STAMP.format(daysAgo(2, 0).getTime()));
        row.put("Weight", 71);
        db.database.insert("Weight", null, row);
        ActivityController<MainDashboard> screen = Robolectric.buildActivity(MainDashboard.class).setup();
        dashboard = screen.get();
        dashboard.findViewById(R.id.nav_report).performClick();
        idle();

        // The month chart is still loading when the user leaves the app.
        List<Runnable> loading = new ArrayList<>();
        // Later AsyncTasks are queued in the list instead of run, so the month load is still
        // pending when the screen goes away.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        dashboard.findViewById(R.id.monthViewWeight).performClick();
        screen.pause().stop().destroy();
        assertEquals(1, loading.size());
        // The queued load finishes only now, against the destroyed dashboard.
        loading.get(0).run();
        idle();
    }

    /**
     * Weights are 70 + days/10: 70.3, 70.8, 72.0, 90.0 and 110.0 at 3, 8, 20, 200 and 400 days
     * back. Mode 0 from six days back keeps one, mode 1 from a month back keeps three, and mode 2
     * from a year back keeps four.
     */
    @Test
    public void periodFiltersKeepTheirDays() {
        ReportFragment report = openReport();
        // Emptied after the report opens, so only the rows below feed the filters and chart.
        db.database.delete("Weight", null, null);
        for (int days : new int[]{3, 8, 20, 200, 400}) {
            ContentValues row = new ContentValues();
            row.put("date", STAMP.format(daysAgo(days, 0).getTime()));
            row.put("Weight", 70 + days / 10.0);
            db.database.insert("Weight", null, row);
        }
        assertEquals(1, report.filterWeightEntriesByRange(daysAgo(6, 9).getTime(), 0).size());
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        assertEquals(3, report.filterWeightEntriesByRange(month.getTime(), 1).size());
        Calendar year = Calendar.getInstance();
        year.add(Calendar.YEAR, -1);
        List<HistoryEntry> kept = report.filterWeightEntriesByRange(year.getTime(), 2);
        assertEquals(4, kept.size());
        // Entries come oldest first, so the 200-day row leads.
        assertEquals(90.0, kept.get(0).getValue(), 0.001);

        // The period buttons redraw the chart with their days; "all" counts from the install date.
        click(R.id.monthViewWeight);
        assertEquals("Weight 72.0 70.8 70.3", chartSet(R.id.lineChartWeight, 0));
        // install_date is written in the yyyy-dd-MM pattern. Counting from 250 days back keeps the
        // 200-day row in the all view and drops the 400-day one.
        prefs.setStringPreference("install_date", new SimpleDateFormat("yyyy-dd-MM").format(daysAgo(250, 0).getTime()));
        click(R.id.allViewWeight);
        assertEquals("Weight 90.0 72.0 70.8 70.3", chartSet(R.id.lineChartWeight, 0));
    }

    /**
     * A height of 100 cm makes BMI equal the weight, so each weight is a BMI at a band edge and
     * must load that band's drawable. Height "0" switches to the layout without a value and hides
     * the edit link.
     */
    @Test
    public void bmiBandsMeetWithoutGaps() throws Exception {
        ReportFragment report = openReport();
        View graph = dashboard.findViewById(R.id.iv_bmi_graph);
        String[] weights = {"15.9", "18.4", "24.8", "29.95", "30.5"};
        int[] bands = {R.drawable.ic_severely_underweight, R.drawable.ic_underweight, R.drawable.ic_normal,
                R.drawable.ic_over_weight, R.drawable.ic_obese};
        for (int i = 0; i < bands.length; i++) {
            report.updateBmi("100", weights[i]);
            // Glide stores its request on the view under this tag, and its private model field
            // holds the drawable id being loaded.
            Object request = graph.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            assertEquals(weights[i], bands[i], model.get(request));
        }
        assertEquals("30.5", text(R.id.tv_bmi_value));
        report.updateBmi("0", "70");
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_bmi_four).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.tv_edit_bmi).getVisibility());
        // The info button opens a dialog even when no BMI is shown.
        assertTrue(click(R.id.iv_bmi_info).isShowing());
    }
}
