/*
 * Mutable touch record that TouchHandler queues and recycles; set refills an instance and returns
 * it, so pooled events can be reused without allocation.
 */
package xaero.rotatenjump.game.touch;

public class TouchEvent {

    public float x;
    public float y;
    public int type;
    public boolean secondary;

    public TouchEvent(float x, float y, int type, boolean secondary){
        set(x,y,type, secondary);
    }

    public TouchEvent set(float x, float y, int type, boolean secondary){
        this.x = x;
        this.y = y;
        this.type = type;
        this.secondary = secondary;
        return this;
    }

}
