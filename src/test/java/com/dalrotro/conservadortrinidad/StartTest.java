/*
 * Checks that IntroActivity starts MainActivity after a real delay and then finishes, and that
 * MainActivity's WebView first loads the url_conservador string.
 */
package com.dalrotro.conservadortrinidad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // The intro hands over to MainActivity after its wait and finishes; MainActivity opens on
    // the first page.
    @Test
    public void introStartsMainActivityAndFinishes() throws Exception {
        long start = System.currentTimeMillis();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Polls up to 50 times, 100 ms apart, so the intro has about 5 seconds to finish before
        // the test fails.
        for (int i = 0; i < 50 && !intro.isFinishing(); i++) Thread.sleep(100);
        assertTrue(intro.isFinishing());
        // At least 800 ms of wall time must pass, so an intro that finishes at once fails the
        // test.
        assertTrue(System.currentTimeMillis() - start >= 800);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the intent the intro started, so it sees the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        WebView web = main.findViewById(R.id.web_view);
        assertEquals(main.getString(R.string.url_conservador), shadowOf(web).getLastLoadedUrl());
    }
}
