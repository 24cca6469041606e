/*
 * Holds a recorded Picture with its bounds, plus visible bounds that only package code can set and
 * that stay null until then. The PictureDrawable wrapping the picture is created on the first
 * getDrawable call, and the same one is returned afterwards.
 */
package com.engine.parser.style;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

public class PictureData {

    private final Picture picture;
    private final RectF bounds;
    private RectF visibleBounds = null;
    private PictureDrawable drawable = null;

    PictureData(Picture pic, RectF bounds) {
        picture = pic;
        this.bounds = bounds;
    }

    public RectF getVisibleBounds() {
        return visibleBounds;
    }

    void setVisibleBounds(RectF visibleBounds) {
        this.visibleBounds = visibleBounds;
    }

    public RectF getBounds() {
        return bounds;
    }

    public Picture getPicture() {
        return picture;
    }

    public PictureDrawable getDrawable() {
        if (drawable == null)
            drawable = new PictureDrawable(picture);

        return drawable;
    }
}
