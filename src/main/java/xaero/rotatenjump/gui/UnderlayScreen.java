/*
 * Implemented by screens that can have an overlay screen attached.
 */
package xaero.rotatenjump.gui;

public interface UnderlayScreen {
	
	void setOverlay(OverlayScreen overlay);
	
}
