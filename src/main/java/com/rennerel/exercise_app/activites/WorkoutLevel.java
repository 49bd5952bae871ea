/*
 * Shows three selectable workout-level cards and stores the one the user taps. onCreate finds
 * every view in init and only then wires the card listeners, because each listener reads those
 * fields. A tap writes the level string through PreferenceStore, then restyles all three cards:
 * the tapped one gets white text, a bold title and the primary background, and the other two get
 * the normal text color and the gray card background. No stored level is read back here, so the
 * cards keep their layout styling until the first tap. The Next text opens BodyFocusPart whether
 * or not a level was chosen.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.rennerel.exercise_app.R;

import app.heightweight.AppUtils;
import app.heightweight.PreferenceStore;

public class WorkoutLevel extends AppCompatActivity {
    public TextView tvNext;
    /**
     * Title views of the three cards; the tapped card's title turns bold and the other two titles
     * turn medium weight.
     */
    public TextView textBeginner, textIntermediate, textAdvanced;
    /**
     * Subtitle views; the tapped card's subtitle becomes medium weight and the other two become
     * regular.
     */
    public TextView textSubBeginner, textSubIntermediate,textSubAdvanced;
    /**
     * Clickable card containers; each one's listener sets the styling of all three cards, not only
     * its own.
     */
    public ConstraintLayout constraintBeginner ,constraintIntermediate,constraintAdvanced;
    /**
     * Created in init; every card tap writes through it before any restyling, so the level is
     * stored even when a later styling call in the same try throws.
     */
    public PreferenceStore selectionStore;
    public ImageView  beginnerIcon,intermediateIcon,advanceIcon;


    /**
     * The View parameter lets this serve as tvNext's click listener through a method reference; it
     * starts BodyFocusPart without finishing this activity, so this activity stays on the back
     * stack.
     */
    private void openBodyFocusPart(View view) {
        Intent bodyFocusIntent =
                new Intent(this, BodyFocusPart.class);

        startActivity(bodyFocusIntent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_level);
        // init must run before setClickListeners, because setClickListeners immediately
        // dereferences the card fields that init assigns; in the reverse order it would throw
        // NullPointerException.
        init();
        setClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
         // Runs on every return to the foreground, not only after creation.
         AppUtils.saveDarkModePreference(this);
    }

    // Method to set click listeners
    public final void setClickListeners() {

        // Beginner card: stores "Beginner" and highlights only this card. Example: after tapping
        // Intermediate and then Beginner, this handler sets Intermediate's title back to medium,
        // its subtitle to regular and its background to gray, because every handler rewrites all
        // three cards.
        constraintBeginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Any exception from the store write or the styling is caught and dropped;
                    // steps already done before it stay applied, so the cards can be left partly
                    // restyled.
                    try {
                        selectionStore.setWorkoutLevel("Beginner");

                        textAdvanced.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        textSubAdvanced.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        textIntermediate.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        textSubIntermediate.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));

                        textBeginner.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.white));
                        textSubBeginner.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.white));
                        // All three fonts are loaded again on every tap. Bold marks the chosen
                        // title, medium marks the other titles and the chosen subtitle, and
                        // regular marks the remaining two subtitles.
                        Typeface mediumTypeface = ResourcesCompat.getFont(WorkoutLevel.this, R.font.poppins_medium);
                        Typeface boldTypeface = ResourcesCompat.getFont(WorkoutLevel.this, R.font.poppins_bold);
                        Typeface regularTypeFace = ResourcesCompat.getFont(WorkoutLevel.this, R.font.poppins_regular);

                        textBeginner.setTypeface(boldTypeface);

                        textAdvanced.setTypeface(mediumTypeface);
                        textIntermediate.setTypeface(mediumTypeface);
                        textSubBeginner.setTypeface(mediumTypeface);


                        textSubIntermediate.setTypeface(regularTypeFace);
                        textSubAdvanced.setTypeface(regularTypeFace);



                        // Only the chosen card gets colorPrimary; the other two are set to the
                        // gray card color, which clears any earlier highlight.
                        constraintBeginner.setBackgroundColor(ContextCompat.getColor(WorkoutLevel.this,R.color.colorPrimary));
                        constraintIntermediate.setBackgroundColor(ContextCompat.getColor(WorkoutLevel.this,R.color.onb_card_background_gray));
                        constraintAdvanced.setBackgroundColor(ContextCompat.getColor(WorkoutLevel.this,R.color.onb_card_background_gray));

                    }catch (Exception ignored){}

            }
        });

        // Intermediate card: the same pattern as Beginner with the roles swapped, and it stores
        // "Intermediate".
        constraintIntermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    try {
                        selectionStore.setWorkoutLevel("Intermediate");
                        textAdvanced.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        textSubAdvanced.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        textIntermediate.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.white));
                        textSubIntermediate.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.white));

                        textBeginner.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        textSubBeginner.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        Typeface mediumTypeface = ResourcesCompat.getFont(WorkoutLevel.this, R.font.poppins_medium);
                        Typeface boldTypeface = ResourcesCompat.getFont(WorkoutLevel.this, R.font.poppins_bold);
                        Typeface regularTypeFace = ResourcesCompat.getFont(WorkoutLevel.this, R.font.poppins_regular);

                        textIntermediate.setTypeface(boldTypeface);

                        textAdvanced.setTypeface(mediumTypeface);
                        textBeginner.setTypeface(mediumTypeface);
                        textSubIntermediate.setTypeface(mediumTypeface);


                        textSubBeginner.setTypeface(regularTypeFace);
                        textSubAdvanced.setTypeface(regularTypeFace);


                        constraintBeginner.setBackgroundColor(ContextCompat.getColor(WorkoutLevel.this,R.color.onb_card_background_gray));
                        constraintIntermediate.setBackgroundColor(ContextCompat.getColor(WorkoutLevel.this,R.color.colorPrimary));
                        constraintAdvanced.setBackgroundColor(ContextCompat.getColor(WorkoutLevel.this,R.color.onb_card_background_gray));


                    }catch (Exception ignored){}

            }
        });

        // Advanced card: the same pattern again, storing "Advanced". Across the three handlers,
        // these three literal strings are the only values this screen writes.
        constraintAdvanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    try {
                        selectionStore.setWorkoutLevel("Advanced");
                        textAdvanced.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.white));
                        textSubAdvanced.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.white));
                        textIntermediate.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        textSubIntermediate.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));

                        textBeginner.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        textSubBeginner.setTextColor(ContextCompat.getColor(WorkoutLevel.this,R.color.text_color));
                        Typeface mediumTypeface = ResourcesCompat.getFont(WorkoutLevel.this, R.font.poppins_medium);
                        Typeface boldTypeface = ResourcesCompat.getFont(WorkoutLevel.this, R.font.poppins_bold);
                        Typeface regularTypeFace = ResourcesCompat.getFont(WorkoutLevel.this, R.font.poppins_regular);

                        textAdvanced.setTypeface(boldTypeface);

                        textIntermediate.setTypeface(mediumTypeface);
                        textBeginner.setTypeface(mediumTypeface);
                        textSubAdvanced.setTypeface(mediumTypeface);


                        textSubBeginner.setTypeface(regularTypeFace);
                        textSubIntermediate.setTypeface(regularTypeFace);



                        constraintBeginner.setBackgroundColor(ContextCompat.getColor(WorkoutLevel.this,R.color.onb_card_background_gray));
                        constraintIntermediate.setBackgroundColor(ContextCompat.getColor(WorkoutLevel.this,R.color.onb_card_background_gray));
                        constraintAdvanced.setBackgroundColor(ContextCompat.getColor(WorkoutLevel.this,R.color.colorPrimary));
                    }catch (Exception ignored){}

            }
        });


        // Next can be tapped before any card, and then the store is left holding whatever level it
        // already had, if any.
        tvNext.setOnClickListener(this::openBodyFocusPart);
    }

    // Method to initialize views
    public final void init() {
        // One store per activity instance, created first so it exists before any listener can run.
        selectionStore = new PreferenceStore(this);
        tvNext = findViewById(R.id.tv_next);
        textBeginner = findViewById(R.id.text_beginner);
        textIntermediate = findViewById(R.id.text_intermediate);
        textAdvanced = findViewById(R.id.text_advanced);

        textSubBeginner = findViewById(R.id.text_sub_beginner);
        textSubIntermediate = findViewById(R.id.text_sub_intermediate);
        textSubAdvanced = findViewById(R.id.text_sub_advance);

        constraintBeginner = findViewById(R.id.constraint_beginner);
        constraintIntermediate = findViewById(R.id.constraint_intermediate);
        constraintAdvanced = findViewById(R.id.constraint_advanced);


        // The three icons get their drawables here. If a lookup or a missing view throws, the
        // catch drops the exception, and the icons from the failing one onward are left unset.
        beginnerIcon = findViewById(R.id.b);
        intermediateIcon = findViewById(R.id.i);
        advanceIcon = findViewById(R.id.a);

        try{
            beginnerIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.beginnerd, null));
            intermediateIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.intermediate, null));
            advanceIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.advannced, null));

        }catch (Exception ignored){}

    }
}
