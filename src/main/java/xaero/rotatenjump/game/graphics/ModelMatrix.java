/*
 * Keeps one 4x4 model matrix that translate, scale and rotate change in place, plus a dirty flag
 * set by each real change. send uploads the matrix to the shader only when it or the view matrix
 * changed, clearing the flag after writing the model uniform. push saves a copy on a stack and pop
 * restores it, recycling replaced arrays through a pool so nesting allocates little.
 */
package xaero.rotatenjump.game.graphics;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.util.ArrayDeque;

public class ModelMatrix {

    private float[] modelMatrix;
    private boolean dirty;
    private ArrayDeque<float[]> modelMemory, matrixPool;

    ModelMatrix() {
        modelMatrix = new float[16];
        Matrix.setIdentityM(modelMatrix, 0);
        // Starts dirty so the first send uploads the identity matrix.
        dirty = true;
        modelMemory = new ArrayDeque<float[]>(32);
        matrixPool = new ArrayDeque<float[]>(32);
    }

    public void send() {
        if (dirty || Graphics.viewMatrixDirty) {
            // Also runs when only the view matrix changed, then passing false for the model flag.
            Graphics.sendMVPMatrix(modelMatrix, dirty);
            if (dirty) {
                GLES20.glUniformMatrix4fv(Graphics.mMatrixLocation, 1, false, modelMatrix, 0);
                dirty = false;
            }
        }
    }

    public void forceDirty() {
        dirty = true;
    }

    public void translate(float x, float y, float z) {
        translate(0, x, y, z);
    }

    public void translate(int offset, float x, float y, float z) {
        // All-zero offsets are skipped so they leave the matrix clean.
        if (x != 0 || y != 0 || z != 0) {
            dirty = true;
            Matrix.translateM(modelMatrix, offset, x, y, z);
        }
    }

    public void scale(float x, float y, float z) {
        scale(0, x, y, z);
    }

    public void scale(int offset, float x, float y, float z) {
        if (x != 1 || y != 1 || z != 1) {
            dirty = true;
            Matrix.scaleM(modelMatrix, offset, x, y, z);
        }
    }

    public void rotate(float a, float x, float y, float z) {
        rotate(0, a, x, y, z);
    }

    public void rotate(int offset, float a, float x, float y, float z) {
        if (a != 0) {
            dirty = true;
            Matrix.rotateM(modelMatrix, offset, a, x, y, z);
        }
    }

    // Reuses arrays released by pop() before allocating new ones
    private float[] getPushableMatrix() {
        return matrixPool.isEmpty() ? new float[16] : matrixPool.removeFirst();
    }

    public void push() {
        float[] pushed = getPushableMatrix();
        System.arraycopy(modelMatrix, 0, pushed, 0, 16);
        modelMemory.addLast(pushed);
    }

    public void pop() {
        dirty = true;
        // Throws NoSuchElementException when pop has no matching push.
        float[] popped = modelMemory.removeLast();
        // The current array is swapped into the pool rather than copied, so pop allocates nothing.
        matrixPool.addFirst(modelMatrix);
        modelMatrix = popped;
    }
}
