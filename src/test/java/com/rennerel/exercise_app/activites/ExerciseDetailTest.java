/*
 * Opens ExerciseDetail with fixed step extras and a "youtubeVideo" preference, then checks which
 * steps are listed and when the video button shows. YoutubeVideoPlayerActivity is only created,
 * and the videoId and startTime it parses are read right after. The links used are a short link, a
 * watch link with a time, and one whose time is not a plain number, which falls back to 0.
 */
package com.rennerel.exercise_app.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;

import app.heightweight.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ExerciseDetail and the video player it opens. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The path gives the id abc123 and "?t=30" gives a start time of 30.
     */
    private static final String LINK = "https://youtu.be/abc123?t=30";

    private ExerciseDetail open(String youtubeVideo) {
        // "1" lets the button show and "0" hides it, as the tests below assert.
        new PreferenceStore(app).setStringPreference("youtubeVideo", youtubeVideo);
        Intent intent = new Intent(app, ExerciseDetail.class).putExtra("w_name", "Squats")
                .putExtra("desc1", "Stand tall").putExtra("desc2", "").putExtra("desc3", "Bend your knees")
                .putExtra("desc4", "").putExtra("desc5", "").putExtra("v_link", LINK);
        return Robolectric.buildActivity(ExerciseDetail.class, intent).setup().get();
    }

    @Test
    public void theNameAndNonEmptyStepsShowAndTheVideoButtonOpensThePlayer() {
        ExerciseDetail detail = open("1");
        assertEquals("Squats", detail.exerciseName.getText().toString());
        // Of the five step extras only desc1 and desc3 are non-empty, so the list holds 2 items.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rec_desc)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.youtubeButton.getVisibility());
        detail.youtubeButton.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(YoutubeVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LINK, next.getStringExtra(YoutubeVideoPlayerActivity.VIDEO_LINK_EXTRA));
    }

    @Test
    public void theVideoButtonNeedsTheTagAndANetwork() {
        assertEquals(View.GONE, open("0").youtubeButton.getVisibility());
        // With no active network the same "1" preference still hides the button.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open("1").youtubeButton.getVisibility());
    }

    @Test
    public void thePlayerTakesTheVideoIdAndStartTimeFromTheLink() {
        Intent intent = new Intent(app, YoutubeVideoPlayerActivity.class).putExtra(YoutubeVideoPlayerActivity.VIDEO_LINK_EXTRA, LINK);
        // Only create() runs, so the parsed fields are checked right after the player's onCreate.
        YoutubeVideoPlayerActivity player = Robolectric.buildActivity(YoutubeVideoPlayerActivity.class, intent).create().get();
        assertEquals("abc123", player.videoId);
        assertEquals(30, player.startTime);
        // extractVideoId takes the v= value and stops at the following &.
        assertEquals("xyz9", player.extractVideoId("https://www.youtube.com/watch?v=xyz9&list=1"));

        YoutubeVideoPlayerActivity none = Robolectric.buildActivity(YoutubeVideoPlayerActivity.class).create().get();
        // Without a link extra the player finishes itself.
        assertTrue(none.isFinishing());
    }

    private YoutubeVideoPlayerActivity play(String link) {
        Intent intent = new Intent(app, YoutubeVideoPlayerActivity.class).putExtra(YoutubeVideoPlayerActivity.VIDEO_LINK_EXTRA, link);
        return Robolectric.buildActivity(YoutubeVideoPlayerActivity.class, intent).create().get();
    }

    @Test
    public void aWatchLinkGivesItsStartTimeAndAnUnreadableTimeStartsAtZero() {
        // Here "?t=30" follows the id in a watch link and still gives 30.
        assertEquals(30, play("https://www.youtube.com/watch?v=abc123?t=30").startTime);
        YoutubeVideoPlayerActivity player = play("https://youtu.be/abc123?t=1m30s");
        assertEquals("abc123", player.videoId);
        // "1m30s" is not a plain number of seconds, so startTime falls back to 0 while the id is
        // still read.
        assertEquals(0, player.startTime);
    }
}
