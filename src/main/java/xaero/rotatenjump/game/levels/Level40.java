/*
 * Defines level 40 as a stack of toggle platforms in groups 0 and 1, with a wall through the
 * middle, four coins and one plain platform at the top. The constructor sets the display and
 * scoring values. constructLevel runs the base setup, configures both toggle groups on the Game,
 * then adds the objects.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level40 extends Level{

	public Level40() {
		super(Level.LEVEL41,40,12,1,1);
		buttonText="40";
		scoreboardX = -120;
		scoreboardY = 700;
		threeStarTime = 1040;
		hint = new String[]{HintScreen.HINT_TITLE,"You can go through transparent","platforms."};
	}
	
	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Chained assignment gives groups 0 and 1 the same id 0 and amount 2. Group 0 has five
		// platforms and group 1 has three, yet each group's platforms use only 0 and 1 in the
		// seventh argument.
		game.togglePlatformToggleIds[0]=game.togglePlatformToggleIds[1]=0;
		game.togglePlatformToggleIdAmounts[0]=game.togglePlatformToggleIdAmounts[1]=2;
		
		add(game,new Coin(0,40));
		add(game,new Coin(120,40));
		add(game,new Coin(60,0));
		
		add(game,new Coin(-40,460));
		
		add(game,new TogglePlatform(0,100,5,20,20,0,0,1.5f));
		add(game,new TogglePlatform(120,-20,5,30,20,0,1,-1.5f));
		add(game,new TogglePlatform(120,100,5,10,20,0,0,-1.5f));
		add(game,new TogglePlatform(120,220,6,30,20,1,0,-1.5f));
		add(game,new TogglePlatform(0,220,6,0,20,1,1,1.5f));
		add(game,new TogglePlatform(120,340,5,0,20,0,1,-1.5f));
		add(game,new TogglePlatform(0,340,6,20,20,1,0,1.5f));
		
		add(game,new Platform(60,450,6,0,20,-1.5f));
		add(game,new TogglePlatform(-120,450,5,30,20,0,1,-1.5f));
		
		add(game,new Wall(60,220,0,20,360,0,Wall.CORNER_MASK_DEFAULT));
	}
}
