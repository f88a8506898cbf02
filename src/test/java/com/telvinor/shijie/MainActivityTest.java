/*
 * Robolectric tests of MainActivity, the article reader: it opens at the saved article with the
 * saved font size, colours and read list, moves between articles through the drawer and the
 * Previous and Next buttons, and from its menu switches day and night, font size and font or
 * shares the article. Saved state lives in the MySharedPreferencesEdit preferences behind
 * MySPEdit, which tests fill before a start and read back after. Titles, bodies and the read list
 * live in statics, so resetStatics runs before each test and before each extra start within one.
 */
package com.telvinor.shijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.telvinor.shijie.adapter.FontAdapter;
import com.telvinor.shijie.data.MySPEdit;
import com.telvinor.shijie.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** The app's static state outlives a test; each test starts as a new process would. */
    static void resetStatics() {
        MainActivity.titleList.clear();
        MainActivity.readList.clear();
        // MainFragment.list holds the article bodies in the same order as titleList, so both are
        // cleared together.
        MainFragment.list.clear();
        // The fragment's static position goes back to 0, as in a new process.
        MainFragment.position = 0;
        // Dropping the MySPEdit singleton keeps an earlier test's instance from being reused.
        ReflectionHelpers.setStaticField(MySPEdit.class, "instance", null);
    }

    static SharedPreferences prefs() {
        // Tests write settings here before a start and read what the app saved afterwards; mode 0
        // is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("MySharedPreferencesEdit", 0);
    }

    @Before
    public void setUp() {
        resetStatics();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private TextView page() {
        return activity.findViewById(R.id.detailText);
    }

    private NavigationView nav() {
        return activity.findViewById(R.id.nav_view);
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    private int colour(int id) {
        return activity.getColor(id);
    }

    private static int background(View view) {
        // Throws ClassCastException when the view's background is not a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The fragment's root: the page's ScrollView sits in it. */
    private int pageBackground() {
        return background((View) page().getParent().getParent());
    }

    private String article(int i) {
        // The page shows the title, a blank line and the body, so this rebuilds what detailText
        // should read for article i.
        return MainActivity.titleList.get(i) + "\n\n" + MainFragment.list.get(i);
    }

    /** Nothing is drawn here, so the drawer's slide is stepped by hand until it settles. */
    private void settleDrawer() {
        // Ten 100 ms steps give the slide a second of looper time; computeScroll moves the drawer
        // on each step, and the final idle runs whatever is left.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer().computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void openingShowsTheSavedArticleSizeColoursAndReadList() {
        // ReadList is stored as comma-terminated positions: "3,7," reads back as 3 and 7, with no
        // empty entry from the last comma.
        prefs().edit().putInt("ReadProcessAtPosition", 2).putInt("FontSize", 24)
                .putBoolean("IsDayModel", true).putString("ReadList", "3,7,").commit();
        start();

        assertEquals(MainActivity.titleList.get(2), activity.getSupportActionBar().getTitle());
        assertEquals(article(2), page().getText().toString());
        // Text size is in px: 24 sp times scaledDensity, so 24 px at a scaled density of 1.
        assertEquals(24 * activity.getResources().getDisplayMetrics().scaledDensity,
                page().getTextSize(), 0.01);
        // The drawer starts open on every launch.
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        assertEquals(MainActivity.titleList.size(), nav().getMenu().size());
        for (int i = 0; i < nav().getMenu().size(); i++) {
            assertEquals(i == 2, nav().getMenu().getItem(i).isChecked());
        }
        assertEquals(colour(R.color.day_bg_color), background(nav()));
        assertEquals(colour(R.color.left_text), nav().getItemTextColor().getDefaultColor());
        assertEquals(colour(R.color.day_bg_color), pageBackground());
        assertEquals(colour(R.color.left_text), page().getCurrentTextColor());
        // The opened article, 2, is appended after the stored 3 and 7.
        assertEquals(Arrays.asList(3, 7, 2), MainActivity.readList);
    }

    @Test
    public void openingWithNothingSavedUsesTheLayoutSizeAndNightColours() {
        start();

        assertEquals(article(0), page().getText().toString());
        // With no FontSize saved the layout's 18 sp stays.
        assertEquals(18 * activity.getResources().getDisplayMetrics().scaledDensity,
                page().getTextSize(), 0.01);
        // An absent IsDayModel reads as night.
        assertEquals(colour(R.color.night_bg_color), background(nav()));
        assertEquals(colour(R.color.night_text), nav().getItemTextColor().getDefaultColor());
        assertEquals(colour(R.color.night_text), page().getCurrentTextColor());
        assertEquals(Arrays.asList(0), MainActivity.readList);
    }

    @Test
    public void drawerItemMovesToThatArticleAndCloses() {
        start();
        activity.onNavigationItemSelected(nav().getMenu().getItem(3));
        settleDrawer();

        assertEquals(article(3), page().getText().toString());
        assertEquals(MainActivity.titleList.get(3), activity.getSupportActionBar().getTitle());
        // Moving also stores the new position, so the next start opens there.
        assertEquals(3, MySPEdit.getInstance(activity).getReadProcessAtPosition());
        // The read list gains 3 after the 0 from the start.
        assertEquals(Arrays.asList(0, 3), MainActivity.readList);
        for (int i = 0; i < nav().getMenu().size(); i++) {
            assertEquals(i == 3, nav().getMenu().getItem(i).isChecked());
        }
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void previousAndNextMoveOneArticleAndStopAtTheEnds() {
        start();
        click(R.id.preButton);
        // At the first article Previous toasts is_first and stays put; at the last, Next toasts
        // is_lastest; neither adds to the read list.
        assertEquals(activity.getString(R.string.is_first), ShadowToast.getTextOfLatestToast());
        assertEquals(article(0), page().getText().toString());

        click(R.id.nextButton);
        assertEquals(article(1), page().getText().toString());
        assertEquals(MainActivity.titleList.get(1), activity.getSupportActionBar().getTitle());
        assertEquals(1, MySPEdit.getInstance(activity).getReadProcessAtPosition());
        assertTrue(nav().getMenu().getItem(1).isChecked());
        assertFalse(nav().getMenu().getItem(0).isChecked());

        int last = MainActivity.titleList.size() - 1;
        activity.onNavigationItemSelected(nav().getMenu().getItem(last));
        click(R.id.nextButton);
        assertEquals(activity.getString(R.string.is_lastest), ShadowToast.getTextOfLatestToast());
        assertEquals(article(last), page().getText().toString());

        click(R.id.preButton);
        assertEquals(article(last - 1), page().getText().toString());
        assertEquals(last - 1, MySPEdit.getInstance(activity).getReadProcessAtPosition());
        // Each visited article is appended in visit order: 0 at start, 1 by Next, last by the
        // drawer, last - 1 by Previous.
        assertEquals(Arrays.asList(0, 1, last, last - 1), MainActivity.readList);
    }

    @Test
    public void dayNightMenuFlipsTheFlagAndTheColours() {
        start();
        shadowOf(activity).clickMenuItem(R.id.model);
        // Nothing saved means night, so the first click turns day on and the second turns it back
        // off.
        assertTrue(MySPEdit.getInstance(activity).getIsDayModel());
        assertEquals(colour(R.color.day_bg_color), pageBackground());
        assertEquals(colour(R.color.left_text), page().getCurrentTextColor());
        assertEquals(colour(R.color.day_bg_color), background(nav()));

        shadowOf(activity).clickMenuItem(R.id.model);
        assertFalse(MySPEdit.getInstance(activity).getIsDayModel());
        assertEquals(colour(R.color.night_bg_color), pageBackground());
        assertEquals(colour(R.color.night_bg_color), background(nav()));
    }

    @Test
    public void shareSendsTheArticleTextThroughAChooser() {
        start();
        click(R.id.nextButton);
        shadowOf(activity).clickMenuItem(R.id.share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // EXTRA_TEXT carries the body of article 1 alone, without the title the page shows above
        // it.
        assertEquals(MainFragment.list.get(1), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fontSizeDialogSetsAndStoresTheTappedSize() {
        start();
        shadowOf(activity).clickMenuItem(R.id.fontSize);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        assertEquals(activity.getString(R.string.font_size),
                ((TextView) dialog.findViewById(R.id.dlg_title)).getText().toString());
        assertTrue(list.getAdapter() instanceof FontAdapter);
        // Twelve rows; row 3 reads the label, a full-width colon and 20, and tapping it applies
        // that size.
        assertEquals(12, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(3, null, list);
        assertEquals(activity.getString(R.string.font_size) + "：20", row.getText().toString());

        shadowOf(list).performItemClick(3);
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        // The tap sets 20 sp on the page, stores 20 and closes the dialog; a later cancel closes
        // it with the size kept.
        assertEquals(20 * sp, page().getTextSize(), 0.01);
        assertEquals(20, MySPEdit.getInstance(activity).getFontSize());
        assertFalse(dialog.isShowing());

        shadowOf(activity).clickMenuItem(R.id.fontSize);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(20 * sp, page().getTextSize(), 0.01);
    }

    @Test
    public void appFontMenuFlipsTheFontAndRestartsMainActivity() {
        start();
        // With nothing saved the app font is in use, so the page is not on Typeface.DEFAULT.
        assertNotSame(Typeface.DEFAULT, page().getTypeface());
        shadowOf(activity).clickMenuItem(R.id.font);

        assertFalse(MySPEdit.getInstance(activity).isAppFont());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // getFlags must equal CLEAR_TOP alone; any extra flag fails this.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
        // Starting from the restart intent shows the flipped setting taking effect in a new
        // MainActivity.
        activity = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertSame(Typeface.DEFAULT, page().getTypeface());
    }

    @Test
    public void backClosesTheDrawerAndKeyUpBackOpensItThenFinishes() {
        start();
        // Back with the drawer open only closes it.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));

        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // A back key-up with the drawer closed opens it rather than finishing; the next one, with
        // it open, finishes. Both report the key handled.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, up));
        settleDrawer();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, up));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readListIsStoredOnDestroyAndReadBackOnTheNextStart() {
        start();
        activity.onNavigationItemSelected(nav().getMenu().getItem(3));
        controller.pause().stop().destroy();
        // On destroy the read list is written comma-terminated: positions 0 and 3 become "0,3,".
        assertEquals("0,3,", prefs().getString("ReadList", null));

        // Only statics are cleared, so the saved list and position 3 carry into the next start.
        resetStatics();
        start();
        // The start opens position 3, already in the list, and does not append it again, unlike
        // the opening test where the new 2 is added.
        assertEquals(Arrays.asList(0, 3), MainActivity.readList);
    }
}
