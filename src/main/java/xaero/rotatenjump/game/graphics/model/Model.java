/*
 * Stores indexed triangle geometry and draws it with OpenGL ES. create() copies vertex floats and
 * int indices into direct native-order buffers, and the first draw() uploads them into a vertex
 * array object with one vertex buffer and one index buffer. Each vertex is 13 floats: position,
 * uv, normal, colour and a textured flag. upload() maps these to the attribute locations held in
 * Graphics, and postUpload() then drops the CPU buffers; subclasses can override it.
 */
package xaero.rotatenjump.game.graphics.model;

import android.opengl.GLES20;
import android.opengl.GLES30;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import xaero.rotatenjump.game.graphics.Graphics;

public class Model {
    public static final int POSITION_SIZE = 3;
    public static final int NORMAL_SIZE = 3;
    public static final int COLOUR_SIZE = 4;
    public static final int UV_SIZE = 2;
    public static final int TEXTURED_SIZE = 1;
    public static final int VERTEX_SIZE = POSITION_SIZE + NORMAL_SIZE + COLOUR_SIZE + UV_SIZE + TEXTURED_SIZE;
    /**
     * Bytes per vertex: 13 floats × 4 = 52, the step between vertices in the VBO.
     */
    public static final int STRIDE = VERTEX_SIZE * 4;
    protected FloatBuffer vertexBuffer;
    protected IntBuffer indexBuffer;
    private int numberOfIndexes;
    protected int VBO, IBO, VAO;
    /**
     * Set by the first draw. After that, draw() skips upload, so GL keeps the data from the create
     * call made before that draw.
     */
    protected boolean uploaded = false;

    public void create(float[] vertices, int[] indices){
        this.create(vertices, vertices.length, indices, indices.length);
    }

    /**
     * Copies only the first usedVertices/usedIndices entries. Each buffer is reallocated when its
     * capacity is too small, and a new one is sized from the full array.
     */
    public void create(float[] vertices, int usedVertices, int[] indices, int usedIndices){
        if(vertexBuffer == null || vertexBuffer.capacity() < usedVertices) {
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);//floats are 4 bytes
            byteBuffer.order(ByteOrder.nativeOrder());
            this.vertexBuffer = byteBuffer.asFloatBuffer();
        }
        if(indexBuffer == null || indexBuffer.capacity() < usedIndices) {
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(indices.length * 4);//indices are ints and ints are 4 bytes
            byteBuffer.order(ByteOrder.nativeOrder());
            this.indexBuffer = byteBuffer.asIntBuffer();
        }
        // Clearing undoes an earlier create's flip. Flipping makes remaining() equal the used
        // count, which is what upload() sends to GL.
        ((Buffer) vertexBuffer).clear();
        ((Buffer) indexBuffer).clear();
        vertexBuffer.put(vertices, 0, usedVertices);
        ((Buffer) vertexBuffer).flip();
        indexBuffer.put(indices, 0, usedIndices);
        ((Buffer) indexBuffer).flip();
        this.numberOfIndexes = usedIndices;
    }

    public void draw(){
        if(!uploaded){
            this.upload();
            uploaded = true;
        }
        Graphics.modelDataSet.send();
        GLES30.glBindVertexArray(VAO);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, numberOfIndexes, GLES20.GL_UNSIGNED_INT, 0);
    }

    private void upload(){
        int[] vaos = new int[1];
        GLES30.glGenVertexArrays(1, vaos, 0);
        VAO = vaos[0];
        GLES30.glBindVertexArray(VAO);
        int[] vbos = new int[2];
        GLES20.glGenBuffers(2, vbos, 0);
        VBO = vbos[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, VBO);
        // The size is remaining() × 4 bytes, and remaining() equals the used float count after
        // create's flip. For example, one triangle is 39 floats, or 156 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexBuffer.remaining() * 4, vertexBuffer, GLES20.GL_STATIC_DRAW);
        // enable the vertex attrib arrays
        GLES20.glEnableVertexAttribArray(Graphics.positionLocation);
        GLES20.glEnableVertexAttribArray(Graphics.uvLocation);
        GLES20.glEnableVertexAttribArray(Graphics.normalLocation);
        GLES20.glEnableVertexAttribArray(Graphics.vertexColorLocation);
        GLES20.glEnableVertexAttribArray(Graphics.texturedLocation);
        // setup the attributes (layout: position, uv, normal, colour, textured)
        GLES20.glVertexAttribPointer(Graphics.positionLocation, POSITION_SIZE, GLES20.GL_FLOAT, false, STRIDE, 0);
        // Byte offsets within the 52-byte vertex: position 0, uv 12, normal 20, colour 32,
        // textured 48.
        GLES20.glVertexAttribPointer(Graphics.normalLocation, NORMAL_SIZE, GLES20.GL_FLOAT, false, STRIDE, (POSITION_SIZE + UV_SIZE) * 4);
        GLES20.glVertexAttribPointer(Graphics.vertexColorLocation, COLOUR_SIZE, GLES20.GL_FLOAT, false, STRIDE, (POSITION_SIZE + UV_SIZE + NORMAL_SIZE) * 4);
        GLES20.glVertexAttribPointer(Graphics.uvLocation, UV_SIZE, GLES20.GL_FLOAT, false, STRIDE, POSITION_SIZE * 4);
        GLES20.glVertexAttribPointer(Graphics.texturedLocation, TEXTURED_SIZE, GLES20.GL_FLOAT, false, STRIDE, (POSITION_SIZE + NORMAL_SIZE + COLOUR_SIZE + UV_SIZE) * 4);
        //indices
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        IBO = vbos[1];
        // The element buffer binding is stored in the VAO, so it must be bound before the VAO is
        // unbound below.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, IBO);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer.remaining() * 4, indexBuffer, GLES20.GL_STATIC_DRAW);
        GLES30.glBindVertexArray(0);
        postUpload();
    }

    /**
     * Drops the CPU copies once GL holds the data; a later create() then allocates fresh buffers
     * because the null checks pass.
     */
    protected void postUpload(){
        vertexBuffer = null;
        indexBuffer = null;
    }

    public int getNumberOfIndexes() {
        return numberOfIndexes;
    }
}
