/*
 * A touch-rotating wall variant drawn in white with its own model. On attach it reflects the
 * player's incoming velocity and stops rotating, but only when the attach angle is exactly 180.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.model.Model;

public class ReflectingROTWall extends RotatingOnTouchWall{

	public ReflectingROTWall(float x, float y, float width, float height,
			float angle, float offsetAngle) {
		super(x, y, width, height, angle, offsetAngle);
	}

	@Override
	protected Model getModel() {
		return Graphics.modelsLoadedFromFiles[24];
	}
	
	@Override
	protected float[] getColour(Game game){
		return Graphics.WHITE;
	}
	
	@Override
	public void render(Game game, float partialTicks) {
		super.render(game, partialTicks);
	}
	
	@Override
	public void onAttach(Game game, Player player){
		// Velocity is captured before super.onAttach in case the parent changes it. The reflection
		// runs only if the player is still attached and was moving.
		float velocityX = player.velocityX;
		float velocityY = player.velocityY;
		super.onAttach(game, player);
		if(player.attachedTo != null && (velocityX != 0 || velocityY != 0)) {
			if(this.attachAngle == 180F){
				this.rotating = false;
				this.reflectPlayer(game, player, velocityX, velocityY);
			}
		}
	}
	
	@Override
	protected float[] getParticleColour(Game game){
		// Uses the reflecting particle colour for attach angles strictly between 90 and 270, and
		// the rotating-wall colour otherwise.
		return (this.attachAngle > 90F && this.attachAngle < 270F) ? ReflectingWall.PARTICLE_COLOUR : RotatingOnTouchWall.COLOUR;
	}
	
}
