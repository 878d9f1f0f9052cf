/*
 * MenuButton that prints its label centred on the button body in BG_COLOUR, dimmed by the fade
 * factor when fade-in is on.
 */
package xaero.rotatenjump.gui.elements;

import xaero.rotatenjump.game.graphics.Graphics;

public class TextMenuButton extends MenuButton {

    protected String text;

    public TextMenuButton(String text, float x, float y, int w, int h, float animationX, float animationY, boolean lightingFlipped) {
        // This form always turns fade-in off.
        this(text, x, y, w, h, animationX, animationY, false, lightingFlipped);
    }

    public TextMenuButton(String text, float x, float y, int w, int h, float animationX, float animationY, boolean fadeIn, boolean lightingFlipped) {
        super(x, y, w, h, animationX, animationY, fadeIn, lightingFlipped);
        this.text = text;
    }

    protected void renderDecoration(float offsetX, float offsetY, float partialTicks) {
        super.renderDecoration(offsetX, offsetY,partialTicks);
        float animationFactor = 1f;
        if(fadeIn)
            animationFactor = getAnimationFactorFadeIn(partialTicks);
        // All four channels, including alpha, scale with the fade factor, so at 0 the label is
        // fully transparent.
        Graphics.modelDataSet.setColor(Graphics.BG_COLOUR[0] * animationFactor, Graphics.BG_COLOUR[1] * animationFactor, Graphics.BG_COLOUR[2] * animationFactor, Graphics.BG_COLOUR[3] * animationFactor);
        // Drawn 7 units along y from the button centre set up by MenuButton.render.
        Graphics.fontRenderer.drawCenteredGUIString(text, 0f, 7f, 1.0f, false);
    }
}
