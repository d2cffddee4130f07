/*
 * Robolectric tests for the AnimalsVoice activity, each starting from an activity built fresh in
 * start. The tests check that the label and animal buttons are fully on screen, that a button tap
 * plays that animal's sound and shows its name, and that back asks before quitting and all six
 * players are released on destroy.
 */
package com.britevia.aviad.animalsvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AnimalsVoiceTest {
    ActivityController<AnimalsVoice> controller;
    AnimalsVoice activity;

    /**
     * The media info provider must be set before buildActivity so that any player created during
     * setup can find its clip.
     */
    @Before
    public void start() {
        // Robolectric's MediaPlayer opens only clips it has been told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup() takes the activity through create, start, resume and visible, so the views have
        // real sizes.
        controller = Robolectric.buildActivity(AnimalsVoice.class).setup();
        activity = controller.get();
    }

    @Test
    public void startShowsTheLabelAndSixButtonsWholeUnderTheActionBar() {
        assertTrue(activity.getSupportActionBar().isShowing());
        // A fully shown view has a global visible rect the same size as the view itself. For
        // example, a 200x100 button clipped to 200x60 by the action bar fails as "200x100" against
        // "200x60".
        for (int id : new int[] {R.id.textView, R.id.cat, R.id.dog, R.id.cow, R.id.chicken, R.id.horse, R.id.frog}) {
            View view = activity.findViewById(id);
            Rect shown = new Rect();
            assertTrue(view.getGlobalVisibleRect(shown));
            assertEquals(view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
        }
    }

    @Test
    public void tapPlaysThatAnimalAndNamesIt() {
        TextView label = (TextView) activity.findViewById(R.id.textView);
        String before = label.getText().toString();
        // A click from a plain view with no matching id must not change the label or start any
        // sound.
        activity.onClick(new View(activity));
        assertEquals(before, label.getText().toString());
        assertFalse(activity.soundcat.isPlaying());

        activity.findViewById(R.id.cat).performClick();
        assertTrue(activity.soundcat.isPlaying());
        // Only the tapped animal's player should be playing.
        assertFalse(activity.sounddog.isPlaying());
        assertEquals("Cat", label.getText().toString());
    }

    @Test
    public void backAsksBeforeQuitting() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the posted work, so the dismissal or finish has taken effect
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Each back press opens a new dialog, so the latest dialog is fetched again.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        controller.destroy();
        // After destroy, each of the six players must be in END, the state a player reaches once
        // it is released.
        for (MediaPlayer player : new MediaPlayer[] {activity.soundcow, activity.soundcat, activity.sounddog, activity.soundchicken, activity.soundhorse, activity.soundfrog}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
