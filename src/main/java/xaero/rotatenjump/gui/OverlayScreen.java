/*
 * Draws a screen over a parent Gui, darkening everything below with a black quad whose opacity can
 * fade in and out. init sets the animation to run forwards. postRender moves animStep one step per
 * frame, staying within 0–30. switchToParent can reverse the direction and hand this overlay to an
 * UnderlayScreen parent, so the fade can run backwards there.
 */
package xaero.rotatenjump.gui;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.misc.Transformations;

public abstract class OverlayScreen extends Gui{

	public static final int ANIM_LENGTH = 30;

	public Gui parent;
	private boolean animation;
	private int animStep;
	private int animDirection;
	
	public OverlayScreen(Gui parent, boolean animation) {
		super();
		this.parent = parent;
		this.animation = animation;
	}

	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		animDirection = 1;
	}

	@Override
	public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks) {
		// The parent is drawn underneath only when this overlay is the screen currently being
		// rendered.
		if(this == gameRender.currentScreenRender)
		if(parent != null)
			parent.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
		renderBackground();
		super.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
	}

	@Override
	public void postRender(float touchTranslateX, float touchTranslateY) {
		super.postRender(touchTranslateX, touchTranslateY);
		int nextAnimStep = animStep + animDirection;
		// Steps that would leave 0..30 are dropped, so the step stops at either end: at 30 going
		// forward, 31 is rejected.
		if(nextAnimStep >= 0 && nextAnimStep <= ANIM_LENGTH){
			animStep = nextAnimStep;
		}
	}
	
	private void renderBackground() {
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.setColor(0, 0, 0, 0.7f * getFadeAnim());
		Graphics.modelDataSet.translate(Graphics.width/2.0F, Graphics.height/2.0F, 1);
		Graphics.modelDataSet.scale(Graphics.width, Graphics.height, 1);
		Graphics.SQUARE.draw();
		Graphics.modelDataSet.pop();
	}
	
	public float getFadeAnim(){
		// Without animation the dim stays at the full 0.7 alpha.
		if(!animation)
			return 1f;
		return Transformations.getSinAnimation(animStep, ANIM_LENGTH);
	}
	
	protected void switchToParent(GameProcess gameProcess, boolean resuming) {
		gameProcess.changeScreen(parent);
		if(resuming && parent instanceof UnderlayScreen){
			animDirection = -1;
			((UnderlayScreen)parent).setOverlay(this);
		}
	}
}
