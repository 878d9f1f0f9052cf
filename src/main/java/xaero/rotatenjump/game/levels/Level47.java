/*
 * Builds level 47: it sets shrinking sizes and toggle state on the game, then adds seven coins,
 * toggle platforms, a reflecting wall, plain walls, an accelerator and a katana. The constructor
 * gives the label, a scoreboard placed at positive Y unlike the neighbouring levels, the
 * three-star time, and a hint about collecting a coin on the way back up. Level.LEVEL48 is passed
 * as the following level.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Katana;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingROTWall;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level47 extends Level
{
	public Level47()
	{
		// The first argument is the next level and the second is this level's number, which
		// matches buttonText.
		super(Level.LEVEL48, 47, 21, 1, 2);
		buttonText = "47";
		this.scoreboardX = 200;
		this.scoreboardY = 600;
		this.threeStarTime = 2200;
		// The title constant comes first; the advice is split over four further strings.
		hint = new String[]{HintScreen.HINT_TITLE, "The first coin that you", "encounter while initially", "going down can be collected", "on the way up."};
	}
	
	@Override
	public void constructLevel(Game g)
	{
		// The base setup runs before deadlyDepth and the game arrays are assigned, so the values
		// written here are the ones that remain.
		super.constructLevel(g);
		
		this.deadlyDepth = 600;
		
		g.shrinkingPlatformSizes[0] = 2;
		g.shrinkingPlatformSizes[1] = 3;
		
		// Every index from 0 through 2 is assigned, so the arrays must hold at least three
		// elements.
		g.togglePlatformToggleIds[0] = g.togglePlatformToggleIds[1] = g.togglePlatformToggleIds[2] = 0;
		g.togglePlatformToggleIdAmounts[0] = g.togglePlatformToggleIdAmounts[1] = g.togglePlatformToggleIdAmounts[2] = 2;
		
		add(g, new Coin(200, 120));
		
		add(g, new Coin(135, 130));
		add(g, new Coin(70, 120));
		
		add(g, new Coin(360, 40));
		
		add(g, new Coin(600, 40));
		
		add(g, new Coin(530, -40));
		
		add(g, new Coin(180, -70));
		
		// Sixth arguments here range from 0 to 2, matching the three toggle entries assigned
		// above.
		add(g, new TogglePlatform(0, 100, 4, 50, 20, 2, 1, 1.5f));
		
		add(g, new TogglePlatform(120, -20, 5, 0, 20, 0, 0, 1.5f));
		
		add(g, new TogglePlatform(240, -140, 5, 0, 20, 0, 1, -1.5f));
		
		// Placed at the same first coordinate, 240, as the toggle platform above it and the plain
		// platform below it, so the three objects line up in a column.
		add(g, new ReflectingROTWall(240, -260, 90, 20, 120, -1.5f));
		
		add(g, new TogglePlatform(480, -140, 6, 20, 20, 1, 0, -1.5f));
		
		add(g, new Platform(240, -380, 5, 120, 20, 1.5f));
		
		add(g, new TogglePlatform(120, -260, 6, 20, 20, 1, 1, 1.5f));
		
		add(g, new TogglePlatform(360, -20, 6, 20, 20, 1, 0, 1.5f));
		
		add(g, new TogglePlatform(600, -20, 6, 20, 20, 1, 0, -1.5f));
		
		add(g, new TogglePlatform(360, 100, 5, 0, 20, 0, 1, 1.5f));
		
		add(g, new TogglePlatform(600, 100, 6, 20, 20, 1, 1, 1.5f));
		add(g, new TogglePlatform(600, 220, 5, 0, 20, 0, 0, 1.5f));
		add(g, new TogglePlatform(480, 220, 4, 50, 20, 2, 0, 1.5f));
		
		// The two tall walls stand at 240 and 480 and both span 270 around the same centre of 45.
		add(g, new Wall(480, 45, 0, 20, 270, 0, Wall.CORNER_MASK_DEFAULT));
		add(g, new Wall(240, 45, 0, 20, 270, 0, Wall.CORNER_MASK_DEFAULT));
		
		add(g, new Wall(135, 45, 90, 20, 190, 0, Wall.CORNER_MASK_TOP));
		
		add(g, new Wall(182.5f, 170, 90, 20, 95, 0, Wall.CORNER_MASK_TOP));
		
		// The only Accelerator in this level, placed between the lower platforms.
		add(g, new Accelerator(330, -215, 35, 10));
		
		add(g, new Katana(420, 60, 90, 0));
	}
}
