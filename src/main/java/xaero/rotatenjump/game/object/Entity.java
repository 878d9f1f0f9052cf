/*
 * Base game object. It keeps two pairs of positions. lastPos and pos are advanced by preUpdate and
 * the game logic, and getPosX/getPosY interpolate between them. posRender and lastPosRender are
 * shifted by refresh. Render box sizes add a cached extra margin derived from Graphics. The
 * update, render, collision and unload methods are no-op hooks for subclasses.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;

public class Entity {
	/**
	 * The lastPos* fields hold the previous logic position. The *Render fields hold snapshots
	 * taken in refresh, together with the snapshot before them.
	 */
	protected float lastPosZRender, lastPosZ, lastPosXRender, lastPosX, lastPosYRender, lastPosY, posXRender, posYRender, posZRender, posZ;
	public float posX, posY;
	/**
	 * Scratch vector for subclasses. Accelerator uses it to hold the launch velocity.
	 */
	protected float[] updateVector2 = new float[2];
	public int shake = 0;
	private float renderBoxFatness, renderBoxHeight, renderBoxWidth, renderBoxWidthExtra = -1, renderBoxHeightExtra = -1;
	/**
	 * The previous X and Y values start equal to the current ones, so the first interpolation does
	 * not jump.
	 */
	public Entity(float posX, float posY, float posZ, float renderBoxWidth, float renderBoxHeight, float renderBoxFatness){
		this.posXRender = posX;
		this.posX = posX;
		this.posYRender = posY;
		this.posY = posY;
		this.posZRender = posZ;
		this.posZ = posZ;
		this.lastPosXRender = this.posXRender;
		this.lastPosX = this.posX;
		this.lastPosYRender = this.posYRender;
		this.lastPosY = this.posY;
		this.renderBoxWidth = renderBoxWidth;
		this.renderBoxHeight = renderBoxHeight;
		this.renderBoxFatness = renderBoxFatness;
	}
	public void preUpdate()
	{
		this.lastPosX = this.posX;
		this.lastPosY = this.posY;
		this.lastPosZ = this.posZ;
	}
	public void update(Game game){}
	public float getPosX(float partialTicks)
	{
		// Linear blend between the two positions. For example, a last value of 10, a current value
		// of 20 and partialTicks of 0.5 give 15.
		return this.lastPosX+(this.posX-this.lastPosX)*partialTicks;
	}
	public float getPosY(float partialTicks)
	{
		return this.lastPosY+(this.posY-this.lastPosY)*partialTicks;
	}
	public float getLastPosX()
	{
		return this.lastPosX;
	}
	public float getLastPosY()
	{
		return this.lastPosY;
	}
	public float getPosXRender()
	{
		return this.posXRender;
	}
	public float getPosYRender()
	{
		return this.posYRender;
	}
	public float getPosZRender()
	{
		return this.posZRender;
	}
	public float getLastPosXRender()
	{
		return this.lastPosXRender;
	}
	public float getLastPosYRender()
	{
		return this.lastPosYRender;
	}
	public float getLastPosZRender()
	{
		return this.lastPosZRender;
	}
	public float getBoxWidth() {
		// -1 marks the extra margin as not yet computed. It is computed once as fatness times
		// Graphics.halfFOVTan and cached, so later changes to halfFOVTan are not picked up. For
		// example, Accelerator's fatness of 58 with a halfFOVTan of 0.5 adds 29 to 116.
		return this.renderBoxWidth+(this.renderBoxWidthExtra != -1 ? this.renderBoxWidthExtra : (this.renderBoxWidthExtra = this.renderBoxFatness*Graphics.halfFOVTan));
	}
	public float getBoxHeight() {
		// Same caching as the width, but the margin is also divided by Graphics.ratio.
		return this.renderBoxHeight+(this.renderBoxHeightExtra != -1 ? this.renderBoxHeightExtra : (this.renderBoxHeightExtra = this.renderBoxFatness*Graphics.halfFOVTan/Graphics.ratio));
	}
	public void render(Game game, float partialTicks){}
	public void postParticleRender(Game game, float partialTicks){}
	/**
	 * Shifts the current render snapshot into the last one and copies the logic position in, for
	 * X, Y and Z.
	 */
	public void refresh(Game game)
	{
		this.lastPosXRender = this.posXRender;
		this.posXRender = this.posX;
		this.lastPosYRender = this.posYRender;
		this.posYRender = this.posY;
		this.lastPosZRender = this.posZRender;
		this.posZRender = this.posZ;
	}
	public void collide(Game game, Player player, float[][] playerCorners)
	{
		
	}
	public float getPartialTicks(float partialTicks)
	{
		// Returns the given value unchanged, so subclasses can override it to use a different
		// interpolation fraction.
		return partialTicks;
	}
	/**
	 * The default is no collision, so subclasses fall back to this only as a final case.
	 */
	public boolean isCollidingWith(Game game, float distance, float[][] playerCorners, float partialTicks, Player player) {
		return false;
	}
	//add custom item dispose methods here
	public void onUnload(Game game) {}
}
