// Stand-in for the GL thread of GLSurfaceView, which never gets a surface under Robolectric (the
// Android host here): it calls the renderer as that thread does on a phone. Graphics' GL calls
// are answered by Robolectric as no-ops.
package gl;

import android.opengl.GLSurfaceView;

public class GLThreadStandIn {
    private final GLSurfaceView.Renderer renderer;

    /** The surface is created, then sized. */
    public GLThreadStandIn(GLSurfaceView.Renderer renderer, int width, int height) {
        this.renderer = renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, width, height);
    }

    public void drawFrame() {
        renderer.onDrawFrame(null);
    }
}
