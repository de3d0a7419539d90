package net.altalin.hardware.orientation;

/**
 * The four device orientations, in the order of their angles (0, 90, 180, 270 degrees clockwise
 * from the natural position), each with the direction that keeps the buttons upright: the
 * rotation in degrees that undoes the device's.
 */
public enum Orientation {
    ORIENTATION_PORTRAIT(0),
    ORIENTATION_LANDSCAPE_LEFT(270),
    ORIENTATION_PORTRAIT_UPSIDE(180),
    ORIENTATION_LANDSCAPE_RIGHT(90);

    public final int direction;

    Orientation(int direction) {
        this.direction = direction;
    }
}
