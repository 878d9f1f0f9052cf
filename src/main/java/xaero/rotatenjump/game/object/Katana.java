/*
 * Runs a fixed sword hazard that swings on a repeating cycle, kills the player when an X swing
 * passes over them mid-animation, and pushes the player back on contact. update drives a state
 * machine: timer counts down, then attackState steps 1 to 8 to animate angleX or angleY, and state
 * 9 moves attackDirection through -1, 2, 1, -2 and back. After each Y swing there is a 15-tick
 * wait. refresh copies the angles to render fields, and render interpolates them by partialTicks.
 * The kill check reads updateVector2 into locals before the next transform call overwrites it.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.sound.GameSoundsHelper;
import xaero.rotatenjump.gui.GameScreens;
import xaero.rotatenjump.misc.Transformations;

public class Katana extends Entity {

	private float angleX;
	private float angleXRender;
	private float lastAngleXRender;
	private float angleY;
	private float angleYRender;
	private float lastAngleYRender;
	/**
	 * Ticks left before the next swing starts; it counts down only while attackState is 0.
	 */
	private int timer;
	/**
	 * 0 is idle or waiting, 1 to 8 are animation steps, and 9 ends a swing and advances
	 * attackDirection.
	 */
	private int attackState;
	/**
	 * The sign gives the swing direction. Magnitude 1 swings about X and can kill; magnitude 2
	 * swings about Y, with the angle scaled by attackDirection / 2, which is also plus or minus 1.
	 */
	private int attackDirection;
	/**
	 * Fixed in-plane orientation from the constructor; in this frame the blade runs along local +Y
	 * from the entity position.
	 */
	private float angleZ;
	public static final float KATANA_LENGTH = 100.0F;
	public static final float KATANA_SCALE = 10.0F;
	
	/**
	 * rotation fixes angleZ and timer delays the first swing. The render copies start equal to the
	 * angles, so the first frames do not jump.
	 */
	public Katana(float x, float y, float rotation, int timer) {
		super(x, y, 0.0F, 200.0F, 200.0F, 200.0F);
		this.angleX = -90.0F;
		this.lastAngleXRender = this.angleXRender = this.angleX;
		this.angleY = 90.0F;
		this.lastAngleYRender = this.angleYRender = this.angleY;
		this.timer = 0;
		this.attackState = 0;
		this.attackDirection = -1;
		this.angleZ = rotation;
		this.timer= timer;
	}
	
	@Override
	public void preUpdate() {
		super.preUpdate();
	}
	
	@Override
	public void update(Game game) {
		super.update(game);
		float distanceX = game.player.getPosX(0.0F) - posX;
		float distanceY = game.player.getPosY(0.0F) - posY;
		// Runs once per X swing, on the tick that starts with attackState 5, mid-animation.
		// Squaring attackDirection tests for magnitude 1 whatever its sign.
		if(!game.player.isDead() && attackDirection * attackDirection == 1 && attackState == 5) {
			// Rotating by -angleZ puts the player offset in the blade's frame, where the blade
			// covers x within 10 and y above 0 up to KATANA_LENGTH. For example, with angleZ 0 a
			// player at offset (4, 50) is hit.
			Transformations.rotate(distanceX, distanceY, -angleZ, updateVector2);
			float rotatedX = updateVector2[0];
			float rotatedY = updateVector2[1];
			if(Math.abs(rotatedX) <= 10.0F && rotatedY > 0.0F && rotatedY <= KATANA_LENGTH) {
				// The screen change happens only while gameStarted is true, but the player is
				// killed either way.
				if(game.gameStarted) {
					game.gameProcess.changeScreen(GameScreens.DEATH_SCREEN);
					game.gameStarted = false;
				}
				game.gameProcess.requestTickSound(1, 0.6F, 0.6F, 1, 0, 1.0F);
				game.player.setDead(true);
				// Spawns two halves at half the player's velocity, with opposite velocityZ values
				// 3 and -3 and halfId 0 and 1.
				synchronized(game.others) {
					game.others.add(new NinjaStarCut(game.player.getPosX(0.0F), game.player.getPosY(0.0F), game.player.velocityX / 2.0F, game.player.velocityY / 2.0F, 3.0F, game.player.getRotation(), 0));
					game.others.add(new NinjaStarCut(game.player.getPosX(0.0F), game.player.getPosY(0.0F), game.player.velocityX / 2.0F, game.player.velocityY / 2.0F, -3.0F, game.player.getRotation(), 1));
				}
				// rotatedY, the hit distance along the blade, places the particle burst at the cut
				// point.
				spawnParticles(game, rotatedY);
				shake = 30;
			}
		}
		// Each tick of a swing sets the angle for its current step, so the 8 steps span 8 ticks.
		if(attackState > 0 && attackState < 9) {
			if(attackDirection * attackDirection == 1) {
				angleX = attackDirection * (90.0F - Transformations.getSinAnimation(attackState, 8.0) * 180.0F);
			}else {
				angleY = (attackDirection / 2) * (90.0F - Transformations.getSinAnimation(attackState, 8.0) * 180.0F);
			}
			attackState++;
		}else if(attackState == 9){
			if(attackDirection * attackDirection == 1) {
				// -1 becomes 2 and 1 becomes -2. Because timer is still 0, a Y swing always
				// follows an X swing at once.
				attackDirection = -2 * attackDirection;
			}else {
				// Integer division maps 2 to 1 and -2 to -1, so after a 15-tick pause the next X
				// swing goes the opposite way from the last one.
				attackDirection = attackDirection / 2;
				timer = 15;
			}
			attackState = 0;
		}else {
			if(timer == 0) {
				if(attackDirection * attackDirection == 1) {
					// Sound plays only before X swings, with id 15, 16 or 17 picked at random and
					// the positional volume scaled by 0.8 / 15.
					float volume = GameSoundsHelper.getPositionalSoundVolume(game, posX, posY, 200.0F) * 0.80F / 15.0F;
					game.gameProcess.requestTickSound((int) (Math.random() * 3.0) + 15, volume, volume, 1, 0, 1.0F);
				}
				attackState = 1;
			}else {
				timer--;
			}
		}
	}
	
	/**
	 * Rotating (0, rotatedY) by angleZ gives the world offset of the cut point. Its normalized
	 * form is the unit vector along the blade, and (rotatedYNY, -rotatedYNX) is perpendicular to
	 * it. Each of the 8 particles moves 2 to 5 along the blade and -0.5 to 0.5 across it, plus
	 * half the player's velocity. Each lives 20 ticks and spins against attackDirection.
	 */
	private void spawnParticles(Game game, float rotatedY) {
		Transformations.rotate(0.0F, rotatedY, angleZ, updateVector2);
		float rotatedY0X = updateVector2[0]; float rotatedY0Y = updateVector2[1];
		Transformations.normalize(rotatedY0X, rotatedY0Y, updateVector2);
		float rotatedYNX = updateVector2[0]; float rotatedYNY = updateVector2[1];
		float rotatedXNY = -rotatedYNX;
		float angularVel = -attackDirection * 0.5F;
		for(int i = 0; i < 8; i++) {
			float speedY = (float) (Math.random() * 3.0 + 2.0);
			float speedX = (float) (Math.random() + -0.5);
			float sizeFactor = (float) (Math.random() * 0.5 + 2.5);
			synchronized(game.particles) {
				game.particles.add(new PlatformParticle(game, posX + rotatedY0X, posY + rotatedY0Y, ReflectingWall.PARTICLE_COLOUR, sizeFactor, game.player.velocityX / 2.0F + rotatedYNX * speedY + rotatedYNY * speedX, game.player.velocityY / 2.0F + speedY * rotatedYNY + speedX * rotatedXNY, angularVel, 20));	
			}
		}
	}
	
	@Override
	public void refresh(Game game) {
		super.refresh(game);
		lastAngleXRender = angleXRender;
		lastAngleYRender = angleYRender;
		angleXRender = angleX;
		angleYRender = angleY;
	}
	
	@Override
	public void render(Game game, float partialTicks) {
		Graphics.modelDataSet.setColor(Graphics.WHITE);
		float distortionX;
		float distortionY;
		// shake counts down per rendered frame, not per tick, and jitters the model by up to 0.5
		// each way on both axes.
		if(shake > 0) {
			distortionX = (float) (Math.random() - 0.5);
			distortionY = (float) (Math.random() - 0.5);
			shake--;
		}else {
			distortionX = 0.0F;
			distortionY = 0.0F;
		}
		Graphics.modelDataSet.translate(distortionX, distortionY, 0.0F);
		Graphics.modelDataSet.rotate(angleZ, 0.0F, 0.0F, 1.0F);
		Graphics.modelDataSet.rotate(lastAngleXRender + (angleXRender - lastAngleXRender) * partialTicks, 1.0F, 0.0F, 0.0F);
		Graphics.modelDataSet.rotate(lastAngleYRender + (angleYRender - lastAngleYRender) * partialTicks, 0.0F, 1.0F, 0.0F);
		Graphics.modelDataSet.scale(KATANA_SCALE, KATANA_SCALE, KATANA_SCALE);
		Graphics.modelsLoadedFromFiles[4].draw();
	}

	public float getAngleX() {
		return angleX;
	}

	@Override
	public boolean isCollidingWith(Game game, float distance, float[][] playerCorners, float partialTicks, Player player) {
		// Any distance up to 10 counts as a collision without further checks.
		if(distance <= 10.0F) {
			return true;
		}
		return super.isCollidingWith(game, distance, playerCorners, partialTicks, player);
	}
	
	@Override
	public void collide(Game game, Player player, float[][] playerCorners) {
		super.collide(game, player, playerCorners);
		// Only the velocity component toward the katana changes: v minus 1.5 times (v·n) n
		// reverses it at half strength. For n (1, 0) and velocity (-4, 0), directedSpeed is -4 and
		// velocityX becomes 2. A player already moving away gets no push and no sound, but shake
		// still resets to 30.
		Transformations.normalize(player.getPosX(0.0F) - posX, player.getPosY(0.0F) - posY, updateVector2);
		float directedSpeed = (updateVector2[1] * player.velocityY + updateVector2[0] * player.velocityX);
		if(directedSpeed < 0) {
			player.velocityX -= updateVector2[0] * directedSpeed * 1.5F;
			player.velocityY -= updateVector2[1] * directedSpeed * 1.5F;
			game.gameProcess.requestTickSound(14, 0.5F, 0.5F, 1, 0, 1.0F);
		}
		shake = 30;
	}
	
}
