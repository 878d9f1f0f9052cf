/*
 * Supplies GLSurfaceView with EGL contexts built from an explicit attribute list, and destroys
 * them on the same display when the view releases them.
 */
package xaero.rotatenjump.game.graphics;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Use OpenGL ES 3.0
 */
public class ContextFactory implements GLSurfaceView.EGLContextFactory {

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        Log.w("Graphics", "creating OpenGL ES 3.0 context");
        // EGL attribute lists are key/value pairs closed by EGL_NONE; this one holds a single
        // pair.
        int[] attrib_list = { 0x3098, 3, EGL10.EGL_NONE };
        // EGL_NO_CONTEXT as the share argument means the new context shares no objects with any
        // other.
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attrib_list);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
    
}
