/*
 * A static wall that bounces the player. onAttach reflects the incoming velocity, onDettach does
 * nothing, and the wall supplies its own colours and corner sound 18.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.model.Model;

public class ReflectingWall extends Wall{
	public static final float[] COLOUR = new float[]{0.83F, 0.84F, 0.86F, 1.0F};
	public static final float[] PARTICLE_COLOUR = new float[]{1.0F, 0.99F, 0.462F, 1.0F};
	
	public ReflectingWall(float x, float y, float width, float height,
			float smallRadius, float bigRadius, int collisionSoundId) {
		super(x, y, width, height, smallRadius, bigRadius, collisionSoundId);
	}

	@Override
	protected float[] getColour(Game game){
		return ReflectingWall.COLOUR;
	}

	@Override
	protected Model getModel() {
		return Graphics.CUBE;
	}

	@Override
	public void onAttach(Game game, Player player) {
		// Velocity is read before super.onAttach in case the parent changes it. The reflection
		// happens only if the player stayed attached and was moving.
		float playerVelX = player.velocityX;
		float playerVelY = player.velocityY;
		super.onAttach(game, player);
		if(player.attachedTo != null && (playerVelX != 0 || playerVelY != 0)){
			this.reflectPlayer(game, player, playerVelX, playerVelY);
		}
	}

	/**
	 * This empty override replaces Wall's detach handling, so leaving this wall triggers nothing.
	 */
	@Override
	public void onDettach(Game game, Player player) {
		//NOOP
	}
	
	@Override
	protected int getCornerSoundId(){
		return 18;
	}

	@Override
	protected float[] getParticleColour(Game game) {
		return ReflectingWall.PARTICLE_COLOUR;
	}
	
}
