/*
 * Shows a full-screen menu page with a stored background image, an optional pair of scroll rolls,
 * a centred title and a back button. init must run before render, because it computes the shared
 * layout fields (contentTopY, screenTitleY, contentCenterY) that the back button, renderBackground
 * and renderTitle read. Each frame draws the background, then the title, then the inherited
 * buttons on top. Pressing back goes through onBackPressed, which swaps the framebuffer and
 * returns to the menu screen.
 */
package xaero.rotatenjump.gui;

import android.opengl.GLES20;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.UIRenderHelper;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.elements.IconMenuButton;

public class NonGameGui extends Gui{
	private String title;
	private boolean scrollBackground;
	
	protected float screenTitleY;
	protected float contentTopY;
	protected float contentCenterY;

	public NonGameGui(String title, boolean scrollBackground){
		super();
		this.title = title;
		this.scrollBackground = scrollBackground;
	}

	protected static final int CONTENT_HEIGHT = 890;
	
	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		buttons.clear();
		// Content starts at whichever is higher on screen: 890 px above the bottom, or 300 px
		// above the middle. For a height of 1920 this gives min(1030, 660) = 660, so screenTitleY
		// = 310 and contentCenterY = 660 + 445 = 1105.
		contentTopY = Math.min(Graphics.height - CONTENT_HEIGHT, Graphics.height/2.0F - 300);
		screenTitleY = contentTopY/2 - 20;
		contentCenterY = contentTopY + CONTENT_HEIGHT/2;
		// The negative width with x = 190 spans the same 0–190 strip as a normal button at x = 0,
		// but drawn mirrored. It is centred vertically on the title: y = screenTitleY - 105.
		IconMenuButton backButton = new IconMenuButton(Graphics.texturesLoadedFromFiles[2], 190, screenTitleY - 210/2, -190, 190, 
				Graphics.DKGRAY[0], Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3],
				Graphics.WHITE[0], Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0F, 0, false, true){
			
			@Override
			public void action() {
				GameView.instance.gameProcess.onBackPressed();
			}
		};
		buttons.add(backButton);
	}
	
    public static final float[] toLight = {0f, -5f, 7f};
    public static void renderBackgroundModel(){
    	GLES20.glUniform3fv(Graphics.toLightLocation, 1, toLight, 0);
        Graphics.modelDataSet.push();
        Graphics.modelDataSet.translate(Graphics.width / 2.0F, 0, -300);
        Graphics.modelDataSet.push();
        Graphics.modelDataSet.setColor(Wall.COLOUR[0] * 0.95f, Wall.COLOUR[1] * 0.95f, Wall.COLOUR[2] * 0.95f,
                Wall.COLOUR[3]);
        // The negated y scale flips the model vertically to match the screen's downward y axis.
        Graphics.modelDataSet.scale(Graphics.width / 2.0F, -Graphics.width / 2.0F, Graphics.width / 2.0F);
        Graphics.modelsLoadedFromFiles[18].draw();
        Graphics.modelDataSet.pop();
        // Rebinds the font sheet after drawing, and sendLightVector then replaces the custom light
        // direction set at the start.
        Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
        Graphics.modelDataSet.pop();
        Graphics.sendLightVector();
    }
    
	public void renderBackground() {
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.translate(Graphics.width/2.0F, Graphics.height/2.0F, 0);
		// The negative y scale flips the framebuffer texture vertically so it appears upright.
		Graphics.modelDataSet.scale(Graphics.width, -Graphics.height, 1);
		Graphics.bindTexture(Graphics.backgroundImageFramebuffer);
		Graphics.modelDataSet.setColor(Graphics.WHITE);
		Graphics.SQUARE_TEXTURED.draw();
		// The font sheet is left bound because renderTitle draws text next without binding a
		// texture itself.
		Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
		Graphics.modelDataSet.pop();
		if(scrollBackground){
			
			Graphics.modelDataSet.enableLighting();
			GLES20.glUniform3fv(Graphics.toLightLocation, 1, toLight, 0);
			Graphics.modelDataSet.push();
			Graphics.modelDataSet.translate(Graphics.width , contentCenterY, 0);
			// After the 90° turn, the scroll surface is laid across the screen, starting from the
			// right edge at contentCenterY. The later translate of width along the turned axis
			// moves the second roll to the opposite edge.
			Graphics.modelDataSet.rotate(90,0,0,1f);
	        UIRenderHelper.renderScrollSurface(520*2, Graphics.width, 255, 212, 0);
			UIRenderHelper.renderScroll(60, 0.7f);
			Graphics.modelDataSet.translate(0, Graphics.width , 0);
			UIRenderHelper.renderScroll(60, 0.7f);
			Graphics.modelDataSet.pop();
			Graphics.modelDataSet.disableLighting();
			Graphics.sendLightVector();
		}
	}
	@Override
	public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks) {

		renderBackground();
		renderTitle();
	    super.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
	}
	
    protected void renderTitle(){
		Graphics.modelDataSet.setColor(Graphics.BG_COLOUR);
        Graphics.fontRenderer.drawCenteredGUIString(title, Graphics.width / 2.0F, screenTitleY, 1.05F, true);

    }

	@Override
	public void onClose() {
		
	}

	@Override
	public boolean onBackPressed() {
    	// The framebuffer is swapped before the screen change, in the same order as the preview's
    	// Play button.
    	GameView.instance.gameProcess.changeFramebuffer();
    	GameView.instance.gameProcess.changeScreen(GameScreens.MENU_SCREEN);
    	return true;
	}

	@Override
	public boolean gameIsVisible() {
		return false;
	}
}
