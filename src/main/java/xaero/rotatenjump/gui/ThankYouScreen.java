/*
 * Final screen, reached when no next level exists. init replaces the buttons with a single centred
 * Credits button that opens the credits screen. render draws the superclass contents first and
 * then four centred congratulation lines in the background colour.
 */
package xaero.rotatenjump.gui;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.gui.elements.TextMenuButton;

public class ThankYouScreen extends NonGameGui{
	
	public ThankYouScreen(){
		super("",false);
	}
	
	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		
		buttons.clear();
		
		// With x = width/2 - 250 and width 500, the button is horizontally centred.
		TextMenuButton creditsButton = new TextMenuButton("Credits",Graphics.width / 2 - 250,Graphics.height / 2 + 250,500,150,0,0,false) {
			
			@Override
			public void action() {
				GameView.instance.gameProcess.changeFramebuffer();
				GameView.instance.gameProcess.changeScreen(GameScreens.CREDITS_SCREEN);
			}
		};
		
		buttons.add(creditsButton);
		
	}
	
	@Override
	public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks) {
		// The text is drawn after super.render, so it lies over whatever the base draws.
		super.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
		
		Graphics.modelDataSet.setColor(Graphics.BG_COLOUR);
		Graphics.fontRenderer.drawCenteredGUIString("Congratulations!", Graphics.width / 2, Graphics.height / 2 - 250, 1, true);
		Graphics.fontRenderer.drawCenteredGUIString("You've completed", Graphics.width / 2, Graphics.height / 2 - 100, 1, true);
		Graphics.fontRenderer.drawCenteredGUIString("Puzzle Ninja Star.", Graphics.width / 2, Graphics.height / 2, 1, true);
		Graphics.fontRenderer.drawCenteredGUIString("Thank you for playing!", Graphics.width / 2, Graphics.height / 2 + 100, 1, true);
		
	}
	
}
