/*
 * Derives each corner's average speed between two quadrilaterals as the distance that corner moved
 * divided by the elapsed time, kept in four package-visible fields.
 */
package net.altalin.geometry;

public class SpeedInfo {
    float topLeftSpeed;
    float topRightSpeed;
    float bottomLeftSpeed;
    float bottomRightSpeed;

    public SpeedInfo(Quadrilateral baseQuadrilateral, Quadrilateral endQuadrilateral, float elapsedTime) {
        // A null base leaves all four speeds at 0; otherwise endQuadrilateral must be non-null.
        // For example, 30 units over 0.5 gives 60, and a zero elapsedTime gives infinity or NaN
        // rather than an exception.
        if (baseQuadrilateral != null) {
            // corner displacements divided by elapsed time
            this.topLeftSpeed = baseQuadrilateral.topLeft.distance(endQuadrilateral.topLeft) / elapsedTime;
            this.topRightSpeed = baseQuadrilateral.topRight.distance(endQuadrilateral.topRight) / elapsedTime;
            this.bottomLeftSpeed = baseQuadrilateral.bottomLeft.distance(endQuadrilateral.bottomLeft) / elapsedTime;
            this.bottomRightSpeed = baseQuadrilateral.bottomRight.distance(endQuadrilateral.bottomRight) / elapsedTime;
        }
    }
}
