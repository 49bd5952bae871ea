/*
 * Runs an onboarding screen where the user picks body areas to focus on: four individual parts
 * (arm, abs, butt, leg) or a single Full Body option. Each toggle method flips one boolean flag,
 * adds or removes that part's label in stringSet, and repaints the part's text color, border view
 * and image background, so the flags and the set always change together. Selecting any individual
 * part clears Full Body, selecting Full Body clears all four parts, and the toggle guards cap
 * individual selections at three. finishOnboarding writes the chosen labels and per-part
 * preferences, then either hands off to PremiumAds.showAdIfEnabled or opens MainDashboard in a
 * fresh task.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.rennerel.exercise_app.R;

import java.util.HashSet;
import java.util.Set;

import app.heightweight.PreferenceStore;
import app.heightweight.PremiumAds;
import listeners.BodyFocusPartArmClickListener;
import listeners.BodyFocusPartAbsClickListener;
import listeners.BodyFocusPartButtClickListener;
import listeners.BodyFocusPartLegClickListener;
import listeners.BodyFocusPartFullBodyClickListener;
import listeners.BodyFocusPartNextClickListener;

public class BodyFocusPart extends AppCompatActivity {
    /**
     * Selection flags, one per card; each mirrors whether its label is currently in stringSet.
     */
    public boolean armSelected = false, absSelected = false, buttSelected = false, legSelected = false, fullBodySelected = false;
    /**
     * Holds the labels "Arm", "Abs", "Butt", "Leg" and "Full Body" for the selected cards;
     * finishOnboarding reads it, and the labels become preference keys there.
     */
    public final Set<String> stringSet = new HashSet<>();
    public TextView tvNext, textArm, textAbs, textButt, textLeg, textFullBody;
    public ImageView imgArm, imgAbs, imgButt, imgLeg, imgFullBody;
    /**
     * Border views behind each card; a selected card gets the image_border drawable and an
     * unselected one a null background.
     */
    public View viewArm, viewAbs, viewButt, viewLeg, viewFullBody;
    public PreferenceStore preferenceStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_focus_part);
        // bindViews must run before bindClickListeners, because the listeners are attached to the
        // views it looks up and would hit null fields otherwise.
        bindViews();
        bindClickListeners();
    }

    /**
     * Every listener receives this activity so it can reach the public fields and the toggle and
     * finish methods.
     */
    public final void bindClickListeners() {
        imgArm.setOnClickListener(new BodyFocusPartArmClickListener(this));
        imgAbs.setOnClickListener(new BodyFocusPartAbsClickListener(this));
        imgButt.setOnClickListener(new BodyFocusPartButtClickListener(this));
        imgLeg.setOnClickListener(new BodyFocusPartLegClickListener(this));
        imgFullBody.setOnClickListener(new BodyFocusPartFullBodyClickListener(this));
        tvNext.setOnClickListener(new BodyFocusPartNextClickListener(this));
    }

    public final void bindViews() {
        // The preference store is created here so finishOnboarding can use it later.
        preferenceStore = new PreferenceStore(this);
        tvNext = findViewById(R.id.tv_next);
        textArm = findViewById(R.id.text_arm);
        textAbs = findViewById(R.id.text_abs);
        textButt = findViewById(R.id.text_butt);
        textLeg = findViewById(R.id.text_leg);
        textFullBody = findViewById(R.id.text_full_body);
        imgArm = findViewById(R.id.image_arm);
        imgAbs = findViewById(R.id.image_abs);
        imgButt = findViewById(R.id.image_butt);
        imgLeg = findViewById(R.id.image_leg);
        imgFullBody = findViewById(R.id.image_full_body);
        viewArm = findViewById(R.id.view_for_arm);
        viewAbs = findViewById(R.id.view_for_abs);
        viewButt = findViewById(R.id.view_for_butt);
        viewLeg = findViewById(R.id.view_for_leg);
        viewFullBody = findViewById(R.id.view_for_fullbody);
        // Next is dimmed to half opacity until a part is selected; the toggle methods restore full
        // opacity.
        tvNext.setAlpha(0.5f);
        tvNext.setClickable(false);
        // Any exception while loading the card drawables is swallowed, leaving those images unset
        // rather than stopping the screen.
        try {
            imgArm.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.arm_o, null));
            imgAbs.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.abs_o, null));
            imgButt.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.butt_o, null));
            imgLeg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.leg_o, null));
            imgFullBody.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.full_body_o, null));
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Toggles the arm card and keeps the Next button in step with whether anything is selected.
     */
    public void toggleArm(View v) {
        // a part only toggles while the other three parts are not all selected
        if (!absSelected || !buttSelected || !legSelected) {
            if (!armSelected) {
                armSelected = true;
                stringSet.add("Arm");
                textArm.setTextColor(ContextCompat.getColor(this, R.color.white));
                viewArm.setBackground(ContextCompat.getDrawable(this, R.drawable.image_border));
                imgArm.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                // Choosing a single part deselects Full Body, because the two kinds of selection
                // exclude each other.
                fullBodySelected = false;
                stringSet.remove("Full Body");
                textFullBody.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
                viewFullBody.setBackground(null);
                imgFullBody.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
                // Any new selection makes Next fully opaque and clickable again.
                tvNext.setAlpha(1f);
                tvNext.setClickable(true);
            } else {
                armSelected = false;
                stringSet.remove("Arm");
                textArm.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
                viewArm.setBackground(null);
                imgArm.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
            }
        }

        // After any toggle, if no flag remains set, Next is dimmed and made unclickable again;
        // e.g. deselecting the only chosen part lands here.
        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            tvNext.setAlpha(0.5f);
            tvNext.setClickable(false);
        }
    }

    /**
     * Same rules as toggleArm: ignored while arm, butt and leg are all selected, and selecting abs
     * clears Full Body.
     */
    public void toggleAbs(View v) {
        if (!armSelected || !buttSelected || !legSelected) {
            if (!absSelected) {
                absSelected = true;
                stringSet.add("Abs");
                textAbs.setTextColor(ContextCompat.getColor(this, R.color.white));
                viewAbs.setBackground(ContextCompat.getDrawable(this, R.drawable.image_border));
                imgAbs.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                fullBodySelected = false;
                stringSet.remove("Full Body");
                textFullBody.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
                viewFullBody.setBackground(null);
                imgFullBody.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
                tvNext.setAlpha(1f);
                tvNext.setClickable(true);
            } else {
                absSelected = false;
                stringSet.remove("Abs");
                textAbs.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
                viewAbs.setBackground(null);
                imgAbs.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
            }
        }

        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            tvNext.setAlpha(0.5f);
            tvNext.setClickable(false);
        }
    }

    /**
     * Same rules as toggleArm: ignored while arm, abs and leg are all selected, and selecting butt
     * clears Full Body.
     */
    public void toggleButt(View v) {
        if (!armSelected || !absSelected || !legSelected) {
            if (!buttSelected) {
                buttSelected = true;
                stringSet.add("Butt");
                textButt.setTextColor(ContextCompat.getColor(this, R.color.white));
                viewButt.setBackground(ContextCompat.getDrawable(this, R.drawable.image_border));
                imgButt.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                fullBodySelected = false;
                stringSet.remove("Full Body");
                textFullBody.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
                viewFullBody.setBackground(null);
                imgFullBody.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
                tvNext.setAlpha(1f);
                tvNext.setClickable(true);
            } else {
                buttSelected = false;
                stringSet.remove("Butt");
                textButt.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
                viewButt.setBackground(null);
                imgButt.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
            }
        }

        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            tvNext.setAlpha(0.5f);
            tvNext.setClickable(false);
        }
    }

    /**
     * Same rules as toggleArm: ignored while arm, abs and butt are all selected, and selecting leg
     * clears Full Body.
     */
    public void toggleLeg(View v) {
        if (!armSelected || !absSelected || !buttSelected) {
            if (!legSelected) {
                legSelected = true;
                stringSet.add("Leg");
                textLeg.setTextColor(ContextCompat.getColor(this, R.color.white));
                viewLeg.setBackground(ContextCompat.getDrawable(this, R.drawable.image_border));
                imgLeg.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                fullBodySelected = false;
                stringSet.remove("Full Body");
                textFullBody.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
                viewFullBody.setBackground(null);
                imgFullBody.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
                tvNext.setAlpha(1f);
                tvNext.setClickable(true);
            } else {
                legSelected = false;
                stringSet.remove("Leg");
                textLeg.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
                viewLeg.setBackground(null);
                imgLeg.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
            }
        }

        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            tvNext.setAlpha(0.5f);
            tvNext.setClickable(false);
        }
    }

    /**
     * Full Body has no guard, so it can always be toggled whatever the individual parts are.
     */
    public void toggleFullBody(View v) {
        // Selecting Full Body clears all four individual cards and their labels first, so
        // afterwards stringSet holds only "Full Body".
        if (!fullBodySelected) {
            tvNext.setAlpha(1f);
            tvNext.setClickable(true);
            armSelected = false;
            stringSet.remove("Arm");
            textArm.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
            viewArm.setBackground(null);
            imgArm.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
            absSelected = false;
            stringSet.remove("Abs");
            textAbs.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
            viewAbs.setBackground(null);
            imgAbs.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
            buttSelected = false;
            stringSet.remove("Butt");
            textButt.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
            viewButt.setBackground(null);
            imgButt.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
            legSelected = false;
            stringSet.remove("Leg");
            textLeg.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
            viewLeg.setBackground(null);
            imgLeg.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
            fullBodySelected = true;
            stringSet.add("Full Body");
            textFullBody.setTextColor(ContextCompat.getColor(this, R.color.white));
            viewFullBody.setBackground(ContextCompat.getDrawable(this, R.drawable.image_border));
            imgFullBody.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            fullBodySelected = false;
            stringSet.remove("Full Body");
            textFullBody.setTextColor(ContextCompat.getColor(this, R.color.onboard_text_color));
            viewFullBody.setBackground(null);
            imgFullBody.setBackgroundColor(ContextCompat.getColor(this, R.color.onb_card_background_gray));
        }

        // Example: turning Full Body off with no other card selected dims and disables Next.
        if (!armSelected && !absSelected && !buttSelected && !legSelected && !fullBodySelected) {
            tvNext.setAlpha(0.5f);
            tvNext.setClickable(false);
        }
    }

    /**
     * Saves the selection and leaves onboarding; it returns at once, writing nothing, while no
     * part is selected.
     */
    public void finishOnboarding(View v) {
        if (stringSet == null || stringSet.isEmpty()) {
            return;
        }
        // The set is copied to an array for the loop; the set itself is stored as is under
        // "FocusPart".
        String[] strings = new String[stringSet.size()];
        String[] parts = stringSet.toArray(strings);
        preferenceStore.storeStringSet("FocusPart", stringSet);
        // Every chosen part gets the same current workout level.
        String level = preferenceStore.getWorkoutLevel();
        // For each label, the label is a key holding the level, and the label plus "1" is a key
        // reset to 0; e.g. "Full Body" writes "Full Body" and "Full Body1".
        for (String part : parts) {
            preferenceStore.setStringPreference(part.trim(), level);
            preferenceStore.setIntPreference(part.trim() + "1", 0);
        }
        // The ad path runs only when ads are off, "onBoardPremium" is true and the stored
        // "ReviewVersion" differs from the literal; otherwise the dashboard opens directly.
        if (!PremiumAds.isAdsEnabled() && preferenceStore.getBooleanPreference("onBoardPremium")
                && !"2.9.1".equals(preferenceStore.getStringValue("ReviewVersion"))) {
            PremiumAds.showAdIfEnabled(this, "Onboarding");
        } else {
            // The flags start MainDashboard in a new task and clear the existing one, so Back from
            // the dashboard cannot return to onboarding.
            Intent intent = new Intent(BodyFocusPart.this, MainDashboard.class);
            // new task, clearing the existing back stack
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The ad loader is dismissed before the dashboard starts.
            PremiumAds.dismissAdLoader(this);
            startActivity(intent);
        }
        // Marks the user as entered in both branches, after navigation has been requested.
        preferenceStore.setStringPreference("user", "userEnter");
    }
}
