/*
 * Builds level 38: after the base setup, constructLevel writes entry 0 of the game's two
 * toggle-platform arrays, then adds two coins, three TogglePlatforms and an ordinary platform at x
 * 500; unlike the other levels here, the constructor sets no hint.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.TogglePlatform;

public class Level38 extends Level{
	public Level38() {
		super(LEVEL39, 38, 6, 1, 0);
		buttonText = "38";
		this.scoreboardX = 500;
		this.scoreboardY = 600;
		this.threeStarTime = 300;
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// All three TogglePlatforms pass 0 as their sixth argument, the index written here; the
		// first two pass 0 as the seventh and the third passes 1.
		game.togglePlatformToggleIds[0] = 0;
		game.togglePlatformToggleIdAmounts[0] = 2;
		// The coins at x 95 and 405 and the toggle platforms at 190 and 310 mirror about x = 250,
		// where the third toggle platform sits lower at y = -100.
		add(game, new Coin(95, 10));
		add(game, new Coin(405, 10));
		add(game, new TogglePlatform(190, -20, 5, 0, 20, 0, 0, -1.5f));
		add(game, new TogglePlatform(310, -20, 5, 0, 20, 0, 0, -1.5f));
		add(game, new TogglePlatform(250, -100, 5, 0, 20, 0, 1, -1.5f));
		add(game, new Platform(500, -20, 6, 0, 20, 1.5f));
	}
	
}
