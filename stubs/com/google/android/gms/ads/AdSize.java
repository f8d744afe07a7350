// Stand-in for the ads SDK's AdSize: banner sizes in dp; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize FULL_BANNER = new AdSize(468, 60), MEDIUM_RECTANGLE = new AdSize(300, 250);
    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Height fixed here (90 or 50 dp); the ads SDK computes it per screen.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context c, int widthDp) {
        return new AdSize(widthDp, widthDp >= 728 ? 90 : 50);
    }

    public int getWidthInPixels(Context c) {
        return Math.round(width * c.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context c) {
        return Math.round(height * c.getResources().getDisplayMetrics().density);
    }
}
