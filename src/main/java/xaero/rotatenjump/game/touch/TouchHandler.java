/*
 * Queues touch events from the input side and replays them on the game side through
 * GameView.touch, recycling event objects through a pool. addEvent and every access to the queue
 * or pool lock touchEvents. handleEvents drains what was queued and forwards down and up events
 * directly. It passes move events only while that pointer is down, and lets at most one move per
 * pointer through per call, deferring the rest.
 */
package xaero.rotatenjump.game.touch;

import android.view.MotionEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;

import xaero.rotatenjump.GameView;

public class TouchHandler {

    private boolean primaryPointerDown;
    private boolean secondaryPointerDown;

    private final ArrayList<TouchEvent> touchEvents = new ArrayList<>();
    private ArrayDeque<TouchEvent> touchEventPool = new ArrayDeque<>();
    /**
     * Only called with touchEvents held (from addEvent), so the pool is guarded by the same lock.
     * Events come off the front, where addToPool puts them, so the most recently freed one is
     * reused first.
     */
    private TouchEvent newEvent(float x, float y, int type, boolean secondary){
        if(touchEventPool.isEmpty()){
            return new TouchEvent(x, y, type, secondary);
        }
        return touchEventPool.removeFirst().set(x,y, type, secondary);
    }
    public void addEvent(float x, float y, int type, boolean secondary) {
        synchronized (touchEvents) {
            touchEvents.add(newEvent(x, y, type, secondary));
        }
    }

    private void addToPool(TouchEvent e){
        synchronized (touchEvents) {
            touchEventPool.addFirst(e);
        }
    }

    public void handleEvents(GameView gameView){
        boolean primaryMoveHandled = false, secondaryMoveHandled = false;
        // Runs once per event queued at the start; deferred events and events added meanwhile wait
        // for the next call. Example: a queue of [MOVE, MOVE] for the primary pointer forwards the
        // first and puts the second back at the tail.
        for (int i = touchEvents.size() - 1; i >= 0 ; i--) {
            TouchEvent e;
            synchronized (touchEvents) {
                if(touchEvents.isEmpty())
                    break;
                e = touchEvents.remove(0);
            }
            if(e.type == MotionEvent.ACTION_MOVE && (primaryMoveHandled || e.secondary) && (secondaryMoveHandled || !e.secondary)){
                synchronized (touchEvents) {
                    touchEvents.add(e);
                }
                continue;
            }
            //wait for the pointer to touch the screen before sending move events
            if(e.type == MotionEvent.ACTION_UP) {
                if(e.secondary) {
                    secondaryPointerDown = false;
                }
                else {
                    primaryPointerDown = false;
                }
            }
            else if(e.type == MotionEvent.ACTION_DOWN) {
                if(e.secondary) {
                    secondaryPointerDown = true;
                }
                else {
                    primaryPointerDown = true;
                }
            }
            if(e.type != MotionEvent.ACTION_MOVE || (e.secondary && secondaryPointerDown) || (!e.secondary && primaryPointerDown))
                gameView.touch(e.secondary, e.x, e.y, e.type);
            if(e.type == MotionEvent.ACTION_MOVE){
                if(e.secondary)
                    secondaryMoveHandled = true;
                else
                    primaryMoveHandled = true;
            }
            // gameView.touch gets the fields, not the event, so the object is recycled once its
            // fields have been read here.
            addToPool(e);


        }


    }

}
