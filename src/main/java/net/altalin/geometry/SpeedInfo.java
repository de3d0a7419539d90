package net.altalin.geometry;

public class SpeedInfo {
    float uleftSpeed_;
    float urightSpeed_;
    float lleftSpeed_;
    float lrightSpeed_;

    /**
     * A null base leaves every speed at 0. endQuadrilateral is read without a null check. An
     * elapsedTime of 0 gives Infinity, or NaN for corners that did not move.
     */
    public SpeedInfo(Quadrilateral baseQuadrilateral, Quadrilateral endQuadrilateral, float elapsedTime) {
        if (baseQuadrilateral != null) {
            // corner displacements divided by elapsed time
            this.uleftSpeed_ = baseQuadrilateral.topLeft.distance(endQuadrilateral.topLeft) / elapsedTime;
            this.urightSpeed_ = baseQuadrilateral.topRight.distance(endQuadrilateral.topRight) / elapsedTime;
            this.lleftSpeed_ = baseQuadrilateral.bottomLeft.distance(endQuadrilateral.bottomLeft) / elapsedTime;
            this.lrightSpeed_ = baseQuadrilateral.bottomRight.distance(endQuadrilateral.bottomRight) / elapsedTime;
        }
    }
}
