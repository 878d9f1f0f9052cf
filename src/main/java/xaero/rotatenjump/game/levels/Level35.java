/*
 * Builds level 35: constructLevel runs the base setup, sets deadlyDepth to 500 and two
 * shrinking-platform sizes, then adds three coins, three walls, platforms and a ReflectingROTWall,
 * while the constructor supplies the button text, scoreboard position, three-star time and a hint
 * asking for at least two reflections.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ReflectingROTWall;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level35 extends Level{
	public Level35() {
		super(LEVEL36, 35, 9, 1, 2);
		buttonText = "35";
		this.scoreboardX = -80;
		this.scoreboardY = 600;
		this.threeStarTime = 700;
		this.hint = new String[] {HintScreen.HINT_TITLE, "You have to reflect at least", "twice while solving this level."};
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Assigned after super.constructLevel so the base setup cannot overwrite it.
		this.deadlyDepth = 500;
		game.shrinkingPlatformSizes[0] = 2;
		game.shrinkingPlatformSizes[1] = 2;
		
		add(game, new Coin(-130, 50));
		// (-80, -125) shares its x with the walls at (-80, 30) and (-80, -280).
		add(game, new Coin(-80, -125));
		add(game, new Coin(60, -35));
		
		add(game, new Wall(-80, 30, 0, 20, 250, 0, 13));
		add(game, new Wall(-5, -85, 90, 20, 130, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Wall(-80, -280, 0, 20, 250, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Platform(110, -85, 5, 0, 20, 1.5f));
		add(game, new ShrinkingPlatform(game, 190, -185, 6, 0, 20, 0, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 210, -305, 6, 0, 20, 1, 10, 1.5f));
		// The ReflectingROTWall sits at x = 110, midway between the shrinking platforms at x 10
		// and 210 on the same row y = -305, with another shrinking platform 75 below it at (110,
		// -380).
		add(game, new ReflectingROTWall(110, -305, 90, 20, 100, 1.5f));
		add(game, new ShrinkingPlatform(game, 10, -305, 6, 0, 20, 0, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 110, -380, 6, 0, 20, 1, 10, 1.5f));
		
		// This platform shares x = -130 with the first coin, which lies 200 above it.
		add(game, new Platform(-130, -150, 6, 0, 20, 1.5f));
		add(game, new ShrinkingPlatform(game, -210, -30, 6, 0, 20, 1, 10, 1.5f));

	}
}
