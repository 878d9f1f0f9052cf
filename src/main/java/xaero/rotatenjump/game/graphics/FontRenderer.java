/*
 * Renders text with OpenGL from one square glyph sheet: the constructor draws every character from
 * space to 255 onto a bitmap with Canvas, records each glyph's sheet position and width, and
 * uploads it as a mipmapped texture. drawString builds a quad mesh for a whole string from those
 * records, caches it per exact string, and draws it under a pushed translate and scale. The
 * centered, right-aligned and GUI variants offset x using getStringWidth and can first draw a
 * dark-gray shadow, saving and restoring the colour through colourBuffer.
 */
package xaero.rotatenjump.game.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES30;
import android.text.TextPaint;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

import xaero.rotatenjump.game.graphics.model.Model;

public class FontRenderer {
    public int size;
    public float fontHeight;
    public Texture fontSheetTexture;
    /**
     * Per character: sheet x, a y just below that row's baseline, and advance width, each as a
     * fraction of size.
     */
    private HashMap<Character, float[]> characterData;
    /**
     * Keyed by exact text; nothing here removes entries, so every distinct string keeps its mesh.
     */
    private HashMap<String, Model> cache;
    private float[] colourBuffer;

    public FontRenderer(int size, int textSize, Typeface font, int borderSpacing, int characterSpacing) {

        this.size = size;
        this.colourBuffer = new float[4];
        ByteBuffer bb = ByteBuffer.allocateDirect(2 * 4 * 4);
        bb.order(ByteOrder.nativeOrder());
        // Glyph height as a fraction of the sheet side; getFontHeight scales it back to pixels.
        this.fontHeight = textSize / (float) size;
        this.characterData = new HashMap<Character, float[]>();
        this.cache = new HashMap<String, Model>();
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(font);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(0xffffffff);
        float[] w = new float[1];
        float xPos = 0;
        // Row n's baseline sits at yPos * n; with textSize 32 and borderSpacing 4, baselines are
        // 36, 72, 108.
        int yPos = textSize + borderSpacing;
        int yCount = 1;
        for (int i = ' '; i < 256; i++) {
            char c = (char) i;
            textPaint.getTextWidths(Character.toString(c), w);
            // A glyph that would reach the right edge starts a new row at x 0.
            if (xPos + w[0] >= size) {
                xPos = 0;
                yCount++;
            }
            // The stored y is a quarter textSize below the baseline; drawString uses it as one
            // vertical edge of the glyph's texture rectangle.
            characterData.put(c, new float[] { xPos / size, (yPos * yCount + textSize / 4.0f) / size, w[0] / size });
            canvas.drawText(Character.toString(c), xPos, yPos * yCount, textPaint);
            xPos += w[0] + characterSpacing;
        }
        this.fontSheetTexture = new Texture(bm, GLES30.GL_LINEAR_MIPMAP_LINEAR, GLES30.GL_LINEAR);
    }

    public void drawString(String text, float x, float y, float z, float size, float aspect) {
        Model model = cache.get(text);
        if (model == null) {
            model = new Model();
            // Each character gets 4 vertices of 13 floats: 0 and 1 are position, 3 and 4 texture
            // coordinates, 7 to 12 are set to 1.
            float[] vertices = new float[text.length() * 4 * 13];
            int[] indices = new int[text.length() * 6];
            float xPos = 0;
            // Quads span -h to h, so the glyph is vertically centred on y.
            float h = fontHeight * this.size / 2.0f;
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                float[] t = characterData.get(c);
                int a = i * 4;

                vertices[a * 13] = xPos;
                vertices[a * 13 + 1] = -h;
                vertices[a * 13 + 3] = t[0];
                vertices[a * 13 + 4] = t[1] - fontHeight;

                vertices[a * 13 + 13] = xPos + t[2] * this.size;
                vertices[a * 13 + 13 + 1] = -h;
                vertices[a * 13 + 13 + 3] = t[0] + t[2];
                vertices[a * 13 + 13 + 4] = t[1] - fontHeight;

                vertices[a * 13 + 26] = xPos + t[2] * this.size;
                vertices[a * 13 + 26 + 1] = h;
                vertices[a * 13 + 26 + 3] = t[0] + t[2];
                vertices[a * 13 + 26 + 4] = t[1];

                vertices[a * 13 + 39] = xPos;
                vertices[a * 13 + 39 + 1] = h;
                vertices[a * 13 + 39 + 3] = t[0];
                vertices[a * 13 + 39 + 4] = t[1];
                for (int j = 0; j < 4; j++) {
                    for (int k = 7; k < 13; k++) {
                        vertices[a * 13 + j * 13 + k] = 1f;
                    }
                }
                int b = i * 6;
                // Triangles (a+2, a+3, a) and (a, a+1, a+2) together cover the quad.
                indices[b] = a + 2;
                indices[b + 1] = a + 3;
                indices[b + 2] = a;

                indices[b + 3] = a;
                indices[b + 4] = a + 1;
                indices[b + 5] = a + 2;
                // The advance is the glyph width only; characterSpacing affects sheet layout, not
                // drawn spacing.
                xPos += t[2] * this.size;
            }
            model.create(vertices, indices);
            cache.put(text, model);
        }
        // Push and pop keep the translate and scale from leaking into later draws.
        Graphics.modelDataSet.push();
        Graphics.modelDataSet.translate(x, y, z);
        Graphics.modelDataSet.scale(size, size * aspect, 1f);
        model.draw();
        Graphics.modelDataSet.pop();
    }

    public void drawGUIString(String text, float x, float y, float size, boolean shadow) {
        if (shadow) {
            // The current colour is copied out so the shadow's dark gray can be undone afterwards.
            Graphics.modelDataSet.getColour(colourBuffer);
            Graphics.modelDataSet.setColor(Graphics.DKGRAY);
            drawString(text, x, y + 7 * size, 0.0f, size, 1.0f);
            Graphics.modelDataSet.setColor(colourBuffer);
        }
        drawString(text, x, y, 0.0f, size, 1.0f);
    }

    public void drawCenteredGUIString(String text, float x, float y, float size, boolean shadow) {
        drawCenteredString(text, x, y, 0f, size, 1f, shadow);
    }

    public void drawCenteredString(String text, float x, float y, float z, float size, float aspect, boolean shadow) {
        // With a width of 100 and size 0.5, the text starts 25 units left of x.
        float centerWidth = -getStringWidth(text) / 2.0f * size;
        if (shadow) {
            Graphics.modelDataSet.getColour(colourBuffer);
            Graphics.modelDataSet.setColor(Graphics.DKGRAY);
            drawString(text, x + centerWidth, y + 7 * size * aspect, z, size, aspect);
            Graphics.modelDataSet.setColor(colourBuffer);
        }
        drawString(text, x + centerWidth, y, z, size, aspect);
    }

    public void drawStringRightAlign(String text, float x, float y, float z, float size, float aspect, boolean shadow) {
        // Shifting left by the full scaled width makes the text end at x.
        float leftAlign = -getStringWidth(text) * size;
        if (shadow) {
            Graphics.modelDataSet.getColour(colourBuffer);
            Graphics.modelDataSet.setColor(Graphics.DKGRAY);
            drawString(text, x + leftAlign, y + 7 * size * aspect, z, size, aspect);
            Graphics.modelDataSet.setColor(colourBuffer);
        }
        drawString(text, x + leftAlign, y, z, size, aspect);
    }

    public float getStringWidth(String text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) { 
            // Sheet widths are fractions, so multiplying by size yields unscaled pixels matching
            // drawString's quads.
            width += characterData.get(text.charAt(i))[2] * this.size;
        }
        return width;
    }

    public float getFontHeight() {
        return fontHeight * this.size;
    }
}
