/*
 * Plays one YouTube video full screen from a link passed as the "v_link" extra. onCreate hides the
 * status bar, registers a back callback, finds the player view and calls loadVideoFromIntent,
 * which extracts the video id, parses an optional start offset and then initializes the player.
 * When the player is ready, the id and offset go to loadOrCueVideo; setup failures are logged and
 * close the screen.
 */
package com.rennerel.exercise_app.activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.rennerel.exercise_app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.heightweight.PremiumAds;

import logging.LogUtils;

public class YoutubeVideoPlayerActivity extends AppCompatActivity {

    /**
     * Intent extra key that callers must use for the link; without it the activity finishes at
     * once.
     */
    public static String VIDEO_LINK_EXTRA = "v_link";

    public String videoId, videoLink;
    /**
     * Seconds into the video to start from; it stays 0 unless parseStartTime finds a "?t=" offset
     * right after the id.
     */
    public int startTime = 0;

    public YouTubePlayerView youTubePlayerView;

    /**
     * Registered as enabled in onCreate, so every system back press dismisses the ad loader and
     * finishes the activity in place of the default back handling.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            PremiumAds.dismissAdLoader(YoutubeVideoPlayerActivity.this);
            finish();
        }
    };


    public final String extractVideoId(String url) {
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    public void loadVideoFromIntent() {
        Intent intent = getIntent();
        videoLink = intent.getStringExtra(VIDEO_LINK_EXTRA);

        // A missing extra ends the setup here; finish() does not interrupt onCreate, which returns
        // normally after this method.
        if (videoLink == null) {
            LogUtils.logError("No v_link param passed");
            finish();
            return;
        }
        // parseStartTime builds its marker from videoId, so the id must be set first. With
        // "watch?v=abc123&t=30" the marker "abc123?t=" is absent, so startTime stays 0.
        videoId = extractVideoId(videoLink);
        parseStartTime();
        setupPlayer();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        getOnBackPressedDispatcher().addCallback(backCallback);
        setContentView(R.layout.activity_youtube_video_player);
        youTubePlayerView = findViewById(R.id.youtube_player_org);


        loadVideoFromIntent();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is found before loadVideoFromIntent runs, so it is non-null here even when
        // onCreate finished early.
        youTubePlayerView.release();
    }

    @Override
    public void onStop() {
        // The ads SDK is initialized only when the activity is stopped without finishing, for
        // example when it goes to the background.
        if (!isFinishing()) {
            PremiumAds.initAdsSdk();
        }

        super.onStop();
    }

    /**
     * Reads the seconds after "<id>?t=". Example: "youtu.be/abc123?t=30" gives the text after
     * "abc123?t=", so startTime becomes 30. Otherwise, or when that text is no whole number,
     * startTime stays 0.
     */
    public void parseStartTime() {
        try {
            String timeMarker = videoId + "?t=";
            if (!TextUtils.isEmpty(videoId)
                    && videoLink.contains(timeMarker)) {
                this.startTime = Integer.parseInt(videoLink.substring(videoLink.indexOf(timeMarker) + timeMarker.length()));
            }
        } catch (IllegalStateException | NumberFormatException e) {
        }
    }

    public final void setupPlayer() {
        try {

            AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // Any exception while handing the player, lifecycle, id and start time to
                    // loadOrCueVideo is logged and closes the screen.
                    try {
                        YouTubePlayerUtils.loadOrCueVideo(
                                youTubePlayer,
                                YoutubeVideoPlayerActivity.this.getLifecycle(),
                                videoId, startTime);
                    }catch (Exception e){
                        LogUtils.logException(e);
                        finish();
                    }
                }

                @Override
                public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError state) {
                    // A player error releases the view but leaves the activity open.
                    youTubePlayerView.release();
                }
            };

            IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
            // controls(1) shows the player's own controls.
            IFramePlayerOptions playerOptions = builder
                    .controls(1)
                    .build();
            try {
                youTubePlayerView.initialize(listener, true, playerOptions);
                // Registering the view as a lifecycle observer lets it follow this activity's
                // lifecycle; onDestroy also releases it explicitly.
                getLifecycle().addObserver(youTubePlayerView);
            }catch (Exception e){
                // This inner catch logs only a fixed message, not the exception, before closing
                // the screen; the outer catch below handles failures while the listener or options
                // are built.
                LogUtils.log("setupOrgYoutube: youTubePlayer_Org.initialize");
                finish();
            }

        }catch (Exception e) {
            LogUtils.logException(e);
            finish();
        }
    }
}
