// Stand-in for Meta Audience Network's AdSize: only the banner size the app asks for.
package com.facebook.ads;

public class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
