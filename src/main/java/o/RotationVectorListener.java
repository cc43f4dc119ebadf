/*
 * Turns rotation-vector sensor events into a 4x4 matrix taken relative to the first event, plus a
 * roll angle, and passes both to every listener. rotationMatrix carries the result through each
 * step while remappedMatrix is reused as scratch space, so the steps must run in order. Listeners
 * receive the rotationMatrix array itself, which the next event overwrites, so they must copy any
 * value they keep.
 */
package o;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

final class RotationVectorListener implements SensorEventListener {
    /**
     * Set after the first event, so the base matrix is computed once per instance and never
     * recomputed.
     */
    private boolean baseMatrixReady;
    private final float[] baseMatrix = new float[16];
    private final Display display;
    private final MatrixListener[] listeners;
    private final float[] orientation = new float[3];
    private final float[] remappedMatrix = new float[16];
    private final float[] rotationMatrix = new float[16];

    public interface MatrixListener {
        void onMatrixChanged(float[] matrix, float roll);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public RotationVectorListener(Display display, MatrixListener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        int axisX;
        int axisY;
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, sensorEvent.values);
        float[] matrix = this.rotationMatrix;
        int rotation = this.display.getRotation();
        // Remap the axes to compensate for the display rotation.
        if (rotation != 0) {
            if (rotation == 1) {
                axisY = 129;
                axisX = 2;
            } else if (rotation == 2) {
                axisX = 129;
                axisY = 130;
            } else if (rotation == 3) {
                axisX = 130;
                axisY = 1;
            } else {
                // Display rotations outside 0 to 3 throw.
                throw new IllegalStateException();
            }
            // remapCoordinateSystem needs distinct input and output arrays, hence the copy; the
            // remapped result goes back into rotationMatrix.
            System.arraycopy(matrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
            SensorManager.remapCoordinateSystem(this.remappedMatrix, axisX, axisY, matrix);
        }
        // Remaps into the scratch array only to read the roll angle, leaving rotationMatrix
        // unchanged.
        SensorManager.remapCoordinateSystem(this.rotationMatrix, 1, 131, this.remappedMatrix);
        SensorManager.getOrientation(this.remappedMatrix, this.orientation);
        float roll = this.orientation[2];
        Matrix.rotateM(this.rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        float[] rotatedMatrix = this.rotationMatrix;
        if (!this.baseMatrixReady) {
            MatrixUtils.computeInitialMatrix(this.baseMatrix, rotatedMatrix);
            this.baseMatrixReady = true;
        }
        // multiplyMM must not write over its inputs, so the rotated matrix is copied out first and
        // the product lands back in rotationMatrix.
        System.arraycopy(rotatedMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
        Matrix.multiplyMM(rotatedMatrix, 0, this.remappedMatrix, 0, this.baseMatrix, 0);
        float[] outputMatrix = this.rotationMatrix;
        for (MatrixListener listener : this.listeners) {
            listener.onMatrixChanged(outputMatrix, roll);
        }
    }
}
