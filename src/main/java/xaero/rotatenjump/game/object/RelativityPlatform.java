/*
 * Implements a platform that, while the player is housed on it and the game has started, turns the
 * game's gravity by however far the platform has rotated since the player attached. It keeps one
 * looping positional sound stream, requested lazily in update and stopped on unload. Attaching and
 * detaching change only that stream's playback rate (2.0 and 1.0). Rendering adds a spinning inner
 * model over the base platform; it is brighter and shakes while the player is attached.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.model.Model;
import xaero.rotatenjump.game.sound.GameSoundsHelper;

public class RelativityPlatform extends Platform {
	
	/**
	 * Passed to GameSoundsHelper.updatePositionalSound each tick as the distance limit for this
	 * platform's sound.
	 */
	public static final float MAX_SOUND_DISTANCE = 200.0f;

	private static final float[] COLOUR_INSIDE = {1.0f, 0.122f, 0.122f, 1.0f};
	private static final float[] COLOUR_OUTSIDE = {0.9f, 0.9f, 0.9f, 1.0f};

	private final float[] colourBuffer = new float[4];

	/**
	 * Gravity angle captured in onAttach; house adds the platform's rotation since attach to it.
	 */
	private float gravityAngleOnAttach;

	private float anim;

	/**
	 * -1 means no stream is held; update requests one when it sees -1, and stopSound sets it back.
	 */
	private int soundStreamId;

	/**
	 * The helper returns the volume it applied, and that value is passed back in on the next tick.
	 */
	private int prevSoundVolume;

	public RelativityPlatform(float parPosX, float parPosY, int parType, float parRotation, float parSize,
			float parFatness) {
		super(parPosX, parPosY, parType, parRotation, parSize, parFatness);
		this.soundStreamId = -1;
	}

	public RelativityPlatform(float parPosX, float parPosY, int parType, float parRotation, float parSize,
			float parFatness, float parSpeed) {
		super(parPosX, parPosY, parType, parRotation, parSize, parFatness, parSpeed);
		this.soundStreamId = -1;
	}

	public RelativityPlatform(float parPosX, float parPosY, int parType, float parRotation, float parSize,
			float parFatness, float parSpeed, float parPercentXFigureIs, float parPercentYFigureIs) {
		super(parPosX, parPosY, parType, parRotation, parSize, parFatness, parSpeed, parPercentXFigureIs,
				parPercentYFigureIs);
		this.soundStreamId = -1;
	}

	@Override
	public void update(Game game){
		super.update(game);
		if(soundStreamId == -1) {
			soundStreamId = game.gameProcess.requestTickSound(3, 0, 0, 1, -1, 1.0f);
		}
		prevSoundVolume = GameSoundsHelper.updatePositionalSound(game, posX, posY, soundStreamId, 0.2f, MAX_SOUND_DISTANCE, prevSoundVolume);
	}
	
	@Override
	public void onAttach(Game game, Player player){
		super.onAttach(game, player);
		// Keeping the starting gravity makes house relative: the new gravity is this value plus
		// the rotation delta, not an absolute angle.
		this.gravityAngleOnAttach = game.getGravityAngle();
		game.gameProcess.addTickSoundRequest(GameView.instance.getGameSounds().getRequestPool().getRateRequest(soundStreamId, 2.0f));
	}
	
	@Override
	public void onDettach(Game game, Player player){
		super.onDettach(game, player);
		game.gameProcess.addTickSoundRequest(GameView.instance.getGameSounds().getRequestPool().getRateRequest(soundStreamId, 1.0f));
	}
	
	@Override
	protected Model getModel(){
		return Graphics.modelsLoadedFromFiles[7];
	}
	
	@Override
	public void render(Game game, float percentOfTick) {
		super.render(game, percentOfTick);
		Platform as = game.player.attachedTo;
		boolean attached = as == this;
		// Inner colour is scaled, so when not attached red becomes 1.0 * 0.8 = 0.8 and green 0.122
		// * 0.8 ≈ 0.098; when attached the full colour is used.
		float intensity = attached ? 1.0f : 0.8f;
		colourBuffer[3] = 1.0f;
		for(int i = 0; i < 3; i++)
			colourBuffer[i] = COLOUR_INSIDE[i] * intensity;
		Graphics.modelDataSet.setColor(colourBuffer);
		// Blends last and current render rotation by the fraction of the tick elapsed, for smooth
		// motion between ticks.
		float rotationRender = lastRotationRender + (this.rotationRender - lastRotationRender) * percentOfTick;
		Graphics.modelDataSet.rotate(rotationRender, 0, 0, -1);
		Graphics.modelDataSet.rotate(anim, 0, 1, 0);
		if(attached){
			// Each frame it is attached, the inner model is moved by a random offset within ±0.025
			// on X and Y, which makes it shake.
			Graphics.modelDataSet.translate(((float)Math.random() + -0.5f) * 0.05f, ((float)Math.random() + -0.5f) * 0.05f, 0);
			Graphics.modelDataSet.disableLighting();
		}
		Graphics.modelsLoadedFromFiles[8].draw();
		if(attached)
			Graphics.modelDataSet.enableLighting();
		// Spin advances one degree per render call and wraps at 360.
		anim = (anim + 1.0f) % 360f;
	}
	
	@Override
	protected float[] getColour(Game game) {
		return COLOUR_OUTSIDE;
	}
	
	@Override
	public void house(Game game, Player player){
		super.house(game, player);
		// Before the game starts, housing leaves gravity untouched.
		if(!game.gameStarted)
			return;
		// Example: gravity 270 at attach, the player's stored platform rotation 30, current
		// rotation 75, so relativeAngle 45 and new gravity 315.
		float relativeAngle = rotation - player.getPlatformRotationOnAttach();
		float newGravityAngle = gravityAngleOnAttach + relativeAngle;
		game.setGravityAngle(newGravityAngle);
	}

	@Override
	public void onUnload(Game game) {
		super.onUnload(game);
		this.stopSound(game);
	}

	private void stopSound(Game game) {
		// The -1 guard sends only one loop-stop request, and resetting the id lets a later update
		// request a fresh stream.
		if(this.soundStreamId != -1) {
			game.gameProcess.addTickSoundRequest(GameView.instance.getGameSounds().getRequestPool().getLoopRequest(soundStreamId, 0));
			soundStreamId = -1;
		}
	}

}
