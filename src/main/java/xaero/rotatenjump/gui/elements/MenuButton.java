/*
 * Button with a flat body drawn as three coloured squares around its centre, with a hook for
 * subclass decorations. Colours come in as 0 to 255 ints or 0 to 1 floats and are stored as
 * floats. render picks a base colour for the disabled, idle or pressed state and applies the
 * optional fade factor. It then draws two 15-unit shaded strips and a middle block, and calls
 * renderDecoration inside the same matrix push. The getAnimationFactor methods are the points
 * subclasses override to slide or fade the button in.
 */
package xaero.rotatenjump.gui.elements;

import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.ModelDataSet;

public class MenuButton extends Button {

    /**
     * RGBA in 0 to 255. Through the int constructor it becomes about 0.906, 0.298, 0.235, 1.0.
     */
    public static final int[] DEFAULT_COLOUR = new int[]{231, 76, 60, 255};

    protected float animationX;
    protected float animationY;
    protected boolean fadeIn;
    protected float r;
    protected float g;
    protected float b;
    protected float a;
    protected boolean lightingFlipped;
    /**
     * Scratch colour reused on every render call. Subclass renderDecoration calls read it after
     * render fills it.
     */
    protected float[] colourBuffer;

    public MenuButton(float x, float y, int w, int h, float animationX, float animationY, boolean fadeIn, boolean lightingFlipped) {
        this(x, y, w, h, DEFAULT_COLOUR[0], DEFAULT_COLOUR[1], DEFAULT_COLOUR[2], DEFAULT_COLOUR[3], animationX, animationY, fadeIn, lightingFlipped);
    }

    public MenuButton(float x, float y, int w, int h, int r, int g, int b, int a, float animationX, float animationY, boolean fadeIn, boolean lightingFlipped) {
        this(x, y, w, h, (float) r / 255.0f, (float) g / 255.0f, (float) b / 255.0f, (float) a / 255.0f, animationX, animationY, fadeIn, lightingFlipped);
    }

    public MenuButton(float x, float y, int w, int h, float r, float g, float b, float a, float animationX, float animationY, boolean fadeIn, boolean lightingFlipped) {
        super(x, y, w, h);
        this.animationX = animationX;
        this.animationY = animationY;
        this.fadeIn = fadeIn;
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        this.lightingFlipped = lightingFlipped;
        this.colourBuffer = new float[4];
    }

    public void render(float offsetX, float offsetY, float partialTicks) {
        super.render(offsetX, offsetY, partialTicks);
        if (this.disabled) {
            // Disabled darkens RGB to 0.75, so the default red 0.906 becomes about 0.68.
            colourBuffer[0] = r * 0.75f;
            colourBuffer[1] = g * 0.75f;
            colourBuffer[2] = b * 0.75f;
            colourBuffer[3] = a;
        } else {
            if (!isDown) {
                colourBuffer[0] = r;
                colourBuffer[1] = g;
                colourBuffer[2] = b;
                colourBuffer[3] = a;
            } else {
                colourBuffer[0] = r + 0.15f;
                colourBuffer[1] = g + 0.15f;
                colourBuffer[2] = b + 0.15f;
                colourBuffer[3] = a;
            }
        }
        if (fadeIn) {
            float animationFactorFadeIn = getAnimationFactorFadeIn(partialTicks);
            if (animationFactorFadeIn != 1.0f) {
                for (int i = 0; i < 4; i++)
                    colourBuffer[i] *= animationFactorFadeIn;
            }
        }
        float animationFactorY = getAnimationFactorY(partialTicks);
        float animationFactorX = getAnimationFactorX(partialTicks);
        // Shading for the two edge strips. leftFactor tints the strip at -h/2 and rightFactor the
        // one at +h/2. One is 0.9 and the other 0.75, and lightingFlipped swaps which is which.
        float leftFactor = 0.75f;
        float rightFactor = 0.75f;
        if (!lightingFlipped) {
            leftFactor = 0.9f;
        } else {
            rightFactor = 0.9f;
        }
        ModelDataSet modelDataSet = Graphics.modelDataSet;
        modelDataSet.push();
        modelDataSet.translate(x + offsetX + w / 2 + animationX * (1.0f - animationFactorX), y + offsetY + h / 2 + animationY * (1.0f - animationFactorY), 0.0f);
        modelDataSet.push();
        // With h=100 the strips are centred at -42.5 and 42.5, covering -50 to -35 and 35 to 50.
        // The middle block scaled to h-30 = 70 covers -35 to 35.
        modelDataSet.translate(0, -h / 2 + 7.5f, 0);
        modelDataSet.scale(w, 15f, 1f);
        modelDataSet.setColor(colourBuffer[0] * leftFactor, colourBuffer[1] * leftFactor, colourBuffer[2] * leftFactor, colourBuffer[3]);
        Graphics.SQUARE.draw();
        modelDataSet.pop();
        modelDataSet.push();
        modelDataSet.translate(0, h / 2 - 7.5f, 0);
        modelDataSet.scale(w, 15f, 1f);
        modelDataSet.setColor(colourBuffer[0] * rightFactor, colourBuffer[1] * rightFactor, colourBuffer[2] * rightFactor, colourBuffer[3]);
        Graphics.SQUARE.draw();
        modelDataSet.pop();
        modelDataSet.push();
        modelDataSet.scale(w, h - 30, 1f);
        modelDataSet.setColor(colourBuffer);
        Graphics.SQUARE.draw();
        modelDataSet.pop();
        // Called while the centre translation is still pushed, so decorations draw relative to the
        // button centre. Any transform they leave unpopped is discarded by the final pop.
        renderDecoration(offsetX, offsetY, partialTicks);
        modelDataSet.pop();
    }

    public void onRelease(boolean trigger) {
        // With fade-in on, the action is suppressed while the factor at partialTicks 1 is 0 or
        // less. The base factor is always 1, so only overriding subclasses can block it.
        super.onRelease(trigger && (!fadeIn || getAnimationFactorFadeIn(1f) > 0f));
    }

    protected void renderDecoration(float offsetX, float offsetY, float partialTicks) {
    }

    /**
     * A factor of 1 means the button is at rest: animation offsets multiply by 1 - factor = 0.
     * Subclasses override these methods to animate.
     */
    public float getAnimationFactorX(float partialTicks) {
        return 1.0f;
    }

    public float getAnimationFactorY(float partialTicks) {
        return 1.0f;
    }

    /**
     * A factor of 1 leaves colours unscaled, and 0 makes them fully transparent black.
     */
    public float getAnimationFactorFadeIn(float partialTicks) {
        return 1.0f;
    }
}
