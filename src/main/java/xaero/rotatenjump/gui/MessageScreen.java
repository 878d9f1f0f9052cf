/*
 * An overlay that shows centred lines of text with a single button below them. The button returns
 * to the parent screen, either changing the framebuffer or playing a tick, depending on
 * changeFramebufferOnExit. The overlay's fade value dims the text colour and also drives the
 * button's fade-in.
 */
package xaero.rotatenjump.gui;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.gui.elements.TextMenuButton;

public class MessageScreen extends OverlayScreen {
	private String[] textLines;
	private String buttonText;
	private boolean changeFramebufferOnExit;
	public MessageScreen(String[] textLines,String buttonText, Gui parent,boolean changeFramebufferOnExit){
		// The superclass and switchToParent both get the inverse of changeFramebufferOnExit, so
		// the two calls always agree.
		super(parent,!changeFramebufferOnExit);
		this.textLines = textLines;
		this.buttonText=buttonText;
		this.changeFramebufferOnExit = changeFramebufferOnExit;
	}
	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		buttons.clear();
		float centerY = (Graphics.height / 2);
		// With 3 lines, -3/2 is -1 in integer division, so the button sits at centerY+300. The
		// text lines sit at -100, 0 and +100, which leaves the button 200 below the last line.
		float yText = centerY+(-textLines.length/2+textLines.length+1)*100;
		TextMenuButton button = new TextMenuButton(
				buttonText, Graphics.width/2-250,
				yText,
				500,
				150, 0, 0,true,false) {

			@Override
			public void action() {
				if(changeFramebufferOnExit)
					gameProcess.changeFramebuffer();
				else
					gameProcess.requestTickSound(29,0.9f,0.9f,1,0,1.0f);
				switchToParent(gameProcess,!changeFramebufferOnExit);
			}

			@Override
			public float getAnimationFactorFadeIn(float partialTick){
				// The button fades in together with this overlay instead of running its own
				// animation.
				return MessageScreen.super.getFadeAnim();
			}
		};
		buttons.add(button);
	}

	@Override
	public void render(GameRender render, float touchTranslateX, float touchTranslateY, float partialTicks) {
		super.render(render, touchTranslateX, touchTranslateY, partialTicks);
		float fadeAnim = getFadeAnim();
		// All four channels, alpha included, are multiplied by the fade value, so the text fades
		// out completely at zero.
		Graphics.modelDataSet.setColor(Graphics.BG_COLOUR[0]*fadeAnim, Graphics.BG_COLOUR[1]*fadeAnim,
				Graphics.BG_COLOUR[2]*fadeAnim, Graphics.BG_COLOUR[3]*fadeAnim);
		Graphics.bindTexture(Graphics.fontRendererReadable.fontSheetTexture);
		for(int i = 0;i<textLines.length;i++){
			float centerY = (Graphics.height / 2);
			float yText = centerY+(-textLines.length/2+i)*100;
			Graphics.fontRendererReadable.drawCenteredGUIString(textLines[i],Graphics.width/2,yText,1,false);
		}
	}

	@Override
	public void onClose() {}
}
