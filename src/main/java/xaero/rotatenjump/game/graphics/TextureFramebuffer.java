/*
 * Builds an off-screen render target: an RGB colour texture of width × height and a 16-bit depth
 * renderbuffer, both attached to one framebuffer object. The constructor only stores the size, and
 * create() does all the GL work with a context current. After create(), glFBO can be bound for
 * drawing and glTexture sampled.
 */
package xaero.rotatenjump.game.graphics;

import android.opengl.GLES20;

public class TextureFramebuffer extends Texture{
    public int width, height;
    private int glDepthBuffer;
    public int glFBO;

    public TextureFramebuffer(int width, int height){
        // There is no bitmap, so upload() only makes the texture name and sets linear, clamped
        // parameters; LINEAR for both filters means no mipmaps are built.
        super(null, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        this.width = width;
        this.height = height;
    }

    public void create(){
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        this.glFBO = framebuffers[0];
        this.upload();
        // create texture to render to
        Graphics.bindTexture(this);
        // Null data allocates the storage; its contents stay undefined until something is rendered
        // into it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, this.width, this.height, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, null);
        // attach the texture to the framebuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, glFBO);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, glTexture, 0);
        // create empty depth buffer attachment
        GLES20.glGenRenderbuffers(1, framebuffers, 0);
        glDepthBuffer = framebuffers[0];
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, glDepthBuffer);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, this.width, this.height);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, glDepthBuffer );
        // Unbinding both sends later draws back to the default framebuffer.
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

}
