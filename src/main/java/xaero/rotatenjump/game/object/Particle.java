/*
 * Base for short-lived moving effects: update moves by velocity and counts ticks lived, and
 * refresh snapshots that count so subclasses can interpolate age by partialTicks, for example to
 * fade out over lifetime.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;

public class Particle extends EntityWithVelocity {

	public int lifetime;
	protected int livedFor;
	protected int livedForRender;
	public int lastLivedForRender;
	
	public Particle(float posX, float posY, float posZ, float width, float height, float thickness, int lifetime) {
		super(posX, posY, posZ, width, height, thickness);
		this.lifetime = lifetime;
	}
	
	@Override
	public void update(Game game) {
		applyVelocity();
		livedFor++;
	}
	
	@Override
	public void refresh(Game game) {
		super.refresh(game);
		lastLivedForRender = livedForRender;
		livedForRender = livedFor;
	}
	
}
