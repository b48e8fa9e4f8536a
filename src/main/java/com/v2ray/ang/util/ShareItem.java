package com.v2ray.ang.util;

import android.graphics.drawable.Drawable;

/**
 * One entry of a FlipShareView: its title, title colour, background colour and icon.
 */
public final class ShareItem {
    public final String title;
    /**
     * ARGB colour ints, as TextView takes them.
     */
    public final int titleColor;
    public final int bgColor;
    /**
     * Drawn at the row's start at its intrinsic size; null draws no icon.
     */
    public final Drawable icon;

    public ShareItem(String title, int titleColor, int bgColor, Drawable icon) {
        this.title = title;
        this.titleColor = titleColor;
        this.bgColor = bgColor;
        this.icon = icon;
    }
}
