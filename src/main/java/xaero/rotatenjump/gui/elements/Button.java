/*
 * Touchable rectangle that tracks a pressed flag and a disabled flag and is the base for every
 * element here. onTouch sets the pressed flag. onRelease runs action() when asked to, then clears
 * the flag. Subclasses supply drawing through render and behaviour through action or onRelease.
 */
package xaero.rotatenjump.gui.elements;

import xaero.rotatenjump.GameView;
import xaero.rotatenjump.gui.OverlayScreen;

public class Button {

    boolean isDown = false;

    public boolean disabled = false;
    public boolean scrollable = false;
    public float x;
    /**
     * Holds the position from construction, while the public x and y may be changed afterwards.
     */
    public final float initialX;
    public float y;
    public final float initialY;
    public int w;
    public int h;

    public Button(float x, float y, int w, int h) {
        this.x = x;
        this.initialX = x;
        this.y = y;
        this.initialY = y;
        this.w = w;
        this.h = h;
    }

    public void onTouch() {
        isDown = true;
    }

    public void onRelease(boolean trigger) {
        if (trigger)
            action();
        // Clears the pressed flag only when the screen being processed is the one being rendered,
        // or is an overlay whose parent is that rendered screen. Otherwise isDown stays true.
        if ((GameView.instance.gameProcess.currentScreen == GameView.instance.gameRender.currentScreenRender) || (GameView.instance.gameProcess.currentScreen instanceof OverlayScreen && ((OverlayScreen) GameView.instance.gameProcess.currentScreen).parent == GameView.instance.gameRender.currentScreenRender))
            isDown = false;
    }

    public void action() {

    }

    public void render(float offsetX, float offsetY, float partialTicks) {
    }
}
