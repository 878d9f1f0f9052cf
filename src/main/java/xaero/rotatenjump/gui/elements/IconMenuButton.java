/*
 * Menu button that shows a textured icon instead of the bevelled body drawn by MenuButton.render.
 * It overrides render completely and picks its own tint for the disabled, idle and pressed states.
 * It then moves the model matrix to the button centre and lets renderDecoration draw an optional
 * offset shadow and the icon. A push/pop pair in render brackets all of this.
 */
package xaero.rotatenjump.gui.elements;

import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.Texture;

public class IconMenuButton extends MenuButton {

    private Texture texture;
    private boolean shadow;
    private float shadowRed;
    private float shadowGreen;
    private float shadowBlue;
    private float shadowAlpha;

    public IconMenuButton(Texture texture, float x, float y, int w, int h, float r, float g, float b, float a, float animationX, float animationY, boolean fadeIn) {
        // Uses a shadow colour of all zeros with the shadow turned off, and passes lightingFlipped
        // false to MenuButton, which this class's render never reads.
        this(texture, x, y, w, h, r, g, b, a, 0, 0, 0, 0, animationX, animationY, fadeIn, false);
    }

    public IconMenuButton(Texture texture, float x, float y, int w, int h, float r, float g, float b, float a, float shadowRed, float shadowGreen, float shadowBlue, float shadowAlpha, float animationX, float animationY, boolean fadeIn,boolean shadow) {
        super(x, y, w, h, r, g, b, a, animationX, animationY, fadeIn,false);
        this.texture = texture;
        this.shadow = shadow;
        this.shadowRed = shadowRed;
        this.shadowGreen = shadowGreen;
        this.shadowBlue = shadowBlue;
        this.shadowAlpha = shadowAlpha;
    }

    public void render(float offsetX, float offsetY, float partialTicks) {
        // When disabled, the RGB channels all become a * 0.3, a grey that depends only on alpha.
        // For example, a = 1 gives 0.3, 0.3, 0.3, 1.
        if (this.disabled) {
            for (int i = 0; i < 4; i++)
                if (i < 3)
                    colourBuffer[i] = a * 0.3f;
                else
                    colourBuffer[i] = a;
        } else if (!isDown) {
            colourBuffer[0] = r;
            colourBuffer[1] = g;
            colourBuffer[2] = b;
            colourBuffer[3] = a;
        } else {
            // Pressed brightens each RGB channel by 0.15, for example 0.5 becomes 0.65. Alpha is
            // left unchanged.
            colourBuffer[0] = r+0.15f;
            colourBuffer[1] = g+0.15f;
            colourBuffer[2] = b+0.15f;
            colourBuffer[3] = a;
        }

        if (fadeIn) {
            float animationFactorFadeIn = getAnimationFactorFadeIn(partialTicks);
            // The fade factor scales alpha as well as RGB, so at 0.5 a colour of (0.8, 0.4, 0.2,
            // 1) becomes (0.4, 0.2, 0.1, 0.5).
            if (animationFactorFadeIn != 1.0F) {
                for (int i = 0; i < 4; i++)
                    colourBuffer[i] *= animationFactorFadeIn;
            }
        }

        float animationFactorY = getAnimationFactorY(partialTicks);
        float animationFactorX = getAnimationFactorX(partialTicks);

        Graphics.modelDataSet.push();
        // Moves to the button centre plus an animation offset that shrinks as the factor nears 1.
        // With x=100, w=60, offsetX=0, animationX=-200 and factor 0.25: 100+30-150 = -20. At
        // factor 1 the result is 130. w / 2 is integer division, so w=61 also adds 30.
        Graphics.modelDataSet.translate(x + offsetX + w / 2 + animationX * (1.0F - animationFactorX), y + offsetY + h / 2 + animationY * (1.0F - animationFactorY), 0.0F);

        renderDecoration(offsetX, offsetY, partialTicks);

        Graphics.modelDataSet.pop();
    }

    /**
     * Draws relative to the centre set up by render. The main scale is applied without its own
     * push, so render's pop is what undoes it.
     */
    protected void renderDecoration(float offsetX, float offsetY, float partialTicks) {
        Graphics.bindTexture(texture);
        if(shadow){
            Graphics.modelDataSet.push();
            Graphics.modelDataSet.setColor(shadowRed,shadowGreen,shadowBlue,shadowAlpha);
            // The shadow is the same icon at the same size, moved 3 units along y. Its own
            // push/pop keeps that shift off the main icon.
            Graphics.modelDataSet.translate(0.0F, 3, 0.0F);
            Graphics.modelDataSet.scale(w * 0.434F, h * 0.434F, 1.0F);
            Graphics.SQUARE_TEXTURED.draw();
            Graphics.modelDataSet.pop();
        }
        Graphics.modelDataSet.setColor(colourBuffer);
        // Draws the icon at 0.434 of the button size on each axis, for example 60 by 60 becomes
        // about 26 by 26.
        Graphics.modelDataSet.scale(w * 0.434F, h * 0.434F, 1.0F);
        Graphics.SQUARE_TEXTURED.draw();
        // Rebinds the font sheet after drawing so later text rendering finds it bound.
        Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
    }
}
