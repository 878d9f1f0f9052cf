/*
 * Implements platforms grouped by setId, where only the member whose setToggleId equals the game's
 * current toggle id for that set is solid. Detaching from any member moves that id on cyclically
 * and restarts the set's flip animation. Render flips each platform about Y and fades it between
 * alpha 0.4 and 1. It draws the fan before the platform, or caches its angle and alpha so
 * postParticleRender can draw it after particles, depending on which side faces the viewer.
 */
package xaero.rotatenjump.game.object;

import android.opengl.GLES20;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.model.Model;
import xaero.rotatenjump.misc.Transformations;

public class TogglePlatform extends Platform{
	
	/**
	 * Length of the flip animation in ticks; onDettach loads it into the set's timer.
	 */
	public static final int ANIMATION_LENGTH = 8;
	
	private int setId;
	private int setToggleId;
	private float[] colorBuffer;
	/**
	 * Set in render and read in postParticleRender, so render must run first in a frame for the
	 * cached angle and alpha to match.
	 */
	private boolean renderFanAfterParticles;
	private float rotationCache;
	private float alphaCache;

	public TogglePlatform(float parPosX, float parPosY, int parType, float parRotation, float parSize,
			int parSetId, int parSetToggleId, float parSpeed) {
		this(parPosX, parPosY, parType, parRotation, parSize, parSize, parSetId, parSetToggleId, parSpeed);
	}
	
	public TogglePlatform(float parPosX, float parPosY, int parType, float parRotation, float parSizeX,
			float parSizeY, int parSetId, int parSetToggleId, float parSpeed) {
		super(parPosX, parPosY, parType, parRotation, parSizeX, parSizeY, parSpeed);
		this.setId = parSetId;
		this.setToggleId = parSetToggleId;
		colorBuffer = new float[4];
	}
	
	/**
	 * Returns white scaled by alpha in a buffer reused on every call.
	 */
	protected float[] getColour(float alpha){
		System.arraycopy(Graphics.WHITE, 0, colorBuffer, 0, 4);
		if(alpha != 1)
			for(int i = 0; i < 4; i++)
				colorBuffer[i] *= alpha;
		return colorBuffer;
	}
	
	@Override
	public void render(Game game, float percentOfTick){
		float angle;
		// Example: a freshly started timer of 8 gives animTime = percentOfTick, near 0; a timer of
		// 0 gives 8 + percentOfTick, clamped to 8, meaning the animation is done.
		float animTime = ANIMATION_LENGTH - game.togglePlatformAnimationTimersRender[setId] + percentOfTick;
		float percentOfAnimation = Transformations.getSinAnimation(animTime > ANIMATION_LENGTH ? ANIMATION_LENGTH : animTime, ANIMATION_LENGTH);
		float alpha;
		// The active member rises from alpha 0.4 to 1 and flips from 180 to 0 degrees; the others
		// run the reverse.
		if(game.togglePlatformToggleIdsRender[setId] == setToggleId){
			alpha = 0.4f + 0.6f * percentOfAnimation;
			angle = 180 * (1 - percentOfAnimation);
		}else{
			alpha = 1 - 0.6f * percentOfAnimation;
			angle = 180 * percentOfAnimation;
		}
		Graphics.modelDataSet.push();
		float rotationRender = lastRotationRender + (this.rotationRender - lastRotationRender) * percentOfTick;
		Graphics.modelDataSet.rotate(rotationRender, 0, 0, 1);
		Graphics.modelDataSet.rotate(angle, 0, -1, 0);
		float realAngle = angle % 360f;
		// For angles up to 90 or above 270, the platform is drawn now and the fan is deferred
		// until after particles; otherwise the fan is drawn first, then the platform.
		boolean fanAfterParticles = realAngle <= 90.0f || realAngle > 270.0f;
		if(fanAfterParticles){
			Graphics.modelDataSet.push();
			renderPlatform(alpha, false);
			Graphics.modelDataSet.pop();
			renderFanAfterParticles = true;
			rotationCache = angle;
			alphaCache = alpha;
		}else{
			Graphics.modelDataSet.push();
			renderFan(game, alpha);
			Graphics.modelDataSet.pop();
			renderPlatform(alpha, true);
			renderFanAfterParticles = false;
		}
		Graphics.modelDataSet.pop();
	}

	@Override
	public void postParticleRender(Game game, float percentOfTick) {
		if(renderFanAfterParticles){
			float rotationRender = lastRotationRender + (this.rotationRender - lastRotationRender) * percentOfTick;
			Graphics.modelDataSet.rotate(rotationRender, 0, 0, 1);
			Graphics.modelDataSet.rotate(rotationCache, 0, -1, 0);
			renderFan(game, alphaCache);
		}
	}
	
	private void renderPlatform(float alpha, boolean renderFront){
		Graphics.modelDataSet.setColor(getColour(alpha));
		Graphics.modelDataSet.setColor(getColour(alpha));
		Graphics.modelDataSet.scale(sizeRender, sizeRender, fatness);
		Model model = getModel();
		// Opaque platforms are drawn once; translucent ones are drawn twice, culling front faces
		// first and then back faces, so the far side is drawn before the near side.
		if(alpha == 1)
			model.draw();
		else{
			GLES20.glCullFace(GLES20.GL_FRONT);
			model.draw();
			GLES20.glCullFace(GLES20.GL_BACK);
			model.draw();
		}
	}
	
	private void renderFan(Game game, float alpha) {
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.setColor(0.95f, 0.95f, 0.95f, 1.00f);
		// Draws a column of depth 8 on top of the platform before the fan model.
		Graphics.modelDataSet.translate(0, 0, this.fatness / 2 + 8f / 3);
		Graphics.modelDataSet.scale(1.0f, 1.0f, 8);
		Platform.SIDES4.draw();
		Graphics.modelDataSet.pop();
		Graphics.modelDataSet.rotate(-90.0f, 0, 0, 1);
		Graphics.modelDataSet.translate(0, 0, this.fatness / 2 + 5);
		Graphics.modelDataSet.scale(sizeRender, sizeRender, sizeRender);
		Graphics.modelDataSet.setColor(alpha,alpha,alpha,alpha);
		// The fan model index is offset by setId.
		Graphics.modelsLoadedFromFiles[setId + 20].draw();
	}

	private float angleFromFanCenter(Game game) {
		// Angle from the platform to the player's render position, minus the platform's render
		// rotation, wrapped to 360 degrees.
		return Transformations.wrap((float)Math.toDegrees(Transformations.getAngle(game.player.posXRender - posX, game.player.posYRender - posY)) - rotationRender, 360);
	}
	
	@Override
	public void onDettach(Game game, Player player){
		super.onDettach(game, player);
		// Example: with 3 toggle ids, id 2 goes to 0.
		game.togglePlatformToggleIds[setId] = (game.togglePlatformToggleIds[setId] + 1) % game.togglePlatformToggleIdAmounts[setId];
		game.togglePlatformAnimationTimers[setId] = ANIMATION_LENGTH;
		// Picks one of sound ids 20, 21 or 22 at random.
		game.gameProcess.requestTickSound((int)(Math.random()*3) + 20,0.8f,0.8f,1,0,1.0f);
	}

	@Override
	public boolean isCollidingWith(Game game, float distance, float[][] playerCorners, float partialTicks, Player player){
		// Only the member whose toggle id matches the set's current id can collide.
		return game.togglePlatformToggleIds[setId] == setToggleId && super.isCollidingWith(game, distance, playerCorners, partialTicks, player);
	}
}
