/*
 * Builds the main menu: a logo image, four stacked text buttons and a sound toggle in the
 * bottom-right corner. Play opens the level select and About opens the credits; both change the
 * framebuffer first. Rate starts a view intent through the context that was passed to the
 * constructor, and Exit ends the process. The sound toggle flips the setting, swaps its icon,
 * plays a tick only when sound was turned on, and saves the settings.
 */
package xaero.rotatenjump.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.gui.elements.IconMenuButton;
import xaero.rotatenjump.gui.elements.TextMenuButton;

public class MenuScreen extends NonGameGui {
	private Context context;
	public MenuScreen(Context context){
		super("",false);
		this.context = context;
	}

	@Override
	public void render(GameRender render, float touchTranslateX, float touchTranslateY, float partialTicks) {
		super.render(render, touchTranslateX, touchTranslateY, partialTicks);
		Graphics.sendLightVector();
		Graphics.modelDataSet.setColor(Graphics.WHITE);
		// The logo is centred horizontally at y 350, drawn as a square three quarters of the
		// screen width.
		Graphics.modelDataSet.translate(Graphics.width/2,350,1);
		Graphics.modelDataSet.scale(Graphics.width*0.75f,Graphics.width*0.75f,1);
		Graphics.bindTexture(Graphics.texturesLoadedFromFiles[20]);
		Graphics.SQUARE_TEXTURED.draw();
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onClose() {}
	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		buttons.clear();
		// The text buttons are 600 by 150 and centred. Their tops sit at height/2 plus -75, 145,
		// 365 and 585, which puts them 220 apart in the order Play, About, Rate, Exit.
		TextMenuButton playButton = new TextMenuButton(
				"Play", Graphics.width/2-300,
				Graphics.height/2-75,
				600,
				150, 0, 0, false) {

			@Override
			public void action() {
				GameView.instance.gameProcess.changeFramebuffer();
				GameView.instance.gameProcess.changeScreen(GameScreens.LEVEL_SELECT);
			}
		};
		TextMenuButton aboutButton = new TextMenuButton(
				"About", Graphics.width/2-300,
				Graphics.height/2+145,
				600,
				150, 0, 0, false) {

			@Override
			public void action() {
				GameView.instance.gameProcess.changeFramebuffer();
				GameView.instance.gameProcess.changeScreen(GameScreens.CREDITS_SCREEN);
			}
		};
		TextMenuButton exitButton = new TextMenuButton(
				"Exit", Graphics.width/2-300,
				Graphics.height/2+585,
				600,
				150, 0, 0, false) {

			@Override
			public void action() {System.exit(0);
			}
		};
		TextMenuButton rateButton = new TextMenuButton(
				"Rate", Graphics.width/2-300,
				Graphics.height/2+365,
				600,
				150, 0, 0, false) {

			@Override
			public void action() {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://data.example" +
						"/redirect/rate.php?app=Puzzle+Ninja+Star"));
				// This needs the context given to the constructor; the intent opens the rating
				// page outside the game.
				context.startActivity(intent);
			}
		};
		// The icon reflects the saved setting when the menu is built: texture 3 when sound is on,
		// texture 4 when it is off.
		final IconMenuButton soundToggleButton = new IconMenuButton(
				gameProcess.soundIsOn()?
				Graphics.texturesLoadedFromFiles[3]:Graphics.texturesLoadedFromFiles[4], Graphics.width-220,
				Graphics.height-220,
				220,
				220, Graphics.DKGRAY[0],
				Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0],
				Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0, 0, false, true) {
			@Override
			public void action(){
				gameProcess.setSoundIsOn(!gameProcess.soundIsOn());
				setTexture(gameProcess.soundIsOn()?
						Graphics.texturesLoadedFromFiles[3]:Graphics.texturesLoadedFromFiles[4]);
				if(gameProcess.soundIsOn())
					gameProcess.requestTickSound(29,0.9f,0.9f, 1, 0, 1.0f);
				// The new setting is saved straight away, so it survives even if the next action
				// is Exit.
				gameProcess.saveGameSettings();
			}
		};

		buttons.add(playButton);
		buttons.add(aboutButton);
		buttons.add(rateButton);
		buttons.add(exitButton);
		buttons.add(soundToggleButton);
	}

}
