/*
 * Builds level 45: it sets shared toggle-platform state on the game, then adds five coins, toggle,
 * plain and relativity platforms, walls and one katana through add. The constructor fixes the menu
 * label, the scoreboard position and the three-star time. constructLevel runs super.constructLevel
 * first, then its own depth and toggle settings, so both toggle arrays are written before any
 * TogglePlatform is constructed.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Katana;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;

public class Level45 extends Level
{
	public Level45()
	{
		// The first argument names the following level, Level.LEVEL46, and the second matches
		// buttonText; the last three are passed through unchanged.
		super(Level.LEVEL46, 45, 15, 1, 2);
		buttonText = "45";
		this.scoreboardX = 200;
		this.scoreboardY = -600;
		this.threeStarTime = 1000;
	}
	
	@Override
	public void constructLevel(Game g)
	{
		super.constructLevel(g);
		
		// Set after super.constructLevel(g), so these values replace anything the base call left
		// in the fields.
		this.depthPointX = 200;
		this.deadlyDepth = 400;
		
		// The chained assignment runs right to left and gives indices 0, 1 and 2 the same value,
		// so each array needs at least three entries or an ArrayIndexOutOfBoundsException is
		// thrown.
		g.togglePlatformToggleIds[0] = g.togglePlatformToggleIds[1] = g.togglePlatformToggleIds[2] = 0;
		g.togglePlatformToggleIdAmounts[0] = g.togglePlatformToggleIdAmounts[1] = g.togglePlatformToggleIdAmounts[2] = 2;
		
		add(g, new Coin(150, -60));
		add(g, new Coin(150, 20));
		
		add(g, new Coin(250, 160));
		add(g, new Coin(250, -60));
		add(g, new Coin(250, 20));
		
		// The sixth argument of every TogglePlatform here is 0 or 1, within the three indices set
		// above.
		add(g, new TogglePlatform(100, 60, 6, 20, 20, 1, 0, 1.5f));
		add(g, new TogglePlatform(100, -100, 5, 50, 20, 0, 1, 1.5f));
		
		add(g, new TogglePlatform(300, 60, 6, 20, 20, 1, 1, 1.5f));
		add(g, new TogglePlatform(300, -100, 5, 50, 20, 0, 0, 1.5f));
		
		add(g, new TogglePlatform(400, 160, 5, 50, 20, 0, 1, -1.5f));
		
		add(g, new Platform(200, 160, 4, 120, 20, -1.5f));
		
		add(g, new RelativityPlatform(200, -20, 6, 40, 20, -1.5f));
		
		add(g, new Wall(60, 110, 90, 20, 500, 0, 13));
		
		add(g, new Wall(500, 30, 0, 20, 340, 0, Wall.CORNER_MASK_TOP));
		
		add(g, new Wall(300, 160, 0, 20, 80, 0, Wall.CORNER_MASK_TOP));
		
		add(g, new Wall(200, 60, 0, 20, 80, 0, Wall.CORNER_MASK_BOTTOM));
		
		add(g, new Wall(200, -100, 0, 20, 80, 0, Wall.CORNER_MASK_TOP));
		
		add(g, new Wall(350, -150, 90, 20, 320, 0, 13));
		
		add(g, new Katana(400, -20, 90, 10));
	}
}
