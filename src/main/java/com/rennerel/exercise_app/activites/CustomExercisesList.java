/*
 * Shows the exercises tagged with one body part (Arm, Butt, Leg, Abs or Full Body) and leads on to
 * AddedCustomExercisesListActivity. onCreate binds views, picks themed icons and restores stored
 * focus parts, taking the first one as selectedPart; onResume then builds the list for that part.
 * Each select method calls loadExercisesForPart, which scans a JSON asset, fetches matching
 * database rows, inserts ad rows and hands the list to a new adapter, then restyles the five part
 * buttons. A count reported by the adapter drives the add button, and the add and back actions
 * choose a screen by whether the application's favorites are empty.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;
import com.rennerel.exercise_app.database.WorkoutDbHelper;

import app.heightweight.AppUtils;
import app.heightweight.ItemViewType;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;
import app.ui.list.ExerciseSelectAdapter;
import listeners.CustomExercisesSelectionCallbackListener;
import listeners.CustomExercisesArmClickListener;
import listeners.CustomExercisesLegClickListener;
import listeners.CustomExercisesButtClickListener;
import listeners.CustomExercisesAbsClickListener;
import listeners.CustomExercisesFullBodyClickListener;
import listeners.CustomExercisesAddClickListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-button selection flags. A button looks the way the last restore or select method
 * painted it, and those methods work from selectedPart, focusParts and the dark-mode preference.
 */
public class CustomExercisesList extends AppCompatActivity {
    /**
     * These are bound in initViews and stay null until it runs, so the methods that style or wire
     * them depend on it running first.
     */
    public ImageView armIcon, buttIcon, legIcon, absIcon, fullBodyIcon, backIcon;
    public LinearLayout armLayout, buttLayout, legLayout, absLayout, fullBodyLayout, addLayout;
    public TextView armText, buttText, legText, absText, fullBodyText, addExerciseText;
    /**
     * Both are loaded at the end of initViews. Bold marks the selected part button and medium
     * marks the rest. restoreFocusSelection reads fontBold, which is one reason it runs after
     * initViews.
     */
    public Typeface fontMedium, fontBold;
    /**
     * restoreFocusSelection rebuilds this from the stored "CustomFocusPart" set, and after that
     * the class only reads it. The select methods test it to decide whether a button that is not
     * selected keeps the focus highlight.
     */
    public ArrayList<String> focusParts;
    /**
     * selectedPart is set by restoreFocusSelection and by each part button's load; it stays null
     * while no focus parts are stored and no part is tapped. exerciseName and exerciseGif hold
     * whatever the last load matched.
     */
    public String selectedPart, exerciseName, exerciseGif;
    /**
     * Every list load gives it a new LinearLayoutManager and a new adapter. The existing adapter's
     * data is never updated in place.
     */
    public RecyclerView recyclerView;
    /**
     * matchedExercises holds whatever the last getBasicExercises call returned and is not cleared
     * between loads. displayedExercises is the list being built. Once it is handed to the adapter,
     * the field is pointed at a fresh list, so the adapter keeps the filled one.
     */
    public ArrayList<Exercise> matchedExercises, displayedExercises = new ArrayList<>();
    /**
     * This helper comes from WorkoutDbHelper.getInstance and is opened in initViews. Both loaders
     * query it with an entry's JSON id.
     */
    public WorkoutDbHelper database;
    /**
     * Built in initViews. It supplies the "darkmode" integer and the stored focus part set.
     */
    public PreferenceStore preferences;

    /**
     * These static bridges take the activity as a parameter and forward to its private handlers.
     * They give code outside the class a way to trigger a part selection, the add action or an
     * add-button refresh.
     */
    public static void onArmClick(CustomExercisesList activity, View view) {
        activity.selectArm(view);
    }

    public static void onLegClick(CustomExercisesList activity, View view) {
        activity.selectLeg(view);
    }

    public static void onButtClick(CustomExercisesList activity, View view) {
        activity.selectButt(view);
    }

    public static void onAbsClick(CustomExercisesList activity, View view) {
        activity.selectAbs(view);
    }

    public static void onFullBodyClick(CustomExercisesList activity, View view) {
        activity.selectFullBody(view);
    }

    public static void onAddClick(CustomExercisesList activity, View view) {
        activity.onAddExerciseClick(view);
    }

    /**
     * Forwards the count to updateAddButton. Zero dims the add button; any other value enables it
     * and shows the number.
     */
    public static void onAddButtonUpdate(CustomExercisesList activity, int count) {
        activity.updateAddButton(count);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_exercises_list);

        AppUtils.saveDarkModePreference(CustomExercisesList.this);
        initViews();
        restoreFocusSelection();
        setupBackAndAddListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When selectedPart is null, no BodyParts value equals it, so the adapter receives an
        // empty list.
        loadExercisesForCurrentPart();
        setClickListeners();
    }

    /**
     * Binds the view fields, opens the database, creates preferences, sets the add button's
     * disabled starting look and chooses the light or dark part icons. Exceptions while loading
     * drawables are swallowed, and the icon keeps whatever the layout defined.
     */
    public final void initViews() {
        // The helper comes from a static accessor that is given App.getInstance() rather than this
        // activity as its context.
        database = WorkoutDbHelper.getInstance(App.getInstance());
        try {
            // A SQLException here is only printed, and setup carries on with the rest of
            // initViews.
            database.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        preferences = new PreferenceStore(CustomExercisesList.this);

        armLayout = findViewById(R.id.linear_arm);
        buttLayout = findViewById(R.id.linear_butt);
        legLayout = findViewById(R.id.linear_leg);
        absLayout = findViewById(R.id.linear_abs);
        fullBodyLayout = findViewById(R.id.linear_full_body);
        addLayout = findViewById(R.id.linear_layout_add);

        armIcon = findViewById(R.id.image_arm);
        buttIcon = findViewById(R.id.image_butt);
        legIcon = findViewById(R.id.image_leg);
        absIcon = findViewById(R.id.image_abs);
        fullBodyIcon = findViewById(R.id.image_full_body);
        backIcon = findViewById(R.id.iv_back);

        armText = findViewById(R.id.text_arm);
        buttText = findViewById(R.id.text_butt);
        legText = findViewById(R.id.text_leg);
        absText = findViewById(R.id.text_abs);
        fullBodyText = findViewById(R.id.text_full_body);
        addExerciseText = findViewById(R.id.tv_add_exercise);

        recyclerView = findViewById(R.id.recycler_view_custom_exercises);

        // The starting state matches updateAddButton(0): half transparent, not clickable, count
        // hidden. It changes when a nonzero count reaches updateAddButton or updateAddButtonState.
        addLayout.setAlpha(0.5f);
        addLayout.setClickable(false);
        addExerciseText.setVisibility(View.GONE);

        try {
            // Any exception while setting the back arrow is swallowed, leaving the image from the
            // layout.
            backIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_left, null));
        } catch (Exception ignored) {
        }

        // A stored value of 1 selects the dark icon set. Any other value, including whatever
        // getIntValue gives for a missing key, selects the light set.
        int isDarkMode = preferences.getIntValue("darkmode");
        try {
            if (isDarkMode == 1) {
                // The dark set covers only the five plain icons. The focus style and the selected
                // style set their own drawables whatever the theme.
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon_dark));
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon_dark));
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon_dark));
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon_dark));
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_dark));
            } else {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
            }
        } catch (Exception ignored) {
        }

        // The typefaces are loaded once here and reused by every restyle, rather than looked up on
        // each tap.
        fontMedium = ResourcesCompat.getFont(CustomExercisesList.this, R.font.poppins_medium);
        fontBold = ResourcesCompat.getFont(CustomExercisesList.this, R.font.poppins_bold);
    }

    public final void restoreFocusSelection() {
        // The default of null means a missing preference returns null. Both null and an empty set
        // leave focusParts empty, so no button is highlighted and selectedPart is left as it was.
        Set<String> storedParts = preferences.getStringSetPreference("CustomFocusPart", null);
        focusParts = new ArrayList<>();
        if (storedParts != null && !storedParts.isEmpty()) {
            focusParts.addAll(storedParts);
        }

        if (!focusParts.isEmpty()) {
            // The first element becomes the selected part. A Set makes no ordering promise, so
            // when several parts are stored, the one that comes first depends on the set returned
            // by the preference store.
            selectedPart = focusParts.get(0);

            // The focus highlight goes on every stored part, including the one about to be
            // selected, and the switch below then repaints the selected one. This block must stay
            // before the switch. Each part has its own try, so a failure on one part does not stop
            // the others.
            try {
                if (focusParts.contains("Arm")) {
                    // The focus look uses the light icon even in dark mode, paired with mblack
                    // text on the s_o_l background.
                    armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
                    armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                    armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
                }
            } catch (Exception ignored) {
            }

            try {
                if (focusParts.contains("Abs")) {
                    absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                    absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
                    absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
                }
            } catch (Exception ignored) {
            }

            try {
                if (focusParts.contains("Butt")) {
                    buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                    buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
                    buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
                }
            } catch (Exception ignored) {
            }

            try {
                if (focusParts.contains("Leg")) {
                    legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                    legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
                    legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
                }
            } catch (Exception ignored) {
            }

            try {
                if (focusParts.contains("Full Body")) {
                    fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                    fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
                    fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
                }
            } catch (Exception ignored) {
            }

            // Only the five exact strings get the selected style. A stored value that matches no
            // case gets neither style, yet it still became selectedPart and is used as is in the
            // JSON match.
            switch (selectedPart) {
                case "Arm":
                    try {
                        armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
                        armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon_selected));
                        armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
                        armText.setTypeface(fontBold);
                    } catch (Exception ignored) {
                    }
                    break;
                case "Butt":
                    try {
                        buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
                        // ic_butt_icon_seleced is the resource name exactly as spelled, and
                        // selectButt uses the same name. Both places must change together if the
                        // resource is renamed.
                        buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon_seleced));
                        buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
                        buttText.setTypeface(fontBold);
                    } catch (Exception ignored) {
                    }
                    break;
                case "Leg":
                    try {
                        legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
                        legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon_selected));
                        legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
                        legText.setTypeface(fontBold);
                    } catch (Exception ignored) {
                    }
                    break;
                case "Abs":
                    try {
                        absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
                        absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon_selected));
                        absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
                        absText.setTypeface(fontBold);
                    } catch (Exception ignored) {
                    }
                    break;
                case "Full Body":
                    try {
                        fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
                        fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_selected));
                        fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
                        fullBodyText.setTypeface(fontBold);
                    } catch (Exception ignored) {
                    }
                    break;
            }
        }
    }

    public final void setupBackAndAddListeners() {
        // View.setOnClickListener also makes a view clickable, so after this call addLayout
        // accepts taps even though initViews set it non-clickable. onAddExerciseClick checks the
        // count text before doing anything.
        addLayout.setOnClickListener(new CustomExercisesAddClickListener(this));
        // The back arrow goes through onWorkoutsBackClick, which applies the same favorites rule
        // as onBackPressed.
        backIcon.setOnClickListener(this::onWorkoutsBackClick);
    }

    /**
     * Builds the list for selectedPart. It reads the whole asset on every call and checks every
     * BodyParts value of every JSON entry. Each match looks the entry's id up in the database and
     * adds one row per returned record, all carrying the entry's Name. An entry that lists the
     * same part twice contributes its rows twice.
     */
    public final void loadExercisesForCurrentPart() {
        try {
            // The asset text is parsed in full each time. A JSONException, from parsing or from a
            // missing key, ends the scan. Rows added before it stay and still go through ad
            // insertion and the adapter.
            String json = AppUtils.readAssetFile(CustomExercisesList.this, "exerciseData.json");
            JSONArray exerciseArray = new JSONArray(json);
            for (int i = 0; i < exerciseArray.length(); i++) {
                JSONObject exercise = exerciseArray.getJSONObject(i);
                // getJSONArray throws if an entry has no BodyParts array, and that stops the scan
                // for every later entry too.
                JSONArray bodyParts = exercise.getJSONArray("BodyParts");
                for (int j = 0; j < bodyParts.length(); j++) {
                    // This is Object.equals on the parsed value. A BodyParts element that is not a
                    // string never equals the String part, and a null selectedPart matches
                    // nothing.
                    if (bodyParts.get(j).equals(selectedPart)) {
                        exerciseName = exercise.getString("Name");
                        String realExerciseId = exercise.getString("id");
                        // Example: an entry named "Plank" has BodyParts ["Abs","Full Body"] and
                        // selectedPart is "Abs". j=0 fails and j=1 matches, so the entry's id is
                        // queried. If two records come back, two rows named "Plank" are added,
                        // each with its own record's value.
                        matchedExercises = database.getBasicExercises(realExerciseId);

                        // A null or empty result adds nothing for this entry, but exerciseName has
                        // already been overwritten.
                        if (matchedExercises != null && !matchedExercises.isEmpty()) {
                            for (int k = 0; k < matchedExercises.size(); k++) {
                                Exercise matchedExercise = matchedExercises.get(k);
                                // The row's second field is the database row's getSound() value,
                                // passed through exerciseGif.
                                exerciseGif = matchedExercise.getSound();
                                // The list gets one row per database record, labelled with the
                                // JSON Name, so several records for one entry show the same name.
                                displayedExercises.add(new Exercise(exerciseName, exerciseGif));
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every seventh row of the list is an ad item
        if (!PremiumAds.isAdsEnabled()) {
            // This block runs when PremiumAds.isAdsEnabled() returns false. Trace for 13
            // exercises: at i=6 an ad is inserted, shifting the rest and growing the list to 14.
            // The loop then reaches i=13, where (13+1)%7 is 0, and inserts a second ad, giving 15
            // rows with ads at rows 7 and 14. With 12 exercises the list is 13 rows long before i
            // reaches 13, so only one ad goes in.
            for (int i = 0; i < displayedExercises.size(); i++) {
                if ((i + 1) % 7 == 0) {
                    displayedExercises.add(i, new Exercise(ItemViewType.AD_VIEW));
                }
            }
        }

        // A new layout manager and a new adapter replace the previous ones on every load, so
        // nothing carries over from the old adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ExerciseSelectAdapter exerciseAdapter = new ExerciseSelectAdapter(CustomExercisesList.this, displayedExercises);
        recyclerView.setAdapter(exerciseAdapter);
        // The listener is attached after setAdapter. Counts from this adapter go to a
        // CustomExercisesSelectionCallbackListener, not directly to a method of this class.
        exerciseAdapter.setListener(new CustomExercisesSelectionCallbackListener(this));
        // The adapter keeps the filled list. Pointing the field at a new one makes the next load
        // start empty instead of appending to rows the adapter already shows. An empty list is
        // simply kept, which has the same effect.
        if (!displayedExercises.isEmpty()) {
            displayedExercises = new ArrayList<>();
        }
    }

    /**
     * Attaches a new listener instance to each of the five part buttons. Because onResume calls
     * this, the listeners are replaced on every resume.
     */
    public final void setClickListeners() {
        armLayout.setOnClickListener(new CustomExercisesArmClickListener(this));
        legLayout.setOnClickListener(new CustomExercisesLegClickListener(this));
        buttLayout.setOnClickListener(new CustomExercisesButtClickListener(this));
        absLayout.setOnClickListener(new CustomExercisesAbsClickListener(this));
        fullBodyLayout.setOnClickListener(new CustomExercisesFullBodyClickListener(this));
    }

    /**
     * Loads Arm exercises, styles Arm as selected and resets the other four buttons. Each other
     * button is first set to the plain style for the current theme. It then gets the focus
     * highlight if it is in focusParts, and that order must stay. Everything shares one try, so an
     * exception stops the remaining styling. loadExercisesForPart makes Arm the selectedPart, so
     * onResume reloads the Arm list.
     */
    private void selectArm(View view) {
        try {
            loadExercisesForPart("Arm");

            // The selected style is a colorPrimary background, the selected icon and white bold
            // text. It overwrites any focus highlight Arm had from restoreFocusSelection.
            armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
            armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon_selected));
            armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
            armText.setTypeface(fontBold);

            if (preferences.getIntValue("darkmode") == 1) {
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon_dark));
            } else {
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
            }
            absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            absText.setTypeface(fontMedium);
            if (focusParts.contains("Abs")) {
                absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
                absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
            } else {
                // card_background_color is the plain background, and it is set only in this else
                // branch. The plain step above changes icon, colour and font but not the
                // background.
                absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon_dark));
            } else {
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
            }
            buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            buttText.setTypeface(fontMedium);
            if (focusParts.contains("Butt")) {
                buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
                buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
            } else {
                buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon_dark));
            } else {
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
            }
            legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            legText.setTypeface(fontMedium);
            if (focusParts.contains("Leg")) {
                legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
                legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_dark));
            } else {
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
            }
            fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            fullBodyText.setTypeface(fontMedium);
            if (focusParts.contains("Full Body")) {
                fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Leg counterpart of selectArm. It loads Leg, resets Arm, Abs and Butt to the theme's plain
     * style, paints Leg selected, then resets Full Body. For each button reset, a focus highlight
     * is applied after the plain style when focusParts holds that part, so the highlight wins.
     */
    private void selectLeg(View view) {
        try {
            // Loading comes first, so the new list and selectedPart are in place before any
            // restyling. If an exception other than JSONException escapes it, the catch below
            // skips all restyling and the buttons keep their previous look.
            loadExercisesForPart("Leg");

            if (preferences.getIntValue("darkmode") == 1) {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon_dark));
            } else {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
            }
            // The plain style is weight_button_color text, medium weight and the themed icon. The
            // background is set only in the branches below, either card_background_color or s_o_l.
            armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            armText.setTypeface(fontMedium);
            if (focusParts.contains("Arm")) {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
                armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon_dark));
            } else {
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
            }
            absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            absText.setTypeface(fontMedium);
            if (focusParts.contains("Abs")) {
                absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
                absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon_dark));
            } else {
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
            }
            buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            buttText.setTypeface(fontMedium);
            if (focusParts.contains("Butt")) {
                buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
                buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            // Leg is painted selected in the middle of the sequence. Its position does not matter,
            // because no later step touches the Leg views.
            legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
            legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon_selected));
            legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
            legText.setTypeface(fontBold);

            if (preferences.getIntValue("darkmode") == 1) {
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_dark));
            } else {
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
            }
            fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            fullBodyText.setTypeface(fontMedium);
            if (focusParts.contains("Full Body")) {
                fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Butt counterpart. It resets Arm and Abs, paints Butt selected, then resets Leg and Full
     * Body, each reset followed by the focus check for that part. Everything sits in one try, so
     * an exception leaves later buttons unstyled.
     */
    private void selectButt(View view) {
        try {
            loadExercisesForPart("Butt");

            if (preferences.getIntValue("darkmode") == 1) {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon_dark));
            } else {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
            }
            armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            armText.setTypeface(fontMedium);
            if (focusParts.contains("Arm")) {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
                armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon_dark));
            } else {
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
            }
            absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            absText.setTypeface(fontMedium);
            if (focusParts.contains("Abs")) {
                absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
                absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
            buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon_seleced));
            buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
            buttText.setTypeface(fontBold);

            if (preferences.getIntValue("darkmode") == 1) {
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon_dark));
            } else {
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
            }
            legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            legText.setTypeface(fontMedium);
            if (focusParts.contains("Leg")) {
                legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
                legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_dark));
            } else {
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
            }
            fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            fullBodyText.setTypeface(fontMedium);
            if (focusParts.contains("Full Body")) {
                fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Abs counterpart. Abs is painted selected right after Arm is reset, and Butt, Leg and Full
     * Body are reset after it with the same plain-then-focus order.
     */
    private void selectAbs(View view) {
        try {
            loadExercisesForPart("Abs");

            if (preferences.getIntValue("darkmode") == 1) {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon_dark));
            } else {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
            }
            armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            armText.setTypeface(fontMedium);
            if (focusParts.contains("Arm")) {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
                armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
            absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon_selected));
            absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
            absText.setTypeface(fontBold);

            if (preferences.getIntValue("darkmode") == 1) {
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon_dark));
            } else {
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
            }
            buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            buttText.setTypeface(fontMedium);
            if (focusParts.contains("Butt")) {
                buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
                buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon_dark));
            } else {
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
            }
            legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            legText.setTypeface(fontMedium);
            if (focusParts.contains("Leg")) {
                legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
                legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_dark));
            } else {
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
            }
            fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            fullBodyText.setTypeface(fontMedium);
            if (focusParts.contains("Full Body")) {
                fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_icon));
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Full Body counterpart, with the selected style applied last after the other four are reset.
     * The string "Full Body", including its space, must match both the JSON BodyParts values and
     * the stored focus set.
     */
    private void selectFullBody(View view) {
        try {
            loadExercisesForPart("Full Body");

            if (preferences.getIntValue("darkmode") == 1) {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon_dark));
            } else {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
            }
            armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            armText.setTypeface(fontMedium);
            if (focusParts.contains("Arm")) {
                armIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_arm_icon));
                armText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                armLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon_dark));
            } else {
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
            }
            absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            absText.setTypeface(fontMedium);
            if (focusParts.contains("Abs")) {
                absText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                absIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_abs_icon));
                absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                absLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon_dark));
            } else {
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
            }
            buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            buttText.setTypeface(fontMedium);
            if (focusParts.contains("Butt")) {
                buttText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                buttIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_butt_icon));
                buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                buttLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            if (preferences.getIntValue("darkmode") == 1) {
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon_dark));
            } else {
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
            }
            legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.weight_button_color));
            legText.setTypeface(fontMedium);
            if (focusParts.contains("Leg")) {
                legText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.mblack));
                legIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_leg_icon));
                legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.s_o_l));
            } else {
                legLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.card_background_color));
            }

            fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomExercisesList.this, R.color.colorPrimary));
            fullBodyIcon.setImageDrawable(ContextCompat.getDrawable(CustomExercisesList.this, R.drawable.ic_fullbody_selected));
            fullBodyText.setTextColor(ContextCompat.getColor(CustomExercisesList.this, R.color.white));
            fullBodyText.setTypeface(fontBold);

        } catch (Exception ignored) {
        }
    }

    /**
     * Same scan, ad insertion and list reset as loadExercisesForCurrentPart, but for the given
     * part, which becomes selectedPart so onResume reloads the same part. The adapter listener
     * here is updateAddButtonState, which behaves the same as updateAddButton.
     */
    public final void loadExercisesForPart(String bodyPart) {
        // Assigned before the try, so selectedPart changes even when reading or parsing the asset
        // fails. The next onResume then tries this part again.
        selectedPart = bodyPart;
        try {
            // The asset name is shared with loadExercisesForCurrentPart. Renaming the file means
            // changing both.
            String json = AppUtils.readAssetFile(CustomExercisesList.this, "exerciseData.json");
            JSONArray exerciseArray = new JSONArray(json);
            for (int i = 0; i < exerciseArray.length(); i++) {
                JSONObject exercise = exerciseArray.getJSONObject(i);
                JSONArray bodyParts = exercise.getJSONArray("BodyParts");
                for (int j = 0; j < bodyParts.length(); j++) {
                    // This compares against the parameter rather than the field. Both hold the
                    // same value, because the field was just assigned.
                    if (bodyParts.get(j).equals(bodyPart)) {
                        exerciseName = exercise.getString("Name");
                        String realExerciseId = exercise.getString("id");
                        // Overwritten for each matching entry, so afterwards it holds only the
                        // last match's records.
                        matchedExercises = database.getBasicExercises(realExerciseId);

                        if (matchedExercises != null && !matchedExercises.isEmpty()) {
                            for (int k = 0; k < matchedExercises.size(); k++) {
                                Exercise matchedExercise = matchedExercises.get(k);
                                exerciseGif = matchedExercise.getSound();
                                displayedExercises.add(new Exercise(exerciseName, exerciseGif));
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every seventh row of the list is an ad item
        if (!PremiumAds.isAdsEnabled()) {
            // Same trace as in loadExercisesForCurrentPart. For example, 7 exercises give 8 rows,
            // with the ad at row 7 and the seventh exercise pushed to row 8.
            for (int i = 0; i < displayedExercises.size(); i++) {
                if ((i + 1) % 7 == 0) {
                    displayedExercises.add(i, new Exercise(ItemViewType.AD_VIEW));
                }
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ExerciseSelectAdapter exerciseAdapter = new ExerciseSelectAdapter(CustomExercisesList.this, displayedExercises);
        recyclerView.setAdapter(exerciseAdapter);
        exerciseAdapter.setListener(this::updateAddButtonState);
        // Same hand-off as the other loader: the adapter now owns the filled list object.
        if (!displayedExercises.isEmpty()) {
            displayedExercises = new ArrayList<>();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            // The extra is copied only when it is present and not null. Otherwise the caller still
            // gets RESULT_OK, with an empty intent.
            if (data != null && data.getStringExtra("startover") != null) {
                returnIntent.putExtra("startover", data.getStringExtra("startover"));
            }
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        App application = (App) getApplicationContext();
        // Called before either navigation branch, the same as in the other two navigation
        // handlers.
        PremiumAds.dismissAdLoader(CustomExercisesList.this);
        // The cast assumes the application object is an App. Each navigation handler repeats this
        // cast.
        if (!application.getFavorites().isEmpty()) {
            startActivityForResult(new Intent(CustomExercisesList.this, AddedCustomExercisesListActivity.class), 12);
        } else {
            Intent customIntent = new Intent(CustomExercisesList.this, CustomizedWorkoutsActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP: if CustomizedWorkoutsActivity is already in the task, the
            // activities above it are finished, this one included when it sits above. The user
            // then returns to that existing instance.
            customIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(customIntent);
        }
    }

    /**
     * Does nothing unless the count text is non-blank after trimming; updateAddButton writes the
     * available count into that text. Both branches open AddedCustomExercisesListActivity and
     * differ only in request code: 11 with no favorites, 12 otherwise.
     */
    private void onAddExerciseClick(View view) {
        App application = (App) getApplicationContext();
        if (!addExerciseText.getText().toString().trim().isEmpty()) {
            PremiumAds.dismissAdLoader(CustomExercisesList.this);
            Intent customIntent = new Intent(CustomExercisesList.this, AddedCustomExercisesListActivity.class);
            if (application.getFavorites().isEmpty()) {
                startActivityForResult(customIntent, 11);
            } else {
                startActivityForResult(customIntent, 12);
            }
        }
    }

    /**
     * Same rule as onBackPressed with the branches in the opposite order. Empty favorites go to
     * CustomizedWorkoutsActivity; otherwise the added list opens with request code 12.
     */
    private void onWorkoutsBackClick(View view) {
        App application = (App) getApplicationContext();
        PremiumAds.dismissAdLoader(CustomExercisesList.this);
        if (application.getFavorites().isEmpty()) {
            Intent customIntent = new Intent(CustomExercisesList.this, CustomizedWorkoutsActivity.class);
            customIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(customIntent);
        } else {
            startActivityForResult(new Intent(CustomExercisesList.this, AddedCustomExercisesListActivity.class), 12);
        }
    }

    /**
     * Example: a count of 4 gives full opacity, a clickable layout and the text "4". A count of 0
     * restores the dimmed, hidden starting state from initViews. Any nonzero value, negative
     * included, is shown as is.
     */
    private void updateAddButton(int availableExerciseCount) {
        if (availableExerciseCount == 0) {
            addLayout.setAlpha(0.5f);
            addLayout.setClickable(false);
            addExerciseText.setVisibility(View.GONE);
        } else {
            addLayout.setAlpha(1.0f);
            addLayout.setClickable(true);
            addExerciseText.setVisibility(View.VISIBLE);
            addExerciseText.setText(String.valueOf(availableExerciseCount));
        }
    }

    /**
     * Any change to the button's look here should be matched in updateAddButton, which
     * onAddButtonUpdate reaches. Otherwise the button will look different depending on which path
     * delivered the count.
     */
    private void updateAddButtonState(int count) {
        if (count == 0) {
            addLayout.setAlpha(0.5f);
            addLayout.setClickable(false);
            addExerciseText.setVisibility(View.GONE);
        } else {
            addLayout.setAlpha(1.0f);
            addLayout.setClickable(true);
            addExerciseText.setVisibility(View.VISIBLE);
            addExerciseText.setText(String.valueOf(count));
        }
    }
}
