/*
 * A rectangular platform that draws a model scaled to its size and tests player contact against
 * its rotated box, where sides and only the corners enabled in a bitmask can be hit.
 * isCollidingWith moves the player into the wall's local frame and either tests the free player
 * against the faces and rounded corners or tests an attached player's four corners against a
 * shrunk box. A hit stores attachAngle and attachDepth. onAttach, getJumpDirection and
 * reflectPlayer read those values, so they depend on a collision check that returned true first.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.model.Model;
import xaero.rotatenjump.misc.Transformations;

public class Wall extends Platform {
	public static final float[] COLOUR = new float[]{0.482f, 0.561f, 0.553f, 1f};
	public static final int CORNER_TOP_RIGHT_BIT = 1;
	public static final int CORNER_BOTTOM_RIGHT_BIT = 2;
	public static final int CORNER_BOTTOM_LEFT_BIT = 4;
	public static final int CORNER_TOP_LEFT_BIT = 8;
	/**
	 * All four corner bits set, value 15, so every corner can be hit.
	 */
	public static final int CORNER_MASK_DEFAULT = CORNER_TOP_RIGHT_BIT | CORNER_BOTTOM_RIGHT_BIT | CORNER_BOTTOM_LEFT_BIT | CORNER_TOP_LEFT_BIT;
	public static final int CORNER_MASK_BOTTOM = CORNER_BOTTOM_LEFT_BIT | CORNER_BOTTOM_RIGHT_BIT;
	public static final int CORNER_MASK_LEFT = CORNER_BOTTOM_LEFT_BIT | CORNER_TOP_LEFT_BIT;
	public static final int CORNER_MASK_TOP = CORNER_TOP_LEFT_BIT | CORNER_TOP_RIGHT_BIT;
	public static final int CORNER_MASK_RIGHT = CORNER_TOP_RIGHT_BIT | CORNER_BOTTOM_RIGHT_BIT;
	/**
	 * Chooses the render box width. At 90 or 270 degrees with no offset the sides swap, since (270
	 * - 90) % 180 is 0 and height is returned. Unrotated with no offset it keeps the width. Any
	 * other angle or offset falls back to the longer side, so the box covers the wall at any
	 * angle.
	 */
	private static float getRenderBoxWidth(float rotation, float width, float height, float posYOffset){
		if(((rotation - 90f) % 180f) == 0 && posYOffset == 0){
			return height;
		}else if(posYOffset == 0f && rotation == 0f)
			return width;
		return Math.max(width, height);
	}
	
	/**
	 * Mirrors getRenderBoxWidth: the sides swap at odd multiples of 90 degrees, and other angles
	 * or offsets fall back to the longer side.
	 */
	private static float getRenderBoxHeight(float rotation, float width, float height, float posYOffset){
		if(((rotation - 90f) % 180f) == 0 && posYOffset == 0){
			return width;
		}else if(posYOffset == 0f && rotation == 0f)
			return height;
		return Math.max(width, height);
	}
	
	protected float height;
	protected float width;
	/**
	 * How deep the player's 10-unit contact range reaches past the hit face or corner, set on each
	 * hit and used by reflectPlayer to push the player back out.
	 */
	protected float attachDepth;
	//starts from the right top corner and goes clockwise
	private int cornerMask;
	private float boundingRadius;
	public Wall(float posX,float posY,float rotation,float width,float height,float posYOffset,int cornerMask) {
		super(posX, posY, 4, rotation, -1f, getRenderBoxWidth(rotation, width, height, posYOffset), getRenderBoxHeight(rotation, width, height, posYOffset), width, posYOffset);
		this.width = width;
		// Half the diagonal, the distance from the centre to any corner; for width 60 and height
		// 80 it is sqrt(900 + 1600) = 50.
		this.boundingRadius = (float) Math.sqrt(width * width / 4 + height * height / 4);
		this.height = height;
		this.cornerMask = cornerMask;
	}
	@Override
	protected float[] getColour(Game game) {
		return COLOUR;
	}
	@Override
	protected Model getModel() {
		return Graphics.modelsLoadedFromFiles[23];
	}
	@Override
	public void render(Game game,float partialTicks) {
		Graphics.modelDataSet.setColor(this.getColour(game));
		// Rotation is interpolated between the last and current tick by partialTicks; the scale
		// sits inside push/pop so that only this model draw is stretched to width by height.
		Graphics.modelDataSet.rotate(lastRotationRender + (rotationRender - lastRotationRender) * partialTicks, 0, 0, 1);
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.scale(width, height, width);
		this.getModel().draw();
		Graphics.modelDataSet.pop();
	}

	@Override
	public boolean isCollidingWith(Game game, float distance,float[][] playerCorners, float partialTicks, Player player) {
		// Cheap first test: the player cannot touch anything farther than the corner distance plus
		// the player radius.
		if(distance > this.boundingRadius + Player.PLAYER_RADIUS){
			return false;
		}
		// Puts the player centre into the wall's frame by subtracting the wall position and
		// undoing its rotation; the result lands in the shared updateVector2.
		Transformations.rotate(player.posX - this.getPosX(partialTicks), player.posY - this.getPosY(partialTicks), -this.getRotation(partialTicks), updateVector2);
		// Rejects points outside the box grown by 10 - 1.5 = 8.5 on every side, the range the code
		// below can still count as a hit.
		if(updateVector2[0] < -width / 2 + 1.5f - 10 
		|| updateVector2[0] >= width / 2 + 10 - 1.5f 
		|| updateVector2[1] < -height / 2 - 10 + 1.5f 
		|| updateVector2[1] >= height / 2 + 10 - 1.5f){
			return false;
		}
		if(player.attachedTo == null){
			int currentRightCorner = 0;
			float currentRightCornerWall = height / 2;
			float currentTopCornerWall = width / 2;
			// Turns the point a quarter turn, (x, y) to (-y, x), and swaps the half extents until
			// both coordinates are non-negative. At most three turns are needed, e.g. (-5, 3)
			// becomes (-3, -5), then (5, -3), then (3, 5), giving currentRightCorner 3. The cases
			// below then only have to handle the top right quadrant.
			while(true){
				if(updateVector2[0] < 0f || updateVector2[1] < 0f){
					float x = updateVector2[1];
					updateVector2[1] = updateVector2[0];
					updateVector2[0] = -x;
					float temp = currentRightCornerWall;
					currentRightCornerWall = currentTopCornerWall;
					currentTopCornerWall = temp;
					currentRightCorner+=1;
					continue;
				}
				// Beside the right face: a hit within 8.5 of it. For a half width of 30 and x = 35
				// the depth is 30 + 10 - 35 = 5. The angle is turned back by 90 per fold, so fold
				// 1 gives 270.
				if(updateVector2[1] < currentRightCornerWall){
					if(updateVector2[0] < currentTopCornerWall + 10 - 1.5f){
						attachAngle = currentRightCorner != 0 ? 360 - 90 * currentRightCorner : 0f;
						attachDepth = currentTopCornerWall + 10 - updateVector2[0];
						return true;
					}
				}else if(updateVector2[0] < currentTopCornerWall){
					if(updateVector2[1] < currentRightCornerWall + 10 - 1.5f){
						attachAngle = currentRightCorner != 0 ? 90 * 5 - 90 * currentRightCorner : 90f;
						attachDepth = currentRightCornerWall + 10 - updateVector2[1];
						return true;
					}
				}else{
					// Only in the diagonal region past both faces, and only if this corner's bit
					// is set, is a hit measured from the corner point itself.
					if((cornerMask & (int)Math.pow(2, currentRightCorner)) != 0){
						double distanceToCornerRadius = Math.sqrt((updateVector2[0] - currentTopCornerWall) * (updateVector2[0] - currentTopCornerWall) + (updateVector2[1] - currentRightCornerWall) * (updateVector2[1] - currentRightCornerWall));
						if(distanceToCornerRadius < 10 - 1.5){
							// The angle from the corner to the player in the folded frame is
							// undone by adding 360 - 90k, as for the faces.
							float attachAngle = (float) Math.toDegrees(Transformations.getAngle(updateVector2[0] - currentTopCornerWall, updateVector2[1] - currentRightCornerWall));
							this.attachAngle = currentRightCorner != 0 ? attachAngle + 360 - 90 * currentRightCorner : attachAngle;
							attachDepth = (float) (10 - distanceToCornerRadius);
							return true;
						}
					}
				}
				// Reached after a single pass whenever nothing hit, so the loop only repeats
				// through the fold step.
				return false;
			}
		} else {
			// While attached, this collides if any of the four player corners lies inside the wall
			// shrunk by 1.5 on each side; playerCorners needs at least four entries.
			for(int i = 0; i < 4; i++){
				float[] cornerOffset = playerCorners[i];
				Transformations.rotate(player.posX + cornerOffset[0] - this.getPosX(partialTicks), player.posY + cornerOffset[1] 
						- this.getPosY(partialTicks), -this.getRotation(partialTicks), updateVector2);
				if(updateVector2[0] >= -width / 2 + 1.5f 
				&& updateVector2[0] < width / 2 - 1.5f 
				&& updateVector2[1] >= -height / 2 + 1.5f 
				&& updateVector2[1] < height / 2 - 1.5f){
					return true;
				}	
			}
			return false;
		}
	}

	@Override
	public void onAttach(Game game, Player player) {
		// Unit normal of the contact in world space: the stored attach angle plus the wall's own
		// rotation.
		Transformations.rotate(1f, 0f, this.attachAngle + this.rotation, updateVector2);
		// A negative dot means the player is moving into the wall.
		float dot = updateVector2[0] * player.velocityX + updateVector2[1] * player.velocityY;
		// Face hits always give a multiple of 90, so any other angle means a corner. A corner
		// bounces the player off instead of letting it stick.
		if((this.attachAngle % 90f != 0f)){
			player.dettachNoEffect();
			player.colliding = 3;
			player.attachCollisionPartial = -1f;
			player.platformToIgnore = null;
			// Adding -1.5 * dot along the normal turns the inward speed into half of it outward:
			// dot -4 becomes +2, then 1.4 after the 0.7 damping. The second push is sideways along
			// the surface.
			if(dot < 0){
				// Plays one of ids 12 to 14, the landing sounds.
				game.gameProcess.requestTickSound(this.getCornerSoundId(), 0.8f, 0.8f, 1, 0, 1.0f);
				//reflect if not connecting to a side
				player.addVelocity(-updateVector2[0] * 1.5f * dot, -updateVector2[1] * 1.5f * dot);
				//add spin
				player.addVelocity(updateVector2[1]*3, -updateVector2[0]*3);
				player.velocityX *= 0.7f;
				player.velocityY *= 0.7f;
			}
		}else{
			// Face contact sticks the player: its rotation is forced from the face angle and its
			// velocity is zeroed.
			this.forceRotationOnAttach(player, Transformations.wrap(this.attachAngle + this.rotation, 360f) - 360f);
			player.velocityX = 0;
			player.velocityY = 0;
		}
	}

	@Override
	public void getJumpDirection(Player player, float[] vector) {
		// Jumps leave along the normal of the face or corner that was hit.
		Transformations.rotate(1f, 0f, this.attachAngle + this.rotation, vector);
	}
	/**
	 * Detaches the player with the reflect sound (id 18). It pushes the player out by attachDepth
	 * along the contact normal, then sets velocity to the reversed direction reflected about that
	 * normal.
	 */
	protected void reflectPlayer(Game game, Player player,float dirX, float dirY) {
		
		game.gameProcess.requestTickSound(18, 0.8f, 0.8f, 1, 0, 1f);
		player.dettachDefault();
		player.platformToIgnore = null;
		player.attachCollisionPartial = -1F;
		Transformations.rotate(1f, 0f, this.attachAngle + this.rotation, updateVector2);
		player.posX += this.attachDepth * updateVector2[0];
		player.posY += this.attachDepth * updateVector2[1];
		Transformations.reflect(-dirX, -dirY, updateVector2[0], updateVector2[1],1F, updateVector2);
		player.velocityX = updateVector2[0];
		player.velocityY = updateVector2[1];
		
	}
	protected int getCornerSoundId() {
		// Math.random() * 3 truncates to 0, 1 or 2, so the id is 12, 13 or 14.
		return ((int) (Math.random() * 3)) + 12;
	}
	@Override
	protected float[] getParticleColour(Game game) {
		return this.getColour(game);
	}
	

}
