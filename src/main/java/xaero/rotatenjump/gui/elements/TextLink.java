/*
 * Clickable text drawn with the readable font in DEFAULT_COLOUR, with its hit box sized from that
 * font. The constructor measures the text at the given scale and shifts the box up by a quarter of
 * its height. render then draws the text a quarter height lower, so the text lands at the y that
 * was passed in. Colours stay in 0 to 255 ints, with a darkened disabled state and a brighter
 * pressed state.
 */
package xaero.rotatenjump.gui.elements;

import xaero.rotatenjump.game.graphics.Graphics;

public class TextLink extends Button {

    private String text;
    private float scale;
    private boolean shadow;
    /**
     * Integer RGBA from 0 to 255, unlike the float buffer in MenuButton.
     */
    protected int[] colourBuffer;

    public TextLink(String text, float scale, boolean shadow, float x, float y) {
        // The height comes from font height times scale, truncated. For example, font height 40 at
        // scale 0.5 gives h=20, and y is reduced by 20/4 = 5.
        super(x, y - (int) ((float) Graphics.fontRendererReadable.getFontHeight() * scale) / 4, (int) ((float) Graphics.fontRendererReadable.getStringWidth(text) * scale), (int) ((float) Graphics.fontRendererReadable.getFontHeight() * scale));
        this.text = text;
        this.scale = scale;
        this.shadow = shadow;
        this.colourBuffer = new int[4];
    }

    public void render(float offsetX, float offsetY, float partialTicks) {
        if (this.disabled) {
            // Disabled multiplies each RGB value by 0.75 and truncates, so 231, 76, 60 becomes
            // 173, 57, 45.
            colourBuffer[0] = (int) ((float) MenuButton.DEFAULT_COLOUR[0] * 0.75f);
            colourBuffer[1] = (int) ((float) MenuButton.DEFAULT_COLOUR[1] * 0.75f);
            colourBuffer[2] = (int) ((float) MenuButton.DEFAULT_COLOUR[2] * 0.75f);
            colourBuffer[3] = MenuButton.DEFAULT_COLOUR[3];
        } else {
            if (!isDown) {
                colourBuffer[0] = MenuButton.DEFAULT_COLOUR[0];
                colourBuffer[1] = MenuButton.DEFAULT_COLOUR[1];
                colourBuffer[2] = MenuButton.DEFAULT_COLOUR[2];
                colourBuffer[3] = MenuButton.DEFAULT_COLOUR[3];
            } else {
                // Adding 38 is about 0.15 of 255, matching the pressed brightening in MenuButton,
                // so 231 becomes 269.
                colourBuffer[0] = MenuButton.DEFAULT_COLOUR[0] + 38;
                colourBuffer[1] = MenuButton.DEFAULT_COLOUR[1] + 38;
                colourBuffer[2] = MenuButton.DEFAULT_COLOUR[2] + 38;
                colourBuffer[3] = MenuButton.DEFAULT_COLOUR[3];
            }
        }
        Graphics.bindTexture(Graphics.fontRendererReadable.fontSheetTexture);
        Graphics.modelDataSet.setColor(colourBuffer);
        // Adds back the h/4 removed in the constructor, placing the text at the y originally
        // passed in.
        Graphics.fontRendererReadable.drawGUIString(text, x, y + h / 4, scale, shadow);
    }
}
