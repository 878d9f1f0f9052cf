/*
 * Simulates one of the two pieces spawned when the katana kills the player. Each tick adds the
 * game's directed gravity to its velocity, moves it and turns it 10 degrees, and render
 * interpolates that turn between refresh snapshots. halfId picks which loaded model is drawn, so
 * the two pieces spawned together can use different models.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;

public class NinjaStarCut extends EntityWithVelocity {

	private float rotationZ;
	private float lastRotationZRender;
	private float rotationZRender;
	private int halfId;

	public NinjaStarCut(float posX, float posY, float velocityX, float velocityY, float velocityZ, float rotationZ, int halfId) {
		super(posX, posY, 0.0F, 10.0F, 10.0F, 5.0F);
		this.halfId = halfId;
		this.rotationZ = rotationZ;
		this.rotationZRender = rotationZ;
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		this.velocityZ = velocityZ;
	}
	
	@Override
	public void preUpdate() {
		super.preUpdate();
	}
	
	@Override
	public void update(Game game) {
		// super.update is not called, so all motion comes from this gravity, fixVelocity and
		// applyVelocity sequence.
		velocityX += game.getDirectedGravityX();
		velocityY += game.getDirectedGravityY();
		fixVelocity();
		applyVelocity();
		// At 10 degrees per tick, a full turn takes 36 ticks.
		rotationZ += 10.0F;
	}
	
	@Override
	public void refresh(Game game) {
		super.refresh(game);
		lastRotationZRender = rotationZRender;
		rotationZRender = rotationZ;
	}
	
	@Override
	public void render(Game game, float partialTicks) {
		Graphics.modelDataSet.setColor(Graphics.DKGRAY);
		Graphics.modelDataSet.rotate(lastRotationZRender + (rotationZRender - lastRotationZRender) * partialTicks, 0.0F, 0.0F, 1.0F);
		Graphics.modelDataSet.scale(10.0F, 10.0F, 10.0F);
		Graphics.modelsLoadedFromFiles[this.halfId].draw();
	}
	
}
