/*
 * Implements a smoke ring particle that moves in the direction it faces and grows from scale 5 to
 * 15 as it fades over its lifetime.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.misc.Transformations;

public class SmokeRing extends Particle {
	
	private float rotationZ;

	public SmokeRing(float parPosX, float parPosY, float rotationZ, float speed, int lifetime) {
		super(parPosX, parPosY, 0, 10f, 10f, 5f, lifetime);
		// Velocity is the speed vector rotated by rotationZ, so the ring travels in the direction
		// it faces.
		Transformations.rotate(speed, 0, rotationZ, updateVector2);
		this.velocityX = updateVector2[0];
		this.velocityY = updateVector2[1];
		this.rotationZ = rotationZ;
	}
	
	@Override
	public void render(Game game, float percentOfTick){
		// Fraction of lifetime lived, interpolated within the tick and clamped to 1.
		float percentOfLife = Math.min(1.0f, (lastLivedForRender + (livedForRender - lastLivedForRender) * percentOfTick) / (float)lifetime);
		// Example at half life: alpha 0.4 and RGB 0.32.
		float alpha = 0.8f * (1.0f - percentOfLife);
		float colour = alpha * 0.8f;
		for(int i = 0; i < 4; i++)
			Graphics.modelDataSet.setColor(i, i < 3 ? colour : alpha);
		Graphics.modelDataSet.rotate(rotationZ, 0, 0, 1);
		// Scale grows linearly from 5 at birth to 15 at end of life.
		float scale = 10f * percentOfLife + 5f;
		Graphics.modelDataSet.scale(scale, scale, scale);
		Graphics.modelDataSet.disableLighting();
		Graphics.modelsLoadedFromFiles[9].draw();
		Graphics.modelDataSet.enableLighting();
	}
	
}
