/*
 * Launches the player from a fixed point. When the player comes within the collision radius, the
 * accelerator pulls them toward its centre over several collisions. Once close enough, it adds a
 * velocity built from its angle and strength. While loaded, it keeps a looping positional sound
 * stream. The stream is requested lazily in update and stopped in onUnload. Rendering draws the
 * model twice, plus a spinning square.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.model.Kunai2D;
import xaero.rotatenjump.game.graphics.model.Model;
import xaero.rotatenjump.game.sound.GameSoundsHelper;
import xaero.rotatenjump.misc.Transformations;

public class Accelerator extends Entity {
	public static final float ACCELERATOR_SIZE = 58;
	public static final float ACCELERATOR_COLLISION_RADIUS = 15;
	public static final float KUNAI_SCALE = 8.992249F;
	public static final float MAX_SOUND_DISTANCE = 200;
	public static final float[] COLOUR = new float[]{1.0F, 0.576F, 0.0F, 0.59F};
	private static final Model KUNAI = new Kunai2D();
	private float angle;
	private float anim;
	private float strength;
	/**
	 * -1 means no sound stream has been requested yet. update replaces it with the id from
	 * requestTickSound, and onUnload stops a stream only when the id is set.
	 */
	private int electricityNoiseStreamId;
	/**
	 * The last volume returned by GameSoundsHelper.updatePositionalSound. It is fed back in on the
	 * next update, starting from -1.
	 */
	private int prevElectricityNoiseVolume;
	public Accelerator(float x, float y, float angle, float strength) {
		super(x, y, 0, Accelerator.ACCELERATOR_SIZE*2, Accelerator.ACCELERATOR_SIZE*2, ACCELERATOR_SIZE);
		this.angle = angle;
		this.strength = strength;
		this.electricityNoiseStreamId = -1;
		this.prevElectricityNoiseVolume = -1;
	}
	
	@Override
	public void update(Game game) {
		super.update(game);
		// Requesting on the first update rather than in the constructor means a stream exists only
		// once the accelerator is actually being updated.
		if(this.electricityNoiseStreamId == -1)
			this.electricityNoiseStreamId = game.gameProcess.requestTickSound(4, 0F, 0F, 1, -1, 1F);
		this.prevElectricityNoiseVolume = GameSoundsHelper.updatePositionalSound(game, posX, posY, this.electricityNoiseStreamId, 0.2F, MAX_SOUND_DISTANCE, this.prevElectricityNoiseVolume);
	}
	
	@Override
	public void onUnload(Game game) {
		super.onUnload(game);
		// Without this stop request, the looping stream would keep playing after the accelerator
		// is gone.
		if(this.electricityNoiseStreamId != -1)
			game.gameProcess.addTickSoundRequest(GameView.instance.getGameSounds().getRequestPool().getStopRequest(this.electricityNoiseStreamId));
	}
	
	@Override
	public void render(Game game, float partialTicks) {
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.setColor(Graphics.WHITE);
		Graphics.modelDataSet.scale(Accelerator.KUNAI_SCALE, Accelerator.KUNAI_SCALE, Accelerator.KUNAI_SCALE);
		Graphics.modelDataSet.rotate(this.angle -90, 0, 0,1);
		// The -2 and +4 translations draw model 10 twice, at z = -2 and z = +2.
		Graphics.modelDataSet.translate(0,0,-2);
		Graphics.modelsLoadedFromFiles[10].draw();
		Graphics.modelDataSet.translate(0,0,4);
		Graphics.modelsLoadedFromFiles[10].draw();
		Graphics.modelDataSet.pop();
		// These transforms are applied after pop, outside the pushed state.
		Graphics.modelDataSet.scale(3, 3, 25);
		Graphics.modelDataSet.rotate(this.anim, 0, 0,1);
		Graphics.modelDataSet.setColor(COLOUR);
		Graphics.modelDataSet.disableLighting();
		Platform.SIDES4.draw();
		Graphics.modelDataSet.enableLighting();
		// anim advances 15 degrees per render call, not per game update, so the square spins at
		// frame rate and one full turn takes 24 frames.
		this.anim = (this.anim+15)%360;
	}
	
	@Override
	public boolean isCollidingWith(Game game, float distance, float[][] playerCorners, float partialTicks, Player player) {
		// A hit is any centre distance under 15. The base check from Entity always returns false.
		return distance < Accelerator.ACCELERATOR_COLLISION_RADIUS
				|| super.isCollidingWith(game, distance, playerCorners, partialTicks, player);
	}
	@Override
	public void collide(Game game, Player player, float[][] playerCorners) {
		super.collide(game, player, playerCorners);
		float relX = player.posX - this.posX;
		float relY = player.posY - this.posY;
		// Each collision moves the player 20% of the remaining way to the centre, with gravity off
		// and velocity zeroed. Example: an offset of 15 drops to 12, then 9.6, and so on, falling
		// to 0.3 or below after 18 calls.
		if(Math.sqrt(relX*relX+relY*relY) > 0.3D) {
			player.noGravity = true;
			player.velocityX = 0F;
			player.velocityY = 0F;
			player.posX = player.posX-relX*0.2F;
			player.posY = player.posY-relY*0.2F;
		} else {
			player.noGravity = false;
			// Transformations.rotate fills updateVector2 from strength and angle, and that vector
			// is added to the player's velocity. Gravity is restored in the same step.
			Transformations.rotate(this.strength,0, this.angle, this.updateVector2);
			player.addVelocity(this.updateVector2[0], this.updateVector2[1]);
			player.waitForCollisionChange = true;
			game.gameProcess.requestTickSound(5, 1F, 1F, 1, 0, 1F);
			// The particle list is locked while adding, so other code that synchronizes on
			// game.particles never sees a partial add.
			synchronized(game.particles) {
				game.particles.add(new SmokeRing(this.posX,this.posY, this.angle,0.25F,100));
			}
		}
	}
}
