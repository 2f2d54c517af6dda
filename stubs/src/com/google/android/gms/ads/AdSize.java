// Stand-in for the ad SDK's banner size; only the smart banner size (full width, auto height).
package com.google.android.gms.ads;

public class AdSize {
    /** Smart banner: -1 is full width, -2 is auto height. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
