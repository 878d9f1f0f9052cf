/*
 * Base for screens drawn on a scroll that rises from below. render counts frames up to
 * SCROLL_LENGTH + TEXT_LENGTH; the first 60 frames drive getScrollAnimation and the next 35 drive
 * getTextAnim. renderScroll moves the scroll surface toward scrollFinalLocation and calls the
 * renderContent hook only once it has fully arrived. init sets the final location and adds six
 * corner buttons whose icons slide with the scroll. Subclasses call super.init and then add their
 * own buttons.
 */
package xaero.rotatenjump.gui;

import android.opengl.GLES20;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.UIRenderHelper;
import xaero.rotatenjump.gui.elements.Button;
import xaero.rotatenjump.gui.elements.IconMenuButton;
import xaero.rotatenjump.misc.Transformations;

public class ScrollScreen extends Gui{
	
	protected static final int SCROLL_LENGTH = 60;
	protected static final int TEXT_LENGTH = 35;
	
	public static final float[] CLEAR_COLOUR = new float[] {0,0,0,0};
	public static final float[] SCROLL_COLOUR = new float[] {1f,0.947f,0.864f,1f};
	public static final float[] FIRE_COLOUR = new float[] {0.988f,0.455f,0.02f,0.7f};
	public static final float[] INK_COLOUR = new float[] {0.220f,0.231f,0.243f,1f};
	/**
	 * Half the screen height, capped at 800. For example, height 1920 gives 800 and height 1280
	 * gives 640.
	 */
	protected int scrollFinalLocation;
	protected int framesPassed;
	/**
	 * Scratch colour shared with subclasses. ScoreScreen fills it and reuses it across several
	 * draws.
	 */
	protected final float[] colourBuffer = new float[4];
	
	@Override
	public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks) {
		IngameScreen.renderCoinCounter(gameRender.gameRender,getTextAnim(),getScrollAnimation());
		renderScroll(gameRender);
		
		// The counter advances once per render call and stops at 95, so both animation factors
		// hold at their final values afterwards.
		if(framesPassed < SCROLL_LENGTH + TEXT_LENGTH)
			framesPassed++;
			
		super.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
	}
	
	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		
		scrollFinalLocation = (int)Math.min(800,Graphics.height / 2);
		framesPassed = 0;
		
		// Clearing first keeps a repeated init from duplicating buttons.
		buttons.clear();
		
		// The icon buttons start beyond either screen edge and take getScrollAnimation as their X
		// animation factor, so they slide in together with the scroll.
		IconMenuButton iconR = new IconMenuButton(Graphics.texturesLoadedFromFiles[0], Graphics.width + 160, 0, 190, 190, Graphics.DKGRAY[0], Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0], Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], -190 - 160, 0, false, true) {
			
			@Override
			public float getAnimationFactorX(float altPartialTicks) {
				return ScrollScreen.this.getScrollAnimation();
			}
			
		};
		
		IconMenuButton iconL = new IconMenuButton(Graphics.texturesLoadedFromFiles[7], -190 - 160, 190, 190, 190, Graphics.DKGRAY[0], Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0], Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 190 + 160, 0, false, true) {
			
			@Override
			public float getAnimationFactorX(float altPartialTicks) {
				return ScrollScreen.this.getScrollAnimation();
			}
			
		};
		
		IconMenuButton iconRT = new IconMenuButton(Graphics.texturesLoadedFromFiles[13], Graphics.width + 160, Graphics.height - 190, 190, 190, Graphics.DKGRAY[0], Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0], Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], -190 - 160, 0, false, true) {
			
			@Override
			public float getAnimationFactorX(float altPartialTicks) {
				return ScrollScreen.this.getScrollAnimation();
			}
			
		};
		
		IconMenuButton iconLT = new IconMenuButton(Graphics.texturesLoadedFromFiles[1], -190 - 160, 0, 190, 190, Graphics.DKGRAY[0], Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0], Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 190 + 160, 0, false, true) {
			
			@Override
			public float getAnimationFactorX(float altPartialTicks) {
				return ScrollScreen.this.getScrollAnimation();
			}
			
		};
		
		// These plain buttons over the top corners carry the actions. The right one restarts the
		// current level and the left one goes back.
		Button rR = new Button(Graphics.width - 190, 0, 190, 190) {
			
			@Override
			public void action() {
				GameView.instance.gameProcess.changeFramebuffer();
				GameView.instance.gameProcess.newLevel(GameView.instance.gameProcess.level,false);
				GameView.instance.gameProcess.changeScreen(GameScreens.INGAME_SCREEN);
			}
			
		};
		
		Button rL = new Button(0, 0, 190, 190) {
			
			@Override
			public void action() {
				GameView.instance.gameProcess.onBackPressed();
			}
			
		};
		
		buttons.add(iconR);
		buttons.add(iconLT);
		buttons.add(iconRT);
		buttons.add(iconL);
		buttons.add(rR);
		buttons.add(rL);
		
	}
	
	protected float getTextAnim() {
		// Returns 0 until the scroll phase ends, then animates over the next TEXT_LENGTH frames.
		return framesPassed <= SCROLL_LENGTH ? 0 : Transformations.getSinAnimation(framesPassed - SCROLL_LENGTH,TEXT_LENGTH);
	}
	
	protected float getScrollAnimation() {
		return Transformations.getSinAnimation(Math.min(framesPassed, SCROLL_LENGTH),SCROLL_LENGTH);
	}
	
	private void renderScroll(GameRender gameRender) {
		
		Graphics.modelDataSet.enableLighting();
		
		float animationFactor = getScrollAnimation();
		
		// This is the distance still left below the final position. For example, a factor of 0.5
		// with height 1920 leaves 960.
		float translationToAdd = (float) Graphics.height * (1f - animationFactor);
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.translate(Graphics.width / 2,scrollFinalLocation - translationToAdd - Graphics.height / 2,-50);
		UIRenderHelper.renderScrollSurface(800, Graphics.height, 243, 159, 140);
		Graphics.modelDataSet.translate(0, Graphics.height, 0);
		
		// Content appears only once no distance remains, i.e. the scroll animation has reached its
		// end.
		if(translationToAdd <= 0) {
			renderContent(gameRender);
			// renderContent leaves lighting disabled, so it is turned back on for the roller that
			// follows.
			Graphics.modelDataSet.enableLighting();
		}
		
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		GLES20.glDepthMask(true);
		// The second argument goes from 0.75 at factor 0 to 0.5 at factor 1.
		UIRenderHelper.renderScroll(48, (1.5f - animationFactor * 0.5f) * 0.5f);
		Graphics.modelDataSet.disableLighting();
		GLES20.glDepthMask(false);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		
		Graphics.modelDataSet.pop();
		
	}
	
	protected void renderContent(GameRender gameRender) {}
	
	@Override
	public void onClose() {
		
	}
	
}
