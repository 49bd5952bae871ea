/*
 * Runs the screen where the user picks one difficulty level and the body areas a custom workout
 * should target, then starts the exercise list for that choice. onCreate binds views, loads fonts
 * and icons, repaints the level and areas stored in PreferenceStore, and only then attaches click
 * handlers. Each area toggle keeps its boolean flag and the shared focusParts set in step and
 * repaints its tile, while Full Body and the four single areas exclude each other. Starting saves
 * focusParts, empties the lists held by App and chains CustomExercisesList (request 11) into
 * CustomMyWorkoutListActivity (request 12), whose OK result is handed back to this screen's
 * caller.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.Exercise;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;
import listeners.CustomizedWorkoutsBeginnerClickListener;
import listeners.CustomizedWorkoutsIntermediateClickListener;
import listeners.CustomizedWorkoutsAdvancedClickListener;
import listeners.CustomizedWorkoutsStartClickListener;

/**
 * Selection state and view references are public fields, and the activity itself is handed to the
 * level and start listener objects in bindClickListeners; every view field and prefs stay null
 * until bindViews has run.
 */
public class CustomizedWorkoutsActivity extends AppCompatActivity {

    /**
     * Created in bindViews and used by restoreSelections, the level selectors and every toggle, so
     * none of them may run earlier. It supplies the stored level, the stored area set and the
     * "darkmode" value that picks icon variants.
     */
    public PreferenceStore prefs;

    /**
     * One flag per area tile, kept equal to whether that area's name is in focusParts; every
     * toggle and restoreSelections change the flag and the set together. The toggles dim and
     * disable the create button once all five are false.
     */
    public boolean armSelected = false;
    public boolean absSelected = false;
    public boolean buttSelected = false;
    public boolean legSelected = false;
    public boolean fullBodySelected = false;

    /**
     * Names of the chosen areas, spelled "Arm", "Abs", "Butt", "Leg" and "Full Body"; this is the
     * set saved when the workout starts. As a HashSet, adding a name twice keeps one entry and
     * removing an absent name does nothing, which lets toggleFullBody clear all four single names
     * without checking them first.
     */
    public final Set<String> focusParts = new HashSet<>();
    /**
     * Loaded at the end of bindViews; chosen tiles and levels use boldFont, unchosen ones
     * regularFont.
     */
    public Typeface regularFont, boldFont;

    /**
     * Level tiles: the chosen one gets the mblack background and a bold label, the other two the
     * gray background and a regular label.
     */
    public ConstraintLayout beginnerLayout;
    public ConstraintLayout intermediateLayout;
    public ConstraintLayout advancedLayout;

    /**
     * Area tiles; each is its own click target, wired to its toggle in bindClickListeners.
     */
    public ConstraintLayout armLayout;
    public ConstraintLayout absLayout;
    public ConstraintLayout buttLayout;
    public ConstraintLayout legLayout;
    public ConstraintLayout fullBodyLayout;

    /**
     * Area icons switch between a selected drawable and, when unselected, a plain or dark variant
     * picked by the "darkmode" preference.
     */
    public ImageView armImage;
    public ImageView absImage;
    public ImageView buttImage;
    public ImageView legImage;
    public ImageView fullBodyImage;
    public ImageView backButton;
    public ImageView moreWorkoutButton;
    public ImageView customImageTop;

    /**
     * Decorative level images; all six level images receive the same drawable in bindViews.
     */
    public ImageView beginnerImageOne;

    public ImageView intermediateImageOne;
    public ImageView intermediateImageTwo;

    public ImageView advancedImageOne;
    public ImageView advancedImageTwo;
    public ImageView advancedImageThree;


    public TextView tvArmLabel;
    public TextView tvAbsLabel;
    public TextView tvButtLabel;
    public TextView tvLegLabel;
    public TextView tvFullBody;
    /**
     * Starts the custom workout; dimmed to half alpha and unclickable when nothing is chosen, full
     * alpha and clickable once an area is chosen.
     */
    public TextView createButton;
    public TextView tvBeginner;
    public TextView tvIntermediate;
    public TextView tvAdvanced;

    /**
     * Public static bridge to the private selectBeginner, so code holding only an activity
     * reference can trigger it; the view is passed through and not read.
     */
    public static void onBeginnerClick(CustomizedWorkoutsActivity activity, View view) {
        activity.selectBeginner(view);
    }

    /**
     * Static bridge to the private selectIntermediate, same pattern as onBeginnerClick.
     */
    public static void onIntermediateClick(CustomizedWorkoutsActivity activity, View view) {
        activity.selectIntermediate(view);
    }

    /**
     * Static bridge to the private selectAdvanced, same pattern as onBeginnerClick.
     */
    public static void onAdvancedClick(CustomizedWorkoutsActivity activity, View view) {
        activity.selectAdvanced(view);
    }

    /**
     * Static bridge to the private startCustomExercises; the create button's listener object is
     * built with this activity.
     */
    public static void onStartClick(CustomizedWorkoutsActivity activity, View view) {
        activity.startCustomExercises(view);
    }

    /**
     * Entry point; the order of the three setup calls below is what the rest of the class depends
     * on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bindViews looks up any view in it.
        setContentView(R.layout.activity_customized_workouts);
        // Called before bindViews, ahead of the "darkmode" reads that choose the icon variants.
        AppUtils.saveDarkModePreference(this);

        // bindViews creates prefs and loads the fonts that restoreSelections applies, and
        // listeners are attached last so no click is handled before the stored state is painted.
        // Attaching the create button's listener also makes it clickable again, undoing the
        // unclickable state bindViews set.
        bindViews();
        restoreSelections();
        bindClickListeners();
    }

    /**
     * Repaints the stored level and stored areas. The level is matched against the exact strings
     * "Beginner", "Intermediate" and "Advanced"; null or any other value leaves every level tile
     * in its layout default, and each matching branch writes back the same level it read.
     */
    public final void restoreSelections() {
        if (prefs.getLevel() != null) {
            if (prefs.getLevel().equals("Beginner")) {
                prefs.setLevel("Beginner");

                beginnerLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                intermediateLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                advancedLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                tvBeginner.setTypeface(boldFont);
                tvIntermediate.setTypeface(regularFont);
                tvAdvanced.setTypeface(regularFont);
            }

            if (prefs.getLevel().equals("Intermediate")) {
                prefs.setLevel("Intermediate");

                beginnerLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                intermediateLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                advancedLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                tvIntermediate.setTypeface(boldFont);
                tvBeginner.setTypeface(regularFont);
                tvAdvanced.setTypeface(regularFont);
            }

            if (prefs.getLevel().equals("Advanced")) {
                prefs.setLevel("Advanced");

                beginnerLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                intermediateLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                advancedLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                tvAdvanced.setTypeface(boldFont);
                tvBeginner.setTypeface(regularFont);
                tvIntermediate.setTypeface(regularFont);
            }
        }

        // Restore Focus Parts
        Set<String> restoredFocusParts = prefs.getStringSet("FocusPart", null);
        // Areas come from the string set stored under "FocusPart"; a missing or empty set leaves
        // every area unselected. Each known name is applied on its own, without the exclusion the
        // toggles enforce, so a set holding both "Full Body" and "Arm" marks both; unknown names
        // are ignored. Example: {"Arm", "Leg"} sets armSelected and legSelected, adds both names
        // to focusParts and brightens the create button.
        if (restoredFocusParts != null && !restoredFocusParts.isEmpty()) {
            // The order of names does not change the result, since each name only styles its own
            // tile and sets its own flag.
            String[] focusPartsArray = new String[restoredFocusParts.size()];
            focusPartsArray = restoredFocusParts.toArray(focusPartsArray);

            for (String part : focusPartsArray) {
                if (part.equals("Arm")) {
                    // An exception here stops styling this tile partway, possibly after its flag
                    // and set entry are already updated; the loop still continues with the next
                    // name.
                    try {
                        armSelected = true;
                        focusParts.add("Arm");
                        tvArmLabel.setTypeface(boldFont);
                        armLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                        armImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_arm_icon_selected));
                        createButton.setAlpha(1f);
                        createButton.setClickable(true);
                    } catch (Exception e) {
                    }
                }

                if (part.equals("Abs")) {
                    try {
                        absSelected = true;
                        focusParts.add("Abs");
                        tvAbsLabel.setTypeface(boldFont);
                        absLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                        absImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_abs_icon_selected));
                        createButton.setAlpha(1f);
                        createButton.setClickable(true);
                    } catch (Exception e) {
                    }
                }

                if (part.equals("Butt")) {
                    try {
                        buttSelected = true;
                        focusParts.add("Butt");
                        tvButtLabel.setTypeface(boldFont);
                        buttLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                        buttImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_butt_icon_seleced));
                        createButton.setAlpha(1f);
                        createButton.setClickable(true);
                    } catch (Exception e) {
                    }
                }

                if (part.equals("Leg")) {
                    try {
                        legSelected = true;
                        focusParts.add("Leg");
                        tvLegLabel.setTypeface(boldFont);
                        legLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                        legImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_leg_icon_selected));
                        createButton.setAlpha(1f);
                        createButton.setClickable(true);
                    } catch (Exception e) {
                    }
                }

                // Same steps as the other areas, except the create button is brightened first.
                if (part.equals("Full Body")) {
                    try {
                        createButton.setAlpha(1f);
                        createButton.setClickable(true);
                        fullBodySelected = true;
                        focusParts.add("Full Body");
                        tvFullBody.setTypeface(boldFont);
                        fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                        fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_selected));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Area tiles call the private toggles directly; the level tiles and the create button get
     * separate listener objects built with this activity. Must run after bindViews, since every
     * view field is null before it.
     */
    public final void bindClickListeners() {
        armLayout.setOnClickListener(this::toggleArm);
        absLayout.setOnClickListener(this::toggleAbs);
        buttLayout.setOnClickListener(this::toggleButt);
        legLayout.setOnClickListener(this::toggleLeg);
        fullBodyLayout.setOnClickListener(this::toggleFullBody);

        beginnerLayout.setOnClickListener(new CustomizedWorkoutsBeginnerClickListener(this));
        intermediateLayout.setOnClickListener(new CustomizedWorkoutsIntermediateClickListener(this));
        advancedLayout.setOnClickListener(new CustomizedWorkoutsAdvancedClickListener(this));

        createButton.setOnClickListener(new CustomizedWorkoutsStartClickListener(this));

        // For Back Clicks
        backButton.setOnClickListener(this::closeActivity);

        // Opens the saved-workouts list under request code 12, the same code onActivityResult
        // reacts to.
        moreWorkoutButton.setOnClickListener(this::openMyWorkouts);
    }

    /**
     * Looks up every view, creates prefs, sets the fixed images and the unselected area icons,
     * then loads the fonts and dims the create button. A "darkmode" value of 1 selects the dark
     * icon variants; any other value gives the plain ones.
     */
    public final void bindViews() {
        // Created before any lookup because the "darkmode" checks below read it.
        prefs = new PreferenceStore(this);
        beginnerLayout = findViewById(R.id.constraint_beginner);
        intermediateLayout = findViewById(R.id.constraint_intermediate);
        advancedLayout = findViewById(R.id.constraint_advanced);

        armLayout = findViewById(R.id.constraint_arm);
        absLayout = findViewById(R.id.constraint_abs);
        buttLayout = findViewById(R.id.constraint_butt);
        legLayout = findViewById(R.id.constraint_leg);
        fullBodyLayout = findViewById(R.id.constraint_full_body);

        armImage = findViewById(R.id.image_arm);
        absImage = findViewById(R.id.image_abs);
        buttImage = findViewById(R.id.image_butt);
        legImage = findViewById(R.id.image_leg);
        fullBodyImage = findViewById(R.id.image_full_body);
        backButton = findViewById(R.id.iv_back);
        moreWorkoutButton = findViewById(R.id.more_workout);
        customImageTop = findViewById(R.id.custom_image_top);

        beginnerImageOne = findViewById(R.id.beginner_one);

        intermediateImageOne = findViewById(R.id.image_int_1);
        intermediateImageTwo = findViewById(R.id.image_int_2);

        advancedImageOne = findViewById(R.id.image_avd_1);
        advancedImageTwo = findViewById(R.id.image_avd_2);
        advancedImageThree = findViewById(R.id.image_avd_3);


        tvArmLabel = findViewById(R.id.text_arm);
        tvAbsLabel = findViewById(R.id.text_abs);
        tvButtLabel = findViewById(R.id.text_butt);
        tvLegLabel = findViewById(R.id.text_leg);
        tvFullBody = findViewById(R.id.text_full_body);
        createButton = findViewById(R.id.tv_create);
        tvBeginner = findViewById(R.id.tv_beg);
        tvIntermediate = findViewById(R.id.tv_inter);
        tvAdvanced = findViewById(R.id.tv_avd);

        // An exception anywhere in this block skips the remaining drawable assignments in it, but
        // the fonts and the create button state after it are still set.
        try {
            customImageTop.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.custom, null));
            moreWorkoutButton.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_my_workouts, null));
            backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back, null));
            beginnerImageOne.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));
            intermediateImageOne.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));
            intermediateImageTwo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));
            advancedImageOne.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));
            advancedImageTwo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));
            advancedImageThree.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));

            // Each area icon is checked separately against the same "darkmode" value, so all five
            // icons end up in the same variant.
            if (prefs.getInt("darkmode") == 1)
                absImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_abs_icon_dark));
            else
                absImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_abs_icon));

            if (prefs.getInt("darkmode") == 1)
                armImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_arm_icon_dark));
            else
                armImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_arm_icon));

            if (prefs.getInt("darkmode") == 1)
                buttImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_butt_icon_dark));
            else
                buttImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_butt_icon));

            if (prefs.getInt("darkmode") == 1)
                legImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_leg_icon_dark));
            else
                legImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_leg_icon));

            if (prefs.getInt("darkmode") == 1)
                fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_dark));
            else
                fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_icon));
        } catch (Exception e) {
        }
        // Load fonts using ResourcesCompat
        regularFont = ResourcesCompat.getFont(this, R.font.poppins_medium);
        // Both fonts must exist before restoreSelections or any toggle runs, since they are the
        // selected and unselected label styles.
        boldFont = ResourcesCompat.getFont(this, R.font.poppins_bold);

        // Starts dimmed and unclickable; restoreSelections brightens it when a stored area is
        // found.
        createButton.setAlpha(0.5f);
        createButton.setClickable(false);

    }

    // At most three single parts can be selected at once
    private void toggleLeg(View view) {
        // The guard fails only when Arm, Abs and Butt are all on; then the whole toggle is
        // skipped. Example: with those three selected and Leg off, the condition is false || false
        // || false, so Leg stays off and focusParts keeps three names.
        if (!armSelected || !absSelected || !buttSelected) {
            // A swallowed exception mid-update can leave the flag and focusParts already changed
            // while the tile keeps its old look.
            try {
                // Choosing a single area clears Full Body, since the two kinds exclude each other,
                // and repaints the Full Body tile with the unselected icon for the current dark
                // mode.
                if (!legSelected) {
                    legSelected = true;
                    focusParts.add("Leg");
                    tvLegLabel.setTypeface(boldFont);
                    legLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                    legImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_leg_icon_selected));
                    fullBodySelected = false;
                    focusParts.remove("Full Body");
                    tvFullBody.setTypeface(regularFont);
                    fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                    if (prefs.getInt("darkmode") == 1)
                        fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_dark));
                    else
                        fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_icon));

                    createButton.setAlpha(1f);
                    createButton.setClickable(true);
                } else {
                    legSelected = false;
                    focusParts.remove("Leg");
                    tvLegLabel.setTypeface(regularFont);
                    legLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                    if (prefs.getInt("darkmode") == 1)
                        legImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_leg_icon_dark));
                    else
                        legImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_leg_icon));
                }

            } catch (Exception e) {
            }
        }
        // Runs even when the guard skipped the toggle; with all five flags false the create button
        // is dimmed and made unclickable.
        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            createButton.setAlpha(0.5f);
            createButton.setClickable(false);
        }

    }

    /**
     * Same flow as toggleLeg for Butt; the toggle is skipped only when Arm, Abs and Leg are all
     * selected.
     */
    private void toggleButt(View view) {
        if (!armSelected || !absSelected || !legSelected) {
            try {
                // Choosing Butt also clears Full Body and restores its unselected icon, as in
                // toggleLeg.
                if (!buttSelected) {
                    buttSelected = true;
                    focusParts.add("Butt");
                    tvButtLabel.setTypeface(boldFont);
                    buttLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                    buttImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_butt_icon_seleced));
                    fullBodySelected = false;
                    focusParts.remove("Full Body");
                    tvFullBody.setTypeface(regularFont);
                    fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                    if (prefs.getInt("darkmode") == 1)
                        fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_dark));
                    else
                        fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_icon));

                    createButton.setAlpha(1f);
                    createButton.setClickable(true);


                } else {
                    buttSelected = false;
                    focusParts.remove("Butt");
                    tvButtLabel.setTypeface(regularFont);
                    buttLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                    if (prefs.getInt("darkmode") == 1)
                        buttImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_butt_icon_dark));
                    else
                        buttImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_butt_icon));
                }
            } catch (Exception e) {
            }
        }

        // Same all-false check as toggleLeg, run after the guard whether or not the toggle
        // happened.
        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            createButton.setAlpha(0.5f);
            createButton.setClickable(false);
        }
    }

    /**
     * Same flow as toggleLeg for Abs; the toggle is skipped only when Arm, Butt and Leg are all
     * selected.
     */
    private void toggleAbs(View view) {
        if (!armSelected || !buttSelected || !legSelected) {
            try {
                if (!absSelected) {
                    absSelected = true;
                    focusParts.add("Abs");
                    tvAbsLabel.setTypeface(boldFont);
                    absLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                    absImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_abs_icon_selected));
                    fullBodySelected = false;
                    focusParts.remove("Full Body");
                    tvFullBody.setTypeface(regularFont);
                    fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                    if (prefs.getInt("darkmode") == 1)
                        fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_dark));
                    else
                        fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_icon));

                    createButton.setAlpha(1f);
                    createButton.setClickable(true);

                } else {
                    absSelected = false;
                    focusParts.remove("Abs");
                    tvAbsLabel.setTypeface(regularFont);
                    absLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                    if (prefs.getInt("darkmode") == 1)
                        absImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_abs_icon_dark));
                    else
                        absImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_abs_icon));
                }
            } catch (Exception e) {
            }
        }


        // Dims the create button when this call removed the last selection.
        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            createButton.setAlpha(0.5f);
            createButton.setClickable(false);
        }

    }

    /**
     * Same flow as toggleLeg for Arm; the toggle is skipped only when Abs, Butt and Leg are all
     * selected.
     */
    private void toggleArm(View view) {
        if (!absSelected || !buttSelected || !legSelected) {
            try {
                if (!armSelected) {
                    armSelected = true;
                    focusParts.add("Arm");
                    tvArmLabel.setTypeface(boldFont);
                    armLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                    armImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_arm_icon_selected));
                    fullBodySelected = false;
                    focusParts.remove("Full Body");
                    tvFullBody.setTypeface(regularFont);
                    fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                    if (prefs.getInt("darkmode") == 1)
                        fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_dark));
                    else
                        fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_icon));

                    createButton.setAlpha(1f);
                    createButton.setClickable(true);

                } else {
                    armSelected = false;
                    focusParts.remove("Arm");
                    tvArmLabel.setTypeface(regularFont);
                    armLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                    if (prefs.getInt("darkmode") == 1)
                        armImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_arm_icon_dark));
                    else
                        armImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_arm_icon));
                }
            } catch (Exception e) {
            }
        }


        // Dims the create button when this call removed the last selection.
        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            createButton.setAlpha(0.5f);
            createButton.setClickable(false);
        }
    }

    /**
     * Proceeds only if some area flag is set, otherwise shows a toast. The toast branch can be
     * reached right after onCreate with nothing chosen, because the create button is clickable
     * once its listener is attached.
     */
    private void startCustomExercises(View view) {
        if (armSelected || absSelected || buttSelected || legSelected || fullBodySelected) {

            if (focusParts != null && !focusParts.isEmpty()) {
                // Saved under "CustomFocusPart"; restoreSelections reads "FocusPart", so this
                // write does not by itself change what this screen restores next time.
                prefs.putStringSet("CustomFocusPart", focusParts);
                PremiumAds.dismissAdLoader(CustomizedWorkoutsActivity.this);

                // Empties the lists held by the App object before the exercise list opens; one
                // empty list object is passed to the workouts, favorites and custom workouts
                // setters, while categories get a list of their own.
                App appctx = ((App) getApplicationContext());
                appctx.setCategories(new ArrayList<>());
                ArrayList<Exercise> emptyList = new ArrayList<>();
                appctx.setWorkouts(emptyList);
                appctx.setFavorites(emptyList);
                appctx.setCustomWorkouts(emptyList);

                // Request code 11; an OK result makes onActivityResult open the saved-workouts
                // list.
                startActivityForResult(new Intent(CustomizedWorkoutsActivity.this, CustomExercisesList.class), 11);
            }

        } else {
            Toast.makeText(CustomizedWorkoutsActivity.this, R.string.please_select_focus_part, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back arrow: dismisses the ad loader, then finishes without calling setResult, so the caller
     * receives RESULT_CANCELED.
     */
    private void closeActivity(View view) {
        PremiumAds.dismissAdLoader(CustomizedWorkoutsActivity.this);
        finish();
    }

    /**
     * Same target and request code that onActivityResult uses after the exercise list returns OK.
     */
    private void openMyWorkouts(View view) {
        PremiumAds.dismissAdLoader(CustomizedWorkoutsActivity.this);
        // Start the new activity
        Intent customListActivity = new Intent(this, CustomMyWorkoutListActivity.class);
        startActivityForResult(customListActivity, 12);
    }

    /**
     * Saves the level at once through prefs, unlike the areas, which are saved only when the
     * workout starts, then restyles all three level tiles so only Beginner shows as chosen. Level
     * and area selections do not affect each other.
     */
    private void selectBeginner(View view) {
        prefs.setLevel("Beginner");

        beginnerLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
        intermediateLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
        advancedLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
        tvBeginner.setTypeface(boldFont);
        tvIntermediate.setTypeface(regularFont);
        tvAdvanced.setTypeface(regularFont);
    }

    /**
     * Same as selectBeginner, with Intermediate as the chosen level.
     */
    private void selectIntermediate(View view) {
        prefs.setLevel("Intermediate");

        beginnerLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
        intermediateLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
        advancedLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
        tvIntermediate.setTypeface(boldFont);
        tvBeginner.setTypeface(regularFont);
        tvAdvanced.setTypeface(regularFont);
    }

    /**
     * Same as selectBeginner, with Advanced as the chosen level.
     */
    private void selectAdvanced(View view) {
        prefs.setLevel("Advanced");

        beginnerLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
        intermediateLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
        advancedLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
        tvAdvanced.setTypeface(boldFont);
        tvBeginner.setTypeface(regularFont);
        tvIntermediate.setTypeface(regularFont);
    }

    /**
     * Choosing Full Body clears all four single areas, their set entries and their icons, then
     * marks Full Body; it has no count guard because it replaces the single areas rather than
     * adding to them. Deselecting touches only Full Body.
     */
    private void toggleFullBody(View view) {
        if (!fullBodySelected) {
            try {
                // The button is brightened before the clearing, so it stays enabled even if a
                // later step throws.
                createButton.setAlpha(1f);
                createButton.setClickable(true);

                armSelected = false;
                focusParts.remove("Arm");
                tvArmLabel.setTypeface(regularFont);
                armLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                if (prefs.getInt("darkmode") == 1)
                    armImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_arm_icon_dark));
                else
                    armImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_arm_icon));
                absSelected = false;
                focusParts.remove("Abs");
                tvAbsLabel.setTypeface(regularFont);
                absLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                if (prefs.getInt("darkmode") == 1)
                    absImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_abs_icon_dark));
                else
                    absImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_abs_icon));
                buttSelected = false;
                focusParts.remove("Butt");
                tvButtLabel.setTypeface(regularFont);
                buttLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                if (prefs.getInt("darkmode") == 1)
                    buttImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_butt_icon_dark));
                else
                    buttImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_butt_icon));
                legSelected = false;
                focusParts.remove("Leg");
                tvLegLabel.setTypeface(regularFont);
                legLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                if (prefs.getInt("darkmode") == 1)
                    legImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_leg_icon_dark));
                else
                    legImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_leg_icon));

                // Marked last, after the single areas are cleared, so focusParts ends up holding
                // only "Full Body".
                fullBodySelected = true;
                focusParts.add("Full Body");
                tvFullBody.setTypeface(boldFont);
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.mblack));
                fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_selected));
            } catch (Exception e) {
            }

        } else {
            // Turning Full Body off leaves the single areas unselected; the check below then dims
            // the create button.
            try {
                fullBodySelected = false;
                focusParts.remove("Full Body");
                tvFullBody.setTypeface(regularFont);
                fullBodyLayout.setBackgroundColor(ContextCompat.getColor(CustomizedWorkoutsActivity.this, R.color.custom_level_background_gray));
                if (prefs.getInt("darkmode") == 1)
                    fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_dark));
                else
                    fullBodyImage.setImageDrawable(ContextCompat.getDrawable(CustomizedWorkoutsActivity.this, R.drawable.ic_fullbody_icon));
            } catch (Exception e) {
            }
        }

        // After a deselect no flag is left, so this always dims the button then; after a select
        // Full Body is on and it does nothing.
        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            createButton.setAlpha(0.5f);
            createButton.setClickable(false);
        }

    }

    /**
     * Routes the two child screens by request code; any result other than RESULT_OK is ignored for
     * both.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved-workouts list returned OK: copy its "startover" extra when present, then
        // finish with RESULT_OK so the result reaches this screen's caller.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();

            if (data != null && data.getStringExtra("startover") != null)
                returnIntent.putExtra("startover", data.getStringExtra("startover"));

            setResult(RESULT_OK, returnIntent);
            finish();
        }

        // The exercise list returned OK: continue to the saved-workouts list under code 12, whose
        // own OK result is handled by the branch above.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            startActivityForResult(new Intent(this, CustomMyWorkoutListActivity.class), 12);
        }
    }

    /**
     * Dismisses the ad loader before the default back handling, then calls finishAfterTransition.
     */
    @Override
    public void onBackPressed() {
        PremiumAds.dismissAdLoader(CustomizedWorkoutsActivity.this);
        super.onBackPressed();
        finishAfterTransition();
    }

}
