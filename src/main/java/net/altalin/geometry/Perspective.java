package net.altalin.geometry;

import android.graphics.Matrix;

import net.altalin.secured.IllIIlIIII;

/**
 * Builds the eight-coefficient perspective mapping from four point pairs and converts it to an
 * Android Matrix.
 */
public class Perspective {

    /**
     * Finds perspective transform that maps points "from" to "to" positions.
     * @param from the array with source points
     * @param to the array with destination points
     * @return column with the 8 perspective transform coefficients, or null if the system can't be solved
     */
    public static IllIIlIIII getPerspectiveTransform(Point[] from, Point[] to) {
        // transformation matrix contains 8 unknown coefficients since perspective transform is
        // homogeneous transform and matrix as a whole is multiplied by a scalar value
        IllIIlIIII solve = new IllIIlIIII(8);

        // linear equations system for both x and y coordinate transformation parameters
        for (int i = 0; i < 4; i++) {
            // from x
            solve.llIIlIlIIl(0 + i, 0, from[i].x_);
            // Rows 0-3 hold the x equations and rows 4-7 the y equations. Only indices 0-3 of each
            // array are read, and a shorter array throws outside the try.
            solve.llIIlIlIIl(0 + i, 1, from[i].y_);
            // Each pair gives x' = (a*x + b*y + c) / (g*x + h*y + 1), rearranged to a*x + b*y + c
            // - g*x*x' - h*y*x' = x'; columns 6 and 7 hold g and h.
            solve.llIIlIlIIl(0 + i, 6, -from[i].x_ * to[i].x_);
            solve.llIIlIlIIl(0 + i, 7, -from[i].y_ * to[i].x_);

            // from y
            solve.llIIlIlIIl(4 + i, 3, from[i].x_);
            solve.llIIlIlIIl(4 + i, 4, from[i].y_);
            solve.llIIlIlIIl(4 + i, 6, -from[i].x_ * to[i].y_);
            solve.llIIlIlIIl(4 + i, 7, -from[i].y_ * to[i].y_);
        }

        // coefficients related to translation
        for (int i = 0; i < 4; i++) {
            solve.llIIlIlIIl(0 + i, 2, 1.0);
            solve.llIIlIlIIl(4 + i, 5, 1.0);
        }

        IllIIlIIII b = new IllIIlIIII(1);

        // right side of linear equations system
        for (int i = 0; i < 4; i++) {
            b.llIIlIlIIl(0 + i, 0, to[i].x_);
            b.llIIlIlIIl(4 + i, 0, to[i].y_);
        }
        
        // Any runtime failure of the solve becomes null, so callers must check for null before
        // converting to a Matrix.
        try {
        	return solve.llIIlIlIIl(b);
        } catch (RuntimeException e) {
        	return null;
        }
    }
    
    /**
     * Converts the 8 perspective transform coefficients into Android Matrix format.
     * 
     * @param jamaMatrix column with the 8 transform coefficients
     * @return Android transform matrix
     */
    public static Matrix jamaToAndroidTransformMatrix(IllIIlIIII jamaMatrix) {
        Matrix m = new Matrix();
        float[] matrix = new float[9];
        matrix[0] = (float) jamaMatrix.llIIlIlIIl(0);
        matrix[1] = (float) jamaMatrix.llIIlIlIIl(1);
        matrix[2] = (float) jamaMatrix.llIIlIlIIl(2);
        matrix[3] = (float) jamaMatrix.llIIlIlIIl(3);
        matrix[4] = (float) jamaMatrix.llIIlIlIIl(4);
        matrix[5] = (float) jamaMatrix.llIIlIlIIl(5);
        matrix[6] = (float) jamaMatrix.llIIlIlIIl(6);
        matrix[7] = (float) jamaMatrix.llIIlIlIIl(7);
        // The coefficients fill setValues' row-major 3x3 layout. The last cell is 1 because the
        // system fixes that scale. Mapping the points onto themselves gives 1,0,0,0,1,0,0,0 and so
        // the identity matrix.
        matrix[8] = 1;
        m.setValues(matrix);
        return m;
    }

}
