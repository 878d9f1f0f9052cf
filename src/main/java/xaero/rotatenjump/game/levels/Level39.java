/*
 * Defines level 39. The constructor sets the display and scoring values, and constructLevel lays
 * out six coins, two walls, two plain platforms and three toggle platforms on the given Game after
 * the base setup has run. The toggle group is configured on the Game before any toggle platform is
 * added.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level39 extends Level{

	public Level39() {
		super(Level.LEVEL40,39,18,1,1);
		buttonText="39";
		scoreboardX = 240;
		scoreboardY = 300;
		threeStarTime = 280;
		hint = new String[]{HintScreen.HINT_TITLE,"Jumping on walls is NOT","required here."};
	}
	
	public void constructLevel(Game game) {
		super.constructLevel(game);
		deadlyDepth=400;
		// Only group 1 is configured because every TogglePlatform here passes 1 as its sixth
		// argument. Its amount of 2 matches the two values, 0 and 1, those platforms pass in the
		// seventh argument.
		game.togglePlatformToggleIds[1]=0;
		game.togglePlatformToggleIdAmounts[1]=2;
		
		add(game,new Coin(60,0));
		add(game,new Coin(180,0));
		add(game,new Coin(240,-85));
		add(game,new Coin(240,-220));
		
		add(game,new Coin(300,-270));
		add(game,new Coin(420,-270));
		
		add(game,new TogglePlatform(120,-20,6,30,20,1,0,-1.5f));
		add(game,new Platform(240,-20,6,0,20,1.5f));
		
		add(game,new Wall(180,-140,0,20,220,0,Wall.CORNER_MASK_DEFAULT));
		
		add(game,new Wall(300,-75,0,20,350,0,Wall.CORNER_MASK_DEFAULT));
		
		add(game,new Platform(240,-155,5,0,20,1.5f));
		add(game,new TogglePlatform(240,-290,6,50,20,1,0,-1.5f));
		add(game,new TogglePlatform(360,-290,6,20,20,1,1,-1.5f));
		add(game,new TogglePlatform(480,-290,6,0,20,1,1,1.5f));
	}
}
