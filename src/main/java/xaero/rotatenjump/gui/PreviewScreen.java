/*
 * Shows a level's details before it is played: title, coin count, difficulty, maximum score and
 * personal best, all collected in init. The screen also forwards touches to the running game so
 * the player can drag and pinch the level preview behind the panel. init picks the pending new
 * level, or else the current one, then builds the back, minimize and play buttons. On levels one
 * and three it may immediately switch to a tutorial screen whose parent is this screen. render
 * draws the buttons, then a two-layer panel that slides mostly off screen when minimized, then
 * icons and either the full or the short info text.
 */
package xaero.rotatenjump.gui;

import android.opengl.GLES20;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.database.entities.LevelProgress;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.gui.elements.IconMenuButton;
import xaero.rotatenjump.gui.elements.TextMenuButton;

public class PreviewScreen extends Gui {
	private String title;
	private String coins;
	private String maximumScore;
	private int difficulty;
	
	private String personalBest;
	
	private String[] difficulties = {"Easy","Medium","Hard"};
	private String[] difficulties_min = {"E","M","H"};
	
	private static final String[] TUTORIAL = {
		"Drag the screen to preview",
		"the level.",
		"Pinch to zoom in or out."
	};
	private static final String[] TUTORIAL2 = {
		"As you could have noticed,",
		"to complete a level you need",
		"to collect all coins and",
		"safely land on a platform."
	};
	/**
	 * These flags are instance fields, so each tutorial opens at most once per PreviewScreen
	 * object, even if init runs again on return from the tutorial.
	 */
	private boolean tutorialShown = false;
	private boolean tutorial2Shown = false;
	
	private boolean minimized;
	
	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		Level level = gameProcess.getNewLevel();
		if(level == null)
			level = gameProcess.game.level;
		minimized = false;
		title = "Level " + level.getButtonText();
		// The coin count is derived as one third of the maximum score, using integer division: a
		// maximum score of 9 shows 3 coins.
		coins = "" + (level.getMaxScore() / 3);
		difficulty = level.difficulty;
		maximumScore = "" + level.getMaxScore();
		LevelProgress levelProgress = GameView.instance.levelProgressMap.get(level.levelId);
		// A level with no stored progress entry shows "N/A" instead of a score.
		if(levelProgress == null)
			personalBest = "N/A";
		else
			personalBest = "" + levelProgress.getHighscore();
		buttons.clear();
		IconMenuButton backButton = new IconMenuButton(Graphics.texturesLoadedFromFiles[1], 0, 0, 190, 190, 
				Graphics.DKGRAY[0], Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3],
				Graphics.WHITE[0], Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0F, 0, false, true){
			
			@Override
			public void action() {
				GameView.instance.gameProcess.onBackPressed();
			}
		};
		TextMenuButton playButton = new TextMenuButton("Play", Graphics.width/2.0F - 250, Graphics.height - 200, 500, 150, 0, 0, false){
			
			@Override
			public void action() {
				GameView.instance.gameProcess.changeFramebuffer();
				// Starts the level held in gameProcess.level, not the local variable chosen above,
				// then switches to the in-game screen.
				GameView.instance.gameProcess.newLevel(GameView.instance.gameProcess.level, false);
				GameView.instance.gameProcess.changeScreen(GameScreens.INGAME_SCREEN);
			}
		};
		IconMenuButton minimizeButton = new IconMenuButton(Graphics.texturesLoadedFromFiles[11], 0, 670, 190, 190, 
				Graphics.DKGRAY[0], Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3],
				Graphics.WHITE[0], Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0F, 0, false, true){
			
			@Override
			public void action() {
				// flip the button horizontally and toggle the info panel
				x += w;
				w = -w;
				minimized = !minimized;
				gameProcess.requestTickSound(29, 0.9F, 0.9F, 1, 0, 1.0F);
			}
		};
		buttons.add(backButton);
		buttons.add(minimizeButton);
		buttons.add(playButton);
		// Levels one and three are different objects, so at most one tutorial opens per init call.
		if(!tutorialShown && level == Level.LEVEL1){
			gameProcess.changeScreen(new TutorialScreen(TUTORIAL, this));
			tutorialShown = true;
		}
		if(!tutorial2Shown && level == Level.LEVEL3){
			gameProcess.changeScreen(new TutorialScreen(TUTORIAL2, this));
			tutorial2Shown = true;
		}
	}

	@Override
	public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks) {
		// The buttons are drawn before the panel.
		super.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(true);
		
		// When minimized, the panel shifts left by width - 300, leaving a 300 px strip visible for
		// the icons and short values.
		float offset = minimized ? -Graphics.width + 300 : 0;
		
		Graphics.modelDataSet.setColor(Graphics.BG_COLOUR[0]*0.6f, Graphics.BG_COLOUR[1]*0.6f, Graphics.BG_COLOUR[2]*0.6f, 0.6f);
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.translate(Graphics.width/2.0F + offset, 430, -510);
		// The lighter quad at z = -510 sits in front of the darker one at -520. The darker quad is
		// 20 px wider and 20 px taller, so it shows as a 10 px border; depth testing decides which
		// covers which.
		Graphics.modelDataSet.scale(Graphics.width, 500, 1);
		Graphics.SQUARE.draw();
		Graphics.modelDataSet.pop();

		Graphics.modelDataSet.setColor(Graphics.BG_COLOUR[0]*0.8f, Graphics.BG_COLOUR[1]*0.8f, Graphics.BG_COLOUR[2]*0.8f, 0.8f);
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.translate(Graphics.width/2.0F + offset, 430, -520);
		Graphics.modelDataSet.scale(Graphics.width + 20, 520, 1);
		Graphics.SQUARE.draw();
		Graphics.modelDataSet.pop();
		
		// Depth testing and depth writes are turned off again, so the text and icons below draw
		// over the panel.
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        
		// The white copy drawn 3 px lower acts as a shadow under the dark gray title.
		Graphics.modelDataSet.setColor(Graphics.WHITE);
        Graphics.fontRenderer.drawCenteredGUIString(title, Graphics.width / 2.0F, 98, 0.8F, false);
		Graphics.modelDataSet.setColor(Graphics.DKGRAY);
        Graphics.fontRenderer.drawCenteredGUIString(title, Graphics.width / 2.0F, 95, 0.8F, false);

        Graphics.modelDataSet.push();
		// The four icons share x = 95 and use rows 250, 370, 490 and 610, matching the text rows
		// in both info layouts.
		Graphics.modelDataSet.translate(95, 250, -500);
		Graphics.modelDataSet.scale(100,100,1);
		Graphics.bindTexture(Graphics.texturesLoadedFromFiles[10]);
		Graphics.modelDataSet.setColor(Coin.GOLD);
		Graphics.SQUARE_TEXTURED.draw();
		Graphics.modelDataSet.pop();
        
        Graphics.modelDataSet.push();
		Graphics.modelDataSet.translate(95, 370, 0);
		Graphics.modelDataSet.scale(100,100,1);
		Graphics.bindTexture(Graphics.texturesLoadedFromFiles[8]);
		Graphics.modelDataSet.setColor(Graphics.DKGRAY);
		Graphics.SQUARE_TEXTURED.draw();
		Graphics.modelDataSet.pop();
		
        Graphics.modelDataSet.push();
		Graphics.modelDataSet.translate(95, 490, 0);
		Graphics.modelDataSet.scale(100,100,1);
		Graphics.bindTexture(Graphics.texturesLoadedFromFiles[9]);
		Graphics.modelDataSet.setColor(Coin.GOLD);
		Graphics.SQUARE_TEXTURED.draw();
		Graphics.modelDataSet.pop();
		
        Graphics.modelDataSet.push();
		Graphics.modelDataSet.translate(95, 610, 0);
		Graphics.modelDataSet.scale(100,100,1);
		Graphics.bindTexture(Graphics.texturesLoadedFromFiles[5]);
		// Unlike the other calls, this colour is given as 0–255 integer components.
		Graphics.modelDataSet.setColor(231, 76, 60, 255);
		Graphics.SQUARE_TEXTURED.draw();
		Graphics.modelDataSet.pop();
		
		if(!minimized)
			renderMaximizedInfo();
		else
			renderMinimizedInfo();
	}
	
	private void renderMaximizedInfo(){
		Graphics.modelDataSet.setColor(Graphics.DKGRAY);

        float col1 = Graphics.width / 2.0F - 350;
        float col2 = 300 + Graphics.width / 2.0F;
		
        Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
        Graphics.fontRenderer.drawGUIString("Coins:", col1, 250, 0.8F, false);
        Graphics.fontRenderer.drawGUIString("Difficulty:", col1, 370, 0.8F, false);
        Graphics.fontRenderer.drawGUIString("Maximum score:", col1, 490, 0.8F, false);
        Graphics.fontRenderer.drawGUIString("Personal best:", col1, 610, 0.8F, false);

        Graphics.fontRenderer.drawCenteredGUIString(coins, col2, 250, 0.8F, false);
        // difficulty indexes a three-entry array, so it must be 0, 1 or 2, or rendering throws.
        Graphics.fontRenderer.drawCenteredGUIString(difficulties[difficulty], col2, 370, 0.8F, false);
        Graphics.fontRenderer.drawCenteredGUIString(maximumScore, col2, 490, 0.8F, false);
        Graphics.fontRenderer.drawCenteredGUIString(personalBest, col2, 610, 0.8F, false);
	}
	
	private void renderMinimizedInfo(){
		Graphics.modelDataSet.setColor(Graphics.DKGRAY);
        // This column is 205 px from the left, placed after the icon row at x = 95.
        int col = 95 + 100 + 10;
        Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
        Graphics.fontRenderer.drawCenteredGUIString(coins, col, 250, 0.8F, false);
        Graphics.fontRenderer.drawCenteredGUIString(difficulties_min[difficulty], col, 370, 0.8F, false);
        Graphics.fontRenderer.drawCenteredGUIString(maximumScore, col, 490, 0.8F, false);
        Graphics.fontRenderer.drawCenteredGUIString(personalBest, col, 610, 0.8F, false);
	}

	@Override
	public void onClose() {
		// Both touches are released on the game when the screen closes, so a drag or pinch in
		// progress does not stay held.
		GameView.instance.gameProcess.game.onRelease(GameView.instance.touchX, GameView.instance.touchY);
		GameView.instance.gameProcess.game.onReleaseSecondary(GameView.instance.secondaryTouchX, GameView.instance.secondaryTouchY);
	}

	@Override
	public void onTouch(float x, float y) {
		super.onTouch(x, y);
		// A touch that landed on a button is not passed on, so pressing a button does not also
		// drag the preview.
		if(buttonTouched == null)
			GameView.instance.gameProcess.game.onTouch(x, y);
	}
	@Override
	public void onRelease(float x, float y) {
		super.onRelease(x, y);
		// Releases are always forwarded, so the game sees the end of every touch it may have
		// received.
		GameView.instance.gameProcess.game.onRelease(x, y);
	}
	@Override
	public void onTouchSecondary(float x, float y) {
		super.onTouchSecondary(x, y);
		if(buttonTouched == null)
			GameView.instance.gameProcess.game.onTouchSecondary(x, y);
	}
	@Override
	public void onReleaseSecondary(float x, float y) {
		super.onReleaseSecondary(x, y);
		GameView.instance.gameProcess.game.onReleaseSecondary(x, y);
	}
}
