/*
 * Implements a wall with a short axis drawn in its colour. It adds a rotation step of -speed each
 * tick only while the player is not attached and the wall is not stuck. The rotating flag is set
 * in onAttach and cleared in onDettach. While that flag is set and the wall is not stuck, it holds
 * a looping sound, which update starts and stops as that condition changes.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;

public class RotatingOnTouchWall extends Wall {

	public static final float[] COLOUR = {1.0f, 0.4f, 0.27f, 1.0f};
	
	protected boolean rotating = false;

	private int soundStreamId = -1;
	
	public RotatingOnTouchWall(float parPosX, float parPosY, float parRotation, float parSize,
			float parFatness, float parSpeed) {
		super(parPosX, parPosY, parRotation, parSize, parFatness, parSpeed, CORNER_MASK_DEFAULT);
	}
	
	@Override
	public void render(Game game, float percentOfTick) {
		// Push/pop keeps the wall's own transforms from reaching the axis, which is drawn from the
		// outer transform.
		Graphics.modelDataSet.push();
		super.render(game, percentOfTick);
		Graphics.modelDataSet.pop();
		renderAxis(percentOfTick);
	}
	
	protected void renderAxis(float percentOfTick) {
		Graphics.modelDataSet.setColor(COLOUR);
		Graphics.modelDataSet.rotate(lastRotationRender + (rotationRender - lastRotationRender) * percentOfTick, 0, 0, 1);
		// Axis thickness is a third of the wall width, with a fixed depth of 30.
		Graphics.modelDataSet.scale(width / 3f, width / 3f, 30f);
		Platform.SIDES6.draw();
	}
	
	@Override
	protected float[] getColour(Game game) {
		return COLOUR;
	}
	
	@Override
	public void update(Game game){
		super.update(game);
		if(!rotating && !stuck)
			rotation -= speed;
		boolean playSound = rotating && !stuck;
		// Requests the loop only once, while no stream is held; once the condition fails, the loop
		// is stopped and the id cleared.
		if(playSound && soundStreamId == -1)
			soundStreamId = game.gameProcess.requestTickSound(6, 0.7f, 0.7f, 1, -1, 1.0f);
		else if((!rotating || stuck) && soundStreamId != -1)
			unloopSound(game);
	}
	
	@Override
	public void onAttach(Game game, Player player){
		super.onAttach(game, player);
		// Sets rotating only if the base attach left the player attached.
		if(player.attachedTo != null)
			rotating = true;
	}
	
	@Override
	public void onDettach(Game game, Player player){
		// Cleared before the base detach runs.
		rotating = false;
		super.onDettach(game, player);
	}

	@Override
	public void onUnload(Game game){
		super.onUnload(game);
		unloopSound(game);
	}

	protected void unloopSound(Game game) {
		if(soundStreamId != -1) {
			game.gameProcess.addTickSoundRequest(GameView.instance.getGameSounds().getRequestPool().getLoopRequest(soundStreamId, 0));
			soundStreamId = -1;
		}
	}
	
	
}
