package app;

final class OrientationState {
    final float[] yawMatrix = new float[16];
    boolean initialized;
    final float[] rotationMatrix = new float[16];
    final ValueQueue<float[]> rotations = new ValueQueue<>();

    public OrientationState() {
    }

    // Builds a rotation about the Y axis from elements 8 and 10 of the given 4x4 matrix
    public static void computeYawMatrix(float[] out, float[] rotation) {
        MatrixUtils.setIdentity(out);
        float m10 = rotation[10];
        float m8 = rotation[8];
        // For example, elements 3 and 4 give length 5, so out[0] is 0.6, out[2] 0.8 and out[8]
        // -0.8; both zero would divide by zero.
        float length = (float) Math.sqrt((m10 * m10) + (m8 * m8));
        out[0] = rotation[10] / length;
        float x = rotation[8];
        out[2] = x / length;
        out[8] = (-x) / length;
        out[10] = out[0];
    }
}
