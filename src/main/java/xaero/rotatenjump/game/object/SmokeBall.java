/*
 * Implements a smoke particle that grows to its final scale over the first two lived units, then
 * fades to transparent over its lifetime.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.misc.Transformations;

public class SmokeBall extends Particle {
	
	public static final float[] COLOUR = {0.949f,0.949f,0.929f,1};
	private float finalScale;

	public SmokeBall(float parPosX, float parPosY, float parRotation, float finalScale, int lifetime) {
		super(parPosX, parPosY, parRotation, 10f, 10f, 5f, lifetime);
		this.finalScale = finalScale;
		// Starts with a Y velocity of 0.5.
		this.velocityY = 0.5f;
	}
	
	@Override
	public void render(Game game, float percentOfTick){
		float livedR = lastLivedForRender + (livedForRender - lastLivedForRender) * percentOfTick;
		// Growth input is clamped at 2, so the ball reaches finalScale after two lived units and
		// stays there.
		float scale = finalScale * Transformations.getSinAnimation(Math.min(2, livedR), 2.0);
		float percentOfDisappearing = Transformations.getSinAnimation(Math.min(this.lifetime, livedR), this.lifetime);
		float alpha = 1.0f - percentOfDisappearing;
		for(int i = 0; i < 4; i++)
			Graphics.modelDataSet.setColor(i, COLOUR[i] * alpha);
		Graphics.modelDataSet.scale(scale, scale, scale);
		Graphics.modelsLoadedFromFiles[8].draw();
	}
	
}
