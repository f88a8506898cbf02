// Stand-in for Google Mobile Ads, which no registry here serves: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The given width; the height is 15% of it, from 50 to 90 dp, and at most 15% of the screen's
     * height in the current orientation.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = (int) (metrics.heightPixels / metrics.density);
        int height = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        return new AdSize(width, Math.min(height, Math.round(screenHeight * 0.15f)));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
