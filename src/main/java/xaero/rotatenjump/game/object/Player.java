/*
 * Simulates and draws the player piece. Each tick, update applies gravity while the player is
 * airborne, splits the move into sub-steps sized by fixVelocity, and handleCollisions walks those
 * steps testing platforms, other entities and coins. Landing on a platform calls attach, which
 * records the contact point, the sub-tick fraction and the offsets; the platform's house then uses
 * these to carry the player, and deattach hands control back through the platform's onDettach.
 * refresh copies tick state into render fields, and calculateRenderValues must run before render
 * to choose interpolation endpoints split at the attach fraction. postParticleRender draws the
 * jump arc predicted by calculateTrajectory.
 */
package xaero.rotatenjump.game.object;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.gui.GameScreens;
import xaero.rotatenjump.gui.IngameScreen;
import xaero.rotatenjump.gui.OverlayScreen;
import xaero.rotatenjump.misc.Transformations;

public class Player extends EntityWithVelocity {
	public static final float PLAYER_RADIUS = 10.0F;
	public static final float[] SHURIKEN_COLOUR = new float[] { 0.3F, 0.3F, 0.3F, 1.0F };
	private static final float[] CIRCLE_COLOUR = new float[] { 0.2F, 0.2F, 0.2F, 0.3F };
	private static final float ROTATION_SPEED = 40.0F;
	/**
	 * Set by attach so the platform just attached to is not hit again. handleCollisions clears it
	 * only after a tick spent airborne with no platform contact.
	 */
	public Platform platformToIgnore;
	private ArrayList<Coin> totalCoinsHit = new ArrayList<>();
	private ArrayList<Coin> subTickCoinsHit = new ArrayList<>();
	private List<Entity> platformsBuffer = new ArrayList<>(), othersBuffer = new ArrayList<>(), collectablesBuffer = new ArrayList<>();
	/**
	 * Four rim offsets 90 degrees apart, relative to the centre. getFourPoints rebuilds them at
	 * each sub-step and they are passed to every collision test.
	 */
	private float[][] points = new float[4][2];
	public float rotationSpeed;
	protected float rotation;
	private float toPosX, toPosY, usedPartialTicks, toRotation;
	public float lastRotationRender;
	public float rotationRender, rotationOnAttach, rotationOnAttachFixed, attachXOffset, attachYOffset;
	private float attachX, attachY, platformRotationOnAttach;
	private boolean dead, firstAttachment = true;
	public boolean shouldDeattach, collidingRender = true;
	public boolean waitForCollisionChange;
	private Entity previousOtherCollision;
	public Platform attachedTo = null, attachedToRender;
	public float attachCollisionPartialRender = -1.0F;
	/**
	 * Fraction of the tick (0 to 1) at which attach happened, or -1 when no attach happened this
	 * tick. refresh moves it to the render copy and resets it.
	 */
	public float attachCollisionPartial = -1.0F;
	public boolean noGravity;
	/**
	 * Decremented once per update until it reaches zero. refresh turns it into collidingRender,
	 * which hides the circle while it is positive, so the circle stays hidden for the first
	 * updates.
	 */
	public int colliding = 2;
	private boolean stuck, resetTrajectory;
	public boolean attachSound = true;
	private int rotationSoundStreamId = -1;
	/**
	 * Eight predicted jump points. The render and last-render copies let the arc be interpolated
	 * between ticks.
	 */
	private float[] trajectoryX = new float[8],
			trajectoryY = new float[8],
			trajectoryXRender = new float[8],
			trajectoryYRender = new float[8],
			lastTrajectoryXRender = new float[8],
			lastTrajectoryYRender = new float[8];
	private float trajectoryAnimation;
	public Player() {
		super(0F, 0F, 0F, PLAYER_RADIUS * 2, PLAYER_RADIUS * 2, 0F);
	}
	
	public void moveTo(float posX, float posY) {
		this.lastPosXRender = this.posXRender = this.posX = posX;
		this.lastPosYRender = this.posYRender = this.posY = posY;
	}
	
	@Override
	public void preUpdate() {
		super.preUpdate();
	}

	@Override
	public void update(Game game) { 
		super.update(game);
		// A single sub-step is used while attached; airborne ticks use fixVelocity's result,
		// clamped to at least 1.
		int steps = 1;
		
		if(colliding > 0) {
			colliding--;
		}
		
		// handleCollisions clears attachSound on attach, so the sound plays on the following
		// update with id 12, 13 or 14 chosen at random.
		if (!this.attachSound) {
			this.attachSound = true;
			game.gameProcess.requestTickSound(12 + (int) (Math.random() * 3), 0.5F, 0.5F, 1, 0, 1.0F);
		}

		// A pending jump is handled before the dead check, so it still runs on a tick where the
		// player is dead.
		if(this.shouldDeattach) {
			this.deattach(game);
			this.shouldDeattach = false;
		}
		
		if(this.dead)
			return;
		
		if(this.attachedTo == null) {
			if(!this.noGravity) {
				this.velocityX += game.getDirectedGravityX();
				this.velocityY += game.getDirectedGravityY();
			}
			// Airborne spin is fixed at -40 per tick; handleCollisions spreads it over the
			// sub-steps.
			this.rotationSpeed = -ROTATION_SPEED;
			steps = (int) Math.max(fixVelocity(), 1);
		}

		// Each list is narrowed into a reused buffer around the player's position, and only these
		// buffers are scanned in the collision loops.
		game.visibleOnlyFilter(game.platforms, posX, posY, 0, platformsBuffer);
		game.visibleOnlyFilter(game.others, posX, posY, 0, othersBuffer);
		game.visibleOnlyFilter(game.coins, posX, posY, 0, collectablesBuffer);
		// Cleared once per tick, so a coin touched in several sub-steps is counted once.
		totalCoinsHit.clear();
		
		handleCollisions(game, steps);
		
		if(this.attachedTo != null)
			this.calculateTrajectory(game);
	}
	
	/**
	 * Starts at a zero offset from the player, launches along the platform's jump direction times
	 * DETACH_STRENGTH, and adds gravity every step. Only odd steps are stored, so the eight points
	 * cover sixteen ticks: step i=1 fills slot 0 and step i=15 fills slot 7.
	 */
	public void calculateTrajectory(Game game) {
		this.attachedTo.getJumpDirection(this, updateVector2);
		float trajectoryVelocityX = updateVector2[0] * Platform.DETACH_STRENGTH;
		float trajectoryVelocityY = updateVector2[1] * Platform.DETACH_STRENGTH;
		float trajectoryPosX = 0.0F;
		float trajectoryPosY = 0.0F;
		float[] trajectoryX = this.trajectoryX;
		float[] trajectoryY = this.trajectoryY;
		
		for(int i = 0; i < trajectoryX.length * 2; i++) {
			trajectoryVelocityX += game.getDirectedGravityX();
			trajectoryVelocityY += game.getDirectedGravityY();
			trajectoryPosX += trajectoryVelocityX;
			trajectoryPosY += trajectoryVelocityY;
			
			if(i % 2 == 1) {
				trajectoryX[i / 2] = trajectoryPosX;
				trajectoryY[i / 2] = trajectoryPosY;
			}
		}
	}
	
	private void handleCollisions(Game game, int steps) {
		// house runs first so the attached platform places the player before collisions are
		// tested.
		if(this.attachedTo != null)
			this.attachedTo.house(game, this);
		
		if(this.stuck)
			return;
		Entity otherCollision = null;
		boolean platformCollision = false;

		for(int i = 0; i < steps; i++) {
			getFourPoints(0, points);
			// Sub-step time within the tick. For example, 4 steps gives 0, 0.25, 0.5 and 0.75, so
			// moving entities are sampled where they are at that moment.
			float partial = (float) i / steps;
			Platform platformCollisionInstance = (Platform) findCollision(game, platformsBuffer, points, partial);
			
			if(platformCollisionInstance != null) {
				platformCollision = true;
				Platform old = platformCollisionInstance;
				
				// Hitting the ignored platform counts as no hit, which keeps the player from
				// re-attaching right after jumping off it.
				if(platformCollisionInstance == this.platformToIgnore) {
					platformCollisionInstance = null;
				} else if(this.attachedTo == null) {
					this.attach(game, platformCollisionInstance, partial);
					// onAttach may leave the player detached, so this is rechecked. On success the
					// remaining steps are rerun attached, and the return stops the outer loop from
					// moving the player further.
					if(this.attachedTo != null) {
						attachSound = false;
						this.handleCollisions(game, steps - i);
						return;
					}
				} else if (this.attachedTo.speed != 0.0f || old.speed != 0.0f){
					this.stuck = true;
					if(game.gameStarted) {
						game.gameProcess.changeScreen(GameScreens.DEATH_SCREEN);
						game.gameStarted = false;
						game.gameProcess.requestTickSound(7, 0.5F, 0.5F, 1, 0, 1.0F);
					}
					old.setStuck(true);
					this.attachedTo.setStuck(true);
					// Freezes the attached platform at its angle for this sub-step.
					this.attachedTo.rotation = this.attachedTo.getRotation(partial);
				}
				
			}
			
			// getHitCoins returns a shared list that its next call clears, so the hits are copied
			// into totalCoinsHit right away.
			this.totalCoinsHit.addAll(getHitCoins(game, this.totalCoinsHit, points, partial));
			otherCollision = findCollision(game, othersBuffer, points, partial);
			
			if(this.stuck) {
				break;
			}
			
			if(platformCollisionInstance != null && platformCollisionInstance == this.attachedTo) {
				break;
			}
			
			// Each sub-step moves by a 1/steps share, so a whole tick adds up to the full velocity
			// and spin.
			this.rotation += this.rotationSpeed / steps;
			this.posX += this.velocityX / steps;
			this.posY += this.velocityY / steps;
		}
		
		for(int i = 0; i < this.totalCoinsHit.size(); i++) {
			this.totalCoinsHit.get(i).getHit(game);
		}
		
		// While waitForCollisionChange is set, collide is suppressed until the touched entity
		// differs from last tick's entity, and becoming null counts as a difference.
		if(!this.waitForCollisionChange || otherCollision != previousOtherCollision) {
			this.waitForCollisionChange = false;
			
			if(otherCollision != null) {
				otherCollision.collide(game, this, points);
			}
		}
		
		
		// The ignore is kept while the player still overlaps the ignored platform, and is cleared
		// only once a tick passes airborne with no platform contact.
		if(!platformCollision && this.attachedTo == null)
			this.platformToIgnore = null;
		
		
		
		previousOtherCollision = otherCollision;
		
	}
	
	/**
	 * Skips coins already counted this tick and lets each coin judge the hit from the
	 * centre-to-centre distance. The returned list is overwritten on the next call.
	 */
	private ArrayList<Coin> getHitCoins(Game game, ArrayList<Coin> alreadyHit, float points[][], float partial) {
		subTickCoinsHit.clear();
		for(int i = 0; i < collectablesBuffer.size(); i++) {
			Coin e = (Coin) collectablesBuffer.get(i);
			if(!alreadyHit.contains(e)) {
				float distance = (float) Math.sqrt(Math.pow(e.posX - this.posX, 2) + Math.pow(e.posY - this.posY, 2));
				
				if(e.isCollidingWith(game, distance, points, partial, this))
					subTickCoinsHit.add(e);
			}
		}
		return subTickCoinsHit;
	}
	
	/**
	 * Any colliding Wall is returned at once. Of the remaining entities only the nearest by edge
	 * distance is tested, where edge distance is the centre distance minus the size for platforms.
	 * For example, a platform 50 away with size 40 (edge 10) beats another entity 20 away. The
	 * attached platform is always skipped.
	 */
	public Entity findCollision(Game game, List<Entity> entities, float points[][], float partial) {
		double nearestEntityDistance = -1D, nearestEdgeDistance = -1D;
		Entity nearestEntity = null;
		for(int i = 0; i < entities.size(); i++) {
			Entity e = entities.get(i);
			
			if(e != this.attachedTo) {
				double dx = this.posX - e.getPosX(partial);
				double dy = this.posY - e.getPosY(partial);
				double distance = Math.sqrt(dx * dx + dy * dy);
				
				if(e instanceof Wall) {
					if(e.isCollidingWith(game, (float) distance, points, partial, this)) {
						return e;
					}
				} else {
					double edgeDistance = distance;
					if(e instanceof Platform) {
						edgeDistance -= ((Platform)e).getSize();
					}	
					if(nearestEntity == null || edgeDistance < nearestEdgeDistance) {
						nearestEntityDistance = distance;
						nearestEdgeDistance = edgeDistance;
						nearestEntity = e;
					}
				}
				
			}
		}
		if(nearestEntity != null && nearestEntity.isCollidingWith(game, (float) nearestEntityDistance, points, partial, this)) {
			return nearestEntity;
		}

		return null;
	}
	
	public void addVelocity(float x, float y) {
		this.velocityX += x;
		this.velocityY += y;
	}
	
	/**
	 * Records the offsets and the platform rotation at the collision sub-tick so the platform can
	 * carry the player from the exact contact point. Particles are skipped on this object's first
	 * attachment.
	 */
	public void attach(Game game, Platform platform, float collisionPartial) {
		this.resetTrajectory = true;
		this.platformToIgnore = platform;
		this.attachedTo = platform;
		this.attachXOffset = this.posX - platform.getPosX(collisionPartial);
		this.attachYOffset = this.posY - platform.getPosY(collisionPartial);
		this.platformRotationOnAttach = platform.getRotation(collisionPartial);
		this.attachCollisionPartial = collisionPartial;
		this.attachX = this.posX;
		this.attachY = this.posY;
		this.rotationOnAttach = this.rotation;
		if (!this.firstAttachment)
			this.spawnAttachParticles(game, 4);
		this.firstAttachment = false;
		platform.onAttach(game, this);
	}
	public void dettachNoEffect() {
		this.attachedTo = null;
	}
	public void dettachDefault() {
		this.attachedTo = null;
	}
	/**
	 * Does nothing when the player is stuck or not attached. Otherwise it plays jump sound 9 to
	 * 11, calls the platform's onDettach, and then clears the attachment.
	 */
	public void deattach(Game game) {
		if(!this.stuck && this.attachedTo != null) {
			jumpSound(game);
			this.attachedTo.onDettach(game, this);
			this.dettachDefault();
		}
	}

	public int jumpSound (Game game) {
		return game.gameProcess.requestTickSound(9 + (int) (Math.random() * 3), 0.5F, 0.5F, 1, 0, 1.0F);
	}
	
	@Override
	public void refresh(Game game) {
		super.refresh(game);
		this.lastRotationRender = this.rotationRender;
		this.rotationRender = this.rotation;
		this.attachCollisionPartialRender = this.attachCollisionPartial;
		this.attachCollisionPartial = -1;
		this.attachedToRender = this.attachedTo;
		this.collidingRender = this.colliding > 0;
		
		System.arraycopy(this.trajectoryXRender, 0, this.lastTrajectoryXRender, 0, this.trajectoryX.length);
		System.arraycopy(this.trajectoryYRender, 0, this.lastTrajectoryYRender, 0, this.trajectoryY.length);
		System.arraycopy(this.trajectoryX, 0, this.trajectoryXRender, 0, this.trajectoryX.length);
		System.arraycopy(this.trajectoryY, 0, this.trajectoryYRender, 0, this.trajectoryY.length);
		
		if(this.resetTrajectory) {
			System.arraycopy(this.trajectoryXRender, 0, this.lastTrajectoryXRender, 0, this.trajectoryX.length);
			System.arraycopy(this.trajectoryYRender, 0, this.lastTrajectoryYRender, 0, this.trajectoryY.length);
			this.resetTrajectory = false;
		}
	}

	public float getToPosX() {
		return toPosX;
	}

	public float getToPosY() {
		return toPosY;
	}

	/**
	 * When an attach fell inside the last tick at fraction p, the frame is split. Before p, it
	 * interpolates toward the attach point using t = partialTicks / p. After p, it runs from the
	 * attach point to the current position using t = (partialTicks - p) / (1 - p). For example, p
	 * = 0.25 and partialTicks = 0.5 gives t = 0.25 / 0.75, about 0.33.
	 */
	public void calculateRenderValues(float partialTicks) {
		this.toPosX = this.posXRender;
		this.toPosY = this.posYRender;
		this.toRotation = this.rotationRender;
		this.usedPartialTicks = partialTicks;
		if(this.attachCollisionPartialRender != -1.0F) {
			if(partialTicks < this.attachCollisionPartialRender) {
				this.toPosX = this.attachX;
				this.toPosY = this.attachY;
				this.toRotation = this.rotationOnAttach;
				this.usedPartialTicks = partialTicks / this.attachCollisionPartialRender;
			} else {
				this.lastPosXRender = this.attachX;
				this.lastPosYRender = this.attachY;
				this.lastRotationRender = this.rotationOnAttachFixed;
				this.usedPartialTicks = (partialTicks - this.attachCollisionPartialRender) / (1 - this.attachCollisionPartialRender);
			}
		}
	}

	@Override
	public void render(Game game, float partialTicks) {

		if (this.dead)
			return;

		// Uses the endpoints and remapped fraction chosen by calculateRenderValues.
		float rotationRender = this.lastRotationRender + (this.toRotation - this.lastRotationRender) * this.usedPartialTicks;

		Graphics.modelDataSet.rotate(rotationRender, 0, 0, 1);
		Graphics.modelDataSet.scale(PLAYER_RADIUS, PLAYER_RADIUS, 1.0F);

		if(!this.collidingRender) {
			// the circle is shown while airborne or before the attach point within this tick
			if (this.attachedToRender == null || (this.attachCollisionPartialRender != -1.0F && partialTicks <= this.attachCollisionPartialRender)) {
				Graphics.modelDataSet.setColor(CIRCLE_COLOUR);
				// Depth writes are turned off so the translucent circle does not hide what is
				// drawn after it.
				GLES20.glDepthMask(false);
				Graphics.CIRCLE.draw();
				GLES20.glDepthMask(true);
			}
		}

		// Scaling accumulates: x and y are already scaled by the radius, and only the shuriken
		// model is also stretched in depth.
		Graphics.modelDataSet.scale(1.0F, 1.0F, PLAYER_RADIUS);
		Graphics.modelDataSet.setColor(SHURIKEN_COLOUR);
		Graphics.modelsLoadedFromFiles[5].draw();
	}
	
	@Override
	public void postParticleRender(Game game, float partialTicks) {
		super.postParticleRender(game, partialTicks);

		// The arc is drawn only when no jump is in progress and the screen is the in-game screen
		// or an overlay over it. It also appears only after the frame passes the attach point.
		if ((!game.jumpingRender) && (
				(GameView.instance.gameRender.currentScreenRender instanceof IngameScreen) || 
				(GameView.instance.gameRender.currentScreenRender instanceof OverlayScreen && (((OverlayScreen) GameView.instance.gameRender.currentScreenRender).parent instanceof IngameScreen)))) {
			if(this.attachedToRender != null && partialTicks > this.attachCollisionPartialRender) {
				Graphics.bindTexture(Graphics.texturesLoadedFromFiles[12]);
				GLES20.glDisable(GLES20.GL_DEPTH_TEST);
				for(int i = 0; i < this.trajectoryX.length; i++) {
					Graphics.modelDataSet.push();
					// Alpha falls from 0.6 at the first point by 0.075 per point, reaching 0.075
					// at the last.
					float fade = (1.0F - ((float) i / this.trajectoryX.length)) * 0.6F;
					Graphics.modelDataSet.setColor(0, 0, 0, fade);
					float trajectoryPosXRender = this.lastTrajectoryXRender[i] + (this.trajectoryXRender[i] - this.lastTrajectoryXRender[i]) * partialTicks;
					float trajectoryPosYRender = this.lastTrajectoryYRender[i] + (this.trajectoryYRender[i] - this.lastTrajectoryYRender[i]) * partialTicks;
					Graphics.modelDataSet.translate(trajectoryPosXRender, trajectoryPosYRender, 0);
					Graphics.modelDataSet.scale(5, 5, 1);
					// Neighbouring markers spin in opposite directions. trajectoryAnimation grows
					// by 3 per drawn frame, so the spin speed follows the frame rate.
					Graphics.modelDataSet.rotate(this.trajectoryAnimation * (i % 2 == 0 ? -1 : 1), 0, 0, 1);
					Graphics.SQUARE_TEXTURED.draw();
					Graphics.modelDataSet.pop();
				}
				GLES20.glEnable(GLES20.GL_DEPTH_TEST);
				
				this.trajectoryAnimation += 3.0F;
			}
		}

	}
	
	/**
	 * Offsets sit at rotation, rotation+90, rotation+180 and rotation+270, at radius PLAYER_RADIUS
	 * minus beforeFinish.
	 */
	public void getFourPoints(float beforeFinish, float[][] buffer) {
		for (int i = 0; i < 4; i++)
		{
			Transformations.rotate(PLAYER_RADIUS - beforeFinish, 0, rotation + (i * 90), buffer[i]);
		}
	}
	
	/**
	 * Particles start at the contact point and aim along the reflected incoming velocity, pushed
	 * sideways; each one is turned a further -7 degrees.
	 */
	public void spawnAttachParticlesOld(Game game, int number) {
		float[] colour = this.attachedTo.getParticleColour(game);
		Transformations.rotate(-PLAYER_RADIUS + 1.5F, 0, this.attachedTo.attachAngle + this.platformRotationOnAttach, updateVector2);
		float x = updateVector2[0];
		float y = updateVector2[1];
		float baseX = this.posX + x;
		float baseY = this.posY + y;
		Transformations.reflect(-game.player.velocityX, -game.player.velocityY, -x, -y, 0.2F, updateVector2);
		float reflectedX = updateVector2[0];
		float reflectedY = updateVector2[1];
		Transformations.normalize(x, y, updateVector2);
		x = reflectedX + updateVector2[1] * 1.3962635F;
		y = reflectedY + -updateVector2[0] * 1.3962635F;

		for(int i = 0; i < number; i++) {
			Transformations.rotate(x, y, (i+1) * -7, updateVector2);
			float velocity = (float) (2.0D + Math.random() * 2.0D);
			float ySpeed = (float) (0.2D - Math.random() * 0.4D);
			synchronized(game.particles) {
				game.particles.add(new PlatformParticle(game, baseX, baseY, colour, velocity, updateVector2[0], updateVector2[1], ySpeed, 10));
			}
		}
	}
	/**
	 * The contact point lies 8.5 units from the centre toward the platform's attach angle.
	 * Particles fan around the outward direction with an integer step of 90 / number. With number
	 * = 4 the step is 22, giving offsets of -22, 0, 22 and 44 degrees, and the speeds are scaled
	 * by 0.07.
	 */
	public void spawnAttachParticles(Game game, int number) {
		float[] colour = this.attachedTo.getParticleColour(game);
		Transformations.rotate(-PLAYER_RADIUS + 1.5F, 0, this.attachedTo.attachAngle + this.platformRotationOnAttach, updateVector2);
		float x = updateVector2[0];
		float y = updateVector2[1];
		float baseX = this.posX + x;
		float baseY = this.posY + y;
		float angleStep = 90 / number;

		for(int i = 0; i < number; i++) {
			Transformations.rotate(-x, -y, (i + 1 - number / 2) * angleStep, updateVector2);
			updateVector2[0] *= 0.07f;
			updateVector2[1] *= 0.07f;
			float velocity = (float) (2.0D + Math.random() * 2.0D);
			float ySpeed = (float) (0.2D - Math.random() * 0.4D);
			synchronized(game.particles) {
				game.particles.add(new PlatformParticle(game, baseX, baseY, colour, velocity, updateVector2[0], updateVector2[1], ySpeed, 25));
			}
		}
	}
	
	@Override
	public void onUnload(Game game) {
		super.onUnload(game);
	}


	/**
	 * update and render return early while the player is dead.
	 */
	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public boolean isDead() {
		return dead;
	}

	public float getRotation() {
		return this.rotation;
	}

	public float getAttachXOffset() {
		return this.attachXOffset;
	}

	public float getAttachYOffset() {
		return this.attachYOffset;
	}

	public float getPlatformRotationOnAttach() {
		return this.platformRotationOnAttach;
	}

	/**
	 * Returns the endpoint chosen by calculateRenderValues instead of the raw render field, so
	 * shared interpolation follows the attach split.
	 */
	@Override
	public float getPosXRender() {
		return this.toPosX;
	}

	@Override
	public float getPosYRender() {
		return this.toPosY;
	}

	/**
	 * Returns the fraction remapped by calculateRenderValues, not the frame's own value.
	 */
	@Override
	public float getPartialTicks(float partialTicks) {
		return this.usedPartialTicks;
	}

}
