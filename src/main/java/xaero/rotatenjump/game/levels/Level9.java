/*
 * Builds a small level with two coins, one RotatingOnTouchWall and one platform, and sets no hint.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RotatingOnTouchWall;

public class Level9 extends Level {
	public Level9() {
		super(LEVEL10, 9,6,0,0);
		this.buttonText = "9";
		this.scoreboardX = 300;
		this.scoreboardY = 300;
		this.threeStarTime = 170;
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		
		add(game, new Coin(70, -20));
		// This is the only level here that uses RotatingOnTouchWall. It is given a last argument
		// of -1.5.
		add(game, new RotatingOnTouchWall(150, -80, 0, 20, 160, -1.5F));
		add(game, new Coin(230, -140));
		add(game, new Platform(300, -140, 4, 0, 20, 1.5F));
	}
}
