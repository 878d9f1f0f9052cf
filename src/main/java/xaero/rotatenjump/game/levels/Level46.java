/*
 * Builds level 46: it writes shrinking-platform sizes and toggle state into the game, then adds
 * ten coins, walls, shrinking, toggle and plain platforms and two katanas. The constructor sets
 * the label, scoreboard position, three-star time and a hint, and names Level.LEVEL47 as the
 * following level. The sizes are assigned before the first ShrinkingPlatform is built, and that
 * platform is handed the game itself.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Katana;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level46 extends Level
{

	public Level46() 
	{
		// The second argument, 46, matches buttonText; the first is the level that follows this
		// one.
		super(Level.LEVEL47, 46, 30, 1, 2);
		this.buttonText = "46";
		this.scoreboardX = 200;
		this.scoreboardY = -600;
		this.threeStarTime = 1600;
		// The first element is the shared title constant, and the message is split across the
		// later elements instead of using line breaks.
		hint = new String[]{HintScreen.HINT_TITLE, "From the first \"yellow\" platform", "that you land on, you jump", "to a regular platform."};
	}

	public void constructLevel(Game game)
	{
		// Must come first, because deadlyDepth and the game arrays written below would otherwise
		// be exposed to whatever the base setup assigns.
		super.constructLevel(game);
		
		this.deadlyDepth = 400;
		
		// Only indices 0 and 1 are set here, and every ShrinkingPlatform below passes 0 or 1 as
		// its seventh argument, counting the game as the first.
		game.shrinkingPlatformSizes[0] = 2;
		game.shrinkingPlatformSizes[1] = 3;
		
		// Chained assignment: all three indices receive the same value, which requires each array
		// to have a length of at least 3.
		game.togglePlatformToggleIds[0] = game.togglePlatformToggleIds[1] = game.togglePlatformToggleIds[2] = 0;
		game.togglePlatformToggleIdAmounts[0] = game.togglePlatformToggleIdAmounts[1] = game.togglePlatformToggleIdAmounts[2] = 2;
		
		add(game, new Coin(70, 40));
		
		add(game, new Coin(210, 40));
		
		add(game, new Coin(360, 50));
		add(game, new Coin(360, -80));
		
		add(game, new Coin(740, 52.5f));
		add(game, new Coin(880, 52.5f));
		add(game, new Coin(880, -92.5f));
		
		add(game, new Coin(810, 145));
		
		add(game, new Coin(1090, 158.75f));
		add(game, new Coin(1090, 91.25f));
		
		add(game, new Wall(280, 127.5f, 0, 20, 175, 0, Wall.CORNER_MASK_DEFAULT));
		
		add(game, new Wall(440, -20, 90, 20, 200, 0, Wall.CORNER_MASK_DEFAULT));
		
		add(game, new Wall(670, 105, 0, 20, 180, 0, Wall.CORNER_MASK_BOTTOM));
		
		add(game, new Wall(530, 82.5f, 0, 20, 185, 0, Wall.CORNER_MASK_TOP));
		
		add(game, new Wall(670, -145, 0, 20, 180, 0, Wall.CORNER_MASK_DEFAULT));
		
		// Both platforms share 440 as their first coordinate and differ only in their second
		// coordinate and in the sign of the last argument.
		add(game, new ShrinkingPlatform(game, 440, 80, 6, 0, 20, 0, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 440, -165, 6, 0, 20, 0, 10, -1.5f));
		
		// In this level the sixth TogglePlatform argument takes the values 1 and 2, both within
		// the three toggle entries set above.
		add(game, new TogglePlatform(140, 80, 6, 20, 20, 1, 0, 1.5f));
		
		add(game, new TogglePlatform(280, -20, 6, 20, 20, 1, 1, -1.5f));
		
		add(game, new TogglePlatform(600, -20, 6, 20, 20, 1, 0, 1.5f));
		add(game, new TogglePlatform(600, 80, 4, 50, 20, 2, 0, 1.5f));
		add(game, new TogglePlatform(600, -120, 4, 0, 20, 2, 0, -1.5f));
		
		add(game, new Platform(740, -20, 5, 120, 20, -1.5f));
		
		add(game, new TogglePlatform(740, 125, 4, 50, 20, 2, 1, 1.5f));
		add(game, new TogglePlatform(740, -165, 6, 20, 20, 1, 0, -1.5f));
		
		add(game, new Wall(810, -20, 0, 20, 260, 0, Wall.CORNER_MASK_DEFAULT));
		
		add(game, new ShrinkingPlatform(game, 810, -195, 6, 0, 20, 0, 10, -1.5f));
		
		add(game, new Wall(810, 205, 90, 20, 300, 0, Wall.CORNER_MASK_RIGHT));
		
		add(game, new Platform(880, -20, 6, 120, 20, 1.5f));
		
		add(game, new TogglePlatform(880, 125, 4, 0, 20, 2, 1, -1.5f));
		
		add(game, new Platform(880, -165, 4, 120, 20, -1.5f));
		
		add(game, new Wall(950, 105, 0, 20, 180, 0, Wall.CORNER_BOTTOM_LEFT_BIT));
		
		add(game, new Wall(950, -145, 0, 20, 180, 0, 14));
		
		add(game, new Wall(975, 25, 90, 20, 30, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(975, -65, 90, 20, 30, 0, Wall.CORNER_MASK_BOTTOM));
		
		// These are the only ShrinkingPlatforms that pass 1 as the index argument, and they use
		// sizes entry 1, which is set to 3.
		add(game, new ShrinkingPlatform(game, 1020, -20, 6, 20, 20, 1, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 1160, 52.5f, 6, 20, 20, 1, 10, -1.5f));
		add(game, new ShrinkingPlatform(game, 1160, 192.5f, 6, 20, 20, 1, 10, 1.5f));
		add(game, new TogglePlatform(1020, 125, 6, 20, 20, 1, 1, 1.5f));
		
		
		// The two katanas are added last, after every platform and wall.
		add(game, new Katana(540, -200, 30, 20));
		add(game, new Katana(130, 0, 30, 0));
	}
}
