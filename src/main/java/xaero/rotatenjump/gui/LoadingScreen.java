/*
 * Shows a black screen with "Loading..." and, on the following render call, loads the sounds and
 * graphics and then switches to the main menu. The loaded flag keeps the load from running twice.
 * Back presses return false, and the game is reported as not visible.
 */
package xaero.rotatenjump.gui;

import android.content.Context;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.graphics.Graphics;

public class LoadingScreen extends Gui {
	private static final float[] toLight = new float[] {0,-5,7};
	/**
	 * true until the end of the first render call; render uses it to delay the load by one call.
	 */
	private boolean firstFrame;
	private boolean loaded;
	private Context context;
	public LoadingScreen(Context context){
		this.context = context;
		firstFrame = true;
	}
	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
	}

	@Override
	public void onClose() {}

	@Override
	public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks) {
		// Resources are loaded on the second frame so the loading text is shown first
		if(!firstFrame&&!loaded){
			GameView.instance.getGameSounds().load(context);
			Graphics.load(context);
			gameRender.gameProcess.changeFramebuffer();
			gameRender.gameProcess.changeScreen(GameScreens.MENU_SCREEN);
			// This stops a second load if render runs again before the screen change takes effect.
			loaded = true;
		}
		super.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.setColor(Graphics.BLACK);
		// A black square is scaled to the screen size and drawn behind the text.
		Graphics.modelDataSet.scale(Graphics.width,Graphics.height,1);
		Graphics.modelDataSet.translate(0.5f,0.5f,1);
		Graphics.SQUARE.draw();
		Graphics.modelDataSet.pop();
		Graphics.modelDataSet.setColor(Graphics.BG_COLOUR);
		Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
		Graphics.fontRenderer.drawCenteredGUIString("Loading...", Graphics.width / 2, Graphics.height / 2,1,false);
		firstFrame=false;
	}


	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public boolean gameIsVisible() {
		return false;
	}

}
