/*
 * Defines level 44, which adds a RelativityPlatform to plain platforms and toggle groups 0, 1 and
 * 2, with seven walls and six coins. The hint gives the jump direction needed for one coin.
 * constructLevel runs the base setup, sets depthPointY and deadlyDepth, and configures the three
 * toggle groups on the Game. It then adds coins, platforms and walls in that order.
 */
package xaero.rotatenjump.game.levels;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Platform;
import xaero.rotatenjump.game.object.RelativityPlatform;
import xaero.rotatenjump.game.object.TogglePlatform;
import xaero.rotatenjump.game.object.Wall;
import xaero.rotatenjump.gui.HintScreen;

public class Level44 extends Level{

	public Level44() {
		super(Level.LEVEL45,44,18,1,2);
		buttonText="44";
		scoreboardX = 500;
		scoreboardY = -120;
		threeStarTime = 1750;
		hint = new String[]{HintScreen.HINT_TITLE,"The coin between the \"red\"","platform and the relativity","platform should be collected","by jumping from the relativity","platform to the \"red\" platform","and not the other way around."};
	}

	public void constructLevel(Game game) {
		super.constructLevel(game);
		// Of the levels in this document, only this one assigns depthPointY. Like deadlyDepth, it
		// is set after the base call, so the base setup cannot overwrite it.
		depthPointY=100;
		deadlyDepth=400;
		// Group 0 holds the platforms at (120,340) and (240,-80), and group 1 those at (0,100),
		// (120,220) and (240,220). Group 2 holds those at (240,40) and (-240,40). Each group uses
		// 0 and 1 in the seventh argument.
		game.togglePlatformToggleIds[0]=game.togglePlatformToggleIds[1]=game.togglePlatformToggleIds[2]=0;
		game.togglePlatformToggleIdAmounts[0]=game.togglePlatformToggleIdAmounts[1]=game.togglePlatformToggleIdAmounts[2]=2;
		
		add(game,new Coin(-210,130));
		add(game,new Coin(0,160));
		add(game,new Coin(-160,40));
		add(game,new Coin(10,340));
		add(game,new Coin(60,20));
		add(game,new Coin(360,100));
		
		add(game,new Platform(120,40,6,10,20,-1.5f));
		add(game,new Platform(120,-80,5,110,20,-1.5f));
		add(game,new TogglePlatform(0,100,6,20,20,1,0,-1.5f));
		
		// The RelativityPlatform takes the same six arguments as a plain Platform, with no group
		// index.
		add(game,new RelativityPlatform(0,220,6,40,20,-1.5f));
		add(game,new TogglePlatform(120,220,6,80,20,1,1,-1.5f));
		add(game,new TogglePlatform(240,40,4,60,20,2,0,1.5f));
		add(game,new TogglePlatform(240,220,6,70,20,1,1,1.5f));
		add(game,new TogglePlatform(120,340,5,50,20,0,0,-1.5f));
		add(game,new Platform(-100,340,4,120,20,-1.5f));
		add(game,new Platform(-180,220,5,100,20,-1.5f));
		add(game,new TogglePlatform(-240,40,4,30,20,2,1,-1.5f));
		add(game,new TogglePlatform(240,-80,5,0,20,0,1,-1.5f));
		add(game,new Platform(-120,40,5,130,20,1.5f));
		
		// This wall passes the raw corner mask 7 where the other walls in this level use named
		// Wall constants.
		add(game,new Wall(55,280,90,20,250,0,7));
		add(game,new Wall(-60,120,0,20,300,0,Wall.CORNER_BOTTOM_RIGHT_BIT));
		add(game,new Wall(175,100,90,20,250,0,Wall.CORNER_MASK_DEFAULT));
		add(game,new Wall(180,30,0,20,120,0,Wall.CORNER_BOTTOM_LEFT_BIT));
		add(game,new Wall(245,-20,90,20,110,0,Wall.CORNER_MASK_BOTTOM));
		
		add(game,new Wall(-125,-20,90,20,110,0,Wall.CORNER_MASK_TOP));
		add(game,new Wall(-125,100,90,20,110,0,Wall.CORNER_MASK_TOP));
	}
}
