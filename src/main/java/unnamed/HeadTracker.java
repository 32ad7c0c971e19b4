package unnamed;

import com.google.android.exoplayer2.util.TimedValueQueue;

import android.opengl.Matrix;

/** Keeps a timestamped history of rotations and provides them recentered on the first one. */
public final class HeadTracker {

    private final float[] recenterMatrix;
    private final float[] rotationMatrix;
    private final TimedValueQueue<float[]> rotationHistory;

    private boolean initialized;

    public HeadTracker() {
        recenterMatrix = new float[16];
        rotationMatrix = new float[16];
        rotationHistory = new TimedValueQueue<>();
    }

    /**
     * Computes the matrix to recenter head tracking to look forward given the world to head rotation
     * matrix.
     *
     * @param recenterMatrixOutput The output for the recenter matrix.
     * @param worldToHeadMatrix The head's current rotation in matrix form.
     */
    public static void computeRecenterMatrix(float[] recenterMatrixOutput, float[] worldToHeadMatrix) {
        Matrix.setIdentityM(recenterMatrixOutput, 0);

        // Extract the z-forward vector.
        float zForwardX = worldToHeadMatrix[8];
        float zForwardZ = worldToHeadMatrix[10];

        // Casual trigonometry is used to generate the recenter matrix. We avoid extracting pitch and
        // roll.
        float forwardLengthSquared = zForwardZ * zForwardZ + zForwardX * zForwardX;
        float forwardLength = (float) Math.sqrt(forwardLengthSquared);
        recenterMatrixOutput[0] = zForwardZ / forwardLength;
        recenterMatrixOutput[2] = zForwardX / forwardLength;
        recenterMatrixOutput[8] = -zForwardX / forwardLength;
        recenterMatrixOutput[10] = zForwardZ / forwardLength;
    }

    /**
     * Get the rotation for the given timestamp in matrix form, recentered on the first rotation seen.
     * Returns false if no rotation is available, true otherwise.
     */
    public boolean getPredictedRotation(float[] predictedRotationMatrixOutput, long timestampUs) {
        float[] rotationVector = rotationHistory.poll(timestampUs);
        if (rotationVector == null) {
            return false;
        }
        toRotationMatrix(rotationMatrix, rotationVector);
        if (!initialized) {
            computeRecenterMatrix(recenterMatrix, rotationMatrix);
            initialized = true;
        }
        // Multiply rotation by the recentering matrix to remove yaw.
        Matrix.multiplyMM(predictedRotationMatrixOutput, 0, recenterMatrix, 0, rotationMatrix, 0);
        return true;
    }

    /** Reset the tracker. */
    public void reset() {
        rotationHistory.clear();
        initialized = false;
    }

    /** Update the internal rotation history with a new rotation axis and corresponding timestamp. */
    public void addRotation(long timeUs, float[] rotationVector) {
        rotationHistory.add(timeUs, rotationVector);
    }

    /**
     * Converts a rotation vector to a rotation matrix.
     *
     * @param rotationMatrixOutput The output for the rotation matrix.
     * @param rotationVector The rotation vector, whose length is the angle in radians.
     */
    private static void toRotationMatrix(float[] rotationMatrixOutput, float[] rotationVector) {
        float x = rotationVector[0];
        float y = -rotationVector[1];
        float z = -rotationVector[2];
        float angle = Matrix.length(x, y, z);
        if (angle != 0.0f) {
            Matrix.setRotateM(
                    rotationMatrixOutput, 0, (float) Math.toDegrees(angle), x / angle, y / angle, z / angle);
        } else {
            Matrix.setIdentityM(rotationMatrixOutput, 0);
        }
    }
}
