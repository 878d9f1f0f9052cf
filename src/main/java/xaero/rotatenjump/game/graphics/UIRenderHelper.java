/*
 * Static helpers that draw scroll indicators through the shared model transform in Graphics. Each
 * draw sits inside its own push/pop, so its scale and colour don't leak into later drawing.
 */
package xaero.rotatenjump.game.graphics;

import xaero.rotatenjump.gui.ScrollScreen;

public class UIRenderHelper {

    public static void renderScroll(float x, float y){
        Graphics.modelDataSet.push();
        // The negative Y scale flips the model vertically. The second bar uses -40 × y, so y = 0.5
        // gives it half this Y scale.
        Graphics.modelDataSet.scale(x, -40f, 1);
        Graphics.modelDataSet.setColor(Graphics.DKGRAY);
        Graphics.modelsLoadedFromFiles[14].draw();
        Graphics.modelDataSet.pop();
        Graphics.modelDataSet.push();
        Graphics.modelDataSet.scale(x - 8f, -40f * y, 1);
        Graphics.modelDataSet.setColor(ScrollScreen.SCROLL_COLOUR);
        Graphics.modelsLoadedFromFiles[13].draw();
        Graphics.modelDataSet.pop();
    }
    public static void renderScrollSurface(float x, float y, float rotate, float z, float scaleX){
        Graphics.modelDataSet.push();
        // Shifting by half the height before the flipped scale positions the square; y = 100
        // translates by 50 and scales Y by -100.
        Graphics.modelDataSet.translate(0f, y / 2f, 0f);
        Graphics.modelDataSet.scale(x, -y, 1);
        Graphics.modelDataSet.setColor(ScrollScreen.SCROLL_COLOUR);
        Graphics.SQUARE.draw();
        Graphics.modelDataSet.pop();
    }
}
