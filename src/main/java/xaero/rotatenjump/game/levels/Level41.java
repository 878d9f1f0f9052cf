/*
 * Defines level 41: platforms in three main rows at y -20, 120 and 260 plus two at -160, with
 * walls between and around them and seven coins. The constructor sets the display and scoring
 * values. constructLevel runs the base setup, sets the depth limit and configures toggle groups 0,
 * 1 and 2 on the Game. It then adds coins, platforms and walls in that order. Each main row mixes
 * plain and toggle platforms.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level41 extends Level{

	public Level41() {
		super(Level.LEVEL42,42,21,1,2);
		buttonText="41";
		scoreboardX = 280;
		scoreboardY = 700;
		threeStarTime = 1900;
		hint = new String[]{HintScreen.HINT_TITLE,"The main goal is to collect the","coin in the top-right corner","of the level."};
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Assigned after the base call, so any value the base setup leaves here is replaced by
		// 500.
		deadlyDepth = 500;
		// All three groups get id 0 and amount 2. Group 0 is used on the -20, 260 and -160 rows,
		// group 1 on the 120, 260 and -160 rows, and group 2 only on the 120 and 260 rows.
		game.togglePlatformToggleIds[0]=game.togglePlatformToggleIds[1]=game.togglePlatformToggleIds[2]=0;
		game.togglePlatformToggleIdAmounts[0]=game.togglePlatformToggleIdAmounts[1]=game.togglePlatformToggleIdAmounts[2]=2;
		
		add(game,new Coin(70,280));
		add(game,new Coin(280,300));
		add(game,new Coin(280,190));
		add(game,new Coin(280,50));
		add(game,new Coin(70,-5));
		add(game,new Coin(0,-90));
		add(game,new Coin(140,190));
		
		// Plain platforms here pass distinct fourth arguments from 10 to 60, while every toggle
		// platform in this level passes 0 there.
		add(game,new Platform(140,-20,6,10,20,-1.5f));
		add(game,new Platform(280,-20,5,20,20,-1.5f));
		add(game,new Platform(-140,-20,4,30,20,-1.5f));
		add(game,new TogglePlatform(-280,-20,5,0,20,0,0,1.5f));
		add(game,new Platform(140,120,4,40,20,-1.5f));
		add(game,new TogglePlatform(280,120,4,0,20,2,1,-1.5f));
		add(game,new TogglePlatform(0,120,4,0,20,2,0,-1.5f));
		add(game,new TogglePlatform(-140,120,6,0,20,1,1,1.5f));
		add(game,new Platform(-280,120,5,50,20,1.5f));
		add(game,new TogglePlatform(140,260,5,0,20,0,0,1.5f));
		add(game,new TogglePlatform(280,260,6,0,20,1,1,-1.5f));
		add(game,new TogglePlatform(0,260,4,0,20,2,1,-1.5f));
		add(game,new TogglePlatform(-140,260,6,0,20,1,0,-1.5f));
		add(game,new Platform(-280,260,6,60,20,1.5f));
		
		add(game,new TogglePlatform(0,-160,5,0,20,0,1,1.5f));
		add(game,new TogglePlatform(-140,-160,6,0,20,1,0,1.5f));
		
		add(game,new Wall(-70,22.5f,0,20,355,0,Wall.CORNER_MASK_BOTTOM));
		// The next four pairs repeat one pattern: a wall with third argument 90 and length 140,
		// followed by one with 0 and length 55. The pairs sit at y 50 or 190, on the x 10 and x
		// -150 sides.
		add(game,new Wall(10,50,90,20,140,0,Wall.CORNER_BOTTOM_LEFT_BIT));
		add(game,new Wall(70,87.5f,0,20,55,0,Wall.CORNER_MASK_TOP));
		add(game,new Wall(10,190,90,20,140,0,Wall.CORNER_BOTTOM_LEFT_BIT));
		add(game,new Wall(70,227.5f,0,20,55,0,Wall.CORNER_MASK_TOP));
		add(game,new Wall(-150,190,90,20,140,0,Wall.CORNER_TOP_LEFT_BIT));
		add(game,new Wall(-210,227.5f,0,20,55,0,Wall.CORNER_MASK_TOP));
		add(game,new Wall(-150,50,90,20,140,0,Wall.CORNER_TOP_LEFT_BIT));
		add(game,new Wall(-210,87.5f,0,20,55,0,Wall.CORNER_MASK_TOP));
		// The two walls at y -90 lie between the -20 and -160 rows. The two at x -70 with length
		// 260 sit at y -230 and 330, beyond the rows at -160 and 260.
		add(game,new Wall(115,-90,90,20,170,0,Wall.CORNER_MASK_DEFAULT));
		add(game,new Wall(-255,-90,90,20,170,0,Wall.CORNER_MASK_DEFAULT));
		add(game,new Wall(-70,-230,90,20,260,0,Wall.CORNER_MASK_DEFAULT));
		add(game,new Wall(-70,330,90,20,260,0,Wall.CORNER_MASK_DEFAULT));
		add(game,new Wall(-70,292.5f,0,20,55,0,Wall.CORNER_MASK_BOTTOM));
		// Two tall walls at x 210 and 350 flank the x 280 column, with a wall across them at y 330
		// using the right-corner mask.
		add(game,new Wall(210,180,0,20,280,0,Wall.CORNER_MASK_BOTTOM));
		add(game,new Wall(350,180,0,20,280,0,Wall.CORNER_MASK_BOTTOM));
		add(game,new Wall(280,330,90,20,160,0,Wall.CORNER_MASK_RIGHT));
	}
}
