/*
 * Models a spinning regular polygon that the player can land on, stick to and jump from. rotation
 * advances by speed each tick unless stuck. preUpdate saves lastRotation for interpolated queries,
 * and refresh takes separate render copies. Collision treats size as the corner radius and tests
 * points against the true polygon edge. onAttach, house and onDettach then carry the attached
 * player around with the platform and throw it off along the line from the centre. Subclasses can
 * change model, colours and attach behaviour through the protected hooks.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.model.Model;
import xaero.rotatenjump.game.graphics.model.Right3DPolygon;
import xaero.rotatenjump.misc.Transformations;

public class Platform extends Entity {
	
	/**
	 * Overlap allowance: a point must reach 1.5 inside the edge, beyond its own radius, to count
	 * as colliding.
	 */
	protected static final float DEPTH = 1.5F;
	public static final float[] COLOUR = {0.4F, 0.4F, 0.4F, 1.0F};
	public static float DETACH_STRENGTH = 7.5F;
	private static final Model SIDES3 = new Right3DPolygon(3);
	public static final Model SIDES4 = new Right3DPolygon(4);
	private static final Model SIDES5 = new Right3DPolygon(5);
	public static final Model SIDES6 = new Right3DPolygon(6);
	private static final Model SIDES7 = new Right3DPolygon(7);
	private static final Model SIDES8 = new Right3DPolygon(8);
	
	protected float rotation;
	protected float rotationRender;
	protected float lastRotation;
	protected float lastRotationRender;
	
	protected float size;
	protected float sizeRender;
	
	protected boolean stuck;
	protected float speed;
	protected int sides;
	protected float fatness;
	/**
	 * The player's angle around the centre, measured from the platform's rotation when an
	 * unattached player collides.
	 */
	protected float attachAngle;
	
	/**
	 * Single-radius form, with equal inner and outer radius.
	 */
	public Platform(float x, float y, int sides, float rotation, float platformRadius, float speed) {
		this(x, y, sides, rotation, platformRadius, platformRadius, speed);
	}
	
	public Platform(float x, float y, int sides, float rotation, float innerRadius, float outterRadius, float speed) {
		// The render box width and height are both twice innerRadius, and outterRadius becomes the
		// thickness. For example, inner 20 and outer 30 give 40, 40, 60, with fatness 30.
		this(x, y, sides, rotation, innerRadius, innerRadius * 2.0F, innerRadius * 2.0F, outterRadius, speed);
	}
	
	/**
	 * All rotation copies start equal, so the first interpolated frames show no jump.
	 */
	public Platform(float x, float y, int sides, float rotation, float innerRadius, float renderBoxWidth, float renderBoxHeight, float fatness, float speed) {
		super(x, y, 0.0F, renderBoxWidth, renderBoxHeight, fatness * 2.0F);
		this.sides = sides;
		this.rotationRender = rotation;
		this.rotation = rotation;
		this.lastRotationRender = rotation;
		this.lastRotation = rotation;
		this.size = innerRadius;
		this.sizeRender = innerRadius;
		this.fatness = fatness;
		this.speed = speed;
	}

	/**
	 * Interpolates between the rotation saved in preUpdate and the current one; a step from 10 to
	 * 14 at partialTicks 0.5 gives 12.
	 */
	public float getRotation(float partialTicks) {
		return lastRotation + (rotation - lastRotation) * partialTicks;
	}

	public float getSize() {
		return size;
	}
	
	@Override
	public void preUpdate() {
		super.preUpdate();
		lastRotation = rotation;
	}
	
	@Override
	public void update(Game game) {
		super.update(game);
		if(!stuck) {
			rotation += speed;
		}
	}
	
	@Override
	public void refresh(Game game) {
		super.refresh(game);
		lastRotationRender = rotationRender;
		rotationRender = rotation;
	}
	
	/**
	 * Sides 4 to 6 use loaded models and 7 or 8 use generated polygons. Any other count, including
	 * 3, draws the eight-sided one.
	 */
	protected Model getModel() {
		switch(sides) {
		case 4: return Graphics.modelsLoadedFromFiles[6];
		case 5: return Graphics.modelsLoadedFromFiles[11];
		case 6: return Graphics.modelsLoadedFromFiles[12];
		case 7: return SIDES7;
		case 8: return SIDES8;
		default: break;
		}
		return SIDES8;
	}

	protected float[] getColour(Game game) {
		return Graphics.WHITE;
	}
	
	@Override
	public void render(Game game, float partialTicks) {
		Graphics.modelDataSet.setColor(getColour(game));
		Graphics.modelDataSet.rotate(lastRotationRender + (rotationRender - lastRotationRender) * partialTicks, 0.0F, 0.0F, 1.0F);
		Graphics.modelDataSet.scale(sizeRender, sizeRender, fatness);
		getModel().draw();
	}

	@Override
	public boolean isCollidingWith(Game game, float distance, float[][] playerCorners, float partialTicks, Player player) {
		// The circle test comes first, since beyond size plus the player radius no polygon point
		// can touch. deltaAngle is half the angle per side, and its cosine is the ratio of edge
		// distance to corner radius; a square gives 45 and about 0.707.
		if(distance < size + Player.PLAYER_RADIUS) {
			float deltaAngle = 360.0F / sides / 2.0F;
			double collisionRadiusCoef = Math.cos(Math.toRadians(deltaAngle));
			if(player.attachedTo == null) {
				float distanceX = player.posX - getPosX(partialTicks);
				float distanceY = player.posY - getPosY(partialTicks);
				if(checkPointForCollision(deltaAngle, collisionRadiusCoef, distanceX, distanceY, Player.PLAYER_RADIUS, partialTicks)) {
					attachAngle = Transformations.wrap((float) Math.toDegrees(Transformations.getAngle(distanceX, distanceY)) - rotation, 360.0F);
					return true;
				}
			}else {
				for(float[] playerCorner : playerCorners) {
					// An attached player is tested by its corner points with zero radius, not by
					// its centre.
					if(checkPointForCollision(deltaAngle, collisionRadiusCoef, player.posX + playerCorner[0] - getPosX(partialTicks), player.posY + playerCorner[1] - getPosY(partialTicks), 0.0F, partialTicks)) {
						return true;
					}
				}
			}
		}
		return super.isCollidingWith(game, distance, playerCorners, partialTicks, player);
	}

	/**
	 * A point inside the inscribed circle, less DEPTH, always collides. Otherwise the edge
	 * distance in the point's direction is the apothem divided by the cosine of its angle from the
	 * nearest face normal. For a square of size 20 that is about 14.1 straight out from a face and
	 * 20 toward a corner, and the point collides if it is closer than that plus radius minus
	 * DEPTH.
	 */
	private boolean checkPointForCollision(float deltaAngle, double collisionRadiusCoef, float x, float y, float radius, float partialTicks) {
		float distance = (float) Math.sqrt(x * x + y * y);
		if(distance < collisionRadiusCoef * getSize() - DEPTH) {
			return true;
		}else {
			return distance < (float) (collisionRadiusCoef * getSize() / Math.cos(Math.toRadians(getAngleFromPlatformNormal(x, y, deltaAngle, partialTicks)))) + radius - DEPTH;
		}
	}

	/**
	 * Wrapping by twice deltaAngle folds every face onto one, and subtracting deltaAngle centres
	 * the result on the face normal so it can go straight into the cosine.
	 */
	private float getAngleFromPlatformNormal(float x, float y, float deltaAngle, float partialTicks) {
		float objectAngle = (float) Math.toDegrees(Transformations.getAngle(x, y));
		return -deltaAngle + Transformations.wrap(objectAngle - getRotation(partialTicks), deltaAngle * 2.0F);
	}

	public void onAttach(Game game, Player player) {
		player.velocityY = 0.0F;
		player.velocityX = 0.0F;
		// The goal is the angle of the attach offset, wrapped and then shifted down by 360.
		forceRotationOnAttach(player, Transformations.wrap((float) Math.toDegrees(Transformations.getAngle(player.attachXOffset, player.attachYOffset)), 360.0F) - 360.0F);
	}

	protected void forceRotationOnAttach(Player player, float goalAngle) {
		// Java % keeps the sign of the left operand, so the turn stays under 90 either way and
		// aligns rotation with the goal modulo 90. For example, a rotation of 30 and a goal of
		// -270 give -300 % 90 = -30, which brings rotation to 0.
		player.rotation += (goalAngle - Transformations.wrap(player.rotation, 360.0F)) % 90.0F;
		player.rotationOnAttachFixed = player.rotation;
	}

	/**
	 * Rotates the offset stored at attach by how far the platform has turned since then. It sets
	 * velocity to the exact step that reaches that point, so applying it once puts the player
	 * there. rotationSpeed is set the same way, keeping the rotation fixed at attach plus the
	 * platform's turn.
	 */
	public void house(Game game, Player player) {
		float angleOffset = this.rotation - player.getPlatformRotationOnAttach();
		Transformations.rotate(player.getAttachXOffset(), player.getAttachYOffset(), angleOffset, updateVector2);
		player.velocityX = posX + updateVector2[0] - player.posX;
		player.velocityY = posY + updateVector2[1] - player.posY;
		player.rotationSpeed = player.rotationOnAttachFixed + angleOffset - player.rotation;
	}

	/**
	 * Velocity is zeroed first so the throw ignores motion while attached; the player leaves at
	 * DETACH_STRENGTH along the line out from the centre.
	 */
	public void onDettach(Game game, Player player) {
		player.velocityX = 0.0F;
		player.velocityY = 0.0F;
		getJumpDirection(player, updateVector2);
		player.addVelocity(updateVector2[0] * DETACH_STRENGTH, updateVector2[1] * DETACH_STRENGTH);
	}

	/**
	 * Unit vector from the centre to the player. A player exactly at the centre gives length 0 and
	 * so a non-finite direction.
	 */
	public void getJumpDirection(Player player, float[] directionContainer) {
		float distanceX = player.posX - posX;
		float distanceY = player.posY - posY;
		float length = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
		directionContainer[0] = distanceX / length;
		directionContainer[1] = distanceY / length;
	}

	public void setStuck(boolean stuck) {
		this.stuck = stuck;
	}
	
	protected float[] getParticleColour(Game game) {
		return COLOUR;
	}

}
