/*
 * Shows a level-failed panel on top of the scroll screen. init plays a sound, builds the level and
 * coins-left labels from the current game, and creates two icon buttons: one goes back through
 * onBackPressed and one restarts the same level. renderContent fades the text in, and the buttons
 * follow the same animation value.
 */
package xaero.rotatenjump.gui;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.gui.elements.MenuButton;
import xaero.rotatenjump.gui.elements.SolidIconMenuButton;

public class DeathScreen extends ScrollScreen {

	public static MenuButton menuButton;
	public static MenuButton restartButton;

	private String level;
	private String coinsLeft;

	public DeathScreen(){

	}

	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		gameProcess.requestTickSound(25, 1.0F, 1.0F, 1, 0, 1.0F);
		this.level = "Level " + gameProcess.level.getButtonText();
		this.coinsLeft = "Coins left: " + gameProcess.game.coinsLeft;
		// Both buttons are 170 wide, placed at width/2-220 and width/2+50. They span -220..-50 and
		// +50..+220 around the centre, which leaves a symmetric 100-unit gap.
		menuButton = new SolidIconMenuButton(Graphics.texturesLoadedFromFiles[1],Graphics.width/2f-220,Graphics.height/2f+scrollFinalLocation-300,170,170,0,0,true,true){
			@Override
			public void action(){
				GameView.instance.gameProcess.onBackPressed();
			}

			@Override
			public float getAnimationFactorFadeIn(float animProgress) {
				return DeathScreen.this.getTextAnim();
			}
		};
		restartButton = new SolidIconMenuButton(Graphics.texturesLoadedFromFiles[0],Graphics.width/2f+50,Graphics.height/2f+scrollFinalLocation-300,170,170,0,0,true,true){
			@Override
			public void action(){
				GameView.instance.gameProcess.changeFramebuffer();
				GameView.instance.gameProcess.newLevel(GameView.instance.gameProcess.level, false);
				GameView.instance.gameProcess.changeScreen(GameScreens.INGAME_SCREEN);
			}

			@Override
			public float getAnimationFactorFadeIn(float animProgress) {
				return DeathScreen.this.getTextAnim();
			}
		};

		buttons.add(restartButton);
		buttons.add(menuButton);
	}


	@Override
	public void onRelease(float x, float y) {
		super.onRelease(x, y);
	}

	@Override
	public void onTouch(float x, float y){
		super.onTouch(x,y);
	}

	@Override
	protected void renderContent(GameRender render) {
		float animVal = getTextAnim();
		// Doubling splits the animation into two halves. Below 0.5 it blends CLEAR toward FIRE;
		// for example, getTextAnim 0.75 becomes 1.5, then 0.5 of the way from FIRE to INK.
		animVal *= 2;
		float[] c1 = CLEAR_COLOUR;
		float[] c2 = FIRE_COLOUR;
		if(animVal > 1){
			animVal -= 1;
			c1 = FIRE_COLOUR;
			c2 = INK_COLOUR;
		}

		for (int i = 0; i < 4; i++) {
			colourBuffer[i] = c1[i] + (c2[i] - c1[i]) * animVal;
		}
		Graphics.modelDataSet.setColor(colourBuffer);
		// Shifts the text up 1000 units; the matching translate afterwards undoes it, so later
		// drawing is unaffected.
		Graphics.modelDataSet.translate(0,-1000,0);
		Graphics.fontRenderer.drawCenteredString(level, 0, 0, 0.81F, 1.5F, 1, false);
		Graphics.fontRenderer.drawCenteredString("Failed!", 0, 120, 0.81F, 1.5F, 1, false);
		Graphics.fontRenderer.drawCenteredString(coinsLeft, 0, 300, 0.81F, 1f, 1, false);
		Graphics.modelDataSet.translate(0,1000,0);
	}

	@Override
	public void onClose() {

	}
}
