/*
 * An immutable 2D point or vector whose operators return new Points.
 */
package net.altalin.geometry;

/** A point, or a vector, in the plane. */
public final class Point {

    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point operatorPlus(Point other) {
        return new Point(x + other.x, y + other.y);
    }

    public Point operatorMinus(Point other) {
        return new Point(x - other.x, y - other.y);
    }

    public Point operatorTimes(float factor) {
        return new Point(x * factor, y * factor);
    }

    public float norm() {
        return (float) Math.sqrt(x * x + y * y);
    }

    /** The same direction, no longer than len. */
    public Point clamp(float len) {
        float norm = norm();
        // Scales by len / norm only when too long: (6, 8) has norm 10, so clamp(5) gives (3, 4). A
        // zero vector returns itself for any len of at least 0, so there is no division by zero.
        return norm <= len ? this : operatorTimes(len / norm);
    }

    public float distance(Point other) {
        return operatorMinus(other).norm();
    }

}
