/*
 * Defines level 43 around a ReflectingROTWall and an Accelerator on the same row at y -260, with
 * toggle platforms in groups 0 and 1, three walls and three coins. constructLevel runs the base
 * setup, sets the depth limit and both toggle groups, then adds the objects.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Accelerator;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.ReflectingROTWall;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level43 extends Level{

	public Level43() {
		super(Level.LEVEL44,43,9,1,2);
		buttonText="43";
		scoreboardX = 500;
		scoreboardY = -120;
		threeStarTime = 600;
		hint = new String[]{HintScreen.HINT_TITLE,"Reaching the \"red\" platform","from the \"blue\" one is NOT","impossible."};
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);
		deadlyDepth = 500;
		// Group 0 has three platforms and group 1 has two. Each group still uses only 0 and 1 in
		// the seventh argument, matching the amount of 2.
		game.togglePlatformToggleIds[0]=game.togglePlatformToggleIds[1]=0;
		game.togglePlatformToggleIdAmounts[0]=game.togglePlatformToggleIdAmounts[1]=2;
		
		add(game,new Coin(120,-145));
		add(game,new Coin(185,-10));
		add(game,new Coin(220,40));
		add(game,new Wall(0,90,90,20,200,0,Wall.CORNER_MASK_TOP));
		add(game,new Wall(110,-10,0,20,220,0,5));
		add(game,new Wall(140,-110,90,20,40,0,Wall.CORNER_MASK_BOTTOM));
		add(game,new ReflectingROTWall(110,-260,90,20,100,-1.5f));
		add(game,new Accelerator(0,-260,55,12));
		add(game,new TogglePlatform(220,-260,5,0,20,0,0,-1.5f));
		add(game,new TogglePlatform(110,-340,5,0,20,0,1,1.5f));
		add(game,new TogglePlatform(185,-110,6,0,20,1,0,-1.5f));
		add(game,new TogglePlatform(185,90,6,0,20,1,1,-1.5f));
		add(game,new TogglePlatform(250,-20,5,0,20,0,0,-1.5f));
	}
}
