/*
 * Keeps per-draw model data in a direct buffer that mirrors a GL uniform buffer: a 4x4 model
 * matrix, an RGBA colour, and lighting and forced-texture flags. Setters change the buffer or
 * matrix and mark it dirty, and send uploads the whole block only when something changed, so it
 * must be called before each draw that depends on new values. push and pop form a matrix stack
 * whose arrays are reused through a pool.
 */
package xaero.rotatenjump.game.graphics;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;

public class ModelDataSet {
	
	/**
	 * 22 floats: indices 0 to 15 hold the matrix, 16 to 19 the colour, 20 the lighting flag and 21
	 * the forced-texture flag.
	 */
	private static final int BUFFER_SIZE = 88;
	private float[] modelMatrix;
	private boolean dirty;
	private boolean lighting;
	private boolean textureForced;
	private FloatBuffer dataBufferFloat;
	private ByteBuffer dataBuffer;
	private ArrayDeque<float[]> modelMemory;
	private ArrayDeque<float[]> matrixPool;
	private int UBO;
	
	ModelDataSet() {
		this.modelMatrix = new float[16];
		Matrix.setIdentityM(this.modelMatrix, 0);
		this.modelMemory = new ArrayDeque<float[]>(32);
		this.matrixPool = new ArrayDeque<float[]>(32);
		this.dataBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
		this.dataBuffer.order(ByteOrder.nativeOrder());
		this.dataBufferFloat = dataBuffer.asFloatBuffer();
		int[] ubo = new int[1];
		GLES20.glGenBuffers(1, ubo, 0);
		this.UBO = ubo[0];
		// Besides binding point 0, glBindBufferRange also binds the generic GL_UNIFORM_BUFFER
		// target, which glBufferData here and glBufferSubData in send then act on.
		GLES30.glBindBufferRange(GLES30.GL_UNIFORM_BUFFER, 0, this.UBO, 0, BUFFER_SIZE);
		GLES30.glBufferData(GLES30.GL_UNIFORM_BUFFER, BUFFER_SIZE, null, GLES30.GL_DYNAMIC_DRAW);
		
	}
	
	public void send() {
		if(!this.dirty)
			return;
		this.dirty = false;
		((Buffer) this.dataBufferFloat).position(0);
		this.dataBufferFloat.put(this.modelMatrix);
		GLES30.glBufferSubData(GLES30.GL_UNIFORM_BUFFER, 0, BUFFER_SIZE, this.dataBuffer);
	}
	
	public void setColor(float[] color) {
		setColor(color[0], color[1], color[2], color[3]);
	}
	
	public void setColor(int[] color) {
		setColor(color[0], color[1], color[2], color[3]);
	}
	
	/**
	 * Channels run from 0 to 255, e.g. 255 becomes 1.0 and 128 about 0.502.
	 */
	public void setColor(int r, int g, int b, int a) {
		setColor(r / 255f, g / 255f, b / 255f, a / 255f);
	}
	
	public void setColor(float r, float g, float b, float a) {
		dataBufferFloat.put(16, r);
		dataBufferFloat.put(17, g);
		dataBufferFloat.put(18, b);
		dataBufferFloat.put(19, a);
		this.dirty = true;
	}
	
	/**
	 * index 0 to 3 selects r, g, b or a.
	 */
	public void setColor(int index, float value) {
		dataBufferFloat.put(16 + index, value);
		this.dirty = true;
	}
	
	public void getColour(float[] arr) {
		arr[0] = dataBufferFloat.get(16);
		arr[1] = dataBufferFloat.get(17);
		arr[2] = dataBufferFloat.get(18);
		arr[3] = dataBufferFloat.get(19);
	}
	
	/**
	 * The dirty flag is set only when the value actually changes.
	 */
	public void enableLighting() {
		if(!lighting) {
			lighting = true;
			this.dirty = true;
			dataBufferFloat.put(20, 1.0f);
		}
	}
	
	public void disableLighting() {
		if(lighting) {
			lighting = false;
			this.dirty = true;
			dataBufferFloat.put(20, 0.0f);
		}
	}
	
	public void enableForcedTexture() {
		if(!textureForced) {
			textureForced = true;
			this.dirty = true;
			dataBufferFloat.put(21, 1.0f);
		}
	}
	
	public void disableForcedTexture() {
		if(textureForced) {
			textureForced = false;
			this.dirty = true;
			dataBufferFloat.put(21, 0.0f);
		}
	}
	
	public void forceDirty() {
		this.dirty = true;
	}
	
	public void translate(float x, float y, float z) {
		translate(0, x, y, z);
	}
	
	public void translate(int offset, float x, float y, float z) {
		// Moves that change nothing are skipped, so they never force an upload.
		if(x != 0 || y != 0 || z != 0) {
			this.dirty = true;
			Matrix.translateM(this.modelMatrix, offset, x, y, z);
		}
	}
	
	public void scale(float x, float y, float z) {
		scale(0, x, y, z);
	}
	
	public void scale(int offset, float x, float y, float z) {
		if(x != 1 || y != 1 || z != 1) {
			this.dirty = true;
			Matrix.scaleM(this.modelMatrix, offset, x, y, z);
		}
	}
	
	public void rotate(float angle, float x, float y, float z) {
		rotate(0, angle, x, y, z);
	}
	
	public void rotate(int offset, float angle, float x, float y, float z) {
		if(angle != 0) {
			this.dirty = true;
			Matrix.rotateM(this.modelMatrix, offset, angle, x, y, z);
		}
	}
	
	private float[] getPushableMatrix() {
		if(this.matrixPool.isEmpty())
			return new float[16];
		else
			return this.matrixPool.removeFirst();
	}
	
	/**
	 * Saves a copy, so later changes to the current matrix leave the saved one as it was.
	 */
	public void push() {
		float[] newMatrix = getPushableMatrix();
		System.arraycopy(this.modelMatrix, 0, newMatrix, 0, 16);
		this.modelMemory.addLast(newMatrix);
	}
	
	/**
	 * Brings back the last pushed matrix and returns the current array to the pool; popping an
	 * empty stack throws from removeLast.
	 */
	public void pop() {
		this.dirty = true;
		float[] poppedMatrix = this.modelMemory.removeLast();
		this.matrixPool.addFirst(this.modelMatrix);
		this.modelMatrix = poppedMatrix;
	}
	
}
