/*
 * Holds four corner points of a detected region, plus drawing attributes, and renders it as corner
 * brackets on an Android Canvas. The static scale factory turns normalized corner coordinates into
 * pixel coordinates. It picks an axis mapping according to the platform API level. draw reads the
 * corners and a static canvas-size cache that is shared by every instance. The locked flag, color
 * and line width travel with copy and clone.
 */
package net.altalin.geometry;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import net.altalin.secured.TransformState;

public final class Quadrilateral  {

    /**
     * Fraction of each edge that a corner bracket covers before the length limit in draw is
     * applied.
     */
    public static float cornerLengthRatio = 0.3f;
    public static int defaultColor        = 0xffffffff;
    /**
     * Filled from the first canvas drawn while either value is not positive. After that it is
     * shared by all instances and is not refreshed, even if a later canvas has another size.
     */
    public static int cachedWidth         = 0;
    public static int cachedHeight        = 0;

    Point topLeft, topRight, bottomLeft, bottomRight;

    int color = defaultColor;
    int lineWidth = 1;

    boolean locked = false;

    TransformState mapping = null;

    /**
     * Builds an axis-aligned rectangle. Note the argument order: top and bottom come before left
     * and right.
     */
    public Quadrilateral(int top, int bottom, int left, int right) {
        this.topLeft     = new Point(left,  top);
        this.topRight    = new Point(right, top);
        this.bottomLeft  = new Point(left,  bottom);
        this.bottomRight = new Point(right, bottom);
    }

    public Quadrilateral(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
        this.topLeft     = topLeft;
        this.topRight    = topRight;
        this.bottomLeft  = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Example with the point (0.25, 0.5) and a target of 800x600. On API 8 or later the result is
     * (0.5*800, 0.25*600) = (400, 150). Below API 8 it is (0.25*800, (1-0.5)*600) = (200, 300).
     */
    public static Quadrilateral scale(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight, int targetWidth, int targetHeight) {
        // from API 8 on the axes are swapped; below it the y axis is mirrored
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            return new Quadrilateral(
                new Point(topLeft.y     * targetWidth, topLeft.x * targetHeight),
                new Point(topRight.y    * targetWidth, topRight.x * targetHeight),
                new Point(bottomLeft.y  * targetWidth, bottomLeft.x * targetHeight),
                new Point(bottomRight.y * targetWidth, bottomRight.x * targetHeight)
            );
        } else {
            return new Quadrilateral(
                new Point(topLeft.x * targetWidth,     (1f - topLeft.y) * targetHeight),
                new Point(topRight.x * targetWidth,    (1f - topRight.y) * targetHeight),
                new Point(bottomLeft.x * targetWidth,  (1f - bottomLeft.y) * targetHeight),
                new Point(bottomRight.x * targetWidth, (1f - bottomRight.y) * targetHeight)
            );
        }
    }

    public final Point getTopLeft() {
        return topLeft;
    }

    public final Point getTopRight() {
        return topRight;
    }

    public final Point getBottomLeft() {
        return bottomLeft;
    }

    public final Point getBottomRight() {
        return bottomRight;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public final int getLineWidth() {
        return lineWidth;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    /**
     * Only sets the flag. Nothing in this class refuses a change once the quadrilateral is locked.
     */
    public final void lock() {
        this.locked = true;
    }

    /**
     * The copy holds the same Point objects as the original, not new ones. The mapping field is
     * not carried over, so the copy's mapping is null.
     */
    public final Quadrilateral copy() {
        Quadrilateral result = new Quadrilateral(topLeft, topRight, bottomLeft, bottomRight);
        result.locked        = locked;
        result.color         = color;
        result.lineWidth     = lineWidth;
        return result;
    }

    /**
     * At each corner, draws two segments that run along its two edges. The segments are offset by
     * the edge vectors scaled by cornerLengthRatio, and all are clamped to one common length. That
     * common length is the smallest of the four vector norms and one eighth of the larger cached
     * canvas side. Example on an 800x600 canvas: maxLen is max(100, 75) = 100. A 400-pixel top
     * edge gives a vector norm of 120, so it is limited to 100 or less. Only color is applied to
     * the paint. lineWidth is not used here.
     */
    public final void draw(Canvas canvas, Paint paint) {
        if (cachedHeight <= 0 || cachedWidth <= 0) {
            cachedHeight = canvas.getHeight();
            cachedWidth  = canvas.getWidth();
        }
        // Integer division happens before the conversion to float, so a 799-pixel width gives 99,
        // not 99.875.
        float maxLen = Math.max(cachedWidth / 8, cachedHeight / 8);
        Point topVector    = topRight.operatorMinus(topLeft).operatorTimes(cornerLengthRatio);
        Point leftVector   = bottomLeft.operatorMinus(topLeft).operatorTimes(cornerLengthRatio);
        Point bottomVector = bottomRight.operatorMinus(bottomLeft).operatorTimes(cornerLengthRatio);
        Point rightVector  = bottomRight.operatorMinus(topRight).operatorTimes(cornerLengthRatio);
        float len = Math.min(Math.min(Math.min(Math.min(maxLen, topVector.norm()), leftVector.norm()), bottomVector.norm()), rightVector.norm());
        topVector       = topVector.clamp(len);
        leftVector      = leftVector.clamp(len);
        rightVector     = rightVector.clamp(len);
        bottomVector    = bottomVector.clamp(len);

        paint.setColor(color);
        Point topVecLeftCorner    = topLeft.operatorPlus(topVector);
        Point leftVecLeftCorner   = topLeft.operatorPlus(leftVector);
        canvas.drawLine(topLeft.x, topLeft.y, topVecLeftCorner.x, topVecLeftCorner.y, paint);
        canvas.drawLine(topLeft.x, topLeft.y, leftVecLeftCorner.x, leftVecLeftCorner.y, paint);
        // Segments at the right and bottom corners subtract the shared vectors so that they point
        // back along the edge toward the other corner.
        Point topVecRightCorner   = topRight.operatorMinus(topVector);
        Point rightVecRightCorner = topRight.operatorPlus(rightVector);
        canvas.drawLine(topRight.x, topRight.y, topVecRightCorner.x, topVecRightCorner.y, paint);
        canvas.drawLine(topRight.x, topRight.y, rightVecRightCorner.x, rightVecRightCorner.y, paint);
        Point leftVecBottomLeftCorner   = bottomLeft.operatorMinus(leftVector);
        Point bottomVecBottomLeftCorner = bottomLeft.operatorPlus(bottomVector);
        canvas.drawLine(bottomLeft.x, bottomLeft.y, leftVecBottomLeftCorner.x, leftVecBottomLeftCorner.y, paint);
        canvas.drawLine(bottomLeft.x, bottomLeft.y, bottomVecBottomLeftCorner.x, bottomVecBottomLeftCorner.y, paint);
        Point rightVecBottomRightCorner  = bottomRight.operatorMinus(rightVector);
        Point bottomVecBottomRightCorner = bottomRight.operatorMinus(bottomVector);
        canvas.drawLine(bottomRight.x, bottomRight.y, rightVecBottomRightCorner.x, rightVecBottomRightCorner.y, paint);
        canvas.drawLine(bottomRight.x, bottomRight.y, bottomVecBottomRightCorner.x, bottomVecBottomRightCorner.y, paint);
    }

    @Override
    public final Object clone() {
        return copy();
    }

}
