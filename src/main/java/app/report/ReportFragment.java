/*
 * Builds a progress report screen: today's workout totals, a calendar that marks days with
 * recorded workouts, the latest weight with its 7-day and 30-day change, weight and calorie line
 * charts over a chosen range, and a BMI card with dialogs that save weight and height.
 * onCreateView calls initViews, which opens the two database helpers, binds every view and starts
 * AsyncTasks that do their work in doInBackground and update views in onPostExecute. The chart
 * tasks and the draw methods share state through fields: a task stores the range type and the
 * filtered record list, and drawWeightChart or drawCalorieChart reads them when it runs. Dates
 * move between methods as strings in the "MMMM dd, yyyy $ hh:mm:ss a ZZZ" pattern taken from
 * app.getCurrentDate(), so a value must be stored before the chart and weight tasks parse it.
 * Click listeners are built with this fragment, and the package-level static dispatch methods
 * forward to the private handlers.
 */
package app.report;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;
import app.style.WorkoutSession;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.activites.WorkoutLog;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.ExerciseMetrics;
import com.rennerel.exercise_app.database.HistoryEntry;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import es.dmoral.toasty.Toasty;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ReportFragment extends Fragment {

    /**
     * Receives the workout-day markers once LoadDatesTask finishes, and its day clicks lead to
     * openWorkoutLogForDate for the tapped day.
     */
    private CalendarView calendarView;
    /**
     * Set from container.getContext() in onCreateView, so it is assigned only when the fragment is
     * given a non-null parent container.
     */
    Context context;
    /**
     * The Application object cast from the activity's application context in initViews; it holds
     * the current date string that the tasks, dialogs and save paths read.
     */
    App app;

    /**
     * Singleton helper opened in initViews; it serves the weight, height, calorie, workout-history
     * and user-profile reads and writes for the whole screen.
     */
    WeightDatabaseHelper weightDatabase;
    private WorkoutDbHelper workoutDatabase;

    /**
     * Workout history loaded in initViews before LoadDatesTask is started; the task reads each
     * entry's prefix on a background thread, so this list has to be assigned before execute() is
     * called.
     */
    List<Exercise> workoutList = new ArrayList<>();
    PreferenceStore prefs;
    /**
     * Built on the background thread by LoadDatesTask and handed to calendarView in onPostExecute,
     * with one event per string in dateList.
     */
    private final List<EventDay> dayEvents = new ArrayList<>();

    /**
     * Day strings in "MMMM dd, yyyy" form. LoadDatesTask appends a day only when it differs from
     * the last one added, so repeated days collapse only when they are adjacent in the history.
     */
    private final ArrayList<String> dateList = new ArrayList<>();
    TextView totalWorkoutsView, totalMinutesView, totalCaloriesView, exerciseLabelView, weightUnitView;

    TextView currentWeightView, lostIn7DaysView, lostIn30DaysView;

    /**
     * Scratch output of convertCmToFeetInches; callers read both fields right after the call, and
     * a failed parse leaves the previous values in place.
     */
    private int heightFeet, heightInches;
    TextView weekWeightView, monthWeightView, yearWeightView, allWeightView, addWeightView;
    TextView weekCalorieView, monthCalorieView, yearCalorieView, allCalorieView;
    TextView bmiValueView;
    ImageView bmiGraphView;
    TextView editBmiView;

    /**
     * Each list is replaced by its chart task's onPreExecute, and that task then appends its
     * request date string to it.
     */
    private ArrayList<String> weightDateStrings = new ArrayList<>();
    private ArrayList<String> calorieDateStrings = new ArrayList<>();
    /**
     * Replaced with an empty list by WeightChartTask.onPreExecute; the draw methods build their
     * own local entry lists.
     */
    private ArrayList<Entry> chartEntries = new ArrayList<>();

    /**
     * Both label lists, including calorieLabels, are replaced by WeightChartTask.onPreExecute.
     */
    private ArrayList<String> weightLabels = new ArrayList<>();
    private ArrayList<String> calorieLabels = new ArrayList<>();

    /**
     * Range type of the latest chart request, written in doInBackground and read in onPostExecute:
     * 0 week, 1 month, 2 year, any other value since install. Each chart has its own field, so the
     * two charts keep separate ranges.
     */
    private int weightLoadType = 0;
    private int calorieLoadType = 0;

    private LineChart weightChart;
    private LineChart calorieChart;

    private TextView reportTitleView;

    /**
     * Full weight history, reloaded from the database by initViews, LatestWeightTask,
     * showBmiDialog and filterWeightEntriesByRange; the filtered list holds the records inside the
     * chosen range that drawWeightChart plots.
     */
    private List<HistoryEntry> allWeightRecords = new ArrayList<>();
    private List<HistoryEntry> filteredWeightRecords = new ArrayList<>();

    /**
     * Daily calorie totals reloaded by filterCalorieEntriesByRange; the filtered list holds those
     * inside the chosen range that drawCalorieChart plots.
     */
    private List<HistoryEntry> allCalorieRecords = new ArrayList<>();
    private List<HistoryEntry> filteredCalorieRecords = new ArrayList<>();
    /**
     * Prompt card shown when no BMI can be computed; updateBmi swaps it with editBmiView, and
     * tapping either one opens the BMI dialog.
     */
    RelativeLayout bmiLayout;
    android.widget.ImageView bmiInfoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_report, container, false);
        // container.getContext() needs a non-null container; this is the context kept in the
        // context field.
        context = container.getContext();
        // Views and listeners are bound only while getActivity() is non-null. Otherwise the inflated layout
        // is returned with nothing bound.
        if(getActivity() != null){
            initViews(root);
            setUpListeners();
        }

        return root;
    }


    // Splits a height in centimetres into whole feet and remaining inches.
    public void convertCmToFeetInches(String heightCm) {
        try {
            // Example: "170" gives 170 × 0.394 = 66.98 inches, so heightFeet = 5 and heightInches
            // = 6, because both casts truncate rather than round. A non-numeric string throws and
            // is ignored, and the fields keep their old values.
            float heightFloat = Float.parseFloat(heightCm);
            float inches = (float) (heightFloat * 0.394);
            heightFeet = (int) (inches / 12);
            heightInches = (int) (inches % 12);
        } catch (Exception e) {
        }

    }

    /**
     * Loads preferences, opens both databases, binds views, then starts the background loads.
     * saveCurrentDate has to run before LatestWeightTask and the chart tasks, because they parse
     * the date returned by getCurrentDate().
     */
    private void initViews(View root) {
        // prefs is created first because the title check below and later the tasks, dialogs and
        // save paths read the unit and goal preferences through it.
        prefs = new PreferenceStore(requireActivity());
        AppUtils.saveDarkModePreference(getActivity());

        // Both helpers come from getInstance with the Application object rather than this
        // fragment, and openDatabase is called on them again each time the view is created.
        weightDatabase = WeightDatabaseHelper.getInstance(App.getInstance());
        workoutDatabase = WorkoutDbHelper.getInstance(App.getInstance());
        // A failed open is only printed; the code below still queries weightDatabase.
        try {
            weightDatabase.openDatabase();
            workoutDatabase.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        app = ((App) requireActivity().getApplicationContext());
        totalWorkoutsView = root.findViewById(R.id.totalWorkouts);
        totalMinutesView = root.findViewById(R.id.totalMinutes);
        totalCaloriesView = root.findViewById(R.id.totalCalories);
        weightUnitView = root.findViewById(R.id.tv_weightUnit);
        currentWeightView = root.findViewById(R.id.current_weight);
        lostIn7DaysView = root.findViewById(R.id.lost_in_7days);
        lostIn30DaysView = root.findViewById(R.id.lost_in_30days);
        weekWeightView = root.findViewById(R.id.weekViewWeight);
        monthWeightView = root.findViewById(R.id.monthViewWeight);
        yearWeightView = root.findViewById(R.id.yearViewWeight);
        allWeightView = root.findViewById(R.id.allViewWeight);
        addWeightView = root.findViewById(R.id.addWeight);
        weekCalorieView = root.findViewById(R.id.weekViewCalorie);
        monthCalorieView = root.findViewById(R.id.monthViewCalorie);
        yearCalorieView = root.findViewById(R.id.yearViewCalorie);
        allCalorieView = root.findViewById(R.id.allViewCalorie);
        bmiValueView = root.findViewById(R.id.tv_bmi_value);
        bmiGraphView = root.findViewById(R.id.iv_bmi_graph);
        editBmiView = root.findViewById(R.id.tv_edit_bmi);
        calendarView = root.findViewById(R.id.calenderView);
        weightChart = root.findViewById(R.id.lineChartWeight);
        calorieChart = root.findViewById(R.id.calorielineChart);
        reportTitleView = root.findViewById(R.id.tv_report_title);
        exerciseLabelView = root.findViewById(R.id.textviewexerciselabel);
        bmiLayout = root.findViewById(R.id.layout_bmi_four);
        bmiInfoView = root.findViewById(R.id.iv_bmi_info);
        // When the fromWorkoutComplete preference holds that same text, the title switches to the
        // a_good_start string. The equals call needs getStringValue to return a non-null value.
        if (prefs.getStringValue("fromWorkoutComplete").equals("fromWorkoutComplete")) {
            reportTitleView.setText(getResources().getString(R.string.a_good_start));
        }

        // Read on the main thread before LoadDatesTask is started, because the task iterates this
        // list in the background.
        workoutList = weightDatabase.getWorkoutHistory();

        // This runs before the check below that stores a date when none is set, so on a first
        // launch it receives that null or empty value and getDayStats decides the result.
        updateSummaryStats(app.getCurrentDate());
        new LoadDatesTask().execute();


        // getCurrentDate() carries a date string in the "MMMM dd, yyyy $ hh:mm:ss a ZZZ" pattern. It
        // is set here only when nothing is stored yet.
        if (app.getCurrentDate() == null || app.getCurrentDate().isEmpty()) {
            saveCurrentDate();
        }

        // From here on the current date is set, so LatestWeightTask and both chart tasks can parse
        // it. LatestWeightTask fills the current weight and its 7-day and 30-day changes.
        new LatestWeightTask().execute(app.getCurrentDate());

        // Both charts start on the week range (type 0); the button styles that follow mark the
        // week buttons as selected to match, as onWeekWeightTapped and onWeekCalorieTapped do.
        new WeightChartTask().execute(new ChartRequest(0, app.getCurrentDate()));
        new CalorieChartTask().execute(new ChartRequest(0, app.getCurrentDate()));
        AppUtils.styleMediumButtonDark(weekWeightView,getActivity());
        AppUtils.styleGreyButtonAlt(monthWeightView, getActivity());
        AppUtils.styleGreyButtonOutline(yearWeightView, getActivity());
        AppUtils.styleGreyButton(allWeightView,getActivity());
        // The last element of the history list supplies the weight for the BMI card, paired with
        // the stored height in cm.
        allWeightRecords = weightDatabase.getWeightHistory();

        if (allWeightRecords != null && !allWeightRecords.isEmpty()){
            HistoryEntry lastRecord = allWeightRecords.get(allWeightRecords.size() - 1);
            double lastWeight = lastRecord.getValue();
            updateBmi(weightDatabase.getHeight(), String.valueOf(lastWeight));
        } else {
            // Passing "0" for both sends updateBmi to its prompt state, with bmiLayout shown and
            // editBmiView hidden.
            updateBmi("0", "0");
        }

        AppUtils.styleMediumButtonDark(weekCalorieView,getActivity());
        AppUtils.styleGreyButtonAlt(monthCalorieView, getActivity());
        AppUtils.styleGreyButtonOutline(yearCalorieView, getActivity());
        AppUtils.styleGreyButton(allCalorieView,getActivity());

    }

    /**
     * Fills the three daily totals from getDayStats: index 0 is calories, 1 minutes and 2 the
     * workout count, each truncated by the int cast, so 245.7 shows as "245". A null result shows
     * zeros with the singular label, and any exception, such as a shorter array, is ignored and
     * leaves the text that was already set.
     */
    private void updateSummaryStats(String currentDate) {
        try {
            double[] stats = weightDatabase.getDayStats(currentDate);

            if (stats == null) {
                totalWorkoutsView.setText("0");
                totalCaloriesView.setText("0");
                totalMinutesView.setText("0");
                exerciseLabelView.setText(getString(R.string.Exercise));
                return;
            }

            totalCaloriesView.setText("" + (int) stats[0]);
            totalMinutesView.setText("" + (int) stats[1]);
            totalWorkoutsView.setText("" + (int) stats[2]);

            // The plural label is used only for counts above one; 0 and 1 both take the singular
            // Exercise string.
            if (((int) stats[2]) > 1) {
                exerciseLabelView.setText(getString(R.string.Exercises));
            } else {
                exerciseLabelView.setText(getString(R.string.Exercise));
            }


        } catch (Exception e) {
        }
    }


    /**
     * Turns the workout history into calendar markers. doInBackground collapses entry timestamps
     * into day strings and builds one EventDay per string, and onPostExecute passes the events to
     * the calendar on the main thread. It reads workoutList and appends to the dateList and
     * dayEvents fields.
     */
    private class LoadDatesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                for (int i = 0; i < workoutList.size(); i++) {
                    try {
                        String prefix = workoutList.get(i).getPrefix();
                        // Each prefix is parsed with the full "$" pattern and then reformatted
                        // without the time, so two entries from the same day produce equal
                        // strings. A prefix that does not parse is printed and skipped.
                        Date parsedDate = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH).parse(prefix);
                        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);

                        if (parsedDate != null) {
                            String formattedDate = dateFormat.format(parsedDate);
                            // Example: days A, A, B, A in that order yield A, B, A, because only
                            // the last added string is compared.
                            if (dateList.isEmpty()) {
                                dateList.add(formattedDate);
                            } else if (!dateList.get(dateList.size() - 1).equals(formattedDate)) {
                                dateList.add(formattedDate);
                            }
                        }

                    } catch (ParseException pe) {
                        pe.printStackTrace();
                    }
                }

                if (dateList.size() != 0) {
                    for (int i = 0; i < dateList.size(); i++) {
                        try {
                            String eventDate = dateList.get(i);
                            // Reparsing the day-only string gives local midnight of that day, and
                            // the EventDay is built from that.
                            Date date = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse(eventDate);
                            Calendar calendar = Calendar.getInstance();
                            if (date != null) {
                                calendar.setTime(date);
                                // Each marked day carries the ic_circle drawable as its event
                                // icon.
                                dayEvents.add(new EventDay(calendar, R.drawable.ic_circle));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // With no day strings the calendar's events are left as they were rather than set
                // to an empty list.
                if (dateList.size() != 0) {
                    calendarView.setEvents(dayEvents);
                }
            } catch (Exception e) {
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Needs initViews to have bound every view first. Each listener is constructed with this
     * fragment.
     */
    private void setUpListeners() {
        bmiInfoView.setOnClickListener(new BmiInfoClickListener(this));
        calendarView.setOnDayClickListener(new CalendarDayClickListener(this));

        weekWeightView.setOnClickListener(new WeekWeightClickListener(this));

        monthWeightView.setOnClickListener(new MonthWeightClickListener(this));

        yearWeightView.setOnClickListener(new YearWeightClickListener(this));

        allWeightView.setOnClickListener(new AllWeightClickListener(this));

        addWeightView.setOnClickListener(new AddWeightClickListener(this));

        // The BMI prompt card and the edit link open the same dialog; updateBmi shows exactly one
        // of the two at a time.
        bmiLayout.setOnClickListener(new BmiEditClickListener(this));

        editBmiView.setOnClickListener(new BmiEditTappedListener(this));

        weekCalorieView.setOnClickListener(new WeekCalorieClickListener(this));

        monthCalorieView.setOnClickListener(new MonthCalorieClickListener(this));

        yearCalorieView.setOnClickListener(new YearCalorieClickListener(this));

        allCalorieView.setOnClickListener(new AllCalorieClickListener(this));
    }

    // Bridges the listener classes of this package call.
    static void dispatchBmiInfoClick(ReportFragment f, View v) { f.showBmiInfoDialog(v); }
    static void dispatchOpenWorkoutLog(ReportFragment f, EventDay day) { f.openWorkoutLogForDate(day); }
    static void dispatchWeekWeightClick(ReportFragment f, View v) { f.onWeekWeightTapped(v); }
    static void dispatchMonthWeightClick(ReportFragment f, View v) { f.onMonthWeightTapped(v); }
    static void dispatchYearWeightClick(ReportFragment f, View v) { f.onYearWeightTapped(v); }
    static void dispatchAllWeightClick(ReportFragment f, View v) { f.onAllWeightTapped(v); }
    static void dispatchAddWeightClick(ReportFragment f, View v) { f.showAddWeightDialog(); }
    static void dispatchBmiEditClick(ReportFragment f, View v) { f.showBmiDialog(); }
    static void dispatchBmiEditTapped(ReportFragment f, View v) { f.showBmiDialog(); }
    static void dispatchWeekCalorieClick(ReportFragment f, View v) { f.onWeekCalorieTapped(v); }
    static void dispatchMonthCalorieClick(ReportFragment f, View v) { f.onMonthCalorieTapped(v); }
    static void dispatchYearCalorieClick(ReportFragment f, View v) { f.onYearCalorieTapped(v); }
    static void dispatchAllCalorieClick(ReportFragment f, View v) { f.onAllCalorieTapped(v); }
    /**
     * The add-weight dialog's unit toggles pass only the weight field and the two unit views; the
     * handlers fill the height parameters with null.
     */
    static void dispatchOnKgUnitTapped(ReportFragment f, EditText e, TextView kg, TextView lbs, View v) { f.onKgUnitTapped(e, kg, lbs, v); }
    static void dispatchOnLbsUnitTapped(ReportFragment f, EditText e, TextView kg, TextView lbs, View v) { f.onLbsUnitTapped(e, kg, lbs, v); }
    /**
     * Both close paths dismiss the dialog and reload the week chart and the weight card, whether
     * or not anything was saved.
     */
    static void dispatchCloseDialogAndReload(ReportFragment f, Dialog d, View v) { f.dismissAddWeightDialog(d, v); }
    static void dispatchCloseDialogAndReloadAll(ReportFragment f, Dialog d, View v) { f.dismissBmiDialog(d, v); }
    static void dispatchSaveSimpleWeight(ReportFragment f, EditText e, Dialog d, View v) { f.saveWeightSimple(e, d, v); }
    static void dispatchSaveWeightEntry(ReportFragment f, EditText w, EditText h, EditText ft, EditText in, Dialog d, View v) { f.saveWeightEntry(w, h, ft, in, d, v); }

    /**
     * Selects the week range: the tapped button bounces and gets the dark medium style, the other
     * three get grey styles, then WeightChartTask reloads from the current date with type 0. Any
     * exception is ignored.
     */
    private void onWeekWeightTapped(View view) {
        try {
            AppUtils.animateBounce(weekWeightView, getActivity());
            AppUtils.styleMediumButtonDark(weekWeightView, getActivity());
            AppUtils.styleGreyButtonAlt(monthWeightView, getActivity());
            AppUtils.styleGreyButtonOutline(yearWeightView, getActivity());
            AppUtils.styleGreyButton(allWeightView, getActivity());
            new WeightChartTask().execute(new ChartRequest(0, app.getCurrentDate()));
        } catch (Exception e) {
        }
    }

    /**
     * Month range, type 1: the chart task moves the start one calendar month back from the current
     * date, and the axis shows "MMM dd" labels.
     */
    private void onMonthWeightTapped(View view) {
        try {
            AppUtils.animateBounce(monthWeightView, getActivity());
            AppUtils.styleMediumButtonAlt(monthWeightView, getActivity());
            AppUtils.styleGreyButtonOutline(yearWeightView, getActivity());
            AppUtils.styleGreyButton(allWeightView, getActivity());
            AppUtils.styleGreyButtonDark(weekWeightView, getActivity());
            new WeightChartTask().execute(new ChartRequest(1, app.getCurrentDate()));
        } catch (Exception e) {
        }
    }

    /**
     * Year range, type 2: the start moves one calendar year back, and the axis shows "MMM yy"
     * labels.
     */
    private void onYearWeightTapped(View view) {
        try {
            AppUtils.animateBounce(yearWeightView, getActivity());
            AppUtils.styleMediumButtonOutline(yearWeightView, getActivity());
            AppUtils.styleGreyButton(allWeightView, getActivity());
            AppUtils.styleGreyButtonDark(weekWeightView, getActivity());
            AppUtils.styleGreyButtonAlt(monthWeightView, getActivity());
            new WeightChartTask().execute(new ChartRequest(2, app.getCurrentDate()));
        } catch (Exception e) {
        }
    }

    /**
     * All-time range, type 3: the chart task takes its start from the install_date preference
     * instead of the current date, and the axis uses "MMM dd yy" labels.
     */
    private void onAllWeightTapped(View view) {
        try {
            AppUtils.animateBounce(allWeightView, getActivity());
            AppUtils.styleMediumButton(allWeightView, getActivity());
            AppUtils.styleGreyButtonDark(weekWeightView, getActivity());
            AppUtils.styleGreyButtonAlt(monthWeightView, getActivity());
            AppUtils.styleGreyButtonOutline(yearWeightView, getActivity());
            new WeightChartTask().execute(new ChartRequest(3, app.getCurrentDate()));
        } catch (Exception e) {
        }
    }

    /**
     * Calorie counterpart of onWeekWeightTapped: the same styling pattern on the calorie buttons,
     * then only the calorie chart reloads with type 0.
     */
    private void onWeekCalorieTapped(View view) {
        try {
            AppUtils.animateBounce(weekCalorieView, getActivity());
            AppUtils.styleMediumButtonDark(weekCalorieView, getActivity());
            AppUtils.styleGreyButtonAlt(monthCalorieView, getActivity());
            AppUtils.styleGreyButtonOutline(yearCalorieView, getActivity());
            AppUtils.styleGreyButton(allCalorieView, getActivity());
            new CalorieChartTask().execute(new ChartRequest(0, app.getCurrentDate()));
        } catch (Exception e) {
        }
    }

    /**
     * Type 1 for the calorie chart only; the weight chart keeps its own range because each chart
     * has its own load-type field.
     */
    private void onMonthCalorieTapped(View view) {
        try {
            AppUtils.animateBounce(monthCalorieView, getActivity());
            AppUtils.styleMediumButtonAlt(monthCalorieView, getActivity());
            AppUtils.styleGreyButtonOutline(yearCalorieView, getActivity());
            AppUtils.styleGreyButton(allCalorieView, getActivity());
            AppUtils.styleGreyButtonDark(weekCalorieView, getActivity());
            new CalorieChartTask().execute(new ChartRequest(1, app.getCurrentDate()));
        } catch (Exception e) {
        }
    }

    /**
     * Type 2, one year back, for the calorie chart only.
     */
    private void onYearCalorieTapped(View view) {
        try {
            AppUtils.animateBounce(yearCalorieView, getActivity());
            AppUtils.styleMediumButtonOutline(yearCalorieView, getActivity());
            AppUtils.styleGreyButton(allCalorieView, getActivity());
            AppUtils.styleGreyButtonDark(weekCalorieView, getActivity());
            AppUtils.styleGreyButtonAlt(monthCalorieView, getActivity());
            new CalorieChartTask().execute(new ChartRequest(2, app.getCurrentDate()));
        } catch (Exception e) {
        }
    }

    /**
     * Type 3, since install, for the calorie chart only.
     */
    private void onAllCalorieTapped(View view) {
        try {
            AppUtils.animateBounce(allCalorieView, getActivity());
            AppUtils.styleMediumButton(allCalorieView, getActivity());
            AppUtils.styleGreyButtonDark(weekCalorieView, getActivity());
            AppUtils.styleGreyButtonAlt(monthCalorieView, getActivity());
            AppUtils.styleGreyButtonOutline(yearCalorieView, getActivity());
            new CalorieChartTask().execute(new ChartRequest(3, app.getCurrentDate()));
        } catch (Exception e) {
        }
    }


    /**
     * Converts feet and inches to centimetres rounded to two decimals by scaling by 100 around
     * Math.round. Example: 5 ft 7 in gives 152.4 + 17.78 = 170.18, returned as "170.18"; 0 and 0
     * give "0.0".
     */
    String convertFeetInchesToCm(int heightFeet, int heightInches) {
        return Double.toString(Math.round(((heightFeet * 30.48) + (heightInches * 2.54)) * 100.0) / 100.0);
    }

    /**
     * Builds the quick add-weight dialog: the unit toggles convert the typed value in place,
     * Cancel closes and reloads, and Save validates and stores through saveWeightSimple. The save
     * paths store weight in kilograms, so the Lbs path converts the stored value with parseKgToLbs
     * before showing it.
     */
    void showAddWeightDialog() {
        try {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.add_weight_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            TextView todayDateTextView = dialog.findViewById(R.id.todayDate);

            TextView kgTextView = dialog.findViewById(R.id.kg);
            TextView lbsTextView = dialog.findViewById(R.id.lb);
            TextView cancleTextView = dialog.findViewById(R.id.cancle);
            TextView saveTextView = dialog.findViewById(R.id.save);

            EditText todayWeightEditText = dialog.findViewById(R.id.todayWeight);

            // The highlighted toggle follows the saved weight unit preference, which the toggles
            // and saveWeightSimple also read to interpret the typed number.
            if (prefs.getWeightUnit().equals("Lbs")) {
                AppUtils.styleSmallButtonDark(lbsTextView,getActivity());
                AppUtils.styleDialogButtonOutline(kgTextView, getActivity());
                if (AppUtils.isValidString(weightDatabase.getWeight())) {
                    todayWeightEditText.setText(String.valueOf(AppUtils.parseKgToLbs(weightDatabase.getWeight())));
                }
            } else {
                AppUtils.styleSmallButtonOutline(kgTextView, getActivity());
                AppUtils.styleDialogButtonDark(lbsTextView,getActivity());
                if (AppUtils.isValidString(weightDatabase.getWeight())) {
                    todayWeightEditText.setText(weightDatabase.getWeight());
                }
            }

            try {
                // The header shows the current date as "EEE, d MMM"; when the stored string does
                // not parse, the layout's own text stays.
                todayDateTextView.setText(new SimpleDateFormat("EEE, d MMM", Locale.ENGLISH).format(new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH).parse(app.getCurrentDate())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The toggles get the weight field so they can convert its text, and Save gets the
            // dialog so it can dismiss it only after a valid save.
            kgTextView.setOnClickListener(new KgUnitClickListener(this, todayWeightEditText, kgTextView, lbsTextView));
            lbsTextView.setOnClickListener(new LbsUnitClickListener(this, todayWeightEditText, kgTextView, lbsTextView));
            cancleTextView.setOnClickListener(new CloseDialogReloadListener(this, dialog));
            saveTextView.setOnClickListener(new SaveSimpleWeightListener(this, todayWeightEditText, dialog));

            // The dialog width is 80% of the real screen width with integer division, e.g. 1080 px
            // gives 864 px.
            int width = (getDisplayMetrics().widthPixels * 80) / 100;
            dialog.getWindow().getAttributes().width = width;
            dialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Reloads the week range (type 0) and the weight card; the range buttons are not restyled
     * here.
     */
    private void dismissAddWeightDialog(Dialog dialog, View view) {
        try {
            dialog.dismiss();
            new WeightChartTask().execute(new ChartRequest(0, app.getCurrentDate()));
            new LatestWeightTask().execute(app.getCurrentDate());
        } catch (Exception e) {
        }
    }

    /**
     * Same reload as dismissAddWeightDialog, used by the BMI dialog's cancel button.
     */
    private void dismissBmiDialog(Dialog dialog, View view) {
        try {
            dialog.dismiss();
            new WeightChartTask().execute(new ChartRequest(0, app.getCurrentDate()));
            new LatestWeightTask().execute(app.getCurrentDate());
        } catch (Exception e) {
        }
    }

    /**
     * Moves the date to 23:30:30.000 local time on the same day. Chart points, the axis maximum
     * and the filters' upper bound all use this time, so records from one day share a single x
     * value.
     */
    Date getEndOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.SECOND, 30);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * Midnight of the same day in the default time zone; the filters use it as their inclusive
     * lower bound.
     */
    Date getStartOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();

    }

    /**
     * Shows the BMI from a height in cm and a weight in kg, or the prompt card when either value
     * is missing. The three guards catch null, both empty, and "0" or "" on either side; a string
     * such as "0.0" passes them. The value is shown rounded to two decimals, saved unrounded to
     * the bmiValue preference, and mapped to one of five images.
     */
    public void updateBmi(String height, String weight) {
        try {
            if (height == null || weight == null) {
                bmiLayout.setVisibility(View.VISIBLE);
                editBmiView.setVisibility(View.GONE);
                return;
            }

            if ("".equals(height) && "".equals(weight)) {
                bmiLayout.setVisibility(View.VISIBLE);
                editBmiView.setVisibility(View.GONE);
                return;
            }

            if (height.equals("0") || weight.equals("0") || height.equals("") || weight.equals("")) {
                bmiLayout.setVisibility(View.VISIBLE);
                editBmiView.setVisibility(View.GONE);
                return;
            }

            // Visibility is switched before parsing, so a non-numeric value leaves the edit link
            // shown and the previous BMI text in place once the exception is ignored.
            bmiLayout.setVisibility(View.GONE);
            editBmiView.setVisibility(View.VISIBLE);

            float heightCm = Float.parseFloat(height);
            // Example: weight 70 and height 175 give 70 / 30625 = 0.0022857, which the next step
            // turns into about 22.857.
            float bmi = Float.parseFloat(weight) / (heightCm * heightCm);

            // height is in centimetres
            bmi = bmi * 10000;
            // Rounded through a double: Math.round(22.857 × 100) / 100.0 = 22.86.
            bmiValueView.setText(String.valueOf(Math.round(Double.parseDouble(String.valueOf(bmi)) * 100.0) / 100.0));
            prefs.setStringPreference("bmiValue", String.valueOf(bmi));
            double finalBmi = bmi;
            // An OutOfMemoryError from Glide while loading the image is ignored, and the BMI text
            // set above stays.
            try {
                // Image bands: under 16, 16 up to 18.5, 18.5 up to 24.9, 24.9 up to 30, and 30
                // and above.
                if (finalBmi < 16.0) {
                    Glide.with(requireActivity()).load(R.drawable.ic_severely_underweight).into(bmiGraphView);
                    return;
                }

                // Values below 16 have already returned, so this test is true only for 18.5 and
                // above; the else branch covers 16 up to 18.5. Example: 17.2 fails the test and
                // shows the underweight image.
                if (finalBmi < 16.0 || finalBmi >= 18.5) {
                    if (finalBmi >= 18.5 && finalBmi < 24.9) {
                        Glide.with(requireActivity()).load(R.drawable.ic_normal).into(bmiGraphView);
                        return;
                    }

                    if (finalBmi >= 24.9 && finalBmi < 30) {
                        Glide.with(requireActivity()).load(R.drawable.ic_over_weight).into(bmiGraphView);
                        return;
                    }


                    if (finalBmi >= 30) {
                        Glide.with(requireActivity()).load(R.drawable.ic_obese).into(bmiGraphView);
                        return;
                    }


                } else {
                    Glide.with(requireActivity()).load(R.drawable.ic_underweight).into(bmiGraphView);
                }
            } catch (OutOfMemoryError outOfMemoryError) {
            }

        } catch (Exception e) {
        }

    }

    /**
     * Fills the weight card. doInBackground reads the reference weights and the latest recorded
     * weight, and onPostExecute shows the latest value and its signed changes in the saved unit.
     * The result is a numeric string, "0" for an empty history, or null when the list is null or a
     * step throws.
     */
    private class LatestWeightTask extends AsyncTask<String, String, String> {
        ExerciseMetrics metrics;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created here so onPostExecute has a non-null metrics object even when getWeightStats
            // is never reached.
            metrics = new ExerciseMetrics();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String currentDate = params[0];

                // Both strings are truncated to midnight of the current day, and truncating again
                // returns the same string, so previousDay equals currentDay.
                String currentDay = startOfDayString(currentDate);
                String previousDay = startOfDayString(currentDay);

                // onPostExecute uses getDistance() of the result as the 7-day reference weight and
                // getDuration() as the 30-day one.
                metrics = weightDatabase.getWeightStats(previousDay, getActivity());

                allWeightRecords = weightDatabase.getWeightHistory();
                if (allWeightRecords != null) {
                    if (!allWeightRecords.isEmpty()) {
                        String result = "";
                        // The loop leaves result holding the last element's value, the same as
                        // reading index size() - 1.
                        for (int i = 0; i < allWeightRecords.size(); i++) {
                            result = String.valueOf(allWeightRecords.get(i).getValue());

                        }
                        return result;
                    } else {
                        return "0";
                    }
                }

            } catch (Exception e) {
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A null result makes parseDouble throw, and the catch then leaves every card view
                // unchanged.
                double last = Double.parseDouble(result);

                // Magnitudes only; the sign is chosen separately below. Example: latest 80 and
                // 7-day reference 82 give 2.0, shown with a minus sign because 80 - 82 is
                // negative.
                double lost7 = Math.abs(last - metrics.getDistance());
                double lost30 = Math.abs(last - metrics.getDuration());

                // Once any non-zero weight exists the add button reads update_weight; it is not
                // changed back here.
                if (last != 0) {
                    addWeightView.setText(getResources().getString(R.string.update_weight));
                }
                if (prefs.getWeightUnit().equals("Lbs")) {
                    weightUnitView.setText(getResources().getString(R.string.lbs));
                    // The latest weight goes through parseKgToLbs, while both changes are
                    // multiplied by 2.205, e.g. 2.0 kg becomes 4.41.
                    double lbsWeight = AppUtils.parseKgToLbs(result);
                    double lost7Lbs = lost7 * 2.205;
                    double lost30Lbs = 2.205 * lost30;
                    double roundOffScore = Math.round(lbsWeight * 100.0) / 100.0;
                    currentWeightView.setText(String.valueOf(roundOffScore));
                    // When the reference weight is 0 the change equals the latest weight, so this
                    // test shows a plain 0 instead of a signed value. Example: latest 80 and
                    // reference 0 give 80 == 80, hence "0".
                    if (lost7 != last) {
                        double finalVal = Double.parseDouble(String.valueOf(lost7Lbs));
                        double roundOff = Math.round(finalVal * 100.0) / 100.0;
                        String htmlString = "";

                        if (last - metrics.getDistance() < 0) {
                            // Html.fromHtml colours only the sign; the number after it is the
                            // rounded absolute change.
                            htmlString = "<font color=#00D196>-</font> " + roundOff;
                        } else {
                            htmlString = "<font color=#00D196>+</font> " + roundOff;
                        }
                        lostIn7DaysView.setText(Html.fromHtml(htmlString));

                    } else {
                        lostIn7DaysView.setText(String.valueOf(0));
                    }

                    // Same rule for the 30-day reference from getDuration(), with its own sign
                    // colour.
                    if (lost30 != last) {
                        double finalVal = Double.parseDouble(String.valueOf(lost30Lbs));
                        double roundOff1 = Math.round(finalVal * 100.0) / 100.0;
                        String htmlString30 = "";

                        if (last - metrics.getDuration() < 0) {
                            htmlString30 = "<font color=#FD7B4A>-</font> " + roundOff1;
                        } else {
                            htmlString30 = "<font color=#FD7B4A>+</font> " + roundOff1;
                        }
                        lostIn30DaysView.setText(Html.fromHtml(htmlString30));
                    } else {
                        lostIn30DaysView.setText(String.valueOf(0));
                    }

                } else {
                    // Kilogram path: values are shown as stored, rounded to two decimals, e.g.
                    // 80.456 gives 80.46.
                    weightUnitView.setText(getResources().getString(R.string.kg));

                    double roundOffScore = Math.round(Double.parseDouble(result) * 100.0) / 100.0;

                    currentWeightView.setText(String.valueOf(roundOffScore));

                    if (lost7 != last) {
                        double finalVal = Double.parseDouble(String.valueOf(lost7));


                        double roundOff = Math.round(finalVal * 100.0) / 100.0;


                        String htmlString = "";
                        if (last - metrics.getDistance() < 0) {
                            htmlString = "<font color=#00D196>-</font> " + roundOff;
                        } else {
                            htmlString = "<font color=#00D196>+</font> " + roundOff;
                        }
                        lostIn7DaysView.setText(Html.fromHtml(htmlString));

                    } else {
                        lostIn7DaysView.setText("0");
                    }


                    if (lost30 != last) {
                        double finalVal = Double.parseDouble(String.valueOf(lost30));
                        double roundOff1 = Math.round(finalVal * 100.0) / 100.0;

                        String htmlString30 = "";
                        if (last - metrics.getDuration() < 0) {
                            htmlString30 = "<font color=#FD7B4A>-</font> " + roundOff1;
                        } else {
                            htmlString30 = "<font color=#FD7B4A>+</font> " + roundOff1;
                        }


                        lostIn30DaysView.setText(Html.fromHtml(htmlString30));
                    } else {
                        lostIn30DaysView.setText("0");
                    }

                }
            } catch (Exception e) {
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Loads the weight points for one range. onPreExecute resets the shared lists on the main
     * thread, doInBackground works out the start date and filters the history into
     * filteredWeightRecords, and onPostExecute draws them. The start date is kept per task, while
     * the range type travels through the weightLoadType field.
     */
    protected class WeightChartTask extends AsyncTask<ChartRequest, Void, Void> {
        private Date startDate = null;

        @Override
        protected void onPreExecute() {
            weightDateStrings = new ArrayList<>();
            chartEntries = new ArrayList<>();
            weightLabels = new ArrayList<>();
            calorieLabels = new ArrayList<>();

            super.onPreExecute();
        }

        protected Void doInBackground(ChartRequest... params) {
            try {
                ChartRequest chartRequest = params[0];
                int type = chartRequest.type;
                // Written on the background thread and read in onPostExecute, which AsyncTask runs
                // after doInBackground returns.
                weightLoadType = type;
                String currentDate = chartRequest.date;
                Calendar calendar = Calendar.getInstance();
                weightDateStrings.add(currentDate);

                // If the date string does not parse, the calendar keeps the current time and the
                // range is measured from now.
                try {
                    Date parsedDate = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH).parse(currentDate);
                    calendar.setTime(parsedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (type == 0) {
                    // Six days back plus the current day make seven days. Example: a current date
                    // on a Thursday starts the range on the previous Friday, and the filter widens
                    // that to Friday midnight.
                    calendar.add(Calendar.DAY_OF_YEAR, -(7 - 1));
                    startDate = calendar.getTime();
                    filteredWeightRecords = filterWeightEntriesByRange(startDate, 0);

                } else if (type == 1) {
                    // Adding to Calendar.MONTH keeps the day of month where it can and clamps it
                    // to the last day of a shorter month.
                    calendar.add(Calendar.MONTH, -1);
                    startDate = calendar.getTime();
                    filteredWeightRecords = filterWeightEntriesByRange(startDate, 1);

                } else if (type == 2) {
                    calendar.add(Calendar.YEAR, -1);
                    startDate = calendar.getTime();
                    filteredWeightRecords = filterWeightEntriesByRange(startDate, 2);

                } else {

                    // All-time range: the start is the end of the install day, read from the
                    // install_date preference with the "yyyy-dd-MM" pattern; the filter then moves
                    // it back to that day's midnight.
                    Date date = new Date();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(date);
                    calendar1.add(Calendar.DAY_OF_YEAR, -1);
                    Date yesterdayDate = null;
                    try {
                        yesterdayDate = new SimpleDateFormat("yyyy-dd-MM").parse(prefs.getStringValue("install_date"));
                        yesterdayDate = getEndOfDay(yesterdayDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // When the install date fails to parse, the start is null, the filter call
                    // throws inside the outer try, and filteredWeightRecords keeps its previous
                    // contents.
                    startDate = yesterdayDate;
                    filteredWeightRecords = filterWeightEntriesByRange(yesterdayDate, 3);
                }


            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // isAdded() guards the draw, which needs the activity and resources; a task that
            // finishes after the fragment is detached draws nothing.
            if (isAdded()) {
                drawWeightChart(weightLoadType, startDate);
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Same range arithmetic as WeightChartTask, fed from the daily calorie totals into
     * filteredCalorieRecords and drawn by drawCalorieChart.
     */
    private class CalorieChartTask extends AsyncTask<ChartRequest, Void, Void> {
        private Date startDate = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the calorie date list is reset here; the entry and label lists are reset by
            // WeightChartTask.
            calorieDateStrings = new ArrayList<>();
        }

        protected Void doInBackground(ChartRequest... params) {
            try {
                ChartRequest chartRequest = params[0];
                int type = chartRequest.type;
                calorieLoadType = type;
                String currentDate = chartRequest.date;
                Calendar calendar = Calendar.getInstance();
                calorieDateStrings.add(currentDate);

                try {
                    Date parsedDate = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH).parse(currentDate);
                    calendar.setTime(parsedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Types 0 to 2 step back 6 days, one calendar month or one calendar year from the
                // current date, as in WeightChartTask.
                if (type == 0) {
                    calendar.add(Calendar.DAY_OF_YEAR, -(7 - 1));
                    startDate = calendar.getTime();
                    filteredCalorieRecords = filterCalorieEntriesByRange(startDate, 0);

                } else if (type == 1) {
                    calendar.add(Calendar.MONTH, -1);
                    startDate = calendar.getTime();
                    filteredCalorieRecords = filterCalorieEntriesByRange(startDate, 1);

                } else if (type == 2) {
                    calendar.add(Calendar.YEAR, -1);
                    startDate = calendar.getTime();
                    filteredCalorieRecords = filterCalorieEntriesByRange(startDate, 2);

                } else {

                    // The since-install start is parsed exactly as in WeightChartTask, with the
                    // same null case when the preference does not parse.
                    Date date = new Date();
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(date);
                    calendar1.add(Calendar.DAY_OF_YEAR, -1);
                    Date yesterdayDate = null;
                    try {
                        yesterdayDate = new SimpleDateFormat("yyyy-dd-MM").parse(prefs.getStringValue("install_date"));
                        yesterdayDate = getEndOfDay(yesterdayDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    startDate = yesterdayDate;
                    filteredCalorieRecords = filterCalorieEntriesByRange(yesterdayDate, 3);
                }

            } catch (Exception e) {
            }
            return null;
        }

        /**
         * Draws only while the fragment is attached, as in WeightChartTask.
         */
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                drawCalorieChart(calorieLoadType, startDate);
            }
        }

    }

    /**
     * Rebuilds the weight chart from filteredWeightRecords: one point per record at the end of its
     * day, converted to lbs when that unit is chosen, plus a flat target line from the goal
     * weight. The range type picks the x-axis date format and label count, and startDate sets the
     * left edge. With no records the chart keeps what it showed before.
     */
    void drawWeightChart(int type, Date startDate) {
        // Only OutOfMemoryError is caught here, so other exceptions reach onPostExecute.
        try {
            if (filteredWeightRecords.size() > 0) {
                ArrayList<Entry> barEntries = new ArrayList<>();
                weightChart.clear();

                int i;
                for (i = 0; i < filteredWeightRecords.size(); i++) {
                    // X values are epoch milliseconds stored as float; near 1.7e12 a float steps
                    // in units of 131072 ms, about two minutes, which is fine for points one day
                    // apart.
                    float weightDate1 = getEndOfDay(filteredWeightRecords.get(i).getDate()).getTime();
                    double weight1 = filteredWeightRecords.get(i).getValue();
                    if (prefs.getWeightUnit().equals("Lbs")) {
                        // Example: 80 kg × 2.20462 = 176.3696, rounded to 176.37.
                        double lbs = weight1 * 2.20462;
                        lbs = Math.round(lbs * 100.0) / 100.0;

                        weight1 = Double.parseDouble(String.valueOf(lbs));
                    }
                    // BarEntry extends Entry, so these points can sit in a LineDataSet.
                    barEntries.add(new BarEntry(weightDate1, (float) weight1));
                }

                if (barEntries.size() > 0) {

                    ValueFormatter xAxisFormatter = new ValueFormatter() {

                        @Override
                        public String getFormattedValue(float value) {
                            // Turns an axis value back into a date with the default locale:
                            // weekday for the week range, "MMM yy" for the year, "MMM dd yy" for
                            // all time, and "MMM dd" otherwise, which covers the month.
                            String dateString = "";
                            switch (type) {
                                case 0:
                                    SimpleDateFormat format1 = new SimpleDateFormat("EEE");
                                    Calendar cal1 = Calendar.getInstance();
                                    cal1.setTimeInMillis((long) value);
                                    dateString = format1.format(cal1.getTime());
                                    break;
                                case 2:
                                    SimpleDateFormat format3 = new SimpleDateFormat("MMM yy");
                                    Calendar chartDate3 = Calendar.getInstance();
                                    chartDate3.setTimeInMillis((long) value);
                                    dateString = format3.format(chartDate3.getTime());
                                    break;
                                case 3:
                                    SimpleDateFormat format4 = new SimpleDateFormat("MMM dd yy");
                                    Calendar chartDate4 = Calendar.getInstance();
                                    chartDate4.setTimeInMillis((long) value);
                                    dateString = format4.format(chartDate4.getTime());
                                    break;
                                default:
                                    SimpleDateFormat format2 = new SimpleDateFormat("MMM dd");
                                    Calendar chartDate2 = Calendar.getInstance();
                                    chartDate2.setTimeInMillis((long) value);
                                    dateString = format2.format(chartDate2.getTime());
                                    break;
                            }

                            return dateString;

                        }
                    };


                    weightChart.getXAxis().setValueFormatter(xAxisFormatter);

                    LineDataSet barDataSet = new LineDataSet(barEntries, getResources().getString(R.string.weight));
                    barDataSet.setDrawValues(false);
                    barDataSet.enableDashedLine(0f, 1f, 0f);
                    barDataSet.setLineWidth(1f);


                    barDataSet.setColor(Color.parseColor("#ffba01"));
                    barDataSet.setCircleColor(Color.parseColor("#ffba01"));
                    barDataSet.setCircleRadius(3f);
                    barDataSet.setDrawCircleHole(false);
                    barDataSet.setFormSize(15f);
                    barDataSet.setValueTextSize(0f);
                    barDataSet.setFillColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                    barDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    barDataSet.setCubicIntensity(0.2f);
                    barDataSet.setDrawFilled(true);

                    // The target line uses the goal for the selected unit, rounded to an int, e.g.
                    // "72.6" becomes 73; an empty goal falls back to 180 in lbs or 80 in kg.
                    int targetWeightValue = 0;
                    if (prefs.getWeightUnit().equals("Lbs")) {
                        if (!prefs.getGoalWeightLbs().equals("")) {
                            targetWeightValue = Math.round(Float.parseFloat(prefs.getGoalWeightLbs()));
                        } else {
                            targetWeightValue = 180;

                        }
                    } else {
                        if (!prefs.getGoalWeightKg().equals("")) {
                            targetWeightValue = Math.round(Float.parseFloat(prefs.getGoalWeightKg()));
                        } else {
                            targetWeightValue = 80;
                        }
                    }

                    // Two points from x = 0 to the end of today draw a flat line across whatever
                    // range is visible.
                    ArrayList<Entry> targetEntries = new ArrayList<>();
                    targetEntries.add(new Entry(0, targetWeightValue));
                    targetEntries.add(new Entry(getEndOfDay(new Date()).getTime(), targetWeightValue));
                    LineDataSet target = new LineDataSet(targetEntries, getResources().getString(R.string.target_weight));
                    target.setLineWidth(1.2f);

                    target.setFillColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                    target.setColor(Color.parseColor("#F5A623"));
                    target.setDrawCircles(false);
                    target.setValueTextSize(0f);

                    weightChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    weightChart.getXAxis().setGridColor(ContextCompat.getColor(getActivity(), R.color.athens_gray_one));
                    Typeface font7 = ResourcesCompat.getFont(getContext(), R.font.poppins_regular);
                    weightChart.getXAxis().setTypeface(font7);

                    int XAXislabel = 7;
                    // axisMaximum holds the end of the start day and is used as the axis minimum;
                    // points sit at that same time of day, so the first day's point lands on the
                    // left edge.
                    float axisMaximum = getEndOfDay(startDate).getTime();
                    switch (type) {
                        case 0:
                            XAXislabel = 7;
                            weightChart.getXAxis().setAxisMinimum(axisMaximum);
                            break;
                        case 1:
                            XAXislabel = 7;
                            weightChart.getXAxis().setAxisMinimum(axisMaximum);
                            break;
                        case 2:
                            XAXislabel = 7;
                            weightChart.getXAxis().setAxisMinimum(axisMaximum);
                            break;

                        // All-time label count depends on the install day: 0 labels and a minimum
                        // of 0 when it is today, 1 label when it was yesterday, 3 otherwise.
                        default:
                            Date date = new Date();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.add(Calendar.DAY_OF_YEAR, -1);
                            Date yesterdayDate = getEndOfDay(calendar.getTime());
                            Date today = getEndOfDay(new Date());
                            if (getEndOfDay(startDate).equals(today)) {
                                XAXislabel = 0;
                                weightChart.getXAxis().setAxisMinimum(0f);
                            } else if (getEndOfDay(startDate).equals(yesterdayDate)) {
                                XAXislabel = 1;
                                weightChart.getXAxis().setAxisMinimum(axisMaximum);
                            } else {
                                XAXislabel = 3;
                                weightChart.getXAxis().setAxisMinimum(axisMaximum);

                            }
                            break;
                    }


                    // With force set to true the library places exactly this many labels evenly
                    // between the axis bounds.
                    weightChart.getXAxis().setLabelCount(XAXislabel, true);
                    weightChart.getXAxis().setAvoidFirstLastClipping(true);
                    // The right edge is the end of today, the same bound the filters use.
                    weightChart.getXAxis().setAxisMaximum(getEndOfDay(new Date()).getTime());
                    weightChart.getXAxis().setTextSize(9f);

                    YAxis rightAxis = weightChart.getAxisRight();
                    rightAxis.setEnabled(false);

                    Description chartDescription = new Description();
                    chartDescription.setText("");
                    weightChart.setDescription(chartDescription);


                    weightChart.getAxisLeft().setGridColor(ContextCompat.getColor(getActivity(), R.color.athens_gray_one));
                    rightAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.athens_gray_one));


                    // Text colours follow the darkmode integer preference, with 1 selecting white.
                    if (prefs.getIntValue("darkmode") == 1) {
                        weightChart.getXAxis().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        weightChart.getAxisLeft().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

                        barDataSet.setValueTextColor(getActivity().getResources().getColor(R.color.white));
                        weightChart.getLegend().setTextColor(getActivity().getResources().getColor(R.color.white));
                    } else {
                        weightChart.getXAxis().setTextColor(ContextCompat.getColor(getActivity(), R.color.onboard_text_color));
                        weightChart.getAxisLeft().setTextColor(ContextCompat.getColor(getActivity(), R.color.onboard_text_color));

                        barDataSet.setValueTextColor(getActivity().getResources().getColor(R.color.onboard_text_color));

                        weightChart.getLegend().setTextColor(getActivity().getResources().getColor(R.color.onboard_text_color));
                    }

                    // A gradient drawable fills the area under the line on API 18 and above; older
                    // versions get a solid black fill.
                    if (Utils.getSDKInt() >= 18) {
                        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.graph_gradient);
                        barDataSet.setFillDrawable(drawable);
                    } else {
                        barDataSet.setFillColor(Color.BLACK);
                    }
                    List<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(barDataSet);
                    dataSets.add(target);

                    LineData lineData = new LineData(dataSets);
                    // setCustom replaces the computed legend with this single target entry, so the
                    // weight data set itself gets no legend item.
                    LegendEntry obj = new LegendEntry();
                    obj.label = getResources().getString(R.string.target_weight);
                    obj.formColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary);
                    weightChart.setExtraBottomOffset(10f);
                    weightChart.getLegend().setCustom(List.of(obj));
                    // setData, then notifyDataSetChanged and invalidate, so the new data and axis
                    // settings are applied and redrawn.
                    weightChart.setData(lineData);
                    weightChart.notifyDataSetChanged();
                    weightChart.invalidate();

                }
            }
        } catch (
                OutOfMemoryError outOfMemoryError) {
        }
    }

    /**
     * Keeps the weight records dated from midnight of startDate's day through 23:30:30 today, both
     * ends inclusive, and sets a text label on each kept record. The history is reloaded from the
     * database on every call. The label depends on filterType: weekday, month and day, month and
     * two-digit year, or month, day and year, with a line break in all but the first;
     * drawWeightChart formats its axis from x values instead.
     */
    public List<HistoryEntry> filterWeightEntriesByRange(Date startDate, int filterType) {
        List<HistoryEntry> filteredList = new ArrayList<>();
        allWeightRecords = weightDatabase.getWeightHistory();
        Date today = new Date();
        for (int i = 0; i < allWeightRecords.size(); i++) {

            HistoryEntry record = allWeightRecords.get(i);
            // Example: a startDate of Friday 14:00 gives a lower bound of Friday 00:00, so a
            // record stamped exactly at Friday midnight passes through the equals test.
            if ((allWeightRecords.get(i).getDate().before(getEndOfDay(today)) || allWeightRecords.get(i).getDate().equals(getEndOfDay(today))) && (allWeightRecords.get(i).getDate().after(getStartOfDay(startDate)) || allWeightRecords.get(i).getDate().equals(getStartOfDay(startDate)))) {
                switch (filterType) {
                    case 0:
                        // setLabel changes the record object that allWeightRecords also holds,
                        // since the same object is added to the filtered list.
                        record.setLabel(new SimpleDateFormat("EEE").format(allWeightRecords.get(i).getDate()));
                        break;
                    case 1:
                        SimpleDateFormat xAxisFormat = new SimpleDateFormat("MMM");
                        SimpleDateFormat xAxisFormat1 = new SimpleDateFormat("dd");
                        record.setLabel(xAxisFormat.format(allWeightRecords.get(i).getDate()) + "\n" + xAxisFormat1.format(allWeightRecords.get(i).getDate()));

                        break;
                    case 2:
                        SimpleDateFormat xAxisFormat2 = new SimpleDateFormat("MMM");
                        SimpleDateFormat xAxisFormat3 = new SimpleDateFormat("yy");
                        record.setLabel(xAxisFormat2.format(allWeightRecords.get(i).getDate()) + "\n" + xAxisFormat3.format(allWeightRecords.get(i).getDate()));

                        break;
                    default:
                        SimpleDateFormat xAxisFormat4 = new SimpleDateFormat("MMM dd");
                        SimpleDateFormat xAxisFormat5 = new SimpleDateFormat("yy");
                        record.setLabel(xAxisFormat4.format(allWeightRecords.get(i).getDate()) + "\n" + xAxisFormat5.format(allWeightRecords.get(i).getDate()));

                        break;
                }
                filteredList.add(record);

            }
        }
        return filteredList;
    }

    /**
     * Rebuilds the calorie chart from filteredCalorieRecords the same way as drawWeightChart but
     * with no unit conversion. It adds a limit line at 120 and a flat data set at 50, both
     * labelled minimum_calories, and turns off zoom and scaling.
     */
    void drawCalorieChart(int type, Date startDate) {
        try {
            if (filteredCalorieRecords.size() > 0) {
                ArrayList<Entry> barEntries = new ArrayList<>();
                calorieChart.clear();


                for (int i = 0; i < filteredCalorieRecords.size(); i++) {
                    float weightDate1 = getEndOfDay(filteredCalorieRecords.get(i).getDate()).getTime();
                    double weight1 = filteredCalorieRecords.get(i).getValue();
                    barEntries.add(new BarEntry(weightDate1, (float) weight1));
                }

                if (barEntries.size() > 0) {

                    ValueFormatter xAxisFormatter1 = new ValueFormatter() {

                        @Override
                        public String getFormattedValue(float value) {

                            String dateString = "";
                            switch (type) {
                                case 0:
                                    SimpleDateFormat format1 = new SimpleDateFormat("EEE");
                                    Calendar cal1 = Calendar.getInstance();
                                    cal1.setTimeInMillis((long) (value));
                                    dateString = format1.format(cal1.getTime());
                                    break;
                                case 2:
                                    SimpleDateFormat format3 = new SimpleDateFormat("MMM yy");
                                    Calendar chartDate3 = Calendar.getInstance();
                                    chartDate3.setTimeInMillis((long) (value));
                                    dateString = format3.format(chartDate3.getTime());
                                    break;
                                case 3:
                                    SimpleDateFormat format4 = new SimpleDateFormat("MMM dd yy");
                                    Calendar chartDate4 = Calendar.getInstance();
                                    chartDate4.setTimeInMillis((long) (value));
                                    dateString = format4.format(chartDate4.getTime());
                                    break;
                                default:
                                    SimpleDateFormat format2 = new SimpleDateFormat("MMM dd");
                                    Calendar chartDate2 = Calendar.getInstance();
                                    chartDate2.setTimeInMillis((long) (value));
                                    dateString = format2.format(chartDate2.getTime());
                                    break;
                            }

                            return dateString;
                        }
                    };

                    calorieChart.getXAxis().setValueFormatter(xAxisFormatter1);

                    LineDataSet barDataSet2 = new LineDataSet(barEntries, requireActivity().getResources().getString(R.string.Calories));
                    barDataSet2.setDrawValues(false);
                    barDataSet2.enableDashedLine(0f, 1f, 0f);
                    barDataSet2.setLineWidth(1f);
                    barDataSet2.setColor(Color.parseColor("#ffba01"));
                    barDataSet2.setCircleColor(Color.parseColor("#ffba01"));
                    barDataSet2.setCircleRadius(3f);
                    barDataSet2.setDrawCircleHole(false);
                    barDataSet2.setFormSize(15f);
                    barDataSet2.setValueTextSize(0f);
                    barDataSet2.setFillColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                    barDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    barDataSet2.setCubicIntensity(0.2f);
                    barDataSet2.setDrawFilled(true);

                    LimitLine upper_limit7 = new LimitLine(179.5f, "IdealWeight");
                    LimitLine upper_limit = new LimitLine(120f, getResources().getString(R.string.minimum_calories));
                    upper_limit.setLineWidth(1f);
                    upper_limit.enableDashedLine(1f, 0f, 0f);
                    upper_limit.setLineColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                    upper_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                    AxisBase leftAxis = calorieChart.getAxisLeft();
                    // Existing limit lines are removed first so that redrawing for another range
                    // does not stack copies of the 120 line.
                    leftAxis.removeAllLimitLines();
                    leftAxis.addLimitLine(upper_limit);

                    calorieChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    calorieChart.getXAxis().setGridColor(ContextCompat.getColor(getActivity(), R.color.athens_gray_one));
                    Typeface font7 = ResourcesCompat.getFont(getContext(), R.font.poppins_regular);
                    calorieChart.getXAxis().setTypeface(font7);

                    int XAXislabel = 7;
                    float axisMaximum = getEndOfDay(startDate).getTime();
                    switch (type) {
                        case 0:
                            XAXislabel = 7;
                            calorieChart.getXAxis().setAxisMinimum(axisMaximum);
                            // Sets the minimum axis interval to 86,400,000 ms, one day, for the
                            // week range only; the other ranges leave it as it was.
                            calorieChart.getXAxis().setGranularity(86400000L);
                            break;
                        case 1:
                            XAXislabel = 7;
                            calorieChart.getXAxis().setAxisMinimum(axisMaximum);

                            break;
                        case 2:
                            XAXislabel = 7;
                            calorieChart.getXAxis().setAxisMinimum(axisMaximum);

                            break;

                        default:
                            Date date = new Date();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.add(Calendar.DAY_OF_YEAR, -1);
                            Date yesterdayDate = getEndOfDay(calendar.getTime());
                            Date today = getEndOfDay(new Date());
                            if (getEndOfDay(startDate).equals(today)) {
                                XAXislabel = 0;
                                calorieChart.getXAxis().setAxisMinimum(0f);
                            } else if (getEndOfDay(startDate).equals(yesterdayDate)) {
                                XAXislabel = 1;
                                calorieChart.getXAxis().setAxisMinimum(axisMaximum);
                            } else {
                                XAXislabel = 3;
                                calorieChart.getXAxis().setAxisMinimum(axisMaximum);

                            }
                            break;
                    }


                    calorieChart.getXAxis().setLabelCount(XAXislabel, true);
                    calorieChart.getXAxis().setAvoidFirstLastClipping(true);
                    calorieChart.getXAxis().setAxisMaximum(getEndOfDay(new Date()).getTime());


                    YAxis rightAxis = calorieChart.getAxisRight();
                    rightAxis.setEnabled(false);
                    Description chartDescription = new Description();
                    chartDescription.setText("");
                    calorieChart.setDescription(chartDescription);
                    calorieChart.getAxisLeft().setGridColor(ContextCompat.getColor(getActivity(), R.color.athens_gray_one));
                    rightAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.athens_gray_one));

                    if (prefs.getIntValue("darkmode") == 1) {
                        calorieChart.getXAxis().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        calorieChart.getAxisLeft().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        barDataSet2.setValueTextColor(getActivity().getResources().getColor(R.color.white));
                        upper_limit.setTextColor(getActivity().getResources().getColor(R.color.white));
                        calorieChart.getLegend().setTextColor(getActivity().getResources().getColor(R.color.white));
                    } else {
                        calorieChart.getXAxis().setTextColor(ContextCompat.getColor(getActivity(), R.color.onboard_text_color));
                        calorieChart.getAxisLeft().setTextColor(ContextCompat.getColor(getActivity(), R.color.onboard_text_color));
                        barDataSet2.setValueTextColor(getActivity().getResources().getColor(R.color.onboard_text_color));
                        upper_limit.setTextColor(getActivity().getResources().getColor(R.color.onboard_text_color));
                        calorieChart.getLegend().setTextColor(getActivity().getResources().getColor(R.color.onboard_text_color));
                    }

                    if (Utils.getSDKInt() >= 18) {
                        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.graph_gradient);
                        barDataSet2.setFillDrawable(drawable);
                    } else {
                        barDataSet2.setFillColor(Color.BLACK);
                    }
                    ArrayList<Entry> barEntries2 = new ArrayList<>();
                    // A second reference at 50 spans from x = 0 to the end of today, like the
                    // weight chart's target line.
                    barEntries2.add(new Entry(0, 50));
                    barEntries2.add(new Entry(getEndOfDay(new Date()).getTime(), 50));
                    LineDataSet target2 = new LineDataSet(barEntries2, getResources().getString(R.string.minimum_calories));
                    target2.setLineWidth(1.2f);
                    target2.setFillColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                    target2.setColor(Color.parseColor("#F5A623"));
                    target2.setDrawCircles(false);
                    target2.setValueTextSize(0f);

                    List<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(barDataSet2);
                    dataSets.add(target2);

                    LineData lineData2 = new LineData(dataSets);

                    // Zoom and scaling are switched off for this chart only; drawWeightChart does
                    // not change them.
                    calorieChart.setPinchZoom(false);
                    calorieChart.setDoubleTapToZoomEnabled(false);
                    calorieChart.setScaleXEnabled(false);
                    calorieChart.setScaleYEnabled(false);
                    // The custom legend is cleared before a single minimum-calories entry replaces
                    // it.
                    calorieChart.getLegend().resetCustom();
                    LegendEntry obj2 = new LegendEntry();
                    obj2.label = getResources().getString(R.string.minimum_calories);
                    obj2.formColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary);

                    calorieChart.getLegend().setCustom(List.of(obj2));
                    calorieChart.setData(lineData2);
                    calorieChart.notifyDataSetChanged();
                    calorieChart.invalidate();

                }
            }
        } catch (
                OutOfMemoryError outOfMemoryError) {
        }
    }

    /**
     * Same range and labelling rules as filterWeightEntriesByRange, applied to getDailyCalories().
     */
    public List<HistoryEntry> filterCalorieEntriesByRange(Date startDate, int filterType) {
        List<HistoryEntry> filteredList = new ArrayList<>();
        // The daily totals are fetched afresh on each call and assigned to allCalorieRecords, and
        // the labelling below changes those same record objects.
        allCalorieRecords = weightDatabase.getDailyCalories();
        Date today = new Date();
        for (int i = 0; i < allCalorieRecords.size(); i++) {

            HistoryEntry record = allCalorieRecords.get(i);


            if ((allCalorieRecords.get(i).getDate().before(getEndOfDay(today))
                    || allCalorieRecords.get(i).getDate().equals(getEndOfDay(today)))
                    && (allCalorieRecords.get(i).getDate().after(getStartOfDay(startDate))
                    || allCalorieRecords.get(i).getDate().equals(getStartOfDay(startDate)))) {

                switch (filterType) {
                    case 0:
                        record.setLabel(new SimpleDateFormat("EEE").format(allCalorieRecords.get(i).getDate()));
                        break;
                    case 1:
                        SimpleDateFormat xAxisFormat = new SimpleDateFormat("MMM");
                        SimpleDateFormat xAxisFormat1 = new SimpleDateFormat("dd");
                        record.setLabel(xAxisFormat.format(allCalorieRecords.get(i).getDate()) + "\n" + xAxisFormat1.format(allCalorieRecords.get(i).getDate()));

                        break;
                    case 2:
                        SimpleDateFormat xAxisFormat2 = new SimpleDateFormat("MMM");
                        SimpleDateFormat xAxisFormat3 = new SimpleDateFormat("yy");
                        record.setLabel(xAxisFormat2.format(allCalorieRecords.get(i).getDate()) + "\n" + xAxisFormat3.format(allCalorieRecords.get(i).getDate()));

                        break;
                    default:
                        SimpleDateFormat xAxisFormat4 = new SimpleDateFormat("MMM dd");
                        SimpleDateFormat xAxisFormat5 = new SimpleDateFormat("yy");
                        record.setLabel(xAxisFormat4.format(allCalorieRecords.get(i).getDate()) + "\n" + xAxisFormat5.format(allCalorieRecords.get(i).getDate()));

                        break;
                }
                filteredList.add(record);

            }
        }
        return filteredList;
    }


    /**
     * Stores the current time in the "$" pattern with Locale.ENGLISH. Every reader of
     * getCurrentDate() here parses it back with the same pattern and locale.
     */
    void saveCurrentDate() {
        try {
            Calendar c = Calendar.getInstance();
            // With ZZZ the string ends in an RFC 822 offset such as -0800, so parsing it later
            // gives back the same instant in any time zone.
            SimpleDateFormat df = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH);
            String formattedDate = df.format(c.getTime());
            app.setCurrentDate(formattedDate);
        } catch (Exception e) {
        }
    }


    /**
     * Pairs a range type (0 week, 1 month, 2 year, anything else since install) with the current
     * date string, as the single parameter of a chart task.
     */
    private static class ChartRequest {
        int type;
        String date;

        ChartRequest(int type, String date) {
            this.type = type;
            this.date = date;
        }
    }

    /**
     * Opens WorkoutLog for a tapped calendar day only when the database returns workouts for it.
     * The day is formatted as "MMMM dd, yyyy", the same form LoadDatesTask used to mark days, and
     * passed as the selectedDate extra.
     */
    private void openWorkoutLogForDate(EventDay eventDay) {
        try {

            Date calendarDate = eventDay.getCalendar().getTime();


            SimpleDateFormat displayFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
            String selectedDateString = displayFormat.format(calendarDate);


            // A null or empty result returns without opening anything.
            ArrayList<WorkoutSession> workoutsForDate = weightDatabase.getWorkoutsByDate(selectedDateString);

            if (workoutsForDate == null || workoutsForDate.isEmpty()) {
                return;
            }
            // The ad loader is dismissed before the new activity starts.
            PremiumAds.dismissAdLoader(getActivity());
            Intent intent = new Intent(getActivity(), WorkoutLog.class);
            intent.putExtra("selectedDate", selectedDateString);
            startActivity(intent);

        } catch (Exception e) {
        }
    }

    /**
     * Shows the BMI info layout on a transparent window; unlike the other dialogs, its width is
     * not set here.
     */
    private void showBmiInfoDialog(View view) {
        try {
            Dialog dialog=new Dialog(getActivity());
            dialog.setContentView(R.layout.bmi_info_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e){

        }
    }

    /**
     * Builds the BMI dialog with weight and height fields. The weight is prefilled from the latest
     * stored weight, converted for the Lbs unit, and height shows in cm or as feet and inches
     * through convertCmToFeetInches, whose fields are read right after the call. Each unit toggle
     * receives every field and view so one handler can switch either unit pair.
     */
    void showBmiDialog() {
        try {
            Dialog mBottomSheetDialog = new Dialog(getActivity());
            mBottomSheetDialog.setContentView(R.layout.bmi_dialog);
            Objects.requireNonNull(mBottomSheetDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            mBottomSheetDialog.setCancelable(true);


            EditText todayWeightEditText = mBottomSheetDialog.findViewById(R.id.todayWeight);
            EditText todayHeightEditText = mBottomSheetDialog.findViewById(R.id.todayHeight);
            EditText ftHeightEditText = mBottomSheetDialog.findViewById(R.id.todayHeightFt);
            EditText inchesHeightEditText = mBottomSheetDialog.findViewById(R.id.todayHeightIn);

            TextView kgTextView = mBottomSheetDialog.findViewById(R.id.kg);
            TextView lbsTextView = mBottomSheetDialog.findViewById(R.id.lb);
            TextView cmTextView = mBottomSheetDialog.findViewById(R.id.cm);
            TextView inchesTextView = mBottomSheetDialog.findViewById(R.id.in);
            TextView cancleTextView = mBottomSheetDialog.findViewById(R.id.cancle);
            TextView saveTextView = mBottomSheetDialog.findViewById(R.id.save);

            LinearLayout cmLay = mBottomSheetDialog.findViewById(R.id.layoutCm);
            LinearLayout inchlay = mBottomSheetDialog.findViewById(R.id.layoutInch);


            if (prefs.getWeightUnit().equals("Lbs")) {
                AppUtils.styleSmallButtonDark(lbsTextView,getActivity());
                AppUtils.styleDialogButtonOutline(kgTextView, getActivity());

                // getWeightForDate for the current date gates the prefill, but the text shown
                // comes from getWeight().
                if (AppUtils.isValidString(weightDatabase.getWeightForDate(app.getCurrentDate()))) {
                    allWeightRecords = weightDatabase.getWeightHistory();

                    if (AppUtils.isValidString(weightDatabase.getWeight())) {
                        todayWeightEditText.setText(String.valueOf(AppUtils.parseKgToLbs(weightDatabase.getWeight())));
                    }
                }
            } else {

                AppUtils.styleSmallButtonOutline(kgTextView,getActivity());
                AppUtils.styleDialogButtonDark(lbsTextView, getActivity());

                if (AppUtils.isValidString(weightDatabase.getWeightForDate(app.getCurrentDate()))) {
                    allWeightRecords = weightDatabase.getWeightHistory();
                    if (AppUtils.isValidString(weightDatabase.getWeight())) {
                        todayWeightEditText.setText(weightDatabase.getWeight());
                    }
                }
            }

            // Only the layout for the saved height unit is visible; the other is gone.
            if (prefs.getHeightUnit().equals("Cm")) {
                AppUtils.styleSmallButton(cmTextView,getActivity());
                AppUtils.styleDialogButtonAlt(inchesTextView, getActivity());

                cmLay.setVisibility(View.VISIBLE);
                inchlay.setVisibility(View.GONE);

                if (AppUtils.isValidString(weightDatabase.getHeight())) {
                    todayHeightEditText.setText(weightDatabase.getHeight());
                }
            } else {

                AppUtils.styleSmallButtonAlt(inchesTextView,getActivity());
                AppUtils.styleDialogButton(cmTextView, getActivity());

                cmLay.setVisibility(View.GONE);
                inchlay.setVisibility(View.VISIBLE);

                if (AppUtils.isValidString(weightDatabase.getHeight())) {
                    // Example: a stored "180" gives 70.92 inches, shown as 5 ft and 10 in.
                    convertCmToFeetInches(weightDatabase.getHeight());
                    ftHeightEditText.setText("" + heightFeet);
                    inchesHeightEditText.setText("" + heightInches);
                }
            }

            // The lambdas capture this dialog's views, so each tap handler works on this dialog's
            // fields.
            kgTextView.setOnClickListener(v -> onBmiKgTapped(todayWeightEditText, todayHeightEditText, ftHeightEditText, inchesHeightEditText, kgTextView, cmTextView, lbsTextView, inchesTextView, cmLay, inchlay, v));
            lbsTextView.setOnClickListener(v -> onBmiLbsTapped(todayWeightEditText, todayHeightEditText, ftHeightEditText, inchesHeightEditText, kgTextView, cmTextView, lbsTextView, inchesTextView, cmLay, inchlay, v));
            cmTextView.setOnClickListener(v -> onBmiCmTapped(todayWeightEditText, todayHeightEditText, ftHeightEditText, inchesHeightEditText, kgTextView, cmTextView, lbsTextView, inchesTextView, cmLay, inchlay, v));
            inchesTextView.setOnClickListener(v -> onBmiInchTapped(todayWeightEditText, todayHeightEditText, ftHeightEditText, inchesHeightEditText, kgTextView, cmTextView, lbsTextView, inchesTextView, cmLay, inchlay, v));
            cancleTextView.setOnClickListener(new CloseDialogReloadAllListener(this, mBottomSheetDialog));
            saveTextView.setOnClickListener(new SaveWeightEntryListener(this, todayWeightEditText, todayHeightEditText, ftHeightEditText, inchesHeightEditText, mBottomSheetDialog));
            // Same 80% width rule as the add-weight dialog.
            int width = (getDisplayMetrics().widthPixels * 80) / 100;
            mBottomSheetDialog.getWindow().getAttributes().width = width;
            mBottomSheetDialog.show();

        } catch (Exception e){

        }

    }

    /**
     * Parses a "$" pattern string, truncates it to local midnight and formats it back in the same
     * pattern. A string that fails to parse leaves d null, and getStartOfDay then throws
     * NullPointerException to the caller.
     */
    String startOfDayString(String date) {
        Date d = null;
        try {
            d = new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date startOfDay = getStartOfDay(d);
        return new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH).format(startOfDay);

    }


    /**
     * Handles a tap on the kg or cm toggle; the tapped view decides which pair changes. The kg
     * branch converts the typed weight from lbs and saves "Kg", the cm branch converts feet and
     * inches to cm, shows the cm layout and saves "Cm". A view matching neither does nothing.
     */
    private void applyKgOrCmUnit(EditText todayWeightEditText, EditText todayHeightEditText, EditText ftHeightEditText, EditText inchesHeightEditText, TextView kgTextView, TextView cmTextView, TextView lbsTextView, TextView inchesTextView, LinearLayout cmLay, LinearLayout inchlay, View view) {
        try {
            if (view == kgTextView) {
                AppUtils.animateBounce(kgTextView, getActivity());
                AppUtils.styleSmallButtonOutline(kgTextView,getActivity());
                AppUtils.styleDialogButtonDark(lbsTextView, getActivity());

                // An empty weight field is treated as 0.0 before converting.
                if (todayWeightEditText.getText().toString().trim().equals("")) {
                    todayWeightEditText.setText(("" + AppUtils.lbsToKgString((0.0))));
                } else {
                    todayWeightEditText.setText(("" + AppUtils.lbsToKgString(Double.parseDouble(todayWeightEditText.getText().toString().trim()))));

                }

                prefs.setWeightUnit("Kg");
            } else if (view == cmTextView) {
                AppUtils.animateBounce(cmTextView, getActivity());
                AppUtils.styleSmallButton(cmTextView,getActivity());
                AppUtils.styleDialogButtonAlt(inchesTextView, getActivity());

                cmLay.setVisibility(View.VISIBLE);
                inchlay.setVisibility(View.GONE);
                // An empty feet field becomes 0 ft 0 in, shown as "0.0". Otherwise both fields are
                // parsed, and an empty or non-numeric inches field throws and is ignored, leaving
                // the height unit preference unchanged.
                if (ftHeightEditText.getText().toString().trim().equals("")) {
                    todayHeightEditText.setText((convertFeetInchesToCm(Integer.parseInt("0"), Integer.parseInt("0"))));
                } else {
                    todayHeightEditText.setText((convertFeetInchesToCm(Integer.parseInt(ftHeightEditText.getText().toString()), Integer.parseInt(inchesHeightEditText.getText().toString()))));

                }
                prefs.setHeightUnit("Cm");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Acts only when the unit is not already Kg, so a second tap does not convert the number
     * again; without it, a kg result would be treated as pounds and shrink once more.
     */
    private void onKgUnitTapped(EditText todayWeightEditText,TextView kgTextView, TextView lbsTextView, View view) {
        try {
            if (!prefs.getWeightUnit().equals("Kg")) {
                applyKgOrCmUnit(todayWeightEditText, null, null, null, kgTextView, null, lbsTextView, null, null, null, view);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same guard for the BMI dialog, which passes all its views.
     */
    private void onBmiKgTapped(EditText todayWeightEditText, EditText todayHeightEditText, EditText ftHeightEditText, EditText inchesHeightEditText, TextView kgTextView, TextView cmTextView, TextView lbsTextView, TextView inchesTextView, LinearLayout cmLay, LinearLayout inchlay, View view) {
        try {
            if (!prefs.getWeightUnit().equals("Kg")) {
                applyKgOrCmUnit(todayWeightEditText, todayHeightEditText, ftHeightEditText, inchesHeightEditText, kgTextView, cmTextView, lbsTextView, inchesTextView, cmLay, inchlay, view);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Converts to pounds only when the saved unit is Kg.
     */
    private void onBmiLbsTapped(EditText todayWeightEditText, EditText todayHeightEditText, EditText ftHeightEditText, EditText inchesHeightEditText, TextView kgTextView, TextView cmTextView, TextView lbsTextView, TextView inchesTextView, LinearLayout cmLay, LinearLayout inchlay, View view) {
        try {
            if (prefs.getWeightUnit().equals("Kg")) {
                applyLbsOrInchUnit(todayWeightEditText, todayHeightEditText, ftHeightEditText, inchesHeightEditText, kgTextView, cmTextView, lbsTextView, inchesTextView, cmLay, inchlay, view);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Acts only when the height unit is not already Cm; the tap then takes the cm branch.
     */
    private void onBmiCmTapped(EditText todayWeightEditText, EditText todayHeightEditText, EditText ftHeightEditText, EditText inchesHeightEditText, TextView kgTextView, TextView cmTextView, TextView lbsTextView, TextView inchesTextView, LinearLayout cmLay, LinearLayout inchlay, View view) {
        try {
            if (!prefs.getHeightUnit().equals("Cm")) {
                applyKgOrCmUnit(todayWeightEditText, todayHeightEditText, ftHeightEditText, inchesHeightEditText, kgTextView, cmTextView, lbsTextView, inchesTextView, cmLay, inchlay, view);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Acts only when the height unit is Cm; the tap then takes the inches branch of
     * applyLbsOrInchUnit.
     */
    private void onBmiInchTapped(EditText todayWeightEditText, EditText todayHeightEditText, EditText ftHeightEditText, EditText inchesHeightEditText, TextView kgTextView, TextView cmTextView, TextView lbsTextView, TextView inchesTextView, LinearLayout cmLay, LinearLayout inchlay, View view) {
        try {
            if (prefs.getHeightUnit().equals("Cm")) {
                applyLbsOrInchUnit(todayWeightEditText, todayHeightEditText, ftHeightEditText, inchesHeightEditText, kgTextView, cmTextView, lbsTextView, inchesTextView, cmLay, inchlay, view);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles a tap on the lbs or inches toggle. The lbs branch converts the typed kg value with
     * parseKgToLbs and saves "Lbs". Any view other than lbsTextView takes the inches branch, which
     * converts the cm text to feet and inches through the shared fields and saves "In".
     */
    private void applyLbsOrInchUnit(EditText todayWeightEditText, EditText todayHeightEditText, EditText ftHeightEditText, EditText inchesHeightEditText, TextView kgTextView, TextView cmTextView, TextView lbsTextView, TextView inchesTextView, LinearLayout cmLay, LinearLayout inchlay, View view) {
        try {
            if (view == lbsTextView) {
                AppUtils.animateBounce(lbsTextView, getActivity());
                AppUtils.styleSmallButtonDark(lbsTextView, getActivity());
                AppUtils.styleDialogButtonOutline(kgTextView, getActivity());

                if (todayWeightEditText.getText().toString().trim().equals("")) {
                    todayWeightEditText.setText(("" + AppUtils.parseKgToLbs("0.0")));
                } else {
                    todayWeightEditText.setText(("" + AppUtils.parseKgToLbs(todayWeightEditText.getText().toString().trim())));

                }

                prefs.setWeightUnit("Lbs");

            } else {
                AppUtils.animateBounce(inchesTextView, getActivity());
                AppUtils.styleSmallButtonAlt(inchesTextView, getActivity());
                AppUtils.styleDialogButton(cmTextView, getActivity());

                cmLay.setVisibility(View.GONE);
                inchlay.setVisibility(View.VISIBLE);

                // An empty or "0" cm field becomes 0 ft 0 in. Example: "165" gives 65.01 inches,
                // shown as 5 ft and 5 in.
                if (todayHeightEditText.getText().toString().trim().equals("") || todayHeightEditText.getText().toString().trim().equals("0")) {
                    convertCmToFeetInches("0");
                } else {
                    convertCmToFeetInches(todayHeightEditText.getText().toString().trim());
                }

                ftHeightEditText.setText("" + heightFeet);
                inchesHeightEditText.setText("" + heightInches);
                prefs.setHeightUnit("In");
            }


        } catch (Exception ignored) {
        }
    }

    /**
     * The add-weight dialog's lbs toggle. The height views are passed as null, and the lbs branch
     * taken for lbsTextView does not touch them.
     */
    private void onLbsUnitTapped(EditText todayWeightEditText, TextView kgTextView, TextView lbsTextView, View view) {
        try {
            if (prefs.getWeightUnit().equals("Kg")) {
                applyLbsOrInchUnit(todayWeightEditText, null, null, null, kgTextView, null, lbsTextView, null, null, null, view);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Validates and saves the BMI dialog: each value is range-checked in its saved unit, written
     * to the database in kg and cm and to both unit preferences, and the user row is inserted or
     * updated. A rejected value shows a toast and stops before the profile write. On success the
     * week chart and weight card reload, and the unit combination decides which check dismisses
     * the dialog and updates the BMI.
     */
    private void saveWeightEntry(EditText todayWeightEditText, EditText todayHeightEditText, EditText ftHeightEditText, EditText inchesHeightEditText, Dialog dialog, View view) {
        try {

            // Only an empty field or the exact text "0.0" is rejected here; "0" passes and is
            // stopped by the range checks below.
            boolean isValidData = false;
            if (!todayWeightEditText.getText().toString().trim().equals("")) {
                if (!todayWeightEditText.getText().toString().trim().equals("0.0")) {
                    isValidData = true;
                }

            }
            // The required height field depends on the unit: the cm field, or the feet field for
            // inches; the inches field is not checked here.
            if (prefs.getHeightUnit().equals("Cm")) {
                if (todayHeightEditText.getText().toString().trim()
                        .equals("") || todayHeightEditText.getText().toString().trim().equals("0")) {
                    isValidData = false;
                }
            } else {
                if (ftHeightEditText.getText().toString().trim()
                        .equals("") || ftHeightEditText.getText().toString().trim().equals("0")) {
                    isValidData = false;
                }
            }
            if (!isValidData) {
                Toasty.error(requireActivity(), R.string.fill_detail_first, Toast.LENGTH_SHORT, true).show();
                return;
            }
            String weightToPass = null;
            String heightToPass = null;
            boolean isValueEnterInCorrect = false;

            if (prefs.getWeightUnit().equals("Kg")) {
                // Kilograms must be within 40 to 260.9 inclusive. The value goes to both today's
                // entry and the latest weight, and the lbs preference is derived with
                // parseKgToLbs.
                if ((Double.parseDouble(todayWeightEditText.getText().toString().trim()) >= 40 && Double.parseDouble(todayWeightEditText.getText().toString().trim()) <= 260.9)) {
                    weightDatabase.updateWeightToday(todayWeightEditText.getText().toString().trim());
                    weightDatabase.updateWeight(todayWeightEditText.getText().toString().trim());
                    prefs.setWeightKg(todayWeightEditText.getText().toString().trim());
                    prefs.setWeightLbs(String.valueOf(AppUtils.parseKgToLbs(todayWeightEditText.getText().toString().trim())));
                } else {
                    isValueEnterInCorrect = true;
                    Toasty.error(requireActivity(), R.string.please_enter_valid_weight, Toast.LENGTH_SHORT, true).show();

                }
            }
            if (prefs.getHeightUnit().equals("Cm")) {
                // Centimetres must be within 121 to 210 inclusive; the feet and inches preferences
                // are derived through convertCmToFeetInches.
                if ((Double.parseDouble(todayHeightEditText.getText().toString().trim()) >= 121 && Double.parseDouble(todayHeightEditText.getText().toString().trim()) <= 210)) {
                    weightDatabase.updateHeight(todayHeightEditText.getText().toString().trim());
                    prefs.setHeightCm(todayHeightEditText.getText().toString().trim());
                    convertCmToFeetInches(todayHeightEditText.getText().toString().trim());
                    prefs.setHeightFt(String.valueOf(heightFeet));
                    prefs.setHeightIn(String.valueOf(heightInches));
                } else {
                    isValueEnterInCorrect = true;
                    Toasty.error(requireActivity(), R.string.please_enter_valid_height, Toast.LENGTH_SHORT, true).show();
                }
            }

            if (prefs.getWeightUnit().equals("Lbs")) {
                if (!prefs.getWeightUnit().equals("Kg")) {
                    // Pounds must be within 88 to 573 inclusive and are stored in kg through
                    // lbsToKgString; weightToPass stays null when the range check fails.
                    if (Double.parseDouble(todayWeightEditText.getText().toString().trim()) >= 88 && Double.parseDouble(todayWeightEditText.getText().toString().trim()) <= 573) {
                        weightToPass = AppUtils.lbsToKgString(Double.parseDouble(todayWeightEditText.getText().toString().trim()));
                        prefs.setWeightLbs(todayWeightEditText.getText().toString().trim());
                        prefs.setWeightKg(weightToPass);
                    } else {
                        Toasty.error(requireActivity(), R.string.please_enter_valid_weight, Toast.LENGTH_SHORT, true).show();
                        isValueEnterInCorrect = true;
                    }
                } else {
                    weightToPass = todayWeightEditText.getText().toString().trim();
                    prefs.setWeightKg(weightToPass);
                    prefs.setWeightLbs(String.valueOf(AppUtils.parseKgToLbs(weightToPass)));
                }

                // The database receives the kg string only after a successful conversion.
                if (weightToPass != null) {
                    weightDatabase.updateWeightToday(weightToPass);
                    weightDatabase.updateWeight(weightToPass);
                }
            }

            if (prefs.getHeightUnit().equals("In")) {
                if (!prefs.getHeightUnit().equals("Cm")) {
                    // Feet must be 4 to 6 and inches at most 12, both inclusive; inches has no
                    // lower bound beyond parsing. Example: 5 ft 7 in passes and becomes "170.18"
                    // cm.
                    if (Double.parseDouble(ftHeightEditText.getText().toString().trim()) >= 4 && Double.parseDouble(inchesHeightEditText.getText().toString().trim()) <= 12) {
                        if (Double.parseDouble(ftHeightEditText.getText().toString().trim()) <= 6 && Double.parseDouble(inchesHeightEditText.getText().toString().trim()) <= 12) {
                            heightToPass = convertFeetInchesToCm(Integer.parseInt(ftHeightEditText.getText().toString().trim()), Integer.parseInt(inchesHeightEditText.getText().toString().trim()));
                            prefs.setHeightFt(ftHeightEditText.getText().toString().trim());
                            prefs.setHeightIn(inchesHeightEditText.getText().toString().trim());
                            prefs.setHeightCm(convertFeetInchesToCm(Integer.parseInt(ftHeightEditText.getText().toString().trim()), Integer.parseInt(inchesHeightEditText.getText().toString().trim())));
                        } else {
                            Toasty.error(requireActivity(), R.string.please_enter_valid_height, Toast.LENGTH_SHORT, true).show();
                            isValueEnterInCorrect = true;
                        }
                    } else {
                        Toasty.error(requireActivity(), R.string.please_enter_valid_height, Toast.LENGTH_SHORT, true).show();
                        isValueEnterInCorrect = true;
                    }
                } else {

                    if ((Double.parseDouble(todayHeightEditText.getText().toString().trim()) >= 121 && Double.parseDouble(todayHeightEditText.getText().toString().trim()) <= 210)) {
                        heightToPass = todayHeightEditText.getText().toString().trim();
                        prefs.setHeightCm(heightToPass);
                    } else {
                        Toasty.error(requireActivity(), R.string.please_enter_valid_height, Toast.LENGTH_SHORT, true).show();
                        isValueEnterInCorrect = true;
                    }
                }
                if (heightToPass != null) {
                    weightDatabase.updateHeight(heightToPass);
                }
            }

            // Stops after any rejected value. Earlier writes are not rolled back, so a valid
            // weight stays saved when the height is rejected.
            if (isValueEnterInCorrect) {
                return;
            }

            // A user id of 0 means no profile row yet, so insertUser runs; otherwise
            // updateUserProfile. Each unit pair passes kg and cm: the typed text when already in
            // those units, else weightToPass or heightToPass. The last argument is 25 in every
            // call.
            if (weightDatabase.getUserId() == 0) {
                if (prefs.getHeightUnit().equals("Cm") && prefs.getWeightUnit().equals("Kg")) {
                    weightDatabase.insertUser(todayHeightEditText.getText().toString().trim(), todayWeightEditText.getText().toString().trim(), prefs.getGoalWeightKg(), prefs.getGender(), 25);
                }

                if (prefs.getHeightUnit().equals("In") && prefs.getWeightUnit().equals("Kg")) {
                    weightDatabase.insertUser(heightToPass, todayWeightEditText.getText().toString().trim(), prefs.getGoalWeightKg(), prefs.getGender(), 25);
                }
                if (prefs.getHeightUnit().equals("Cm") && prefs.getWeightUnit().equals("Lbs")) {
                    weightDatabase.insertUser(todayHeightEditText.getText().toString().trim(), weightToPass, prefs.getGoalWeightKg(), prefs.getGender(), 25);
                }
                if (prefs.getHeightUnit().equals("In") && prefs.getWeightUnit().equals("Lbs")) {
                    weightDatabase.insertUser(heightToPass, weightToPass, prefs.getGoalWeightKg(), prefs.getGender(), 25);
                }
            } else {
                if (prefs.getHeightUnit().equals("Cm") && prefs.getWeightUnit().equals("Kg")) {
                    weightDatabase.updateUserProfile(todayHeightEditText.getText().toString().trim(), todayWeightEditText.getText().toString().trim(), prefs.getGoalWeightKg(), prefs.getGender(), 25);
                }

                if (prefs.getHeightUnit().equals("In") && prefs.getWeightUnit().equals("Kg")) {
                    weightDatabase.updateUserProfile(heightToPass, todayWeightEditText.getText().toString().trim(), prefs.getGoalWeightKg(), prefs.getGender(), 25);
                }
                if (prefs.getHeightUnit().equals("Cm") && prefs.getWeightUnit().equals("Lbs")) {
                    weightDatabase.updateUserProfile(todayHeightEditText.getText().toString().trim(), weightToPass, prefs.getGoalWeightKg(), prefs.getGender(), 25);
                }
                if (prefs.getHeightUnit().equals("In") && prefs.getWeightUnit().equals("Lbs")) {
                    weightDatabase.updateUserProfile(heightToPass, weightToPass, prefs.getGoalWeightKg(), prefs.getGender(), 25);
                }
            }

            // The reloads are started before the dialog is dismissed and do not wait for it.
            new WeightChartTask().execute(new ChartRequest(0, app.getCurrentDate()));
            new LatestWeightTask().execute(app.getCurrentDate());


            // The range checks repeat here for each unit pair; only when both values are in range
            // is the dialog dismissed and the BMI recomputed from kg and cm.
            if (prefs.getHeightUnit().equals("Cm") && prefs.getWeightUnit().equals("Kg")) {
                if (Double.parseDouble(todayHeightEditText.getText().toString().trim()) >= 121 && Double.parseDouble(todayHeightEditText.getText().toString().trim()) <= 210) {
                    if (Double.parseDouble(todayWeightEditText.getText().toString().trim()) >= 40 && Double.parseDouble(todayWeightEditText.getText().toString().trim()) <= 260.9) {
                        dialog.dismiss();
                        updateBmi(todayHeightEditText.getText().toString().trim(), todayWeightEditText.getText().toString().trim());
                    }
                }
            }

            if (prefs.getHeightUnit().equals("In") && prefs.getWeightUnit().equals("Kg")) {
                if (Double.parseDouble(ftHeightEditText.getText().toString().trim()) >= 4 && Double.parseDouble(inchesHeightEditText.getText().toString().trim()) <= 12) {
                    if (Double.parseDouble(ftHeightEditText.getText().toString().trim()) <= 6 && Double.parseDouble(inchesHeightEditText.getText().toString().trim()) <= 12) {
                        if (Double.parseDouble(todayWeightEditText.getText().toString().trim()) >= 40 && Double.parseDouble(todayWeightEditText.getText().toString().trim()) <= 260.9) {
                            dialog.dismiss();
                            updateBmi(heightToPass, todayWeightEditText.getText().toString().trim());

                        }
                    }
                }
            }


            if (prefs.getHeightUnit().equals("Cm") && prefs.getWeightUnit().equals("Lbs")) {
                if (Double.parseDouble(todayHeightEditText.getText().toString().trim()) >= 121 && Double.parseDouble(todayHeightEditText.getText().toString().trim()) <= 210) {
                    if (Double.parseDouble(todayWeightEditText.getText().toString().trim()) >= 88 && Double.parseDouble(todayWeightEditText.getText().toString().trim()) <= 573) {
                        dialog.dismiss();
                        updateBmi(todayHeightEditText.getText().toString().trim(), weightToPass);
                    }
                }
            }

            if (prefs.getHeightUnit().equals("In") && prefs.getWeightUnit().equals("Lbs")) {
                if (Double.parseDouble(ftHeightEditText.getText().toString().trim()) >= 4 && Double.parseDouble(inchesHeightEditText.getText().toString().trim()) <= 12) {
                    if (Double.parseDouble(ftHeightEditText.getText().toString().trim()) <= 6 && Double.parseDouble(inchesHeightEditText.getText().toString().trim()) <= 12) {
                        if (Double.parseDouble(todayWeightEditText.getText().toString().trim()) >= 88 && Double.parseDouble(todayWeightEditText.getText().toString().trim()) <= 573) {
                            dialog.dismiss();
                            updateBmi(heightToPass, weightToPass);

                        }
                    }
                }
            }

            // Reached only after the validity return above and when nothing threw.
            PremiumAds.showInterstitialAd((AppCompatActivity) getActivity(), -1, 800);

        } catch (Exception ignored) {
        }
    }


    /**
     * On API 30 and above the metrics come from getActivity().getDisplay(); on older versions they come
     * through the decor view. When getActivity() is null the metrics stay zero, and a dialog sized from them
     * gets width 0.
     */
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (getActivity() != null) {
                getActivity().getDisplay().getRealMetrics(displayMetrics);
            }
        } else {
            if (getActivity() != null) {
                getActivity().getWindow().getDecorView().getDisplay().getRealMetrics(displayMetrics);
            }
        }
        return displayMetrics;
    }

    /**
     * Saves the quick add-weight dialog in the saved unit: kg must be 40 to 260.9 and lbs 88 to
     * 573, both inclusive, and pounds are converted to kg before reaching the database. A valid
     * save restyles the weight range buttons to week, because the chart reloads with type 0,
     * stores the weight, profile and both unit preferences, dismisses the dialog, reloads, and
     * refreshes the BMI card.
     */
    private void saveWeightSimple(EditText todayWeightEditText, Dialog dialog, View view) {
        try {
            if (prefs.getWeightUnit().equals("Kg")) {
                // An empty field or the exact text "0.0" shows fill_detail_first; non-numeric text
                // makes parseDouble throw, which the outer catch ignores with the dialog still
                // open.
                if (!todayWeightEditText.getText().toString().trim().isEmpty() &&
                        !todayWeightEditText.getText().toString().trim().equals("0.0")) {
                    boolean isValidWeight = Double.parseDouble(todayWeightEditText.getText().toString().trim()) >= 40 &&
                            Double.parseDouble(todayWeightEditText.getText().toString().trim()) <= 260.9;
                    if (isValidWeight) {
                        AppUtils.styleGreyButton(allWeightView, getActivity());
                        AppUtils.styleMediumButtonDark(weekWeightView, getActivity());
                        AppUtils.styleGreyButtonAlt(monthWeightView, getActivity());
                        AppUtils.styleGreyButtonOutline(yearWeightView, getActivity());

                        weightDatabase.updateWeightToday(todayWeightEditText.getText().toString().trim());
                        weightDatabase.updateWeight(todayWeightEditText.getText().toString().trim());

                        // The profile uses the height stored in the cm preference, with 25 as the
                        // last argument as in saveWeightEntry.
                        if (weightDatabase.getUserId() == 0) {
                            weightDatabase.insertUser(prefs.getHeightCm(), todayWeightEditText.getText().toString().trim(), prefs.getGoalWeightKg(), prefs.getGender(), 25);
                        } else {
                            weightDatabase.updateUserProfile(prefs.getHeightCm(), todayWeightEditText.getText().toString().trim(),  prefs.getGoalWeightKg(), prefs.getGender(), 25);
                        }

                        prefs.setWeightKg(todayWeightEditText.getText().toString().trim());
                        prefs.setWeightLbs(String.valueOf(AppUtils.parseKgToLbs(todayWeightEditText.getText().toString().trim())));
                        // insertWeight receives the database's weight for midnight today,
                        // formatted in the "$" pattern so getWeightForDate gets the same form used
                        // elsewhere.
                        prefs.setStringPreference("insertWeight", weightDatabase.getWeightForDate(new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH).format(getStartOfDay(Calendar.getInstance().getTime()))));
                        dialog.dismiss();
                        new WeightChartTask().execute(new ChartRequest(0, app.getCurrentDate()));
                        new LatestWeightTask().execute(app.getCurrentDate());

                        if (prefs.getWeightUnit().equals("Kg")) {
                            // updateBmi gets the kilogram text so it can divide it by the squared
                            // height in cm.
                            updateBmi(weightDatabase.getHeight(), todayWeightEditText.getText().toString().trim());
                        } else {
                            updateBmi(weightDatabase.getHeight(), AppUtils.lbsToKgString(Double.parseDouble(todayWeightEditText.getText().toString().trim())));
                        }

                        PremiumAds.showInterstitialAd((AppCompatActivity) getActivity(), -1, 800);
                    } else {
                        Toasty.error(requireActivity(), R.string.enter_valid_weight, Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    Toasty.error(requireActivity(), R.string.fill_detail_first, Toast.LENGTH_SHORT, true).show();
                }
            } else {
                if (!todayWeightEditText.getText().toString().trim().isEmpty() &&
                        !todayWeightEditText.getText().toString().trim().equals("0.0")) {
                    boolean isValidWeight = Double.parseDouble(todayWeightEditText.getText().toString().trim()) >= 88 &&
                            Double.parseDouble(todayWeightEditText.getText().toString().trim()) <= 573;
                    if (isValidWeight) {
                        AppUtils.styleGreyButton(allWeightView,getActivity());
                        AppUtils.styleMediumButtonDark(weekWeightView, getActivity());
                        AppUtils.styleGreyButtonAlt(monthWeightView, getActivity());
                        AppUtils.styleGreyButtonOutline(yearWeightView, getActivity());

                        // Both database writes convert the typed pounds with lbsToKgString, while
                        // the lbs preference keeps the text as typed.
                        weightDatabase.updateWeightToday(AppUtils.lbsToKgString(Double.parseDouble(todayWeightEditText.getText().toString().trim())));
                        weightDatabase.updateWeight(AppUtils.lbsToKgString(Double.parseDouble(todayWeightEditText.getText().toString().trim())));

                        if (weightDatabase.getUserId() == 0) {
                            weightDatabase.insertUser(prefs.getHeightCm(), AppUtils.lbsToKgString(Double.parseDouble(todayWeightEditText.getText().toString().trim())), prefs.getGoalWeightKg(), prefs.getGender(), 25);
                        } else {
                            weightDatabase.updateUserProfile(prefs.getHeightCm(), AppUtils.lbsToKgString(Double.parseDouble(todayWeightEditText.getText().toString().trim())), prefs.getGoalWeightKg(), prefs.getGender(), 25);
                        }
                        prefs.setWeightLbs(todayWeightEditText.getText().toString().trim());
                        prefs.setWeightKg(AppUtils.lbsToKgString(Double.parseDouble(todayWeightEditText.getText().toString().trim())));
                        prefs.setStringPreference("insertWeight", weightDatabase.getWeightForDate(new SimpleDateFormat("MMMM dd, yyyy $ hh:mm:ss a ZZZ", Locale.ENGLISH).format(getStartOfDay(Calendar.getInstance().getTime()))));
                        dialog.dismiss();
                        new WeightChartTask().execute(new ChartRequest(0, app.getCurrentDate()));
                        new LatestWeightTask().execute(app.getCurrentDate());

                        if (prefs.getWeightUnit().equals("Kg")) {
                            updateBmi(weightDatabase.getHeight(), todayWeightEditText.getText().toString().trim());
                        } else {
                            // The BMI uses the kg conversion of the typed pounds.
                            updateBmi(weightDatabase.getHeight(), AppUtils.lbsToKgString(Double.parseDouble(todayWeightEditText.getText().toString().trim())));
                        }
                        PremiumAds.showInterstitialAd((AppCompatActivity) getActivity(), -1, 800);
                    } else {
                        Toasty.error(requireActivity(), R.string.enter_valid_weight, Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    Toasty.error(requireActivity(), R.string.fill_detail_first, Toast.LENGTH_SHORT, true).show();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
