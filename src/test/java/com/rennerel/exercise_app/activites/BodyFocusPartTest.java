/*
 * Checks each screen's selection state and what it writes to the preference store, read back
 * through the prefs field. Every click drains the main looper so its effects are visible before
 * the next assertion.
 */
package com.rennerel.exercise_app.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.exercise_app.R;

import java.util.Arrays;
import java.util.HashSet;

import app.heightweight.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The level and focus-part screens of onboarding, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class BodyFocusPartTest {
    private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());

    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenLevelIsStoredAndNextOpensTheFocusParts() {
        WorkoutLevel screen = Robolectric.buildActivity(WorkoutLevel.class).setup().get();
        // Only the last level chosen is stored.
        click(screen, R.id.constraint_advanced);
        click(screen, R.id.constraint_intermediate);
        assertEquals("Intermediate", prefs.getWorkoutLevel());
        click(screen, R.id.tv_next);
        assertEquals(BodyFocusPart.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void atMostThreePartsAndFullBodyExcludesThem() {
        BodyFocusPart screen = Robolectric.buildActivity(BodyFocusPart.class).setup().get();
        click(screen, R.id.image_arm);
        click(screen, R.id.image_abs);
        click(screen, R.id.image_butt);
        // A fourth part is refused: the set keeps Arm, Abs and Butt, and Leg stays unselected.
        click(screen, R.id.image_leg);
        assertEquals(new HashSet<>(Arrays.asList("Arm", "Abs", "Butt")), screen.stringSet);
        assertFalse(screen.legSelected);

        // Full Body clears every other part, and choosing a part clears Full Body in turn.
        click(screen, R.id.image_full_body);
        assertEquals(new HashSet<>(Arrays.asList("Full Body")), screen.stringSet);
        assertFalse(screen.armSelected || screen.absSelected || screen.buttSelected);

        click(screen, R.id.image_leg);
        assertEquals(new HashSet<>(Arrays.asList("Leg")), screen.stringSet);
        assertFalse(screen.fullBodySelected);
        // Next is fully opaque while a part is chosen and drops to half opacity when the last one
        // is tapped off.
        assertEquals(1f, screen.tvNext.getAlpha(), 0f);
        click(screen, R.id.image_leg);
        assertEquals(0.5f, screen.tvNext.getAlpha(), 0f);
    }

    @Test
    public void nextWithNothingChosenStoresNothingAndStays() {
        BodyFocusPart screen = Robolectric.buildActivity(BodyFocusPart.class).setup().get();
        click(screen, R.id.tv_next);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Next with nothing chosen leaves "user" unset, read back as the empty string, and writes
        // no FocusPart set.
        assertEquals("", prefs.getStringValue("user"));
        assertNull(prefs.getStringSet("FocusPart", null));
    }

    @Test
    public void nextStoresThePartsWithTheLevelAndOpensTheDashboardAsANewTask() {
        // The stored level is copied under each chosen part's name.
        prefs.setWorkoutLevel("Advanced");
        BodyFocusPart screen = Robolectric.buildActivity(BodyFocusPart.class).setup().get();
        click(screen, R.id.image_arm);
        click(screen, R.id.image_leg);
        click(screen, R.id.tv_next);
        assertEquals(new HashSet<>(Arrays.asList("Arm", "Leg")), prefs.getStringSet("FocusPart", null));
        assertEquals("Advanced", prefs.getStringValue("Arm"));
        assertEquals("Advanced", prefs.getStringValue("Leg"));
        // Each part also gets an integer entry named with a 1 suffix; Arm's reads back as 0, and
        // for Leg only its presence is checked.
        assertEquals(0, prefs.getIntValue("Arm1"));
        assertTrue(prefs.prefs.contains("Leg1"));
        // The "userEnter" marker is written once onboarding completes.
        assertEquals("userEnter", prefs.getStringValue("user"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainDashboard.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // has.
        assertEquals(flags, next.getFlags() & flags);
    }
}
