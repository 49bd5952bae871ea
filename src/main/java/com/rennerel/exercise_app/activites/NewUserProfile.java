/*
 * Collects the user's gender, height, weight and target weight, then saves them to the weight
 * database as a new or updated user. Taps reach the public handlers through listener objects
 * attached in bindClickListeners. The measurement handlers open a HeightWeightDialog with
 * unit-specific ranges, and onValueChanged redraws the three rows from PreferenceStore.
 * PreferenceStore is the shared state: gender taps and dialogs write to it, and saveProfile reads
 * it, converts feet, inches and pounds to centimetres and kilograms, and inserts or updates the
 * user row. initViews must run before bindClickListeners, because it assigns every view that the
 * listeners use.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.application.App;
import com.rennerel.exercise_app.database.WeightDatabaseHelper;

import java.sql.SQLException;

import app.style.OnValueChangedListener;

import app.heightweight.HeightWeightDialog;
import app.heightweight.PremiumAds;
import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;
import listeners.NewUserProfileNextClickListener;
import listeners.NewUserProfileMaleClickListener;
import listeners.NewUserProfileFemaleClickListener;
import listeners.NewUserProfileHeightClickListener;
import listeners.NewUserProfileWeightClickListener;
import listeners.NewUserProfileTargetWeightClickListener;
import listeners.NewUserProfileBackClickListener;

/**
 * Serves as the OnValueChangedListener for the dialogs it creates. Its onValueChanged ignores the
 * argument and rebuilds every row from the stored preferences.
 */
public class NewUserProfile extends AppCompatActivity implements OnValueChangedListener {
    /**
     * All view fields stay null until initViews assigns them with findViewById, so no handler may
     * run before onCreate has called initViews.
     */
    public ConstraintLayout  maleLayout, femaleLayout;
    public ImageView maleImage, femaleImage;
    public ImageView maleSelectedImage, femaleSelectedImage;
    public ImageView heightImage, weightImage,targetWeightImage,backImage;
    public TextView heightText, weightText, targetWeightText;
    public LinearLayout heightLayout, weightLayout, targetWeightLayout;
    public TextView nextButton;
    /**
     * Created in initViews and shared by every handler. It holds both the unit choices and the
     * measurements as strings, where an empty string means the value was not entered.
     */
    public PreferenceStore preferences;
    /**
     * Taken from the app-wide WeightDatabaseHelper instance in initViews, where openDatabase is
     * also called.
     */
    public WeightDatabaseHelper database;



    /**
     * The view argument is unused, which is why onBackPressed can pass null. The ad loader is
     * dismissed before finish so it does not outlive this screen.
     */
    public void exitProfile(View view) {
        PremiumAds.dismissAdLoader(this);
        finish();
    }

    /**
     * Saves the profile, then either closes through handleFirstProfileChange or moves on to
     * WorkoutLevel. Everything runs in one try block, so an exception thrown at any point ends the
     * tap silently: the save may be partial and no screen change happens.
     */
    public void onNextClick(View view) {
        try {
            int userId = database.getUserId(); // 0 means no user yet
            // The ad request runs on every tap, before any saving, whether or not a save follows.
            PremiumAds.showAdForRequest(this,800);
            if (userId == 0) {

                // A first-time user is inserted only if at least one of these five stored values
                // is non-empty. If the user has only picked a gender, no row is written, but the
                // code still goes on to the next screen.
                if (!preferences.getHeightCm().equals("") || !preferences.getWeightLbs().equals("") ||
                        !preferences.getGoalWeightLbs().equals("") || !preferences.getWeightKg().equals("") ||
                        !preferences.getGoalWeightKg().equals("")) {

                    saveProfile(true);

                }
            } else {

                // An existing user is always updated, even if every measurement is empty.
                saveProfile(false);
            }

            // Only a backtoSettings extra equal to 1201 takes the close path. A missing extra
            // reads as 0 and opens WorkoutLevel, which leaves this activity on the back stack.
            if (getIntent().getIntExtra("backtoSettings", 0) == 1201) {
               handleFirstProfileChange();
            } else {
                PremiumAds.dismissAdLoader(this);
                startActivity(new Intent(NewUserProfile.this, WorkoutLevel.class));
            }

        }catch (Exception ignore){ }

    }

    /**
     * Gender is written before any view changes, so the choice is stored even if a later view
     * update throws. The darkmode flag picks a branch, but both branches apply the same visibility
     * and backgrounds.
     */
    public void selectMale(View view) {

        try {
            preferences.setGender("Male");
            if (preferences.getIntValue("darkmode")==1) {
                maleSelectedImage.setVisibility(View.VISIBLE);
                femaleSelectedImage.setVisibility(View.GONE);
                maleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_selected_image_background));
                femaleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_light_image_background));
            } else {
                maleSelectedImage.setVisibility(View.VISIBLE);
                femaleSelectedImage.setVisibility(View.GONE);
                maleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_selected_image_background));
                femaleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_light_image_background));
            }
        }catch (Exception ignore){ }
    }

    /**
     * Mirror of selectMale. It stores Female and swaps which card shows the tick and the selected
     * background.
     */
    public void selectFemale(View view) {
        try {
            preferences.setGender("Female");
            if (preferences.getIntValue("darkmode")==1) {
                maleSelectedImage.setVisibility(View.GONE);
                femaleSelectedImage.setVisibility(View.VISIBLE);
                maleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_light_image_background));
                femaleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_selected_image_background));
            } else {

                maleSelectedImage.setVisibility(View.GONE);
                femaleSelectedImage.setVisibility(View.VISIBLE);
                maleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_light_image_background));
                femaleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_selected_image_background));
            }
        }catch (Exception ignore){ }
    }

    /**
     * Field codes passed to showMeasurementDialog: 1 is height, 2 is weight, 3 is target weight.
     */
    public void onHeightClick(View view) {
        showMeasurementDialog(1);
    }

    public void onWeightClick(View view) {
        showMeasurementDialog(2);
    }

    public void onTargetWeightClick(View view) {
        showMeasurementDialog(3);
    }


    /**
     * Builds a fresh dialog on each call. Any field value other than 1 or 2 falls through to the
     * target-weight branch.
     */
    public void showMeasurementDialog(int field) {
        try {
            if (field==1)
            {
                // Stores which measurement is being edited, under the height_or_weight key, before
                // the dialog is created and shown.
                preferences.setStringPreference("height_or_weight","height");
                HeightWeightDialog heightDialog = new HeightWeightDialog(this,this);
                // A centimetre height sets only the whole-number range, 121 to 210. Any other
                // height unit is treated as feet: 4 to 6 whole feet, with inches 0 to 11 as the
                // decimal part.
                if (preferences.getHeightUnit().equals("Cm"))
                {
                    heightDialog.setWholeMax(210);
                    heightDialog.setWholeMin(121);
                }
                else
                {
                    heightDialog.setWholeMax(6);
                    heightDialog.setWholeMin(4);
                    heightDialog.setDecimalMin(0);
                    heightDialog.setDecimalMax(11);
                }
                heightDialog.show();
            }
            else if (field==2)
            {

                preferences.setStringPreference("height_or_weight","weight");
                HeightWeightDialog heightDialog = new HeightWeightDialog(this,this);
                // Any weight unit other than Lbs is treated as kilograms. Pounds range from 88 to
                // 573 and kilograms from 40 to 260, each with a decimal digit from 0 to 9.
                if (preferences.getWeightUnit().equals("Lbs"))
                {
                    heightDialog.setWholeMax(573);
                    heightDialog.setWholeMin(88);
                }
                else
                {
                    heightDialog.setWholeMax(260);
                    heightDialog.setWholeMin(40);
                }
                heightDialog.setDecimalMin(0);
                heightDialog.setDecimalMax(9);
                heightDialog.show();
            }
            else
            {

                // Target weight uses exactly the same bounds as current weight. Only the stored
                // height_or_weight value differs.
                preferences.setStringPreference("height_or_weight","target weight");
                HeightWeightDialog heightDialog = new HeightWeightDialog(this,this);
                if (preferences.getWeightUnit().equals("Lbs"))
                {
                    heightDialog.setWholeMax(573);
                    heightDialog.setWholeMin(88);
                }
                else
                {
                    heightDialog.setWholeMax(260);
                    heightDialog.setWholeMin(40);
                }
                heightDialog.setDecimalMin(0);
                heightDialog.setDecimalMax(9);
                heightDialog.show();

            }
        }catch (Exception ignore){ }


    }

    @Override
    public void onValueChanged(int prefs) {

        try {
            // First pass sets visibility only: each row shows its text when the stored value
            // passes AppUtils.isValidString, and otherwise shows its image. In feet mode only the
            // feet value decides, so a stored inch value with no feet leaves the image showing.
            if (preferences.getHeightUnit().equals("Cm")) {
                if (AppUtils.isValidString(preferences.getHeightCm())) {
                    heightImage.setVisibility(View.GONE);
                    heightText.setVisibility(View.VISIBLE);
                }
                else
                {
                    heightImage.setVisibility(View.VISIBLE);
                    heightText.setVisibility(View.GONE);
                }
            }
            else
            {
                if (AppUtils.isValidString(preferences.getHeightFt())) {
                    heightImage.setVisibility(View.GONE);
                    heightText.setVisibility(View.VISIBLE);
                }
                else
                {
                    heightImage.setVisibility(View.VISIBLE);
                    heightText.setVisibility(View.GONE);
                }
            }
            // The Lbs branch checks the pound values and any other unit checks the kilogram
            // values. Values stored in the unit that is not active are never looked at here.
            if (preferences.getWeightUnit().equals("Lbs"))
            {
                if (AppUtils.isValidString(preferences.getWeightLbs())) {
                    weightImage.setVisibility(View.GONE);
                    weightText.setVisibility(View.VISIBLE);
                }
                else
                {
                    weightImage.setVisibility(View.VISIBLE);
                    weightText.setVisibility(View.GONE);
                }

                if (AppUtils.isValidString(preferences.getGoalWeightLbs())) {
                    targetWeightImage.setVisibility(View.GONE);
                    targetWeightText.setVisibility(View.VISIBLE);
                }
                else
                {

                    targetWeightText.setVisibility(View.GONE);
                    targetWeightImage.setVisibility(View.VISIBLE);

                }

            }
            else
            {
                if (AppUtils.isValidString(preferences.getWeightKg())) {
                    weightImage.setVisibility(View.GONE);
                    weightText.setVisibility(View.VISIBLE);
                }
                else
                {
                    weightImage.setVisibility(View.VISIBLE);
                    weightText.setVisibility(View.GONE);
                }

                if (AppUtils.isValidString(preferences.getGoalWeightKg())) {
                    targetWeightImage.setVisibility(View.GONE);
                    targetWeightText.setVisibility(View.VISIBLE);
                }
                else
                {
                    targetWeightImage.setVisibility(View.VISIBLE);
                    targetWeightText.setVisibility(View.GONE);
                }

            }


            // Feet without inches shows 0 inches, as saveProfile counts it.
            if (preferences.getHeightUnit().equals("Cm"))
            {
                if (AppUtils.isValidString(preferences.getHeightCm())) {
                    // Centimetres are parsed as a double and truncated toward zero for display.
                    // For example, a stored "172.72" shows as "172 cm".
                    heightText.setText((int) Double.parseDouble(preferences.getHeightCm()) + " " + getResources().getString(R.string.cm));
                }
            }
            else
            {
                if (AppUtils.isValidString(preferences.getHeightFt())) {
                    // Feet "5" with inches "" shows "5 ft 0 in". Inch text that is not a whole
                    // number throws NumberFormatException, and the outer catch then skips every
                    // text update after this one.
                    heightText.setText(Integer.parseInt(preferences.getHeightFt()) + " " + getResources().getString(R.string.ft) + " " + (preferences.getHeightIn().equals("") ? 0 : Integer.parseInt(preferences.getHeightIn())) + " " + getResources().getString(R.string.inch));
                }
            }

            if (preferences.getWeightUnit().equals("Lbs"))
            {
                if (AppUtils.isValidString(preferences.getWeightLbs())) {
                    // Weights are shown exactly as stored, with no parsing or rounding. A
                    // converted "68.04" appears unchanged.
                    weightText.setText(preferences.getWeightLbs()+" "+ getResources().getString(R.string.lbs));
                }


                if (AppUtils.isValidString( preferences.getGoalWeightLbs())) {
                    targetWeightText.setText( preferences.getGoalWeightLbs()+" "+ getResources().getString(R.string.lbs));
                }


            }
            else
            {
                if (AppUtils.isValidString(preferences.getWeightKg())) {
                    weightText.setText(preferences.getWeightKg()+" "+ getResources().getString(R.string.kg));
                }


                if (AppUtils.isValidString( preferences.getGoalWeightKg())) {
                    targetWeightText.setText( preferences.getGoalWeightKg()+" "+ getResources().getString(R.string.kg));
                }


            }



        }catch (Exception ignore){ }
    }

    /**
     * Goes through exitProfile so the ad loader is dismissed. super is not called; finish closes
     * the screen.
     */
    @Override
    public void onBackPressed() {
        exitProfile(null);
    }
    /**
     * The view is inflated before initViews looks views up, and initViews runs before
     * bindClickListeners uses the fields it sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_profile);
        initViews();
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the night bits of uiMode are compared. An undefined night mode matches neither
        // case, and the stored darkmode flag keeps its earlier value.
        int currentMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (currentMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                // Dark mode is ON
                preferences.setIntPreference("darkmode",1);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                // Light mode is ON
                preferences.setIntPreference("darkmode",0);
                break;
        }

    }

    /**
     * Converts feet and inches to centimetres at 30.48 per foot and 2.54 per inch, and returns the
     * result as a string. For example, 5 ft 8 in gives 152.4 + 20.32 = 172.72.
     */
    public String convertFeetInchesToCm(int feet, int inches) {
        double totalCm = feet * 30.48 + inches * 2.54;
        // Rounds to two decimal places: 172.7199… becomes 17272 when multiplied by 100 and
        // rounded, and 172.72 after dividing by 100. Double.toString can still print a value such
        // as 182.88 with its full decimals.
        double roundedCm = Math.round(totalCm * 100.0) / 100.0;

        return Double.toString(roundedCm);
    }

    // ==========================
    // HELPERS
    // ==========================
    public final void bindClickListeners() {
        // Each listener receives this activity so it can call back into the matching public
        // handler. These calls throw NullPointerException if initViews has not run first.
        nextButton.setOnClickListener(new NewUserProfileNextClickListener(this));
        maleLayout.setOnClickListener(new NewUserProfileMaleClickListener(this));
        femaleLayout.setOnClickListener(new NewUserProfileFemaleClickListener(this));
        heightLayout.setOnClickListener(new NewUserProfileHeightClickListener(this));
        weightLayout.setOnClickListener(new NewUserProfileWeightClickListener(this));
        targetWeightLayout.setOnClickListener(new NewUserProfileTargetWeightClickListener(this));
        backImage.setOnClickListener(new NewUserProfileBackClickListener(this));
    }

    /**
     * Opens the database, creates preferences, finds the views, then brings the labels, gender
     * selection and measurement rows in line with the stored values and the intent extras.
     */
    public final void initViews() {
        database = WeightDatabaseHelper.getInstance(App.getInstance());
        try {
            // A failed open is only logged; setup continues with the helper as it is.
            database.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Must come before the dark-mode, gender and measurement reads below, which all go through
        // preferences.
        preferences = new PreferenceStore(this);
        maleImage = findViewById(R.id.male);
        femaleImage = findViewById(R.id.female);
        maleSelectedImage = findViewById(R.id.male_selected);
        maleLayout = findViewById(R.id.iv_male);
        femaleSelectedImage = findViewById(R.id.female_selected);
        femaleLayout = findViewById(R.id.iv_female);
        heightLayout = findViewById(R.id.layoutHeight);
        weightLayout = findViewById(R.id.layoutWeight);
        targetWeightLayout = findViewById(R.id.layoutTargetWeight);
        nextButton = findViewById(R.id.tv_next);
        heightText = findViewById(R.id.textViewHeight);
        weightText = findViewById(R.id.textViewWeight);
        targetWeightText = findViewById(R.id.textViewTargetWeight);
        heightImage = findViewById(R.id.imageViewHeight);
        weightImage = findViewById(R.id.imageViewWeight);
        backImage = findViewById(R.id.back_profile);
        targetWeightImage = findViewById(R.id.imageViewTargetWeight);

        try {
            maleImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.profile_male, null));
            femaleImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.profile_female, null));
            maleSelectedImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null));
            femaleSelectedImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_selected, null));
            backImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_round_arrow_back_new_user_24, null));
        }catch (Exception ignore){}

        // Needs a "from" extra. getStringExtra returns null when the extra is absent, and equals
        // on null then throws NullPointerException out of onCreate. Only the value sett shows the
        // back arrow.
        if (getIntent().getStringExtra("from").equals("sett")){
            backImage.setVisibility(View.VISIBLE);
        }
        else
        {
            backImage.setVisibility(View.GONE);
        }
        // The 1201 marker that onNextClick uses to choose the close path also changes the button
        // label to Save here.
        if (getIntent().getIntExtra("backtoSettings", 0) == 1201) {

            nextButton.setText(getResources().getString(R.string.save));

        }else
        {
            nextButton.setText(getResources().getString(R.string.next_));
        }

        // Same dark-mode recording as onResume, done here so the darkmode flag is set before the
        // first gender tap.
        int currentMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (currentMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                // Dark mode is ON
                preferences.setIntPreference("darkmode",1);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                // Light mode is ON
                preferences.setIntPreference("darkmode",0);
                break;
        }

        // Any stored gender other than Female, including an empty one, shows Male as selected.
        // Only the views change here; the gender preference is not written.
        if (preferences.getGender().equals("Female")){
            maleSelectedImage.setVisibility(View.GONE);
            femaleSelectedImage.setVisibility(View.VISIBLE);
            maleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_light_image_background));
            femaleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_selected_image_background));
        }else {
            maleSelectedImage.setVisibility(View.VISIBLE);
            femaleSelectedImage.setVisibility(View.GONE);
            maleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_selected_image_background));
            femaleLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.profile_light_image_background));
        }

        // Same rules as onValueChanged, but visibility and text are set together. Nothing here is
        // inside a try, so a parse failure throws from onCreate.
        if (preferences.getHeightUnit().equals("Cm"))
        {
            if (AppUtils.isValidString(preferences.getHeightCm())) {
                heightImage.setVisibility(View.GONE);
                heightText.setVisibility(View.VISIBLE);
                heightText.setText((int) Double.parseDouble(preferences.getHeightCm()) + " " + getResources().getString(R.string.cm));
            }
            else
            {
                heightImage.setVisibility(View.VISIBLE);
                heightText.setVisibility(View.GONE);
            }
        }
        else
        {
            if (AppUtils.isValidString(preferences.getHeightFt())) {
                heightImage.setVisibility(View.GONE);
                heightText.setVisibility(View.VISIBLE);
                heightText.setText(Integer.parseInt(preferences.getHeightFt()) + " " + getResources().getString(R.string.ft) + " " + (preferences.getHeightIn().equals("") ? 0 : Integer.parseInt(preferences.getHeightIn())) + " " + getResources().getString(R.string.inch));
            }
            else
            {
                heightImage.setVisibility(View.VISIBLE);
                heightText.setVisibility(View.GONE);
            }
        }
        if (preferences.getWeightUnit().equals("Lbs"))
        {
            if (AppUtils.isValidString(preferences.getWeightLbs())) {
                weightImage.setVisibility(View.GONE);
                weightText.setVisibility(View.VISIBLE);
                weightText.setText(preferences.getWeightLbs()+" "+ getResources().getString(R.string.lbs));
            }
            else
            {
                weightImage.setVisibility(View.VISIBLE);
                weightText.setVisibility(View.GONE);
            }

            if (AppUtils.isValidString(preferences.getGoalWeightLbs())) {
                targetWeightImage.setVisibility(View.GONE);
                targetWeightText.setVisibility(View.VISIBLE);
                targetWeightText.setText( preferences.getGoalWeightLbs()+" "+ getResources().getString(R.string.lbs));
            }
            else
            {

                targetWeightText.setVisibility(View.GONE);
                targetWeightImage.setVisibility(View.VISIBLE);

            }

        }
        else
        {
            if (AppUtils.isValidString(preferences.getWeightKg())) {
                weightImage.setVisibility(View.GONE);
                weightText.setVisibility(View.VISIBLE);
                weightText.setText(preferences.getWeightKg()+" "+ getResources().getString(R.string.kg));
            }
            else
            {
                weightImage.setVisibility(View.VISIBLE);
                weightText.setVisibility(View.GONE);
            }

            if (AppUtils.isValidString(preferences.getGoalWeightKg())) {
                targetWeightImage.setVisibility(View.GONE);
                targetWeightText.setVisibility(View.VISIBLE);
                targetWeightText.setText( preferences.getGoalWeightKg()+" "+ getResources().getString(R.string.kg));
            }
            else
            {
                targetWeightImage.setVisibility(View.VISIBLE);
                targetWeightText.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Writes the profile to the database in centimetres and kilograms. Values entered in feet or
     * pounds are first converted and written back to the metric preference fields. The last
     * argument is 25 on every insert and update.
     */
    public final void saveProfile(boolean isNewUser) {
        // When both units are already metric, the stored strings go straight to the database
        // without being parsed.
        if (preferences.getHeightUnit().equals("Cm") && preferences.getWeightUnit().equals("Kg")) {

            // A new user is inserted, then ensureTodayRecord is called. An existing user gets an
            // update, and updateWeightToday receives the current kilogram weight.
            if (isNewUser) {
                // First save — insert new record
                database.insertUser(
                        preferences.getHeightCm(),
                        preferences.getWeightKg(),
                        preferences.getGoalWeightKg(),
                        preferences.getGender(),
                        25
                );
                database.ensureTodayRecord();
            } else {
                // Editing profile — update existing record
                database.updateUserProfile(
                        preferences.getHeightCm(),
                        preferences.getWeightKg(),
                        preferences.getGoalWeightKg(),
                        preferences.getGender(),
                        25
                );
                database.updateWeightToday(preferences.getWeightKg());
            }

        } else {
            // Convert ft/in to cm
            String heightCm = null;
            // Centimetre height needs no conversion; heightCm stays null and the stored HeightCm
            // is left as it is.
            if (preferences.getHeightUnit().equals("Cm")) {
                // already cm, skip conversion
            } else {
                // Both parts empty stores "", so the height still counts as not entered for the
                // isValidString and empty-string checks elsewhere.
                if (preferences.getHeightFt().equals("") && preferences.getHeightIn().equals("")) {
                    heightCm = "";
                } else if (!preferences.getHeightFt().equals("") && preferences.getHeightIn().equals("")) {
                    // Feet with no inches counts as 0 inches: "5" becomes 152.4 cm, stored as
                    // "152.4".
                    heightCm = convertFeetInchesToCm(Integer.parseInt(preferences.getHeightFt()), 0);
                } else if (!preferences.getHeightFt().equals("") && !preferences.getHeightIn().equals("")) {
                    heightCm = convertFeetInchesToCm(Integer.parseInt(preferences.getHeightFt()),
                            Integer.parseInt(preferences.getHeightIn()));
                }
                // Overwrites the stored HeightCm, so the insert or update below, and later
                // screens, read the converted value.
                preferences.setHeightCm(String.valueOf(heightCm));
            }

            // Convert lbs to kg
            if (!preferences.getWeightUnit().equals("Kg")) {
                String weightKg = preferences.getWeightLbs().equals("") ? "" :
                        AppUtils.lbsToKgString(Double.parseDouble(preferences.getWeightLbs()));
                String goalKg = preferences.getGoalWeightLbs().equals("") ? "" :
                        AppUtils.lbsToKgString(Double.parseDouble(preferences.getGoalWeightLbs()));
                preferences.setWeightKg(String.valueOf(weightKg));
                preferences.setGoalWeightKg(String.valueOf(goalKg));
            }

            // Same insert or update as the metric branch, but it reads the centimetre and kilogram
            // values just written to preferences.
            if (isNewUser) {
                // First save — insert new record
                database.insertUser(
                        preferences.getHeightCm(),
                        preferences.getWeightKg(),
                        preferences.getGoalWeightKg(),
                        preferences.getGender(),
                        25
                );
                database.ensureTodayRecord();
            } else {
                // Editing profile — update existing record
                database.updateUserProfile(
                        preferences.getHeightCm(),
                        preferences.getWeightKg(),
                        preferences.getGoalWeightKg(),
                        preferences.getGender(),
                        25
                );
                database.updateWeightToday(preferences.getWeightKg());
            }
        }
    }
    /**
     * The activity stays open only when FirstProfileChange reads 1, cRatAndroid is true,
     * ReviewVersion differs from the compared literal, and ads are enabled. In that case
     * FirstProfileChange is set to 2, so the next call takes a path that finishes. Every other
     * path finishes the activity, and the outer ones dismiss the ad loader first.
     */
    public final void handleFirstProfileChange() {
        if (preferences.getIntOrOne("FirstProfileChange")==1) {
            if (preferences.getBooleanPreference("cRatAndroid") && !"2.9.1".equals(preferences.getStringValue("ReviewVersion")))
            {
                if(PremiumAds.isAdsEnabled()) {
                    if (preferences.getIntOrOne("FirstProfileChange")==1) {
                        if (preferences.getBooleanPreference("cRatAndroid") && !"2.9.1".equals(preferences.getStringValue("ReviewVersion")))
                        {
                            preferences.setIntForKey("FirstProfileChange",2);

                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
                else
                {
                    PremiumAds.dismissAdLoader(this);
                    finish();
                }
            }
            else
            {
                PremiumAds.dismissAdLoader(this);
                finish();
            }
        }
        else {
            PremiumAds.dismissAdLoader(this);
            finish();
        }
    }


}
