/*
 * Builds level 36: the constructor sets button text, scoreboard position, three-star time and
 * hint, and constructLevel runs the base setup, sets depthPointX, depthPointY and deadlyDepth and
 * two shrinking-platform sizes, then adds coins, a zigzag climb, platforms on the right and a
 * Katana. The climb alternates shrinking platforms between x 110 (index 0) and x 0 (index 1), each
 * row 50 higher, topped by an ordinary platform at (110, 230) and framed by tall walls at x -60
 * and 170.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Katana;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level36 extends Level{
	public Level36() {
		super(LEVEL37, 37, 12, 1, 2);
		buttonText = "36";
		this.scoreboardX = -80;
		this.scoreboardY = 600;
		this.threeStarTime = 900;
		this.hint = new String[] {HintScreen.HINT_TITLE, "Don't forget that you can", "land on walls."};
	}
	
	@Override
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// These three fields are written after super.constructLevel, so they replace any values
		// the base setup stores there.
		this.depthPointX = 200;
		this.depthPointY = 150;
		this.deadlyDepth = 400;
		game.shrinkingPlatformSizes[0] = 2;
		game.shrinkingPlatformSizes[1] = 2;
		
		// The first three coins step +175 in x and rise 45, then 55 in y. x = 55 is midway between
		// the climb's platforms at 0 and 110.
		add(game, new Coin(55, 110));
		// y = 155 is midway between the shrinking platforms at (230, 280) and (230, 30) in the
		// same column.
		add(game, new Coin(230, 155));
		// x = 405 is midway between the RelativityPlatform at x 360 and the platform at x 450,
		// both on y = 210.
		add(game, new Coin(405, 210));
		add(game, new Coin(170, -20));
		
		// Each climb row pairs a wall with that row's platform at the same y: walls at x -20 use
		// angle 90 and walls at x 130 use -90.
		add(game, new Wall(-20, 30, 90, 20, 60, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new ShrinkingPlatform(game, 110, 30, 6, 0, 20, 0, 10, -1.5f));
		add(game, new Wall(130, 80, -90, 20, 60, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new ShrinkingPlatform(game, 0, 80, 6, 0, 20, 1, 10, 1.5f));
		add(game, new Wall(-20, 130, 90, 20, 60, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new ShrinkingPlatform(game, 110, 130, 6, 0, 20, 0, 10, -1.5f));
		add(game, new Wall(130, 180, -90, 20, 60, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new ShrinkingPlatform(game, 0, 180, 6, 0, 20, 1, 10, 1.5f));
		add(game, new Wall(-20, 230, 90, 20, 60, 0, Wall.CORNER_MASK_BOTTOM));
		add(game, new Platform(110, 230, 5, 0, 20, -1.5f));
		add(game, new Wall(-60, 130, 0, 20, 220, 0, Wall.CORNER_MASK_LEFT));
		add(game, new Wall(170, 130, 0, 20, 220, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new ShrinkingPlatform(game, 230, 280, 6, 0, 20, 0, 10, 1.5f));
		add(game, new ShrinkingPlatform(game, 230, 30, 6, 0, 20, 1, 10, -1.5f));
		
		add(game, new Wall(290, 230, 0, 20, 220, 0, Wall.CORNER_MASK_DEFAULT));
		add(game, new Wall(375, 280, 90, 20, 150, 0, Wall.CORNER_MASK_BOTTOM));
		// Unlike the platforms around it, the RelativityPlatform takes an integer last argument,
		// 1; the platforms at (360, 120) and (450, 210) lie 90 below it and 90 to its right.
		add(game, new RelativityPlatform(360, 210, 6, 0, 20, 1));
		add(game, new Platform(360, 120, 4, 0, 20, -1.5f));
		add(game, new Platform(450, 210, 4, 0, 20, 1.5f));

		// The Katana shares x = 55 with the first coin, midway between the climb's columns, and
		// sits at y 250, above the top platform at 230.
		add(game, new Katana(55, 250, 180, 10));
	}
}
