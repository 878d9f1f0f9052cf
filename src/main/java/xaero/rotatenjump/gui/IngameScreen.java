/*
 * Runs the in-level overlay: it draws the spinning coin counter, sets up the corner icon buttons,
 * and passes to the running game any touch that does not land on a button. Each time it is
 * initialised it shows at most one tutorial overlay, chosen by the current level, and each
 * tutorial appears only once while this object lives. An overlay handed over through setOverlay is
 * drawn on top only while its fade value is positive and this screen is the current one, but its
 * postRender is forwarded whenever one is set. onClose releases both touch pointers so the game
 * does not keep a held touch after the screen goes away.
 */
package xaero.rotatenjump.gui;

import android.opengl.GLES20;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.gui.elements.IconMenuButton;
import xaero.rotatenjump.misc.Transformations;

public class IngameScreen extends Gui implements UnderlayScreen {
	/**
	 * Each array element is one line of text for a TutorialScreen; the arrays are numbered by
	 * text, not by the level that shows them.
	 */
	private static final String[] TUTORIAL1 = new String[] {"Touch the game anywhere to","jump in the direction the ninja","star is pointing in.","Tap the \"?\" button at the","bottom-right to get a hint for","the level. Only use when needed."};
	private static final String[] TUTORIAL2 = new String[] {"Use the restart button at the","top-right of the screen if","you get stuck in a level."};
	private static final String[] TUTORIAL3 = new String[] {"Hold the screen to continue","jumping instantly.","The faster you complete a","level, the better score you get."};
	private static final String[] TUTORIAL4 = new String[] {"Don't get stuck between 2","platforms or you'll fail"," the level."};
	private static final String[] TUTORIAL5 = new String[] {"You can toggle free camera mode","by touching the eye icon at the","top-left. It works just like","level preview."};
	/**
	 * Set through setOverlay and cleared by init; render draws it only while getFadeAnim() is
	 * above zero, so it can fade out over this screen.
	 */
	private OverlayScreen disappearingScreen;
	/**
	 * init clears the overlay and the buttons but never these flags, so re-entering a level does
	 * not show its tutorial again on the same instance.
	 */
	private boolean tutorial1Shown = false;
	private boolean tutorial2Shown = false;
	private boolean tutorial3Shown = false;
	private boolean tutorial4Shown = false;
	private boolean tutorial5Shown = false;
	@Override
	public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks) {
		super.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
		renderCoinCounter(gameRender.gameRender,0,0);
		// The overlay is drawn only when gameRender reports this screen as its current screen, and
		// only while its fade value is still positive.
		if(this==gameRender.currentScreenRender) {
			if(disappearingScreen!=null&&disappearingScreen.getFadeAnim()>0)
				disappearingScreen.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
		}
	}
	@Override
	public void postRender(float touchTranslateX, float touchTranslateY){
		super.postRender(touchTranslateX, touchTranslateY);
		// Unlike render, this forwards to any overlay that is set, even one whose fade has reached
		// zero.
		if(disappearingScreen!=null)
			disappearingScreen.postRender(touchTranslateX, touchTranslateY);
	}
	/**
	 * Static so other screens can draw the same counter. Each unit of yOffset moves it 200 units
	 * along y; nothing1 is not read.
	 */
	public static void renderCoinCounter(Game gameRender,float nothing1,float yOffset){
		// The 3D coin needs lighting, depth writes and the depth test; all three are switched off
		// again before the count text is drawn.
		Graphics.modelDataSet.enableLighting();
		GLES20.glDepthMask(true);
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		Graphics.modelDataSet.push();
		// The outer push is matched by the final pop, so the yOffset shift (yOffset 1 moves
		// everything 200 units) does not leak to later drawing.
		Graphics.modelDataSet.translate(0, yOffset*200, 0);
		int coinTier = gameRender.coinTier;
		Graphics.modelDataSet.setColor(Coin.getCoinColour(coinTier));
		Graphics.modelDataSet.push();
		// The coin sits at x 95 and y height-95, is scaled by 40 with y mirrored, and is spun
		// about the y axis by the shared angle.
		Graphics.modelDataSet.translate(95,Graphics.height-95,-500);
		Graphics.modelDataSet.rotate(gameRender.coinCountersAnim,0,1,0);
		Graphics.modelDataSet.scale(40,-40,40);
		Graphics.modelsLoadedFromFiles[2].draw();
		Graphics.modelDataSet.pop();
		Graphics.modelDataSet.disableLighting();
		GLES20.glDepthMask(false);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		String coinCountString = Transformations.intToString(gameRender.coinsLeft, Transformations.RENDER_THREAD);
		Graphics.modelDataSet.setColor(Graphics.WHITE);
		// The count is drawn twice: first in white 3 units lower, then in dark gray on top. With a
		// height of 1920 the white copy is at y 1828 and the gray copy at 1825.
		Graphics.fontRenderer.drawGUIString(coinCountString, 175, Graphics.height-95+3,0.8f,false);
		Graphics.modelDataSet.setColor(Graphics.DKGRAY);
		Graphics.fontRenderer.drawGUIString(coinCountString,175, Graphics.height-95,0.8f,false);

		// The angle advances by one degree for each call and wraps at 360, so it moves per call
		// rather than per unit of time; two calls in one frame turn it twice as fast.
		gameRender.coinCountersAnim=(gameRender.coinCountersAnim+1)%360;

		Graphics.modelDataSet.pop();
	}
	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		// Clearing first keeps repeated init calls from piling up duplicate buttons or keeping an
		// old overlay.
		disappearingScreen = null;
		buttons.clear();
		// Icon buttons are 190 by 190 and are placed by screen corner; restart sits at the
		// top-right (x width-190, y 0).
		IconMenuButton restartButton = new IconMenuButton(
		Graphics.texturesLoadedFromFiles[0], Graphics.width-190,
				0,
				190,
				190, Graphics.DKGRAY[0],
				Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0],
				Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0, 0, false, true) {

			@Override
			public void action() {
				// Restart reloads the level the game process currently holds, passing false as
				// newLevel's second argument.
				GameView.instance.gameProcess.changeFramebuffer();
				GameView.instance.gameProcess.newLevel(GameView.instance.gameProcess.level,false);
			}
		};
		IconMenuButton cameraButton = new IconMenuButton(
				Graphics.texturesLoadedFromFiles[4], Graphics.width-190,
				190,
				190,
				190, Graphics.DKGRAY[0],
				Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0],
				Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0, 0, false, true) {

			@Override
			public void action() {
				gameProcess.game.player.dettachDefault();
				gameProcess.game.player.posX = gameProcess.game.cameraX;
				gameProcess.game.player.posY = gameProcess.game.cameraY;
			}
		};
		IconMenuButton cheatButton = new IconMenuButton(
				Graphics.texturesLoadedFromFiles[10], Graphics.width-190,
				380,
				190,
				190, Graphics.DKGRAY[0],
				Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0],
				Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0, 0, false, true) {

			@Override
			public void action() {
				gameProcess.game.coinsLeft=0;
			}
		};
		IconMenuButton backButton = new IconMenuButton(
				Graphics.texturesLoadedFromFiles[1], 0,
				0,
				190,
				190, Graphics.DKGRAY[0],
				Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0],
				Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0, 0, false, true) {

			@Override
			public void action() {
				GameView.instance.gameProcess.onBackPressed();
			}
		};
		IconMenuButton freeCamToggleButton = new IconMenuButton(
				Graphics.texturesLoadedFromFiles[7], 0,
				190,
				190,
				190, Graphics.DKGRAY[0],
				Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0],
				Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0, 0, false, true) {

			@Override
			public void action() {
				gameProcess.game.toggleFreeCamera();
				// Toggling the free camera also requests the same tick sound that the hint button
				// uses.
				gameProcess.requestTickSound(29,0.9f,0.9f,1,0,1.0f);
			}
		};
		IconMenuButton hintButton = new IconMenuButton(
				Graphics.texturesLoadedFromFiles[13], Graphics.width-190,
				Graphics.height-190,
				190,
				190, Graphics.DKGRAY[0],
				Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0],
				Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0, 0, false, true) {

			@Override
			public void action() {
				// The hint screen is given this screen as its parent and shows the current level's
				// hint.
				gameProcess.changeScreen(new HintScreen(gameProcess.level.getHint(), IngameScreen.this));
				gameProcess.requestTickSound(29,0.9f,0.9f,1,0,1.0f);
			}
		};
		buttons.add(restartButton);
		buttons.add(freeCamToggleButton);
		buttons.add(backButton);
		buttons.add(hintButton);
		// Because this is an else-if chain, one init opens at most one tutorial: LEVEL1 shows
		// TUTORIAL1, LEVEL2 shows TUTORIAL5, LEVEL5 shows TUTORIAL2, LEVEL7 shows TUTORIAL3 and
		// LEVEL10 shows TUTORIAL4.
		if(!tutorial1Shown&&gameProcess.level== Level.LEVEL1){
			gameProcess.changeScreen(new TutorialScreen(TUTORIAL1, this));
			tutorial1Shown=true;
		} else if(!tutorial5Shown&&gameProcess.level==Level.LEVEL2){
			gameProcess.changeScreen(new TutorialScreen(TUTORIAL5, this));
			tutorial5Shown=true;
		} else if(!tutorial2Shown&&gameProcess.level==Level.LEVEL5){
			gameProcess.changeScreen(new TutorialScreen(TUTORIAL2, this));
			tutorial2Shown=true;
		} else if(!tutorial3Shown&&gameProcess.level==Level.LEVEL7){
			gameProcess.changeScreen(new TutorialScreen(TUTORIAL3, this));
			tutorial3Shown=true;
		} else if(!tutorial4Shown&&gameProcess.level==Level.LEVEL10){
			gameProcess.changeScreen(new TutorialScreen(TUTORIAL4, this));
			tutorial4Shown=true;
		}
	}

	@Override
	public void onClose() {
		// Both pointers are released at their last known positions, so a hold that was still in
		// progress when the screen closed does not stay pressed in the game.
		GameView.instance.gameProcess.game.onRelease(GameView.instance.touchX,GameView.instance.touchY);
		GameView.instance.gameProcess.game.onReleaseSecondary(GameView.instance.secondaryTouchX,GameView.instance.secondaryTouchY);
	}


	@Override
	public void onTouch(float touchX, float touchY) {
		super.onTouch(touchX, touchY);
		// buttonTouched, as left by super.onTouch, decides whether the press went to a button; the
		// game only gets presses that did not.
		if(buttonTouched==null)
			GameView.instance.gameProcess.game.onTouch(touchX, touchY);
	}

	@Override
	public void onRelease(float touchX, float touchY) {
		super.onRelease(touchX, touchY);
		// Releases always reach the game, whether or not the press was taken by a button.
		GameView.instance.gameProcess.game.onRelease(touchX, touchY);
	}

	@Override
	public void onTouchSecondary(float touchX, float touchY) {
		super.onTouchSecondary(touchX, touchY);
		if(buttonTouched==null)
			GameView.instance.gameProcess.game.onTouchSecondary(touchX, touchY);
	}

	@Override
	public void onReleaseSecondary(float touchX, float touchY) {
		super.onReleaseSecondary(touchX, touchY);
		GameView.instance.gameProcess.game.onReleaseSecondary(touchX, touchY);
	}

	@Override
	public void setOverlay(OverlayScreen overlayScreen) {
		// This is the UnderlayScreen hook; render and postRender read the overlay stored here.
		disappearingScreen =overlayScreen;
	}
}
