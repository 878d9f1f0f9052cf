/*
 * Shows the level-complete results on the unrolling scroll that ScrollScreen animates. init reads
 * the current total score and the level's maximum score, derives the star count, and adds three
 * fade-in buttons: restart, back, and next level (or the thank-you screen when there is no next
 * level). The parent calls renderContent once the scroll is in place. It slides in three coins on
 * staggered timers, draws the title, coin counters and score, then pops in the earned stars one
 * after another. The star-step and sound-phase fields carry frame-to-frame state so each coin and
 * star sound is requested once, in order; init resets them.
 */
package xaero.rotatenjump.gui;

import android.opengl.GLES20;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.GameUtil;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.gui.elements.MenuButton;
import xaero.rotatenjump.gui.elements.SolidIconMenuButton;
import xaero.rotatenjump.misc.Transformations;

public class ScoreScreen extends ScrollScreen{
	
	public MenuButton nextLevelButton,restartButton,menuButton;
	
	private String firstLine;
	
	/**
	 * Content is drawn shifted up by this amount, and renderContent translates back by the same
	 * amount at its end so the parent's transform is unchanged.
	 */
	private static final int scrollTextOffset = 900;
	
	/**
	 * Frame counts. A star's pop-in lasts STAR_LENGTH frames, and the gold, silver and copper
	 * coins take 1, 2 and 3 times COIN_LENGTH frames.
	 */
	private static final int STAR_LENGTH = 25;
	private static final int COIN_LENGTH = 10;
	
	/**
	 * The loop in renderContent draws exactly three star slots, so only the first three stars can
	 * ever show.
	 */
	private int stars;
	private int score;
	
	/**
	 * starAnimationIndex is the star currently popping in, and starAnimationStep counts frames
	 * within that star up to STAR_LENGTH.
	 */
	private int starAnimationIndex;
	private int starAnimationStep;
	/**
	 * Index of the next coin or star whose sound has not yet been requested; each advances by one
	 * when its sound plays.
	 */
	private int coinSoundsFase;
	private int starSoundsFase;
	
	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		
		gameProcess.requestTickSound(24,1.0f,1.0f,1,0,1.0f);
		starAnimationStep = 0;
		starAnimationIndex = 0;
		coinSoundsFase = 0;
		starSoundsFase = 0;
		// The star count is derived from the achieved score measured against the level maximum.
		score = gameProcess.game.getCurrentTotalScore();
		int maxScore = gameProcess.game.level.getMaxScore();
		stars = GameUtil.getStarNumber(score, maxScore);
		
		firstLine = "Level "+gameProcess.game.level.getButtonText();
		
		// The y position is tied to scrollFinalLocation so the buttons sit on the unrolled scroll,
		// and their fade-in follows getTextAnim so they appear together with the text.
		menuButton = new SolidIconMenuButton(Graphics.texturesLoadedFromFiles[1],210,Graphics.height / 2 + scrollFinalLocation - 300f,170,170,0,0,true,true) {
			
			@Override
			public void action() {
				GameView.instance.gameProcess.onBackPressed();
			}
			
			@Override
			public float getAnimationFactorFadeIn(float altPartialTicks) {
				return ScoreScreen.this.getTextAnim();
			}
		};
		
		restartButton = new SolidIconMenuButton(Graphics.texturesLoadedFromFiles[0],Graphics.width  / 2 - 85,Graphics.height / 2 + scrollFinalLocation - 300f,170,170,0,0,true,true) {
			
			@Override
			public void action() {
				// The restart path changes the framebuffer, reloads the same level with false as
				// the second argument, and then enters the in-game screen.
				GameView.instance.gameProcess.changeFramebuffer();
				GameView.instance.gameProcess.newLevel(GameView.instance.gameProcess.level,false);
				GameView.instance.gameProcess.changeScreen(GameScreens.INGAME_SCREEN);
			}
			
			@Override
			public float getAnimationFactorFadeIn(float altPartialTicks) {
				return ScoreScreen.this.getTextAnim();
			}
		};
		
		nextLevelButton = new SolidIconMenuButton(Graphics.texturesLoadedFromFiles[2],Graphics.width - 380,Graphics.height / 2 + scrollFinalLocation - 300f,170,170,0,0,true,true) {
			
			@Override
			public void action() {
				Level nextLevel = GameView.instance.gameProcess.level.getNextLevel();
				// A null next level means this was the last one, so control goes to the thank-you
				// screen instead of a preview.
				if(nextLevel!=null) {
					GameView.instance.gameProcess.changeFramebuffer();
					GameView.instance.gameProcess.newLevel(nextLevel,true);
					GameView.instance.gameProcess.changeScreen(GameScreens.PREVIEW_SCREEN);
				}else {
					GameView.instance.gameProcess.changeFramebuffer();
					GameView.instance.gameProcess.changeScreen(GameScreens.TY_SCREEN);
				}
			}

			@Override
			public float getAnimationFactorFadeIn(float altPartialTicks) {
				return ScoreScreen.this.getTextAnim();
			}
		};
		
		// These are appended after the six buttons that ScrollScreen.init already added, so all
		// nine take part in input.
		buttons.add(restartButton);
		buttons.add(menuButton);
		buttons.add(nextLevelButton);
		
	}
	
	@Override
	public void onTouch(float x, float y) {
		super.onTouch(x, y);
	}
	
	@Override
	public void onRelease(float x, float y) {
		super.onRelease(x, y);
	}
	
	@Override
	protected void renderContent(GameRender gameRender) {
		
		Graphics.modelDataSet.translate(0, -scrollTextOffset, 0);

		// animationStage1 runs twice as fast as the text animation. Its first half blends from
		// clear to fire colour and its second half from fire to ink. For example, a text animation
		// of 0.75 gives stage1 1.5 and stage2 0.5, which is halfway between fire and ink.
		float animationStage1 = getTextAnim() * 2;
		float animationStage2 = animationStage1;
		float[] fromColor = CLEAR_COLOUR;
		float[] toColor = FIRE_COLOUR;
		
		if(animationStage1 > 1) {
			animationStage2 = animationStage1 - 1;
			fromColor = FIRE_COLOUR;
			toColor = INK_COLOUR;
		}
		
		for (int i = 0; i < 4; i++) {
			// The blended RGBA is kept in colourBuffer because it is reapplied to the text and
			// again after each star.
			colourBuffer[i] = fromColor[i] + (toColor[i] - fromColor[i]) * animationStage2;
		}
		
		// Depth testing and culling are on only while the 3D coins draw, and are switched off
		// again before the flat text.
		GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        
		Graphics.modelDataSet.setColor(Graphics.WHITE);
        
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.rotate(90, 0, 1, 0);
		
		float goldAnimation, silverAnimation, copperAnimation;
		
		Graphics.modelDataSet.push();
		// The time is clamped so the coin stops at its final place. Gold's travel starts at
		// width/2, silver's at width and copper's at 1.5×width, over 10, 20 and 30 frames. On a
		// 1080-wide screen, gold starts 540 units out.
		goldAnimation = Transformations.getSinAnimation(Math.min(framesPassed - SCROLL_LENGTH, COIN_LENGTH),COIN_LENGTH);
		float goldTranslation = (float) Graphics.width / 2 * (1f - goldAnimation);
		// The sound fires once the coin is within 400 units and it is this coin's turn. Because
		// the phase counter must equal the coin index, the sounds play gold, silver, copper, each
		// only once.
		coinSoundsFase(gameRender.gameProcess, goldTranslation, 0);
		Graphics.modelDataSet.translate(0,-100, -200 - goldTranslation);
		Graphics.modelDataSet.scale(1,-50,50);
		Graphics.modelDataSet.setColor(Coin.GOLD);
		Graphics.modelsLoadedFromFiles[3].draw();
		Graphics.modelDataSet.pop();
		
		Graphics.modelDataSet.push();
		silverAnimation = Transformations.getSinAnimation(Math.min(framesPassed - SCROLL_LENGTH, COIN_LENGTH * 2),COIN_LENGTH * 2);
		float silverTranslation = (float) Graphics.width * (1f - silverAnimation);
		coinSoundsFase(gameRender.gameProcess, silverTranslation, 1);
		Graphics.modelDataSet.translate(0,20, -200 - silverTranslation);
		Graphics.modelDataSet.scale(1,-50,50);
		Graphics.modelDataSet.setColor(Coin.SILVER);
		Graphics.modelsLoadedFromFiles[3].draw();
		Graphics.modelDataSet.pop();
		
		Graphics.modelDataSet.push();
		copperAnimation = Transformations.getSinAnimation(Math.min(framesPassed - SCROLL_LENGTH, COIN_LENGTH * 3),COIN_LENGTH * 3);
		float copperTranslation = (float) Graphics.width * 1.5f * (1f - copperAnimation);
		coinSoundsFase(gameRender.gameProcess, copperTranslation, 2);
		Graphics.modelDataSet.translate(0,140, -200 - copperTranslation);
		Graphics.modelDataSet.scale(1,-50,50);
		Graphics.modelDataSet.setColor(Coin.COPPER);
		Graphics.modelsLoadedFromFiles[3].draw();
		Graphics.modelDataSet.pop();
		
		Graphics.modelDataSet.pop();
		
		Graphics.modelDataSet.disableLighting();
		
        GLES20.glDisable(GLES20.GL_CULL_FACE);
		GLES20.glDepthMask(false);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        
        Graphics.modelDataSet.setColor(colourBuffer);
		
		// Text uses colourBuffer, so it fades in with the colour blend computed above.
		Graphics.fontRenderer.drawCenteredString(firstLine, 0, -360, 0.81f, 1.5f,1,false);
		Graphics.fontRenderer.drawCenteredString("Complete!", 0, -240, 0.81f, 1.5f,1,false);
		
		String toRender;
		
		for (int i = 0; i < 3; i++) {
			
			toRender = Transformations.intToString(gameRender.gameRender.coinCounters[i], Transformations.RENDER_THREAD);
			Graphics.fontRenderer.drawCenteredString(toRender, 0, 140 - i * 120, 0.81f, 1f,1,false);
			
		}
		
		// The shared toConcat array is filled in place and numberOfItemsToConcat tells concat how
		// many entries to join. For example, a score of 120 with a maximum of 150 renders "Score:
		// 120/150".
		Transformations.toConcat[0] = "Score: ";
		Transformations.toConcat[1] = score;
		Transformations.toConcat[2] = "/";
		Transformations.toConcat[3] = gameRender.gameRender.level.getMaxScore();
		Transformations.numberOfItemsToConcat = 4;
		
		toRender = Transformations.concat(Transformations.RENDER_THREAD);
		Graphics.fontRenderer.drawCenteredString(toRender, 0, 260, 0.81f,1f,1,false);
		
		Graphics.modelDataSet.push();
		
		// After scaling by 175, the slots sit at x = -1.1, 0 and 1.1 units (about -192, 0 and 192
		// pixels), so the row is centred.
		Graphics.modelDataSet.translate(0, 450, 0);
		Graphics.modelDataSet.scale(175, 175, 1);
		Graphics.modelDataSet.translate(-1.1f, 0, 0);
		
		for (int i = 0; i < 3; i++) {
			
			// The empty slot is always drawn. The filled star is added only for earned stars that
			// the animation index has already reached.
			Graphics.bindTexture(Graphics.texturesLoadedFromFiles[5]);
			Graphics.modelDataSet.push();
			Graphics.SQUARE_TEXTURED.draw();
			
			if(i < stars && starAnimationIndex >= i) {
				Graphics.bindTexture(Graphics.texturesLoadedFromFiles[6]);
				Graphics.modelDataSet.push();
				Graphics.modelDataSet.scale(1.1f, 1.1f, 1);
				
				// The star being animated shrinks from 5× to 1× while fading in. At starAnimation
				// 0 the scale is (1-0)*4+1 = 5, and at 1 it is 1. Its sound is requested as soon
				// as the value is above 0.
				if(starAnimationIndex == i) {
					float starAnimation = Transformations.getSinAnimation(starAnimationStep,STAR_LENGTH);
					if(starAnimation > 0)
						starSoundsFase(gameRender.gameProcess, i);
					Graphics.modelDataSet.scale((1f - starAnimation) * 4f + 1f, (1f - starAnimation) * 4f + 1f, 1);
					Graphics.modelDataSet.setColor(starAnimation, starAnimation, starAnimation,starAnimation);
				}else {
					// Earlier stars are drawn opaque. Calling the sound phase here as well covers
					// a star whose sound had not been requested yet.
					starSoundsFase(gameRender.gameProcess, i);
					Graphics.modelDataSet.setColor(1, 1, 1, 1);
				}
				
				Graphics.SQUARE_TEXTURED.draw();
				Graphics.modelDataSet.pop();
				// Restores the text colour before the next slot's empty texture draws.
				Graphics.modelDataSet.setColor(colourBuffer);
			}
			
			Graphics.modelDataSet.pop();
			
			Graphics.modelDataSet.translate(1.1f, 0, 0);
			
		}
		
		Graphics.modelDataSet.pop();
		Graphics.modelDataSet.translate(0, scrollTextOffset, 0);
		
		// Stars advance only after the scroll and text phases finish. The step counts to
		// STAR_LENGTH, then resets while the index moves on, and the index stops at stars. For
		// example, stars = 2 finishes after 50 frames with the index at 2.
		if(framesPassed >= SCROLL_LENGTH + TEXT_LENGTH) {
			
			if(starAnimationIndex < stars && starAnimationStep < STAR_LENGTH)
				starAnimationStep++;
			
			if(starAnimationStep == STAR_LENGTH && starAnimationIndex < stars) {
				starAnimationStep = 0;
				starAnimationIndex++;
			}
			
		}
			
	}
	
	private static final int SCORE_SOUND = 17;
	
	/**
	 * The translation threshold and the phase check together make each coin's sound a one-shot.
	 */
	private void coinSoundsFase(GameProcess gameProcess, float translation, int coin) {
		if(translation < 400 && coinSoundsFase == coin) {
			coinSound(gameProcess);
			coinSoundsFase++;
		}
	}
	
	private void coinSound(GameProcess gameProcess) {
		gameProcess.requestTickSound(SCORE_SOUND, 0.15f, 0.15f, 1, 0, 1);
	}
	
	private static final int STAR_SOUND = 26;
	
	private void starSoundsFase(GameProcess gameProcess, int star) {
		if(starSoundsFase == star) {
			starSound(gameProcess, star);
			starSoundsFase++;
		}
	}
	
	private void starSound(GameProcess gameProcess, int star) {
		// Each star index adds to the base sound id, so the three stars request three different
		// sounds.
		gameProcess.requestTickSound(STAR_SOUND + star, 0.80f, 0.80f, 1, 0, 1);
	}
	
	@Override
	public void onClose() {
		
	}
	
}
