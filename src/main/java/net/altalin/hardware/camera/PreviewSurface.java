/*
 * Holds a SurfaceHolder together with the preview width and height. The values are given once at
 * construction and cannot be changed.
 */
package net.altalin.hardware.camera;

import android.view.SurfaceHolder;

public final class PreviewSurface  {

    private int width;
    private int height;
    private SurfaceHolder holder;

    public PreviewSurface(SurfaceHolder holder, int width, int height) {
        this.holder = holder;
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final SurfaceHolder getHolder() {
        return holder;
    }

    /**
     * False when the holder is null, or when either dimension is zero or negative.
     */
    public final boolean hasSurface() {
        return holder != null && width > 0 && height > 0;
    }

}
