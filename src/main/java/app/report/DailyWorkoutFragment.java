/*
 * Shows the home screen's daily workout card, a rotating quote and a list of recommended
 * focus-area workouts, and forwards taps to a DashboardActionListener. onCreate advances the saved
 * quote index. onCreateView then binds views and opens the two database helpers, fills the day
 * card from the workout database, wires clicks, sizes the hero area and records dates in
 * preferences. onResume rebuilds the recommendation list from the stored focus parts and a JSON
 * asset, and toggles the premium and recommendation cards. Most state lives in public fields and
 * PreferenceStore keys that these methods share, with dayIndex linking the image, the day label
 * and the daily-open action.
 */
package app.report;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;
import app.style.DashboardActionListener;
import app.ui.list.FocusAdapter;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import com.bumptech.glide.Glide;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyWorkoutFragment extends Fragment {

    /**
     * Views are assigned in bindViews, so every method that writes them must run after it.
     */
    public TextView todayText, caloriesText, workoutNameText, daysText, startButton, quoteText, quoteWriterText;
    public ImageView dailyWorkoutImage, levelImage, quoteImage, customWorkoutImage, completeWorkoutImage, calImage, minImage, premiumImage;
    public CardView cardCustomWorkout, cardStart, cardCompleteBody, cardMostPopular, cardRecommended, cardRecommend;
    public RelativeLayout heroLayout;
    public DashboardActionListener callback;
    public RecyclerView recommendedList;
    public PreferenceStore prefs;
    public App app;
    public Set<String> focusParts;
    public WeightDatabaseHelper exerciseDatabase;
    /**
     * Holds 25 entries, one per day index 0 to 24, matching the 25 day labels in updateDailyUi;
     * the second run repeats the first nine images.
     */
    public final int[] welcomeImages = {R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3, R.drawable.welcome4,
            R.drawable.welcome5, R.drawable.welcome6, R.drawable.welcome7, R.drawable.welcome8,
            R.drawable.welcome9, R.drawable.welcome10, R.drawable.welcome11, R.drawable.welcome12,
            R.drawable.welcome13, R.drawable.welcome14, R.drawable.welcome15, R.drawable.welcome16, R.drawable.welcome1, R.drawable.welcome2, R.drawable.welcome3, R.drawable.welcome4,
            R.drawable.welcome5, R.drawable.welcome6, R.drawable.welcome7, R.drawable.welcome8,
            R.drawable.welcome9};
    /**
     * Written to the "imageCount" preference in loadDailyImage and always set equal to dayIndex
     * there.
     */
    public int imageIndex;
    public ArrayList<String> selectedFocusParts = new ArrayList<>();
    public WorkoutDbHelper workoutDatabase;
    public String currentDay, nextDate, installDate;
    /**
     * Zero-based day position taken from the workout database in loadDailyImage. It indexes both
     * welcomeImages and dailyWorkouts and is sent as dayIndex + 1 when the daily workout opens.
     */
    public int dayIndex;
    /**
     * Index into the two parallel quote arrays, chosen once per fragment creation in onCreate.
     */
    public int quoteIndex;
    public ArrayList<Exercise> dailyWorkouts = new ArrayList<>();
    public ArrayList<Exercise> recommendedWorkouts = new ArrayList<>();
    /**
     * Counts reload attempts in updateDailyUi so that its recursion on an empty result stops.
     */
    public short loadRetries = 0;
    /**
     * Parallel to quoteAuthors: both hold 14 entries, so an index of 0 to 13 picks a matching text
     * and author.
     */
    public final int[] quoteTextIds = {
            R.string.you_re_the_only_one_who_can_make_a_difference_whatever_your_dream_is_go_for_it,
            R.string.exercise_should_be_regarded_as_a_tribute_to_the_heart,
            R.string.exercise_is_king_nutrition_is_queen_put_them_together_and_you_ve_got_a_kingdom,
            R.string.the_pain_you_feel_today_will_be_the_strength_you_feel_tomorrow,
            R.string.motivation_is_what_gets_you_started_habit_is_what_keeps_you_going,
            R.string.train_hard_or_go_home,
            R.string.every_workout_counts_the_only_bad_workout_is_the_one_that_didn_t_happen,
            R.string.once_you_learn_to_quit_it_becomes_a_habit,
            R.string.exercise_is_labour_without_weariness,
            R.string.all_progress_takes_place_outside_the_comfort_zone,
            R.string.look_in_the_mirror_that_s_your_competition,
            R.string.the_human_body_is_the_best_picture_of_the_human_soul,
            R.string.discipline_is_the_bridge_between_goals_and_accomplishment,
            R.string.the_pain_you_feel_today_will_be_the_strength_you_feel_tomorrow
    };
    public final String[] quoteAuthors = {
            "– Magic Johnson.",
            "– Gene Tunney.",
            "– Jack LaLanne.",
            "– Ritu Ghatourey.",
            "- Jim Ryan",
            "- Michelle Obama",
            "- unknown",
            "― Vince Lombardi Jr",
            "– Samuel Johnson",
            "- Michal Joan Bobak",
            "– John Assaraf",
            "– Ludwig Wittgenstein",
            "– Jim Rohn",
            "– Arnold Schwarzenegger"

    };

    /**
     * Advances the persisted quote index by one per creation and wraps it. A stored 12 becomes 13,
     * the last valid index, and a stored 13 (above 12) resets to 0, so quoteIndex stays within 0
     * to 13.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new PreferenceStore(getActivity());
        int currentQuoteIndex = prefs.getQuoteIndex();

        if (currentQuoteIndex > 12) {
            quoteIndex = 0;
            prefs.setQuoteIndex(0);
        } else {
            quoteIndex = currentQuoteIndex + 1;
            prefs.setQuoteIndex(quoteIndex);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_daily_workout, container, false);
        // Runs before the getActivity check, so the dark mode preference is saved even when the
        // body below is skipped.
        AppUtils.saveDarkModePreference(getActivity());
        // Order matters: bindViews supplies the views, prefs and workoutDatabase that
        // updateDailyUi reads, and updateDates reads the currentDay and installDate that bindViews
        // loads.
        if (getActivity() != null) {
            // Bind Views
            bindViews(root);

            //Update Workout Data
            updateDailyUi();

            //Click Listeners
            setClickListeners();

            // adjust layout height according to screen size
            adjustHeroHeight();

            updateDates();
        }
        return root;
    }

    /**
     * Bind views and initialize the workout and exercise databases
     */
    public void bindViews(View root) {
        todayText = root.findViewById(R.id.textViewToday);
        caloriesText = root.findViewById(R.id.textViewCalories);
        workoutNameText = root.findViewById(R.id.textViewWorkoutName);
        daysText = root.findViewById(R.id.textViewDays);
        startButton = root.findViewById(R.id.start);
        dailyWorkoutImage = root.findViewById(R.id.iv_daily_workout_image);
        levelImage = root.findViewById(R.id.level);
        quoteImage = root.findViewById(R.id.quote_image);
        cardCustomWorkout = root.findViewById(R.id.card_of_custom_workout);
        customWorkoutImage = root.findViewById(R.id.custom_workout_image);
        cardStart = root.findViewById(R.id.card_of_start);
        completeWorkoutImage = root.findViewById(R.id.complete_workout_image);
        cardCompleteBody = root.findViewById(R.id.card_for_complete_body);
        cardMostPopular = root.findViewById(R.id.most_popular);
        calImage = root.findViewById(R.id.cal_image);
        minImage = root.findViewById(R.id.min_image);
        heroLayout = root.findViewById(R.id.layout2);
        premiumImage = root.findViewById(R.id.premium_screen_open);
        quoteText = root.findViewById(R.id.quotes);
        quoteWriterText = root.findViewById(R.id.quotes_writer);
        recommendedList = root.findViewById(R.id.recycler_view_recommended);
        cardRecommended = root.findViewById(R.id.card_of_recommended);
        cardRecommend = root.findViewById(R.id.recommend);

        // Any failure to load these drawables is swallowed, which leaves the affected image views
        // without a picture.
        try {
            quoteImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.quote, null));
            customWorkoutImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.custom, null));
            completeWorkoutImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.popular, null));
            calImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.cal, null));
            minImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.min, null));
            premiumImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.premium_icon, null));
        } catch (Exception ignored) {
        }

        // Besides binding views, this loads the shared non-view state: the application object,
        // preferences, the stored day and install date, and both database helper singletons.
        app = ((App) getActivity().getApplicationContext());
        prefs = new PreferenceStore(getActivity());
        currentDay = prefs.getString("day");
        installDate = prefs.getString("install_date");
        workoutDatabase = WorkoutDbHelper.getInstance(App.getInstance());

        // Initialize exercise database
        exerciseDatabase = WeightDatabaseHelper.getInstance(App.getInstance());
        // Both helpers are opened here before updateDailyUi queries workoutDatabase. An
        // SQLException is only printed, and execution continues.
        try {
            workoutDatabase.openDatabase();
            exerciseDatabase.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refresh path that repeats the non-view setup of bindViews and then redraws the day card. It
     * writes to views through updateDailyUi, so bindViews must already have run.
     */
    public void initData() {
        app = ((App) getActivity().getApplicationContext());
        prefs = new PreferenceStore(getActivity());
        currentDay = prefs.getString("day");
        installDate = prefs.getString("install_date");
        AppUtils.saveDarkModePreference(getActivity());
        workoutDatabase = WorkoutDbHelper.getInstance(App.getInstance());

        // Initialize exercise database
        exerciseDatabase = WeightDatabaseHelper.getInstance(App.getInstance());
        try {
            workoutDatabase.openDatabase();
            exerciseDatabase.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
            // Unlike bindViews, it also hands the exception to Crashlytics.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Dates are refreshed before the UI here, the reverse of the order in onCreateView;
        // updateDailyUi does not read the date fields.
        updateDates();
        updateDailyUi();
    }

    /**
     * Each listener is built with this fragment, so the listeners can reach its state.
     */
    public final void setClickListeners() {
        startButton.setOnClickListener(new CompleteBodyStartClickListener(this));
        cardCustomWorkout.setOnClickListener(new CustomWorkoutClickListener(this));
        cardStart.setOnClickListener(new StartCardClickListener(this));
        premiumImage.setOnClickListener(new PremiumIconClickListener(this));
        cardCompleteBody.setOnClickListener(new CompleteBodyClickListener(this));
    }

    /**
     * Resets "imageCount" and "arrayCount" to 1 and 0 before the lookup, so those defaults stay
     * saved if the database call throws. Any exception in the method is ignored.
     */
    public void loadDailyImage() {
        try {
            imageIndex = 1;
            prefs.putInt("imageCount", imageIndex);
            int id = 0;
            dayIndex = 0;
            prefs.putInt("arrayCount", dayIndex);
            // The pair holds the day position in first and an id in second; -1 in either means the
            // database gave none.
            Pair<Integer, Integer> integerPair = workoutDatabase.getCompletedWorkoutPosition();
            String categoryName = workoutDatabase.getCompletedWorkoutPicture();
            dayIndex = integerPair.first;
            id = integerPair.second;
            // With no id, the first daily workout's getRating value is used, so an empty
            // dailyWorkouts would throw here and end the method through the catch.
            if (id == -1) {
                id = dailyWorkouts.get(0).getRating();
            }
            // A missing position falls back to day 0, the first welcome image and the first day
            // label.
            if (dayIndex == -1) {
                dayIndex = 0;
            }
            imageIndex = dayIndex;
            prefs.putInt("imageCount", imageIndex);
            prefs.putInt("arrayCount", dayIndex);
            // Stored as a string under "p_iidd" for code that reads that key.
            prefs.putString("p_iidd", id + "");
            app.setToken(categoryName);
            // Only the placeholder differs between the branches; a "darkmode" value of 1 picks the
            // dark loading image, and any other value picks the light one.
            if (prefs.getInt("darkmode") == 1) {
                Drawable placeholder = ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.ic_load_img_dark,
                        null);
                Glide.with(this)
                        .load(welcomeImages[dayIndex])
                        .placeholder(placeholder)
                        .into(dailyWorkoutImage);
            } else {
                Drawable placeholder = ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.ic_load_image,
                        null);
                Glide.with(this)
                        .load(welcomeImages[dayIndex])
                        .placeholder(placeholder)
                        .into(dailyWorkoutImage);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Saves "day" and "install_date" only the first time they are empty, so later calls keep the
     * first recorded date. "nextDate" is rewritten with today's date on every call. All three use
     * the same "yyyy-dd-MM" pattern, and any exception is swallowed.
     */
    public void updateDates() {
        try {
            if (currentDay.equals("")) {
                // Set the date format
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-dd-MM", Locale.getDefault());
                // Get the current date
                Date currentDate = new Date();
                // Format the date as a string
                currentDay = dateFormat.format(currentDate);
                prefs.putString("day", currentDay);
            }
            if (installDate.equals("")) {
                // Set the date format
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-dd-MM", Locale.getDefault());
                // Get the current date
                Date currentDate = new Date();
                // Format the date as a string
                installDate = dateFormat.format(currentDate);
                prefs.putString("install_date", installDate);
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-dd-MM", Locale.getDefault());

            // Get the current date
            Date currentDate = new Date();

            // Format the date as a string
            nextDate = dateFormat.format(currentDate);
            prefs.putString("nextDate", nextDate);
        } catch (Exception e) {
        }
    }

    /**
     * Posting defers the work until heroLayout is attached and laid out, when the decor view has a
     * display to query for real metrics.
     */
    public final void adjustHeroHeight() {
        try {
            heroLayout.post(new Runnable() {
                @Override
                public void run() {
                    // If anything here throws, such as a layout params cast to a type other than
                    // RelativeLayout.LayoutParams, the layout keeps the height from its XML.
                    try {
                        // The full screen height, from the display's real metrics.
                        DisplayMetrics metrics = new DisplayMetrics();
                        requireActivity().getWindow().getDecorView().getDisplay().getRealMetrics(metrics);
                        int fullScreenHeight = metrics.heightPixels;

                        // Get current layout params
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) heroLayout.getLayoutParams();

                        // heroLayout takes a percentage of the screen height.
                        int heroHeight = fullScreenHeight * 40 / 100;
                        // For example, a 2400 px tall screen gives 2400 * 40 / 100 = 960 px for
                        // the hero area.
                        params.height = heroHeight;
                        heroLayout.setLayoutParams(params);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }


    /**
     * Fills the day card: the date header, the day's level icon, its calorie and minute texts, the
     * day label and the quote. It calls loadDailyImage first, because that sets the dayIndex used
     * by every later lookup.
     */
    public final void updateDailyUi() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dayMonthFormat = new SimpleDateFormat("EEEE-dd-MMMM");
        Date currentDate = Calendar.getInstance().getTime();
        // With this pattern, a date renders like "Monday-05-March"; splitting on "-" gives day
        // name, day number and month, shown as "Monday, March 05".
        String today = dayMonthFormat.format(currentDate.getTime());
        String[] dateAndDay = today.split("-");
        todayText.setText(dateAndDay[0] + ", " + dateAndDay[2] + " " + dateAndDay[1]);
        // Load workouts from the database
        dailyWorkouts = workoutDatabase.getStandaloneWorkouts();
        // Retries the load up to three times in total by recursing. When no rows come back the
        // day card keeps its layout, because get(dayIndex) follows.
        if (dailyWorkouts.isEmpty() && loadRetries < 3) {
            loadRetries = (short) (loadRetries + 1);
            // The helper singleton is fetched again before each retry.
            workoutDatabase = WorkoutDbHelper.getInstance(App.getInstance());
            updateDailyUi();
        }
        // With no workouts after the retries, the image, level, texts and quote are all left as
        // they were.
        if (dailyWorkouts.isEmpty()) {
            return;
        }
        loadDailyImage();
        // The level icon follows the day's getNotes value; a value other than the three listed
        // cases leaves the icon unchanged.
        switch (dailyWorkouts.get(dayIndex).getNotes()) {
            case "Intermediate":
                try {
                    levelImage.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.intermediate, null));
                } catch (Exception ignored) {
                }
                break;
            case "Advanced":
                try {
                    levelImage.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.advannced, null));
                } catch (Exception ignored) {
                }
                break;
            case "Beginner":
                try {
                    levelImage.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.beginnerd, null));
                } catch (Exception ignored) {
                }
                break;
        }

        // Update UI
        caloriesText.setText("• " + dailyWorkouts.get(dayIndex).getWeight() + " " + getString(R.string.Calories));
        workoutNameText.setText(dailyWorkouts.get(dayIndex).getExerciseId() + " " + getString(R.string.Minutes));
        // The day label uses the one-based day, dayIndex + 1. For example, dayIndex 4 gives day_5;
        // 1 and any value outside 2 to 25 fall to day_1.
        String daysString = switch ((dayIndex + 1)) {
            case 2 -> getResources().getString(R.string.day_2);
            case 3 -> getResources().getString(R.string.day_3);
            case 4 -> getResources().getString(R.string.day_4);
            case 5 -> getResources().getString(R.string.day_5);
            case 6 -> getResources().getString(R.string.day_6);
            case 7 -> getResources().getString(R.string.day_7);
            case 8 -> getResources().getString(R.string.day_8);
            case 9 -> getResources().getString(R.string.day_9);
            case 10 -> getResources().getString(R.string.day_10);
            case 11 -> getResources().getString(R.string.day_11);
            case 12 -> getResources().getString(R.string.day_12);
            case 13 -> getResources().getString(R.string.day_13);
            case 14 -> getResources().getString(R.string.day_14);
            case 15 -> getResources().getString(R.string.day_15);
            case 16 -> getResources().getString(R.string.day_16);
            case 17 -> getResources().getString(R.string.day_17);
            case 18 -> getResources().getString(R.string.day_18);
            case 19 -> getResources().getString(R.string.day_19);
            case 20 -> getResources().getString(R.string.day_20);
            case 21 -> getResources().getString(R.string.day_21);
            case 22 -> getResources().getString(R.string.day_22);
            case 23 -> getResources().getString(R.string.day_23);
            case 24 -> getResources().getString(R.string.day_24);
            case 25 -> getResources().getString(R.string.day_25);
            default -> getResources().getString(R.string.day_1);
        };
        daysText.setText(daysString);
        // The same quoteIndex picks both the text and its author, which keeps the parallel arrays
        // in step.
        quoteText.setText(getString(quoteTextIds[quoteIndex]));
        quoteWriterText.setText(quoteAuthors[quoteIndex]);
    }

    /**
     * Runs two passes over the "FocusPart" preference set. The first may advance or retire each
     * part's level. The second rebuilds the list shown in recommendedList. Level text per part is
     * stored under the part's name, and a change counter is stored under the name plus "1".
     */
    public final void loadFocusParts() {
        focusParts = new HashSet<>();
        focusParts = prefs.getStringSet("FocusPart", null);
        selectedFocusParts = new ArrayList<>();
        if (focusParts != null && !focusParts.isEmpty()) {
            selectedFocusParts.addAll(focusParts);
            try {
                // The whole asset is parsed once; each selected part then scans every entry.
                String jsonText = AppUtils.readAssetFile(requireActivity(), "recommendWorkoutData.json");
                JSONArray jsonArray = new JSONArray(jsonText);
                recommendedWorkouts = new ArrayList<>();
                if (selectedFocusParts != null && !selectedFocusParts.isEmpty()) {
                    for (int i = 0; i < selectedFocusParts.size(); i++) {
                        // The part's current level, such as "Beginner", is read from the
                        // preference named after the part.
                        String levelPart = prefs.getString(selectedFocusParts.get(i).trim());
                        ArrayList<String> workoutPart = new ArrayList<>();
                        ArrayList<String> workoutId = new ArrayList<>();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            try {
                                JSONObject entry = jsonArray.getJSONObject(j);
                                // An entry counts only when its bodyPart matches the untrimmed
                                // part name and its Type matches the stored level. For each match,
                                // the workout name goes into one list and the preference stored
                                // under that name plus "1" goes into the other.
                                if (entry.getString("bodyPart").equals(selectedFocusParts.get(i))) {
                                    if (entry.getString("Type").equals(levelPart)) {
                                        String workoutName = entry.getString("Workout");
                                        workoutPart.add(entry.getString("Workout").trim());
                                        workoutId.add(prefs.getString(workoutName.trim() + "1"));
                                    }
                                }

                            } catch (JSONException e) {
                                // A malformed entry is skipped and does not stop the scan.
                                e.printStackTrace();
                            }
                        }

                        // The level steps on only when every value stored for the matching
                        // workouts equals one of their names. If no entry matches, both lists are
                        // empty and containsAll returns true.
                        if (workoutPart.containsAll(workoutId)) {
                            int levelChanges = prefs.getInt(selectedFocusParts.get(i).trim() + "1");
                            // Each part may change level at most twice. For example, counter 0 at
                            // Beginner becomes 1 at Intermediate, then 2 at Advanced; once the
                            // counter is 2, the next pass through this check removes the part from
                            // the set instead.
                            if (levelChanges <= 1) {
                                String currentRecommend;
                                // Levels cycle Beginner to Intermediate to Advanced and back to
                                // Beginner; any unlisted value, including a missing one, moves to
                                // Intermediate.
                                switch (levelPart) {
                                    case "Intermediate":
                                        currentRecommend = "Advanced";
                                        break;
                                    case "Advanced":
                                        currentRecommend = "Beginner";
                                        break;
                                    default:
                                        currentRecommend = "Intermediate";
                                        break;
                                }
                                prefs.putInt(selectedFocusParts.get(i).trim() + "1", levelChanges + 1);
                                prefs.putString(selectedFocusParts.get(i).trim(), currentRecommend);
                            } else {
                                // Removal is persisted right away, so the second pass, which
                                // rereads the set, no longer sees this part.
                                focusParts.remove(selectedFocusParts.get(i).trim());
                                prefs.putStringSet("FocusPart", focusParts);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Second pass: the set is reread so it reflects the updates from the first pass.
        selectedFocusParts = new ArrayList<>();
        focusParts = new HashSet<>();
        focusParts = prefs.getStringSet("FocusPart", null);
        if (focusParts != null && !focusParts.isEmpty()) {
            selectedFocusParts.addAll(focusParts);
            for (int i = 0; i < selectedFocusParts.size(); i++) {
                int levelChanges = prefs.getInt(selectedFocusParts.get(i).trim() + "1");
                // Only parts whose change counter is at most 2 get a list row, although every part
                // in the set is still counted in selectedFocusParts.
                if (levelChanges <= 2) {
                    String levelPart = "";
                    String focusPart = null;

                    // Maps the stored English part name to a localized title; any name not listed,
                    // including an abs part, gets the abs title.
                    switch (selectedFocusParts.get(i).trim()) {
                        case "Full Body":
                            focusPart = getString(R.string.full_body_);
                            break;
                        case "Butt":
                            focusPart = getString(R.string.butt_);
                            break;
                        case "Leg":
                            focusPart = getString(R.string.leg_);
                            break;
                        case "Arm":
                            focusPart = getString(R.string.arm_);
                            break;
                        default:
                            focusPart = getString(R.string.abs_);
                            break;
                    }

                    // The localized level stays empty when the stored level is none of the three
                    // known values.
                    if (prefs.getString(selectedFocusParts.get(i).trim()) != null) {
                        switch (prefs.getString(selectedFocusParts.get(i).trim()).trim()) {
                            case "Beginner":
                                levelPart = getString(R.string.beginner);
                                break;
                            case "Intermediate":
                                levelPart = getString(R.string.intermediate);
                                break;
                            case "Advanced":
                                levelPart = getString(R.string.advanced);
                                break;
                        }
                    }
                    // Each row carries the localized title and level for display, plus the raw
                    // part name and level for the tap bundle.
                    recommendedWorkouts.add(new Exercise(focusPart, levelPart, selectedFocusParts.get(i).trim(), prefs.getString(selectedFocusParts.get(i).trim())));
                }
            }
        }
        recommendedList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Taps go to the dashboard only when a callback is set. A bundle with "FocusPart_" opens
        // the focus-part flow with a new three-key bundle. Otherwise, a bundle with "Name" is
        // forwarded as a random workout.
        recommendedList.setAdapter(new FocusAdapter(getContext(), recommendedWorkouts, new FocusAdapter.FocusSelectListener() {
            @Override
            public void onSelected(Bundle bundle) {
                if (callback != null) {
                    String selectedName = bundle.getString("Name");
                    String selectedPId = bundle.getString("p_id_");
                    String selectedPName = bundle.getString("p_name_");
                    String selectedFocusPartId = bundle.getString("FocusPart_");
                    String selectedFocusPartName = bundle.getString("FocusPart");
                    String workoutLevel = bundle.getString("WorkoutLevel_");
                    if (selectedFocusPartId != null) {
                        Bundle focusBundle = new Bundle();
                        focusBundle.putString("FocusPart_", selectedFocusPartId);
                        focusBundle.putString("FocusPart", selectedFocusPartName);
                        focusBundle.putString("WorkoutLevel_", workoutLevel);
                        callback.onAction("open random more", focusBundle);
                    } else if (selectedName != null) {
                        // These puts write back the values just read from the same bundle, so the
                        // forwarded bundle keeps its own ids.
                        bundle.putString("p_id_", selectedPId);
                        bundle.putString("p_name_", selectedPName);
                        callback.onAction("open random", bundle);
                    }
                }
            }
        }));
    }

    /**
     * Only hides the two cards; no method here makes them visible again, so once hidden they stay
     * hidden for this view.
     */
    public final void hideCompleteBodyCards() {
        if (prefs.getString("CompleteBodyCompletedHide").trim().equals("COMPLETE BODY")) {
            cardCompleteBody.setVisibility(View.GONE);
            cardMostPopular.setVisibility(View.GONE);
        }
    }

    /**
     * Must be set for any navigation to happen; every open handler below does nothing when it is
     * null.
     */
    public void setCallback(DashboardActionListener callback) {
        this.callback = callback;
    }

    /**
     * Public static entry point that forwards to the private handler on the given fragment; the
     * other three below work the same way.
     */
    public static void onDailyClick(DailyWorkoutFragment fragment, View view) {
        fragment.openDailyWorkout(view);
    }

    public static void onPremiumClick(DailyWorkoutFragment fragment, View view) {
        fragment.openPremium(view);
    }

    public static void onCustomClick(DailyWorkoutFragment fragment, View view) {
        fragment.openCustomWorkout(view);
    }

    public static void onCompleteBodyClick(DailyWorkoutFragment fragment, View view) {
        fragment.openCompleteBody(view);
    }

    private void openDailyWorkout(View view) {
        if (callback != null) {
            Bundle bundle = new Bundle();
            // Sends the one-based day, so dayIndex 0 opens as count 1.
            bundle.putInt("count", dayIndex + 1);
            callback.onAction("open daily", bundle);
        }
    }

    private void openCustomWorkout(View view) {
        if (callback != null) {
            callback.onAction("open custom", null);
        }
    }

    private void openCompleteBody(View view) {
        // The "COMPLETE BODY" flag is stored even when no callback is set.
        prefs.putBoolean("COMPLETE BODY", true);
        if (callback != null) {
            Bundle bundle = new Bundle();
            bundle.putString("Name", "COMPLETE BODY");
            // Fixed id "31" and name "COMPLETE BODY" identify this workout to the receiver of
            // "open random".
            bundle.putString("p_id_", "31");
            bundle.putString("p_name_", "COMPLETE BODY");
            bundle.getString("Name");
            callback.onAction("open random", bundle);
        }
    }

    private void openPremium(View view) {
        // Passes "Home" as the place name to the ads helper.
        PremiumAds.showAdIfEnabled(getActivity(), "Home");
    }

    /**
     * Runs on every return to the screen, so recommendations, card visibility and the premium icon
     * reflect preferences changed elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideCompleteBodyCards();
        loadFocusParts();
        // Visibility follows selectedFocusParts, which after loadFocusParts holds every part still
        // in the stored set, even those with no list row.
        if (selectedFocusParts.isEmpty()) {
            cardRecommend.setVisibility(View.GONE);
            cardRecommended.setVisibility(View.GONE);
        } else {
            cardRecommend.setVisibility(View.VISIBLE);
            cardRecommended.setVisibility(View.VISIBLE);
        }
        // Clears "fromWorkoutComplete" each time the screen resumes.
        prefs.putString("fromWorkoutComplete", "");
        // The premium icon is hidden while ads are enabled and shown otherwise.
        if (PremiumAds.isAdsEnabled()) {
            premiumImage.setVisibility(View.GONE);
        } else {
            premiumImage.setVisibility(View.VISIBLE);
        }
    }
}
