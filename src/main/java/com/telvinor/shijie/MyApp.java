package com.telvinor.shijie;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps one app-open ad loaded while the app is in the foreground. MyApp_LifecycleAdapter passes
 * the process's ON_START on to onMoveToForeground.
 */
public class MyApp extends Application implements LifecycleObserver {
    private AppOpenAd appOpenAd;

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Loads an app-open ad unless one is loaded already. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (appOpenAd != null) {
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this, getString(R.string.app_open_ad_unit_id), request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        appOpenAd = null;
                    }
                });
    }

    /**
     * Shows the loaded ad and calls the listener once it is dismissed; with no ad loaded the
     * listener is called at once.
     */
    public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener listener) {
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An app-open ad is shown once.
                appOpenAd = null;
                listener.onShowAdComplete();
            }
        });
        appOpenAd.show(activity);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
