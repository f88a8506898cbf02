/*
 * Robolectric test of a cold start: the splash screen must open MainActivity, which shows the
 * first article of the raw text as its title and page. The process start is reproduced by setting
 * up the androidx startup provider before the splash is built. The main screen's title and page
 * are printed before they are checked.
 */
package com.telvinor.shijie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensMainActivityOnTheFirstArticle() {
        MainActivityTest.resetStatics();
        // What the device does when the process starts: run the manifest's provider.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.telvinor.shijie.androidx-startup");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of main-looper time run out any delay the splash waits before starting
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        CharSequence title = main.getSupportActionBar().getTitle();
        CharSequence page = ((TextView) main.findViewById(R.id.detailText)).getText();
        System.out.println("Main screen: " + title + "\n" + page);
        assertEquals("The Morning Market", title);
        // The body keeps its inner line break, as getLocalStrings reads it: articles part only at
        // blank lines, and only the first newline sets the title apart.
        assertEquals("The Morning Market\n\nBefore the sun is up, the stalls along the river are"
                + " already lit.\nSellers call out the price of greens, and the air smells of steam"
                + " and fresh bread.", page.toString());
    }
}
