/*
 * Implements platforms grouped into sets that share one counter,
 * game.shrinkingPlatformSizes[setId]; each platform's size is sizeStep times that counter.
 * Detaching from any member lowers the shared counter by one and starts the set's visual-change
 * timer. It also puffs smoke around every platform in the same set. Once the counter reaches zero
 * the size is zero, so the platform stops colliding, and it stops rendering once its render size
 * also reaches zero.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.misc.Transformations;

public class ShrinkingPlatform extends Platform{
	
	private static final float[] COLOUR = {0.4f,0.4f,0.4f,1};
	private int setId;
	private float sizeStep;

	public ShrinkingPlatform(Game game, float parPosX, float parPosY, int parType, float parRotation,
			float parFatness, int parSetId, float parSizeStep, float parSpeed) {
		// The size given here is replaced at once, below, by the value from the set's counter.
		super(parPosX, parPosY, parType, parRotation, 30f, parFatness, parSpeed);
		this.setId = parSetId;
		this.sizeStep = parSizeStep;
		// Example: sizeStep 10 and set counter 3 give size and sizeRender 30.
		this.sizeRender = this.size = sizeStep * game.shrinkingPlatformSizes[setId];
	}
	
	@Override
	public void update(Game game){
		super.update(game);
		// Recomputed each tick so a detach on another member of the set shrinks this one too.
		this.size = sizeStep * game.shrinkingPlatformSizes[setId];
	}
	
	@Override
	public void refresh(Game game){
		super.refresh(game);
		// The visible size follows the real size only when the set's render timer is zero, so the
		// old size stays on screen while the timer runs.
		if(game.shrinkingPlatformSizeVisualChangeTimersRender[setId] == 0)
			this.sizeRender = this.size;
	}
	
	@Override
	public void render(Game game, float percentOfTick){
		if(sizeRender <= 0)
			return;
		Graphics.modelDataSet.push();
		super.render(game, percentOfTick);
		Graphics.modelDataSet.pop();
		Graphics.modelDataSet.setColor(Graphics.WHITE);
		Graphics.modelDataSet.translate(0, 0f, fatness * 0.7f);
		Graphics.modelDataSet.scale(sizeRender, sizeRender, sizeRender);
		float rotationRender = lastRotationRender + (this.rotationRender - lastRotationRender) * percentOfTick;
		Graphics.modelDataSet.rotate(rotationRender, 0, 0, 1);
		Graphics.modelsLoadedFromFiles[setId + 15].draw();
	}
	
	@Override
	public void onDettach(Game game, Player player){
		super.onDettach(game, player);
		// Scans every platform and spawns smoke around each member of this set, including this
		// one.
		for (int i = 0; i < game.platforms.size(); i++) {
			Entity e = game.platforms.get(i);
			// spawn smoke balls
			if(e instanceof ShrinkingPlatform) {
				ShrinkingPlatform platform = (ShrinkingPlatform) e;
				if(platform.setId == setId) {
					// Row y = 0 uses x 0 to 3 and the other five rows use only x 1 and 2, so each
					// platform gets 4 + 5 * 2 = 14 smoke balls.
					for(int y = 0; y < 6; y++) {
						for(int x = 0; x <= 3; x++) {
							if(y != 0 && (x == 0 || x == 3))
								continue;
							// Offsets come from Transformations.rotate, starting with a vector of
							// random length between 0.7 and 1.05 and angles in steps of 60
							// degrees, then scaled by this platform's size.
							Transformations.rotate(0.7f * (float)(Math.random()*0.5+1),0,x*60f,updateVector2);
							float xOff = updateVector2[0] * size;
							Transformations.rotate(0,updateVector2[1],y*60f,updateVector2);
							float yOff = updateVector2[1] * size;
							float particleFatness = updateVector2[0] * this.fatness*1.1f;
							// Adds to the shared particle list while holding that list's monitor.
							synchronized(game.particles) {
								game.particles.add(new SmokeBall(platform.posX + xOff, platform.posY + yOff, particleFatness, size * 2.0f * (float)(Math.random() + 1.0f), 40));
							}
						}
					}
				}
			}
		}
		game.shrinkingPlatformSizeVisualChangeTimers[setId] = 5;
		// Lowers the shared counter for all platforms in the set, and starts the visual change
		// together with the timer above.
		game.shrinkingPlatformSizes[setId] = game.shrinkingPlatformSizes[setId] - 1;
		game.gameProcess.requestTickSound(19, 1.0f, 1.0f, 1, 0, 1.0f);
	}

	@Override
	public boolean isCollidingWith(Game game, float distance, float[][] playerCorners, float partialTicks, Player player){
		// Size is recomputed here too, so collision uses the counter's current value even between
		// updates; a counter at or below zero never collides.
		size = game.shrinkingPlatformSizes[setId] * sizeStep;
		return size > 0 && super.isCollidingWith(game, distance, playerCorners, partialTicks, player);
	}
	
}
