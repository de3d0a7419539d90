/*
 * Checks Quadrilateral and its helpers against hand-worked numbers: the corner marks draw
 * produces, scale's mapping of fractional coordinates into a size, SpeedInfo's per-corner speeds,
 * and Transform2D half way. A Canvas subclass records line lengths instead of drawing.
 */
package net.altalin.geometry;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

    /** Records the length of each line drawn. */
    static final class ArmCanvas extends Canvas {
        /**
         * Returned by the overrides, so draw sees a canvas of the chosen size with no bitmap
         * behind it.
         */
        final int width, height;
        final List<Double> arms = new ArrayList<>();

        ArmCanvas(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            arms.add(Math.hypot(stopX - startX, stopY - startY));
        }
    }

    private static List<Double> drawArms(Quadrilateral quadrilateral, int canvasWidth, int canvasHeight) {
        // Clears Quadrilateral's static cached sizes, so none left by an earlier call carries into
        // this one.
        Quadrilateral.cachedWidth = 0;
        Quadrilateral.cachedHeight = 0;
        ArmCanvas canvas = new ArmCanvas(canvasWidth, canvasHeight);
        quadrilateral.draw(canvas, new Paint());
        return canvas.arms;
    }

    private static void assertArms(double expected, List<Double> arms) {
        // Two arms per corner.
        assertEquals(8, arms.size());
        for (double arm : arms) {
            assertEquals(expected, arm, 1e-3);
        }
    }

    /**
     * Arm length is min(0.3 × shortest edge, larger canvas side / 8): the first quadrilateral is
     * 400 × 200, giving min(60, 160) = 60; the second is 4000 × 2000, giving min(600, 100) = 100.
     */
    @Test
    public void drawGivesEightArmsOfTheShortestEdgeTimesRatioCappedByCanvas() {
        // edges 400 and 200 at 0.3 give 120 and 60
        assertArms(60, drawArms(new Quadrilateral(100, 300, 100, 500), 1280, 720));
        // an eighth of the larger side, 800
        assertArms(100, drawArms(new Quadrilateral(0, 2000, 0, 4000), 800, 400));
    }

    @Test
    public void scaleSwapsAxesIntoTarget() {
        Point p = new Point(0.25f, 0.5f);
        // Axes swap: x = 0.5 × 640 = 320 comes from p.y, and y = 0.25 × 480 = 120 from p.x.
        Point scaled = Quadrilateral.scale(p, p, p, p, 640, 480).getTopLeft();
        assertEquals(320f, scaled.x, 1e-4f);
        assertEquals(120f, scaled.y, 1e-4f);
    }

    @Test
    public void speedIsCornerDisplacementOverTime() {
        // Base corners are (0, 0), (200, 0), (0, 100) and (200, 100); over time 2 the ends move 5,
        // 0, 10 and 10, giving 2.5, 0, 5 and 5.
        Quadrilateral base = new Quadrilateral(0, 100, 0, 200);
        Quadrilateral end = new Quadrilateral(new Point(3, 4), new Point(200, 0), new Point(0, 110), new Point(206, 108));
        SpeedInfo speed = new SpeedInfo(base, end, 2f);
        assertEquals(2.5f, speed.topLeftSpeed, 1e-4f);
        assertEquals(0f, speed.topRightSpeed, 1e-4f);
        assertEquals(5f, speed.bottomLeftSpeed, 1e-4f);
        assertEquals(5f, speed.bottomRightSpeed, 1e-4f);

        // No base means no movement, so every speed is zero.
        SpeedInfo none = new SpeedInfo(null, end, 2f);
        assertEquals(0f, none.topLeftSpeed + none.topRightSpeed + none.bottomLeftSpeed + none.bottomRightSpeed, 0f);
    }

    @Test
    public void transformAtHalfGivesCornerMidpoints() {
        Quadrilateral half = new Transform2D().evaluate(0.5f, new Quadrilateral(0, 100, 0, 200), new Quadrilateral(new Point(10, 20), new Point(100, 0), new Point(0, 50), new Point(200, 200)));
        // Pairs of x, y per corner, top-left to bottom-right: midpoints of (0, 0)–(10, 20), (200,
        // 0)–(100, 0), (0, 100)–(0, 50) and (200, 100)–(200, 200).
        float[] expected = {5, 10, 150, 0, 0, 75, 200, 150};
        Point[] corners = {half.getTopLeft(), half.getTopRight(), half.getBottomLeft(), half.getBottomRight()};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[2 * i], corners[i].x, 1e-4f);
            assertEquals(expected[2 * i + 1], corners[i].y, 1e-4f);
        }
    }

}
