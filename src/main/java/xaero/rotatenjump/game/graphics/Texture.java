/*
 * Holds an Android Bitmap and two filter settings for a GL ES 2 texture, and defers all GL work to
 * upload(). The resource constructors decode the image through BitmapFactory, and the constructors
 * that take no filters use GL_NEAREST for both. upload() creates the GL texture name, sets the
 * filters and edge clamping, and sends the pixels. It then recycles the bitmap, so the CPU copy
 * lives only until the first upload.
 */
package xaero.rotatenjump.game.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public class Texture {
    private int minFilter, magFilter;
    private Bitmap bitmap;
    /**
     * GL texture name; 0 until upload() runs.
     */
    public int glTexture;
    public boolean uploaded = false;

    public Texture(Bitmap bitmap, int minFilter, int magFilter){
        this.bitmap = bitmap;
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    public Texture(Context context, int fileResourceId){
        this(context, fileResourceId, GLES20.GL_NEAREST, GLES20.GL_NEAREST);
    }

    public Texture(Bitmap bitmap){
        this(bitmap, GLES20.GL_NEAREST, GLES20.GL_NEAREST);
    }

    public Texture(Context context, int fileResourceId, int minFilter, int magFilter){
        this(BitmapFactory.decodeResource(context.getResources(), fileResourceId), minFilter, magFilter);
    }

    /**
     * Needs a current GL context. The bitmap is cleared at the end, so a second call makes a new
     * texture name with no pixel data.
     */
    void upload(){
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        glTexture = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        if(bitmap != null){
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }
        // A min filter other than the two plain ones is a mipmap mode, so the else branch builds
        // mipmaps from the level-0 image just sent.
        if(minFilter == GLES20.GL_NEAREST || minFilter == GLES20.GL_LINEAR){
            if(magFilter != GLES20.GL_NEAREST && magFilter != GLES20.GL_LINEAR){
                GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
            }
        }else {
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        }
        if(bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        this.uploaded = true;
    }

}
