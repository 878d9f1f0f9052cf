/*
 * Builds level 48 along a long route of objects. It begins with a row of walls and platforms,
 * leads through rotating-on-touch and reflecting walls and a column of twelve ShrinkingPlatforms,
 * and ends with a row of toggle and plain platforms at 1050 enclosed by walls. The constructor
 * passes null where the other levels pass the following level, and adds a hint recommending the
 * free camera. constructLevel sets depth values and game arrays after super.constructLevel, and it
 * writes the shrinking sizes before any ShrinkingPlatform receives the game.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Katana;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingROTWall;
import xaero.rotatenjump.game.object.ReflectingWall;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.RotatingOnTouchWall;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level48 extends Level
{
	public Level48() 
	{
		// Null takes the place of the next-level constant that levels 45 to 47 supply; 48 matches
		// buttonText.
		super(null, 48, 30, 1, 2);
		buttonText = "48";
		this.scoreboardX = 510;
		this.scoreboardY = 1500;
		this.threeStarTime = 3700;
		hint = new String[]{HintScreen.HINT_TITLE, "Frequent use of the free", "camera feature is highly", "recommended for this level."};
	}

	@Override
	public void constructLevel(Game game)
	{
		super.constructLevel(game);
		
		// Both coordinates of the depth point are set here, together with the largest deadlyDepth
		// among these levels, 1200.
		this.depthPointX = 1000;
		this.depthPointY = 500;
		
		this.deadlyDepth = 1200;
		
		// All three entries are set to 2, and the ShrinkingPlatforms below use the index values 0,
		// 1 and 2.
		game.shrinkingPlatformSizes[0] = game.shrinkingPlatformSizes[1] = game.shrinkingPlatformSizes[2] = 2;
		
		// Indices 0 through 2 are all written, so the array needs at least three entries.
		game.togglePlatformToggleIdAmounts[0] = game.togglePlatformToggleIdAmounts[1] = game.togglePlatformToggleIdAmounts[2] = 2;
		
		add(game, new Coin(80, 90));
		
		add(game, new Coin(240, 90));
		
		add(game, new Coin(400, 90));
		
		add(game, new Coin(560, -10));
		add(game, new Coin(1100, 410));
		add(game, new Coin(1530, 250));
		
		add(game, new Coin(1830, 1000));
		
		add(game, new Coin(810, 1060));
		
		add(game, new Coin(570, 940));
		
		add(game, new Coin(510, 1085));
		
		// Walls at 80, 240 and 400 alternate with platforms at 160, 320 and 480 along the same
		// second coordinate of -20.
		add(game, new Wall(80, -20, 0, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		
		add(game, new Platform(160, -20, 5, 0, 20, -1.5f));
		
		add(game, new Wall(240, -20, 0, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		
		add(game, new Platform(320, -20, 4, 20, 20, -1.5f));
		
		add(game, new Wall(400, -20, 0, 20, 100, 0, Wall.CORNER_MASK_DEFAULT));
		
		add(game, new Platform(480, -20, 6, 30, 20, -1.5f));
		
		add(game, new Accelerator(610, -20, 90, 10));
		
		add(game, new Wall(560, 160, 0, 20, 260, 0, Wall.CORNER_MASK_DEFAULT));
		
		// Three RotatingOnTouchWalls each step by 170 in the first coordinate and by 60 in the
		// second: 680/160, 850/220, then 1020/280.
		add(game, new RotatingOnTouchWall(680, 160, 90, 20, 160, -1.5f));
		
		add(game, new RotatingOnTouchWall(850, 220, 90, 20, 160, -1.5f));
		
		add(game, new RotatingOnTouchWall(1020, 280, 90, 20, 160, -1.5f));
		
		add(game, new Wall(1140, 280, 0, 20, 250, 0, Wall.CORNER_MASK_DEFAULT));
		
		add(game, new Platform(1140, 450, 5, 70, 20, 1.5f));
		
		// Two reflecting walls share the first coordinate 1335, and the vertical walls at 255 and
		// 560 stand above and below them.
		add(game, new ReflectingWall(1335, 450, 90, 20, 300, 0, 15));
		
		add(game, new ReflectingWall(1335, 365, 90, 20, 300, 0, 15));
		
		add(game, new Wall(1335, 255, 0, 20, 200, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(1335, 560, 0, 20, 200, 0, Wall.CORNER_MASK_TOP));
		
		add(game, new Platform(1530, 450, 6, 50, 20, 1.5f));
		
		add(game, new Wall(1630, 460, 0, 20, 400, 0, 14));
		
		add(game, new ReflectingROTWall(1630, 130, 90, 20, 120, -1.5f));
		
		add(game, new Accelerator(1530, 85, 90, 15));
		
		add(game, new Platform(1630, 40, 4, 40, 20, 1.5f));
		
		// Twelve ShrinkingPlatforms fill columns 1730, 1830 and 1930 in rows that step by 100 from
		// 450 to 950. Each takes index 0, 1 or 2 into the sizes entries set above.
		add(game, new ShrinkingPlatform(game, 1730, 450, 6, 80, 20, 0, 10, 1.5f));
		
		add(game, new ShrinkingPlatform(game, 1830, 450, 6, 10, 20, 1, 10, -1.5f));
		
		add(game, new ShrinkingPlatform(game, 1930, 450, 6, 70, 20, 2, 10, -1.5f));
		
		add(game, new ShrinkingPlatform(game, 1830, 550, 6, 30, 20, 1, 10, 1.5f));
		
		add(game, new ShrinkingPlatform(game, 1730, 650, 6, 60, 20, 2, 10, 1.5f));
		
		add(game, new ShrinkingPlatform(game, 1830, 650, 6, 20, 20, 0, 10, 1.5f));
		
		add(game, new ShrinkingPlatform(game, 1930, 650, 6, 0, 20, 1, 10, -1.5f));
		
		add(game, new ShrinkingPlatform(game, 1830, 750, 6, 90, 20, 2, 10, 1.5f));
		
		add(game, new ShrinkingPlatform(game, 1730, 850, 6, 20, 20, 1, 10, 1.5f));
		
		add(game, new ShrinkingPlatform(game, 1830, 850, 6, 30, 20, 0, 10, 1.5f));
		
		add(game, new ShrinkingPlatform(game, 1930, 850, 6, 50, 20, 2, 10, -1.5f));
		
		add(game, new ShrinkingPlatform(game, 1830, 950, 6, 10, 20, 0, 10, -1.5f));
		
		// The toggle platforms run at a second coordinate of 1050 and step by 120, from 1590 down
		// to 870. A relativity platform at 750 and plain platforms at 630 and 510 follow them.
		add(game, new TogglePlatform(1830, 1050, 5, 20, 20, 0, 0, -1.5f));
		
		add(game, new TogglePlatform(1710, 1100, 5, 40, 20, 0, 1, 1.5f));
		
		add(game, new TogglePlatform(1710, 1000, 4, 50, 20, 2, 1, 1.5f));
		
		add(game, new TogglePlatform(1590, 1050, 6, 10, 20, 1, 1, 1.5f));
		add(game, new TogglePlatform(1470, 1050, 4, 60, 20, 2, 0, 1.5f));
		add(game, new TogglePlatform(1350, 1050, 4, 80, 20, 2, 1, 1.5f));
		add(game, new TogglePlatform(1230, 1050, 6, 30, 20, 1, 0, 1.5f));
		add(game, new TogglePlatform(1110, 1050, 5, 0, 20, 0, 1, 1.5f));
		add(game, new TogglePlatform(990, 1050, 5, 10, 20, 0, 1, 1.5f));
		add(game, new TogglePlatform(870, 1050, 5, 70, 20, 0, 0, 1.5f));
		add(game, new RelativityPlatform(750, 1050, 6, 40, 20, -1.5f));
		add(game, new Platform(630, 1050, 5, 10, 20, -1.5f));
		add(game, new Platform(510, 1050, 6, 50, 20, -1.5f));
		
		// The two walls at 450 and 570 border the platform at 510, and the horizontal wall at 1110
		// closes the space off.
		add(game, new Wall(570, 1050, 0, 20, 100, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(450, 1050, 0, 20, 100, 0, Wall.CORNER_MASK_BOTTOM));
		
		add(game, new Wall(510, 1110, 90, 20, 140, 0, Wall.CORNER_MASK_RIGHT));
		
		// The two katanas are placed at opposite ends of the route: one near the first row and one
		// beside the rotating walls.
		add(game, new Katana(535, -85, 0, 40));
		
		add(game, new Katana(1030, 450, -135, 0));
	}
}
