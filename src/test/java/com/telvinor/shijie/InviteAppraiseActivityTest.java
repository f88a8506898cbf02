/*
 * Robolectric tests of the rating prompt: MainActivity counts its starts in the rate preferences
 * and opens InviteAppraiseActivity at one count, and the prompt's ways out either open the store
 * page, open a mail chooser, or put the count back so the prompt comes again later. Each test
 * writes its own preference values with commit, so they are stored before the activity reads them.
 */
package com.telvinor.shijie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteAppraiseActivityTest {

    private static SharedPreferences rate() {
        // Mode 0 is MODE_PRIVATE; the file is the one the app opens by the same name.
        return RuntimeEnvironment.getApplication().getSharedPreferences("rate", 0);
    }

    /** Starts MainActivity with the given count stored; returns the activity it started. */
    private static Intent startMainWithCount(int count) {
        // Each call builds another MainActivity within one test, so statics are cleared first, as
        // a fresh process would have them.
        MainActivityTest.resetStatics();
        rate().edit().putInt("usecount", count).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null when MainActivity started nothing, which is how the tests see that no prompt
        // opened.
        return shadowOf(main).getNextStartedActivity();
    }

    private static InviteAppraiseActivity prompt() {
        return Robolectric.buildActivity(InviteAppraiseActivity.class).setup().get();
    }

    @Test
    public void theThirdStartOpensThePromptAndCountingStopsAt1000() {
        // Traced counts: 0 becomes 1 with no prompt; 3 opens the prompt and is stored as 5; -10,
        // what ignore and back leave, only rises to -9; 1000 stays 1000.
        assertNull(startMainWithCount(0));
        assertEquals(1, rate().getInt("usecount", 0));

        Intent started = startMainWithCount(3);
        assertEquals(InviteAppraiseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, rate().getInt("usecount", 0));

        assertNull(startMainWithCount(-10));
        assertEquals(-9, rate().getInt("usecount", 0));

        assertNull(startMainWithCount(1000));
        assertEquals(1000, rate().getInt("usecount", 0));
    }

    @Test
    public void likeOpensTheStorePage() {
        InviteAppraiseActivity activity = prompt();
        assertEquals("Do you enjoy Shijie? Please rate it.",
                ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        activity.findViewById(R.id.likeButton).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Like must open the store's details page for this package and then close the prompt.
        assertEquals(Uri.parse("market://details?id=com.telvinor.shijie"), view.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notLikeOpensAMailChooserToSupport() {
        InviteAppraiseActivity activity = prompt();
        activity.findViewById(R.id.notLikeButton).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT, so that is where its action, type,
        // recipient and subject are checked.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {"support@mail.example"},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback on Shijie", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoStoreOrMailAppAToastTellsSo() {
        // With activity checking on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, as on a device with no store or mail app; the prompt must answer
        // with a toast instead.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        InviteAppraiseActivity activity = prompt();
        activity.findViewById(R.id.likeButton).performClick();
        assertEquals(activity.getString(R.string.toast_nomarket), ShadowToast.getTextOfLatestToast());

        activity = prompt();
        activity.findViewById(R.id.notLikeButton).performClick();
        assertEquals(activity.getString(R.string.no_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ignoreAndBackRestartTheCount() {
        // Whatever count stands before ignore or back is replaced by -10, restarting the climb
        // toward the prompt.
        rate().edit().putInt("usecount", 5).commit();
        InviteAppraiseActivity activity = prompt();
        activity.findViewById(R.id.ignoreButton).performClick();
        assertEquals(-10, rate().getInt("usecount", 0));
        assertTrue(activity.isFinishing());

        rate().edit().putInt("usecount", 5).commit();
        activity = prompt();
        // Back acts like ignore: it stores -10 and finishes.
        activity.onBackPressed();
        assertEquals(-10, rate().getInt("usecount", 0));
        assertTrue(activity.isFinishing());
    }
}
