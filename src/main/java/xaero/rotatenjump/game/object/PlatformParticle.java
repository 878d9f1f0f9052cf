/*
 * Draws a flat coloured square that drifts, slows and fades out. Velocity is multiplied by 0.85
 * each tick after moving, so about 4% is left after 20 ticks, and render scales all four colour
 * channels by the fraction of lifetime remaining.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;

public class PlatformParticle extends Particle {

	private float scale;
	private float r;
	private float g;
	private float b;
	private float a;
	
	public PlatformParticle(Game game, float x, float y, float[] colour, float scale, float velX, float velY, float velZ, int lifetime) {
		this(game, x, y, colour[0], colour[1], colour[2], colour[3], scale, velX, velY, velZ, lifetime);
	}
	
	public PlatformParticle(Game game, float x, float y, float r, float g, float b, float a, float scale, float velX, float velY, float velZ, int lifetime) {
		super(x, y, 0.0F, 5.0F, 5.0F, 5.0F, lifetime);
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		this.scale = scale;
		this.velocityX = velX;
		this.velocityY = velY;
		this.velocityZ = velZ;
		// The constructor runs one update, so the particle starts one tick old, already moved and
		// damped.
		update(game);
	}

	@Override
	public void update(Game game) {
		super.update(game);
		velocityX *= 0.85F;
		velocityY *= 0.85F;
		velocityZ *= 0.85F;
	}

	@Override
	public void render(Game game, float partialTicks) {
		// Remaining share of lifetime from the interpolated age: 5 of 20 ticks gives 0.75,
		// reaching 0 at the end of its lifetime.
		float colorCoef = 1.0F - (lastLivedForRender + (livedForRender - lastLivedForRender) * partialTicks) / lifetime;
		// Lighting is off only for this draw and is turned back on so that later models are lit.
		Graphics.modelDataSet.disableLighting();
		Graphics.modelDataSet.setColor(r * colorCoef, g * colorCoef, b * colorCoef, a * colorCoef);
		Graphics.modelDataSet.scale(scale, scale, scale);
		Graphics.SQUARE.draw();
		Graphics.modelDataSet.enableLighting();
	}
	
	
}
