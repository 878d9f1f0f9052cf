/*
 * Shows a credits page. render draws fixed text lines below the header area, and init adds four
 * tappable text links placed beside those lines. Each link opens a web address in whatever app
 * handles ACTION_VIEW, through the stored Context. The constructor passes a title and true to
 * NonGameGui. init must run before the links exist, and they sit at the same contentTopY offsets
 * as the lines they follow.
 */
package xaero.rotatenjump.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.gui.elements.TextLink;

public class CreditsScreen extends NonGameGui {

    /**
     * Needed because the links start activities, which requires an Android Context; GameScreens
     * supplies it in loadScreens.
     */
    private Context context;

    public CreditsScreen(Context context) {
        super("Credits", true);
        this.context = context;
    }

    @Override
    public void init(GameProcess gameProcess) {
        super.init(gameProcess);
        // Sits on the first text line, at offset 100, to the right of its text. super.action runs
        // first, so the link's own behaviour happens before the browser intent.
        buttons.add(new TextLink("@sampledev", 1, false, 513, contentTopY + 100){
            @Override
            public void action() {
                super.action();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/sampledev"));
                CreditsScreen.this.context.startActivity(browserIntent);
            }
        });
        // Sits on the offset-525 line, after the name drawn at x 150.
        buttons.add(new TextLink("link", 1, false, 739, contentTopY + 525){
            @Override
            public void action() {
                super.action();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fontspring.com/fonts/typodermic/electroharmonix"));
                CreditsScreen.this.context.startActivity(browserIntent);
            }
        });
        // The offset-725 line carries two links, at x 550 and x 700, on either side of the slash
        // drawn in render's last line.
        buttons.add(new TextLink("link", 1, false, 550, contentTopY + 725){
            @Override
            public void action() {
                super.action();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.1001fonts.com/rm-almanack-font.html"));
                CreditsScreen.this.context.startActivity(browserIntent);
            }
        });
        buttons.add(new TextLink("license link", 1, false, 700, contentTopY + 725){
            @Override
            public void action() {
                super.action();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://creativecommons.org/licenses/by-nd/3.0/"));
                CreditsScreen.this.context.startActivity(browserIntent);
            }
        });
    }

    @Override
    public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks){
        super.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
        Graphics.modelDataSet.setColor(ScrollScreen.INK_COLOUR);
        // The ink colour and the bound font sheet are set once, and every drawGUIString call below
        // relies on them.
        Graphics.bindTexture(Graphics.fontRendererReadable.fontSheetTexture);
        Graphics.fontRendererReadable.drawGUIString("Game by Sample Dev", 100, contentTopY + 100, 1, false);

        Graphics.fontRendererReadable.drawGUIString("(engine, graphics, content, UI etc.)", 100, contentTopY+200, 1, false);

        Graphics.fontRendererReadable.drawGUIString("Text fonts:", 100, contentTopY+325, 1, false);
        Graphics.fontRendererReadable.drawGUIString("\"Electroharmonix Regular\" by", 100, contentTopY+425, 1, false);
        Graphics.fontRendererReadable.drawGUIString("Typodermic Fonts Inc.", 150, contentTopY+525, 1, false);
        Graphics.fontRendererReadable.drawGUIString("\"RM Almanack\" by", 100, contentTopY+625, 1, false);
        Graphics.fontRendererReadable.drawGUIString("Sam Example           /", 150, contentTopY+725, 1, false);
    }

}
