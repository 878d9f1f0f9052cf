/*
 * Collectible coin. Collision checks test the player's four corners against the coin. When a hit
 * registers, getHit records the current coin tier, updates the game's coin counts and sends the
 * coin rising along z. Each update then fades its opacity. refresh stores the previous and current
 * opacity, and render interpolates between them. Render also tints the coin by its tier and stops
 * drawing once it is faded out.
 */
package xaero.rotatenjump.game.object;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.graphics.Graphics;

public class Coin extends EntityWithVelocity {
	public static final float COIN_SIZE = 11;
	public static final float[] GOLD = new float[]{1.0F, 0.843F, 0.0F,1F}, SILVER = new float[]{0.972F, 0.960F, 0.915F,1F}, COPPER = new float[]{0.443F, 0.216F, 0.129F,1F};
	/**
	 * One buffer shared by all coins. Each fading coin overwrites it during render before passing
	 * it to setColor.
	 */
	public static final float[] colourBuffer = new float[4];
	/**
	 * -1 means not yet collected. Otherwise this is the coin tier at the moment of collection.
	 */
	private int collectedAtTier = -1;
	private float opacity = 1F, opacityRender, lastOpacityRender;
	private float anim;
	public Coin(float x, float y) {
		super(x, y, 0, 22, 22, 22);
	}
	@Override
	public void update(Game game) {
		this.applyVelocity();
		// Opacity drops by 0.07 per update once collected. From 1 it reaches -0.05 after 15
		// updates, and render then skips the coin.
		if(this.collectedAtTier != -1 && this.opacity > 0F)
		this.opacity -= 0.07F;
	}
	
	@Override
	public void refresh(Game game) {
		super.refresh(game);
		this.lastOpacityRender = opacityRender;
		this.opacityRender = this.opacity;
		
	}
	public static float[] getCoinColour(int coinTier) {
		// Tier 2 is gold and tier 1 is silver. Any other value, including 0, gives copper.
		return coinTier == 2 ? GOLD : (coinTier == 1 ? SILVER : COPPER);
	}
	
	@Override
	public void render(Game game, float partialTicks) {
		float opacity = this.lastOpacityRender+(this.opacityRender-this.lastOpacityRender)*partialTicks;
		if(opacity <= 0F)
			return;
		// An uncollected coin follows the game's current render tier. A collected one keeps the
		// tier it was taken at.
		float[] coinColour = getCoinColour(this.collectedAtTier != -1 ? this.collectedAtTier : game.coinTierRender);
		if(opacity != 1) {
			for(int i = 0; i < coinColour.length; i++)
				colourBuffer[i] = coinColour[i]*opacity;
			Graphics.modelDataSet.setColor(colourBuffer);
		} else
			Graphics.modelDataSet.setColor(coinColour);
        Graphics.modelDataSet.rotate(this.anim, 0F,1F,0F);
        Graphics.modelDataSet.scale(COIN_SIZE,COIN_SIZE,COIN_SIZE);
        Graphics.modelsLoadedFromFiles[2].draw();
		// The spin stops once posZ leaves 0, which happens after getHit sets velocityZ and
		// applyVelocity moves the coin.
		if(this.posZ == 0)
			this.anim = (this.anim+3)%360;
	}
	
	public void getHit(Game game) {
		this.collectedAtTier = game.coinTier;
		this.velocityZ = 7;
		game.gameProcess.requestTickSound(2, 0.9F, 0.9F, 1, 0, 1F);
		// coinTier indexes coinCounters directly, so it must lie within that array's bounds.
		game.coinCounters[game.coinTier]++;
		game.coinsLeft--;
		
	}
	
	@Override
	public boolean isCollidingWith(Game game, float distance, float[][] playerCorners, float partialTicks, Player player) {
		if(this.collectedAtTier != -1)
			return false;
		// The corner test runs only when the centre distance is under 21 (twice COIN_SIZE minus
		// 1). It then accepts a hit if any of the four player corners lies within 11 of the coin's
		// interpolated position.
		if(distance < Coin.COIN_SIZE*2-1) {
			float disX, disY;
			for(int i = 0; i < 4; i++) {
				disX = player.posX+playerCorners[i][0]-this.getPosX(partialTicks);
				disY = player.posY+playerCorners[i][1]-this.getPosY(partialTicks);
				if(Math.sqrt(disX*disX+disY*disY) < Coin.COIN_SIZE) 
					return true;
			}
		}
		return super.isCollidingWith(game, distance, playerCorners, partialTicks, player);
	}
}
