/*
 * Defines level 42, which mixes toggle platforms in groups 1 and 2 with shrinking platforms in
 * groups 0 and 1, plus walls and four coins. constructLevel runs the base setup and sets the depth
 * limit. It writes the shrinking sizes and toggle configuration on the Game before creating any
 * object. Each ShrinkingPlatform also receives the Game itself as its first argument.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.ShrinkingPlatform;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level42 extends Level{

	public Level42() {
		super(Level.LEVEL43,41,12,1,1);
		buttonText="42";
		scoreboardX = 210;
		scoreboardY = 500;
		threeStarTime = 1340;
		hint = new String[]{HintScreen.HINT_TITLE,"The order of actions."};
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);
		deadlyDepth = 500;
		// Sizes are stored per shrinking group. Group 0 (the platforms at x 0 and 140) gets 2, and
		// group 1 (at x 280 and 420) gets 3.
		game.shrinkingPlatformSizes[0]=2;
		game.shrinkingPlatformSizes[1]=3;
		// Toggle group 0 is not written because no toggle platform here uses it. Groups 1 and 2
		// each hold platforms passing both 0 and 1 in the seventh argument, matching the amount of
		// 2.
		game.togglePlatformToggleIds[1]=game.togglePlatformToggleIds[2]=0;
		game.togglePlatformToggleIdAmounts[1]=game.togglePlatformToggleIdAmounts[2]=2;
		
		add(game,new Wall(0,50,90f,20f,120f,0,Wall.CORNER_MASK_TOP));
		
		add(game,new Coin(0,-80));
		add(game,new Coin(0,-200));
		add(game,new Coin(110,-80));
		add(game,new Coin(210,90));
		
		add(game,new Wall(70,-70,0,20,260,0,7));
		
		add(game,new Wall(210,-70,0,20,260,0,14));
		
		add(game,new Wall(280,50,90,20,120,0,0));
		add(game,new Wall(420,50,90,20,120,0,0));
		add(game,new Wall(350,-80,0,20,280,0,7));
		add(game,new Wall(490,-70,0,20,260,0,7));
		
		add(game,new Wall(170,-80,90,20,60,0,Wall.CORNER_MASK_TOP));
		add(game,new Wall(390,-80,90,20,60,0,Wall.CORNER_MASK_BOTTOM));
		
		add(game,new TogglePlatform(140,-20,6,0,20,1,1,-1.5f));
		add(game,new TogglePlatform(140,-140,4,0,20,2,0,-1.5f));
		add(game,new ShrinkingPlatform(game,0,-140,6,0,20,0,10,-1.5f));
		add(game,new ShrinkingPlatform(game,140,-260,6,20,20,0,10,1.5f));
		add(game,new TogglePlatform(0,-260,4,30,20,2,0,-1.5f));
		
		add(game,new TogglePlatform(280,-20,4,20,20,2,1,-1.5f));
		add(game,new Platform(280,-260,6,0,20,1.5f));
		add(game,new Platform(420,-260,5,0,20,1.5f));
		add(game,new ShrinkingPlatform(game,280,-140,6,20,20,1,10,-1.5f));
		add(game,new ShrinkingPlatform(game,420,-140,6,20,20,1,10,1.5f));
		add(game,new TogglePlatform(420,-20,6,0,20,1,0,-1.5f));
	}
}
