/*
 * Displays one exercise's name and up to five description texts, received as intent extras from
 * the exercise list, in a vertical RecyclerView. The system back callback and the on-screen back
 * button both dismiss the ad loader and finish. A YouTube button is shown only when the
 * "youtubeVideo" preference is "1" and a network is available, and it starts
 * YoutubeVideoPlayerActivity with the link received in the extras. Static onBackClick and
 * onYoutubeClick let separate listener classes forward clicks to the private handlers.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.heightweight.AppUtils;
import app.heightweight.PremiumAds;
import app.heightweight.PreferenceStore;

import com.rennerel.exercise_app.R;
import com.rennerel.exercise_app.database.DescriptionAdapter;

import listeners.ExerciseDetailBackClickListener;
import listeners.ExerciseDetailYoutubeClickListener;

import java.util.ArrayList;

public class ExerciseDetail extends AppCompatActivity {

    public TextView exerciseName;
    public ImageView backButton;
    public RecyclerView descriptionRecycler;

    public String videoUrl;
    public ArrayList<String> descriptions;
    public PreferenceStore prefs;
    public View youtubeButton;

    /**
     * Registered in onCreate, so system back behaves the same as the back button.
     */
    public final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            PremiumAds.dismissAdLoader(ExerciseDetail.this);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);

        getOnBackPressedDispatcher().addCallback(callback);
        String exerciseNameText = getIntent().getStringExtra("w_name");
        String desc1 = getIntent().getStringExtra("desc1");
        String desc2 = getIntent().getStringExtra("desc2");
        String desc3 = getIntent().getStringExtra("desc3");
        String desc4 = getIntent().getStringExtra("desc4");
        String desc5 = getIntent().getStringExtra("desc5");
        videoUrl =getIntent().getStringExtra(YoutubeVideoPlayerActivity.VIDEO_LINK_EXTRA);

        descriptions = new ArrayList<>();

        // Each description extra must be non-null because equals is called on it. Empty ones are
        // skipped and order is kept, e.g. with desc2 and desc4 empty the list is desc1, desc3,
        // desc5.
        if (!desc1.equals("")) {
            descriptions.add(desc1);
        }
        if (!desc2.equals("")) {
            descriptions.add(desc2);
        }
        if (!desc3.equals("")) {
            descriptions.add(desc3);
        }
        if ((!desc4.equals(""))) {
            descriptions.add(desc4);
        }
        if (!desc5.equals("")) {
            descriptions.add(desc5);
        }

        // prefs is created inside bindViews, so this call must come before the preference check
        // below.
        bindViews();

        // bindViews already set the button from the preference; this check also hides it when no
        // network is available.
        if (!prefs.getStringValue("youtubeVideo").equals("1") || !AppUtils.isNetworkAvailable(ExerciseDetail.this)) {
            youtubeButton.setVisibility(View.GONE);
        }

        exerciseName.setText(exerciseNameText);
        descriptionRecycler.setHasFixedSize(true);
        descriptionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DescriptionAdapter descriptionAdapter = new DescriptionAdapter(descriptions, this, this);
        descriptionRecycler.setAdapter(descriptionAdapter);


        backButton.setOnClickListener(new ExerciseDetailBackClickListener(this));

        youtubeButton.setOnClickListener(new ExerciseDetailYoutubeClickListener(this));

    }


    public static void onBackClick(ExerciseDetail activity, View view) {
        activity.closeScreen(view);
    }

    public static void onYoutubeClick(ExerciseDetail activity, View view) {
        activity.openVideo(view);
    }

    private void closeScreen(View v) {
        PremiumAds.dismissAdLoader(ExerciseDetail.this);
        finish();
    }

    /**
     * Passes the link on under the same extra key it was received with.
     */
    private void openVideo(View v) {
        Intent videoIntent= new Intent(this,YoutubeVideoPlayerActivity.class);
        videoIntent.putExtra(YoutubeVideoPlayerActivity.VIDEO_LINK_EXTRA,videoUrl);
        startActivity(videoIntent);
    }

    public void bindViews() {
        prefs = new PreferenceStore(this);
        exerciseName = findViewById(R.id.exreciseName);
        backButton = findViewById(R.id.back);
        descriptionRecycler = findViewById(R.id.rec_desc);
        youtubeButton = findViewById(R.id.youtube_video_button);
        // Only BadTokenException is caught here; other exceptions propagate out of onCreate.
        try {
            backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_left, null));
            if(prefs.getStringValue("youtubeVideo").equals("1")){
                youtubeButton.setVisibility(View.VISIBLE);
            }
            else{
                youtubeButton.setVisibility(View.GONE);
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
