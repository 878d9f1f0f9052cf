/*
 * MenuButton whose decoration is a texture drawn over the bevelled body at 55% of the button size
 * in BG_COLOUR. With fade-in enabled, the tint is scaled by the current fade factor so the icon
 * fades with the body. Colour arguments follow the same int and float forms as MenuButton.
 */
package xaero.rotatenjump.gui.elements;

import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.Texture;

public class SolidIconMenuButton extends MenuButton {

    private Texture texture;

    public SolidIconMenuButton(Texture texture, float x, float y, int w, int h, float animationX, float animationY, boolean fadeIn, boolean lightingFlipped) {
        this(texture, x, y, w, h, DEFAULT_COLOUR[0], DEFAULT_COLOUR[1], DEFAULT_COLOUR[2], DEFAULT_COLOUR[3], animationX, animationY, fadeIn, lightingFlipped);
    }

    public SolidIconMenuButton(Texture texture, float x, float y, int w, int h, int r, int g, int b, int a, float animationX, float animationY, boolean fadeIn, boolean lightingFlipped) {
        this(texture, x, y, w, h, (float) r / 255.0f, (float) g / 255.0f, (float) b / 255.0f, (float) a / 255.0f, animationX, animationY, fadeIn, lightingFlipped);
    }

    public SolidIconMenuButton(Texture texture, float x, float y, int w, int h, float r, float g, float b, float a, float animationX, float animationY, boolean fadeIn, boolean lightingFlipped) {
        super(x, y, w, h, r, g, b, a, animationX, animationY, fadeIn, lightingFlipped);
        this.texture = texture;
    }

    protected void renderDecoration(float offsetX, float offsetY, float partialTicks) {
        // Scales without a push. MenuButton.render's closing pop undoes it, for example 100 by 80
        // becomes 55 by 44.
        float scale = ((float) h * 0.55f);
        Graphics.modelDataSet.scale((float) w * 0.55f, scale, 1.0f);
        Graphics.bindTexture(texture);
        if (fadeIn) {
            float animFactor = getAnimationFactorFadeIn(partialTicks);
            if (animFactor == 1.0f)
                Graphics.modelDataSet.setColor(Graphics.BG_COLOUR);
            else {
                // Sets each of the four channels separately so alpha fades too. For example, a
                // factor of 0.5 halves every component of BG_COLOUR.
                for (int i = 0; i < 4; i++)
                    Graphics.modelDataSet.setColor(i,Graphics.BG_COLOUR[i] * animFactor);
            }
        } else {
            Graphics.modelDataSet.setColor(Graphics.BG_COLOUR);
        }
        Graphics.SQUARE_TEXTURED.draw();
        // Restores the font sheet so text drawn afterwards uses the right texture.
        Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
    }
}
