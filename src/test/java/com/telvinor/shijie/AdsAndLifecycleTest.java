/*
 * Robolectric tests of the app's ad wiring: the app-open ad MyApp loads on the process's ON_START
 * and clears once shown, the lifecycle adapter's call filtering, the banner MainActivity places
 * and follows through its lifecycle, the interstitial MainFragment keeps across page changes, and
 * two platform helper calls. Private ad state is read by field name through ReflectionHelpers, so
 * renaming a field breaks these tests without a compile error. Every ad load here succeeds at once
 * and every show reports dismissal at once, so each assertion can follow its call directly.
 */
package com.telvinor.shijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Constraints$Builder$$ExternalSyntheticApiModelOutline0;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.AnalyticsJobService;
import com.google.android.material.navigation.NavigationView;
import com.telvinor.shijie.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsAndLifecycleTest {
    /**
     * The cast assumes the test application is MyApp.
     */
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Counts listener calls across both showAdIfAvailable paths, with an ad loaded and without.
     */
    private int shown;

    private Object appOpenAd() {
        return ReflectionHelpers.getField(app, "appOpenAd");
    }

    @Test
    public void processStartLoadsAnAppOpenAdThatShowAdIfAvailableShows() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP leaves the process lifecycle at CREATED, so the ON_START below is an upward move
        // that reaches onMoveToForeground.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Either way this ends with no ad and one call: with none loaded the listener runs at
        // once, and with one loaded the show reports it dismissed, which clears it first.
        app.showAdIfAvailable(activity, () -> shown++);
        assertNull(appOpenAd());
        assertEquals(1, shown);

        // AppOpenAd.load calls onAdLoaded before returning, so the ad is already set on the next
        // line.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertNotNull(appOpenAd());
        app.showAdIfAvailable(activity, () -> shown++);
        assertNull(appOpenAd());
        assertEquals(2, shown);
    }

    @Test
    public void lifecycleAdapterSkipsOnAnyAndAsksTheLogger() {
        // Showing first clears any ad loaded earlier, so the null below comes from the adapter
        // calls alone.
        app.showAdIfAvailable(activity, () -> shown++);
        MyApp_LifecycleAdapter adapter = new MyApp_LifecycleAdapter(app);
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        MethodCallsLogger logger = new MethodCallsLogger();
        // MethodCallsLogger approves a name and type pair only once, so this approval uses up the
        // one the adapter's ON_START call would ask for.
        logger.approveCall("onMoveToForeground", 1);

        // In turn: onAny true calls nothing, the primed logger refuses, and ON_STOP loads nothing;
        // only the fresh logger at the end lets the load through.
        adapter.callMethods(owner, Lifecycle.Event.ON_START, true, null);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(owner, Lifecycle.Event.ON_STOP, false, null);
        assertNull(appOpenAd());
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        assertNotNull(appOpenAd());
    }

    @Test
    public void bannerFillsItsContainerAndFollowsTheFragment() {
        MainActivityTest.resetStatics();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout container = controller.get().findViewById(R.id.ad_view_container);
        AdView banner = (AdView) container.getChildAt(0);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();

        assertEquals(app.getString(R.string.adaptive_banner_ad_unit_id), banner.getAdUnitId());
        // The banner spans the screen width in dp, truncated by the int cast: 1080 px at density
        // 2.625 gives 411 dp.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
        controller.pause();
        // AdView's pause, resume and destroy only set these flags, so reading them shows which
        // activity callbacks reached the banner.
        assertTrue((Boolean) ReflectionHelpers.getField(banner, "paused"));
        controller.resume();
        assertFalse((Boolean) ReflectionHelpers.getField(banner, "paused"));
        controller.pause().stop().destroy();
        assertTrue((Boolean) ReflectionHelpers.getField(banner, "destroyed"));
    }

    @Test
    public void theThirdPageChangeShowsTheInterstitialAndLoadsTheNext() {
        MainActivityTest.resetStatics();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment fragment = (MainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.contentFrameLayout);
        Object loaded = ReflectionHelpers.getField(fragment, "mInterstitialAd");
        // The fragment loads its first interstitial during setup, and loads complete at once.
        assertNotNull(loaded);

        // Picking drawer item 2 and then pressing Next are the first two page changes.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().getItem(2));
        main.findViewById(R.id.nextButton).performClick();
        // The same ad after two changes means none was shown or replaced yet; the tag TAG holds
        // two entries by then.
        assertSame(loaded, ReflectionHelpers.getField(fragment, "mInterstitialAd"));
        assertEquals(2, ShadowLog.getLogsForTag("TAG").size());

        main.findViewById(R.id.preButton).performClick();
        // The third change, Previous, swaps in a newly loaded ad and logs nothing more under TAG.
        assertNotSame(loaded, ReflectionHelpers.getField(fragment, "mInterstitialAd"));
        assertEquals(2, ShadowLog.getLogsForTag("TAG").size());
    }

    @Test
    public void apiOutlineHelpersPassCallsToThePlatform() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The first m overload must set the cutout mode on the params it is given.
        Constraints$Builder$$ExternalSyntheticApiModelOutline0.m(params,
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                params.layoutInDisplayCutoutMode);

        AnalyticsJobService service =
                Robolectric.buildService(AnalyticsJobService.class).create().get();
        // The second must return true and leave the service stopped by itself, as its shadow
        // records.
        assertTrue(Constraints$Builder$$ExternalSyntheticApiModelOutline0.m(service, 0));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
