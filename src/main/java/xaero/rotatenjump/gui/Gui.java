/*
 * Base for every screen: keeps a button list and routes primary touches to the first button under
 * the finger. That button activates on release unless the finger drifted sideways too far. Touch
 * coordinates use -1 to mean no touch recorded, and init and onRelease reset them to it.
 */
package xaero.rotatenjump.gui;

import java.util.ArrayList;
import java.util.List;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.gui.elements.Button;

public abstract class Gui {
	
	public static final float TOUCH_SLIMNESS = 50;

	private static final float[] bgColour = new float[]{0.39F, 0.39F, 0.39F, 0.86F};
	
	protected float touchedX = -1;
	protected float touchedY = -1;
	protected float touchedXSecondary = -1;
	protected float touchedYSecondary = -1;
	protected List<Button> buttons;
	protected Button buttonTouched;
	private boolean willActivate;

	Gui(){
		this.buttons = new ArrayList<Button>();
	}

	public void init(GameProcess gameProcess) {
		this.buttonTouched = null;
		this.touchedX = -1;
		this.touchedY = -1;
	}

	public void preRender(float touchTranslateX, float touchTranslateY){}
	
	public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks){
		for(int i = 0; i < buttons.size(); i++)
			buttons.get(i).render(0,0,partialTicks);
	}

	public abstract void onClose();
	
	public void onTouch(float x, float y){
		for(int i = 0; i < buttons.size(); i++){
			Button currentButton = buttons.get(i);
			float leftX = currentButton.x;
			float rightX = currentButton.x + currentButton.w;
			// A negative width puts the right edge left of x; swapping keeps the half-open hit
			// test working either way.
			if(leftX > rightX){
				float tempX = rightX;
				rightX = leftX;
				leftX = tempX;
			}
			if(x >= leftX && x < rightX)
				if(y >= currentButton.y && y < currentButton.y + currentButton.h){
					currentButton.onTouch();
					buttonTouched = currentButton;
					willActivate = true;
					break;
				}
		}
		// Only the first position of a press is kept, so onMove measures drift from where the
		// touch began.
		if (touchedX == -1 && touchedY == -1 && (x != -1 && y != -1)) {
			this.updateTouchLocation(x, y);
		}
	}
	
	public void onTouchSecondary(float x,float y){
		if (touchedXSecondary == -1 && touchedYSecondary == -1 && (x != -1 && y != -1)) {
			this.updateTouchLocationSecondary(x, y);
		}
	}
	
	protected void updateTouchLocation(float x, float y) {
		touchedX = x;
		touchedY = y;
	}

	protected void updateTouchLocationSecondary(float x, float y) {
		touchedXSecondary = x;
		touchedYSecondary = y;
	}

	public void onRelease(float x, float y){
		if(buttonTouched != null){
			// A disabled button gets no release callback, but the touch state is still cleared
			// below.
			if(!buttonTouched.disabled)
				buttonTouched.onRelease(willActivate);
		}
		buttonTouched = null;
		touchedX = -1;
		touchedY = -1;
	}
	
	public void onReleaseSecondary(float x,float y){
		touchedXSecondary = -1;
		touchedYSecondary = -1;
	}
	
	public void onMove(float x,float y){
		if(willActivate){
			// Only horizontal drift counts. With Graphics.height 1000 the limit is 1000/50 = 20,
			// so a 25-unit sideways move cancels activation.
			if(Math.abs(x - touchedX) > Graphics.height/TOUCH_SLIMNESS)
				willActivate = false;
		}
	}

	public void onMoveSecondary(float x,float y){

	}

	public void postRender(float touchTranslateX, float touchTranslateY) {


	}

	/**
	 * The default back action ends the game, changes the framebuffer and opens level select;
	 * returning true reports the press as handled.
	 */
	public boolean onBackPressed(){
		GameView.instance.gameProcess.game.gameStarted = false;
		GameView.instance.gameProcess.changeFramebuffer();
		GameView.instance.gameProcess.changeScreen(GameScreens.LEVEL_SELECT);
		return true;
	}

	public boolean gameIsVisible() {
		return true;
	}
	
}
