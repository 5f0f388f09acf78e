/*
 * Checks that the splash switches to SpecBateau after three seconds, by moving Robolectric's main
 * looper clock with idleFor, which runs whatever has fallen due. It also checks that pausing or
 * destroying the activity inside that wait does not break it.
 */
package cmsb.cmsbcalculs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import cmsb.cmsbcalculs.fragments.SpecBateau;
import cmsb.cmsbcalculs.fragments.Splash;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void splashHidesTheBarThenSpecBateauShowsAfterThreeSeconds() {
        // setup creates, starts and resumes the activity before the clock is moved at all.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // 2900 ms is just under the three seconds, so the splash must still be showing with the
        // action bar hidden; the next 100 ms reaches exactly 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(screen() instanceof Splash);
        assertFalse(activity().getActionBar().isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen() instanceof SpecBateau);
        assertTrue(activity().getActionBar().isShowing());
        assertEquals(string(R.string.spec_bateau_top_text), title());
    }

    @Test
    public void leavingWithinThreeSecondsDoesNotCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Home: the splash waits while the app is in the background, then goes on when it is back.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // This is long past the deadline; Splash still showing proves the switch waited for the
        // app to come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(screen() instanceof Splash);
        controller.restart().resume();
        // The check comes straight after resume, with no idle call in between.
        assertTrue(screen() instanceof SpecBateau);

        // Back: the activity is gone before the three seconds are up.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Destroyed 1000 ms into the wait; the idle that follows runs anything still due, and the
        // test passes as long as nothing throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }
}
