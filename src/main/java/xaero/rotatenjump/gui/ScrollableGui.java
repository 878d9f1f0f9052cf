/*
 * Horizontal scrolling for button pages, with dragging, inertia and pull-back at the content
 * edges. preRender runs each frame: it turns finger motion into velocity, applies that velocity to
 * offset, clamps overshoot and applies friction. render then keeps only the buttons visible at the
 * current offset. Touch and release coordinates are shifted by offset into content space before
 * the base Gui handles them.
 */
package xaero.rotatenjump.gui;

import java.util.ArrayList;
import java.util.List;

import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.gui.elements.Button;

public abstract class ScrollableGui extends NonGameGui{
	
	private float velocityX;
    protected int offset = 0;
    private boolean dragging = false;
    private float scrollStartX = -1;
    protected List<Button> allButtons = new ArrayList<Button>();
    /**
     * -1 means no finger is down. onRelease resets it, and the first preRender of a touch records
     * the drag start.
     */
    private float lastX = -1;
    protected int sizeX = (int) Graphics.width;
    
    ScrollableGui(String label) {
    	super(label,false);
    }
    
    @Override
    public void preRender(float touchTranslateX, float touchTranslateY) {
        scroll(touchTranslateX);
        if(lastX == -1 && touchTranslateX!=-1) {
        	scrollStartX = touchTranslateX;
        }
        lastX = touchTranslateX;
        offset -= velocityX;
        // a negative offset or one past the content end gets pulled back
        int scrollBack = offset;
        // Past the end: with width 1080, sizeX 2000 and offset 1000, the right edge is 2080 and
        // scrollBack is 80, so the int offset drops to 992. A negative offset such as -50 becomes
        // -45.
        int visibleRightX = (int) (offset + Graphics.width);
        if(offset >= 0) {
            scrollBack = visibleRightX > sizeX ? visibleRightX - sizeX : 0;
        }
        if( scrollBack != 0 && !dragging) {
            offset -= 0.1f * scrollBack;
            velocityX = 0;
        }
        // Friction removes 3 per frame. When the sign flips the velocity is zeroed, so it never
        // reverses: for example 5 → 2 → -1 → 0.
        if(velocityX != 0) {
            float oldVelocityX = velocityX;
            velocityX -= 3 * Math.copySign(1,velocityX);
            if(oldVelocityX * velocityX < 0) {
                velocityX = 0;
            }
        }
    }

    @Override
    public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks) {
        buttons.clear();
        for(int i = 0; i < allButtons.size(); i++){
            Button b = allButtons.get(i);
            if(!b.scrollable)
            	b.x = b.initialX + offset;
            if((!b.scrollable
                    || b.x - offset < Graphics.width && b.x + b.w - offset > 0)){
                buttons.add(b);
            }
        }
        for(int i = 0; i < buttons.size(); i++){
            buttons.get(i).render(-offset,0,partialTicks);
        }
        renderTitle();
    }

    @Override
    public void onTouch(float x, float y) {
        // Adds offset to the screen x so the press lands on the content the user sees.
        onFixedTouch(x + offset, y);
    }
    
    protected void onFixedTouch(float x, float y) {
    	super.onTouch(x, y);
    }

    protected void onFixedRelease(float x, float y) {
    	super.onRelease(x, y);
    }
    
    @Override
    protected void updateTouchLocation(float touchX, float touchY) {
    	super.updateTouchLocation(touchX, touchY);
        touchedX -= offset;
    }

    @Override
    public void onRelease(float x,float y) {
        lastX = -1;
        onFixedRelease(x + offset, y);
        dragging = false;
    }

    private void scroll(float x) {
        if(lastX != -1){
            // Dragging begins once the finger has moved more than height/50 from its start (the
            // squared values are compared). For example, height 1920 gives about 38 pixels.
            if(!dragging && (x - scrollStartX) * (x - scrollStartX) > (float)Graphics.height / 50 * (float)Graphics.height / 50)
                dragging = true;
            if(dragging)
                velocityX = x - lastX;
        }
    }

}
