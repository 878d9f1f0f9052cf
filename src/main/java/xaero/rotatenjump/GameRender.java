/*
 * Draws the game on the GL thread, taking each tick from GameProcess and playing a transition when
 * the target framebuffer changes. renderToCurrentFramebuffer calls tryRefreshing, which adopts the
 * update thread's latest Game, screen and framebuffer, clears refreshNeeded and wakes that thread.
 * It then draws the game and screen into the chosen texture framebuffer, passing a fraction of a
 * tick for interpolation. render copies that texture to the screen, during a transition revealing
 * it through a growing, turning polygon over the previous framebuffer. It releases the framebuffer
 * pause once the animation ends.
 */
package xaero.rotatenjump;

import android.opengl.GLES20;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.TextureFramebuffer;
import xaero.rotatenjump.gui.Gui;
import xaero.rotatenjump.misc.Transformations;

public class GameRender {
	public GameProcess gameProcess;
	public Gui currentScreenRender;
	public Game gameRender;
	public TextureFramebuffer framebufferRender;
	private int lastRefreshedTick;
	private int gameChangeAnimationStep;
	private static final int GAME_CHANGE_LENGTH = 30;
	public GameRender(GameProcess gameProcess) {
		this.gameProcess = gameProcess;
	}
	private float tryRefreshing(float ticks){
		// Takes the state only once elapsed time reaches the tick the update thread computed
		// ahead, and only if a tick is waiting.
		if(((int)ticks) >= gameProcess.tickCount && this.gameProcess.refreshNeeded) {
			this.currentScreenRender = this.gameProcess.currentScreen;
			// When the previous game is hidden or replaced, the clock restarts at tick 0 and the
			// old game is unloaded with a clear-map sound.
			if(this.gameRender!=null && (!this.currentScreenRender.gameIsVisible() || this.gameRender!= this.gameProcess.game)){
				this.gameProcess.beginningOfTime = (System.currentTimeMillis());
				this.gameProcess.tickCount = 0;
				ticks = 0;
				this.gameRender.onUnload();
				this.gameProcess.addTickSoundRequest(GameView.instance.getGameSounds().getRequestPool().CLEAR_MAP_REQUEST);
			}
			if(framebufferRender != gameProcess.framebuffer){
				// The first framebuffer ever set skips the transition by starting the step at its
				// end; later changes start it at 0.
				if(framebufferRender == null){
					gameChangeAnimationStep = GAME_CHANGE_LENGTH;
				}else{
					gameChangeAnimationStep = 0;
				}
				framebufferRender = gameProcess.framebuffer;
			}
			this.gameRender = this.gameProcess.game;
			this.gameRender.refresh();
			gameProcess.forwardTickSoundRequests();
			this.lastRefreshedTick = this.gameProcess.tickCount;
			this.gameProcess.refreshNeeded = false;
			synchronized (gameProcess.updaterThread) {
				gameProcess.updaterThread.notify();
			}
		}
		return ticks;
	}
	public void render(){
		renderToCurrentFramebuffer();
		TextureFramebuffer previousFB;
		if(this.framebufferRender == Graphics.framebuffer1)
			previousFB = Graphics.framebuffer2;
		else
			previousFB = Graphics.framebuffer1;
		if(this.framebufferRender == gameProcess.framebuffer) {
			synchronized (gameProcess) {
				// One step per frame, so the transition lasts 30 frames; only then is the pause
				// added by changeFramebuffer removed.
				if(gameChangeAnimationStep < GAME_CHANGE_LENGTH) {
					gameChangeAnimationStep++;
				}else if(gameProcess.pausedForFramebuffer) {
					gameProcess.gamePaused--;
					gameProcess.pausedForFramebuffer = false;
				}
			}
		}
		Graphics.bindFramebuffer(null);
		GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
		Graphics.modelDataSet.setColor(1, 1, 1, 1);
		Graphics.setupGuiRendering();
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(true);
        GLES20.glDepthFunc(GLES20.GL_ALWAYS);
		if(gameChangeAnimationStep < GAME_CHANGE_LENGTH){
			Graphics.modelDataSet.push();
			Graphics.modelDataSet.translate(Graphics.width/2F, Graphics.height/2F, -100);
			// The negative y scale flips the texture vertically to fill the screen.
			Graphics.modelDataSet.scale(Graphics.width, -Graphics.height, 1);
			Graphics.bindTexture(previousFB);
			Graphics.SQUARE_TEXTURED.draw();
			Graphics.modelDataSet.pop();
			float t = Transformations.getSinAnimation(gameChangeAnimationStep, GAME_CHANGE_LENGTH);
			Graphics.modelDataSet.push();
			Graphics.modelDataSet.translate(Graphics.width/2F, Graphics.height/2F, 0);
			// With height 1000 and t = 0.5, scale is 0.75*1000*0.5 + 1 = 376 and the rotation is
			// 45 degrees.
			float scale = 3F*Graphics.height/4F*t + 1;
			Graphics.modelDataSet.scale(scale, scale, 1);
			Graphics.modelDataSet.rotate(t*90, 0.0F, 0.0F, 1.0F);
			Graphics.RIGHT_POLYGON_5.draw();
			Graphics.modelDataSet.pop();
		}
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.translate(Graphics.width/2F, Graphics.height/2F, -100);
		Graphics.modelDataSet.scale(Graphics.width, -Graphics.height, 1);
		Graphics.bindTexture(framebufferRender);
		if(gameChangeAnimationStep < GAME_CHANGE_LENGTH){
			// GL_GREATER lets the new image pass only where its depth beats the stored value, so
			// the polygon, drawn at a different depth from the old image, picks the pixels that
			// show the new framebuffer.
			GLES20.glDepthFunc(GLES20.GL_GREATER);
		}else{
			GLES20.glDepthFunc(GLES20.GL_ALWAYS);
		}
		Graphics.SQUARE_TEXTURED.draw();
		Graphics.modelDataSet.pop();
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		GLES20.glDepthMask(false);
	}
	public void renderToCurrentFramebuffer(){
		synchronized(MainActivity.viewProcessSync) {
			float ticks = gameProcess.getActualTickCount();
			int i = 0;
			float deltaTicks = 1.1F;
			// Retries up to 3 times while more than one tick behind, giving the update thread a
			// chance to have the next tick ready. At 41.3 elapsed ticks with tick 41 taken,
			// deltaTicks is 0.3 and drawing proceeds; a lag above 1 after three tries is clamped
			// to 1.
			while(i < 3 && deltaTicks > 1.0F) {
				ticks = tryRefreshing(ticks);
                deltaTicks = ticks - lastRefreshedTick;
				i++;
			}
            GameView.instance.getGameSounds().getPlayer().checkRequests();
			deltaTicks = deltaTicks>1.0?1.0F:deltaTicks;
            Graphics.bindFramebuffer(framebufferRender);
            GLES20.glDepthMask(true);
            GLES20.glClearColor(Graphics.BG_COLOUR[0], Graphics.BG_COLOUR[1], Graphics.BG_COLOUR[2], Graphics.BG_COLOUR[3]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            Graphics.modelDataSet.setColor(Graphics.BLACK);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFuncSeparate(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA, GLES20.GL_ZERO, GLES20.GL_ONE);
            GLES20.glEnable(GLES20.GL_CULL_FACE);
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
            GLES20.glDepthFunc(GLES20.GL_LEQUAL);
            Graphics.setPerspective(true);
            Graphics.modelDataSet.enableLighting();
            Graphics.modelDataSet.push();
            Graphics.sendLightVector();
            if((currentScreenRender == null || currentScreenRender.gameIsVisible()) && gameRender != null) {
				gameRender.render(GameView.instance.touchX, GameView.instance.touchY, GameView.instance.secondaryTouchX, GameView.instance.secondaryTouchY, deltaTicks);
			}else{
            	Graphics.setupGuiRendering();
			}
            Graphics.modelDataSet.pop();
            if(currentScreenRender != null) {
                Graphics.modelDataSet.push();
                currentScreenRender.preRender(GameView.instance.touchX, GameView.instance.touchY);
                currentScreenRender.render(this, GameView.instance.touchX, GameView.instance.touchY, deltaTicks);
                currentScreenRender.postRender(GameView.instance.touchX, GameView.instance.touchY);
                Graphics.modelDataSet.pop();
            }
		}
	}
}
