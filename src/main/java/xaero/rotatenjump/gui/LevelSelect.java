/*
 * Shows every level as a button on a horizontally scrolling surface, laid out by category in
 * columns of four, with a total star count under them. init builds the buttons, adds up the stars,
 * sets the content width and starts the scroll at the last enabled level. render draws the
 * background and the scroll surface, then the buttons through the superclass, then the two scroll
 * rolls, then the star count with its icon.
 */
package xaero.rotatenjump.gui;

import java.util.List;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameRender;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.UIRenderHelper;
import xaero.rotatenjump.gui.elements.IconMenuButton;
import xaero.rotatenjump.gui.elements.LevelButton;

public class LevelSelect extends ScrollableGui {
	public static final float[] BG_COLOUR = new float[] {0,0.502f,0.718f,1};
	private String starsString;
	public LevelSelect() {
		super("Select Level");
		// This is only a starting value; init replaces it with the width of the laid-out columns.
		sizeX = 2500;
	}

	@Override
	public void render(GameRender gameRender, float touchTranslateX, float touchTranslateY, float partialTicks) {
		renderBackground();
		Graphics.modelDataSet.enableLighting();
		Graphics.modelDataSet.push();
		// The surface is shifted by -offset so that it moves together with the buttons as the view
		// scrolls.
		Graphics.modelDataSet.translate(-offset+sizeX*2,contentCenterY,0);
		Graphics.modelDataSet.rotate(90,0,0,1);
		UIRenderHelper.renderScrollSurface(255+785, sizeX*2, 255, 212, 0);
		Graphics.modelDataSet.disableLighting();
		Graphics.modelDataSet.pop();
		super.render(gameRender, touchTranslateX, touchTranslateY, partialTicks);
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.enableLighting();
		Graphics.modelDataSet.translate(0,contentCenterY,0);
		Graphics.modelDataSet.rotate(90,0,0,1);
		Graphics.modelDataSet.push();
		Graphics.modelDataSet.translate(0, offset, 0);
		UIRenderHelper.renderScroll(255-195, 0.5f);
		Graphics.modelDataSet.pop();
		Graphics.modelDataSet.translate(0, -Graphics.width, 0);
		// The right-hand roll is pinned one screen width away, and its parameter follows the
		// scroll: with offset 1000 and sizeX 3000 it gets 1-0.1=0.9.
		UIRenderHelper.renderScroll(255-195, 1-(offset*0.3f/sizeX));
		Graphics.modelDataSet.disableLighting();
		Graphics.modelDataSet.pop();
		float centerY = contentCenterY+520;
		// fadeY lies halfway between centerY and the bottom edge. With height 1920 and
		// contentCenterY 800, centerY is 1320 and fadeY is 1620.
		float fadeY = Graphics.height-((Graphics.height-centerY)/2);
		float starsStringLength = (Graphics.fontRenderer.getStringWidth(starsString))*0.8f;
		Graphics.modelDataSet.setColor(Graphics.BG_COLOUR);
		Graphics.fontRenderer.drawCenteredGUIString(starsString,Graphics.width/2,fadeY,0.8f,true);
		// The star icon is placed to the left of the centred count text, using the text width
		// scaled by 0.8 plus 100 for the icon and a further 30 gap.
		Graphics.modelDataSet.translate(Graphics.width/2-((starsStringLength + 100) / 2)-30, fadeY, 1);
		Graphics.modelDataSet.scale(100,100,1);
		Graphics.modelDataSet.setColor(Graphics.WHITE);
		Graphics.bindTexture(Graphics.texturesLoadedFromFiles[19]);
		Graphics.SQUARE_TEXTURED.draw();
	}

	@Override
	public void init(GameProcess gameProcess) {
		super.init(gameProcess);
		allButtons.clear();
		int stars = 0;
		int maxStars = 0;
		int previousX = 95;
		int buttonX;
		float buttonY;
		for(int i = 0;i<Level.levelCategories.size();i++){
			List<Level> category = Level.levelCategories.valueAt(i);
			for(int j = 0;j<category.size();j++){
				Level level = category.get(j);
				// j/4 picks the column and j%4 picks the row, each 240 apart. For example, j=5
				// goes to column 1, row 1, at previousX+240 and contentTopY+240.
				buttonX = previousX+240*(j/4);
				buttonY = contentTopY+240*(j%4);
				LevelButton levelButton = new LevelButton(level, buttonX, buttonY);
				levelButton.scrollable=true;
				levelButton.updateProgress();
				stars+=levelButton.getNumberOfStars();
				// Each level can earn up to three stars, so the maximum is three times the number
				// of levels.
				maxStars+=3;
				allButtons.add(levelButton);
				// This is overwritten for every enabled button, so the view opens with the last
				// enabled level centred horizontally.
				if(!levelButton.disabled)
					offset=buttonX-(int)Graphics.width/2;
			}
			// Each category takes ceil(size/4) columns; 6 levels take 2 columns, which moves the
			// next category 480 to the right.
			previousX+=240*Math.ceil(((double)category.size())/4);
		}
		starsString=stars+"/"+maxStars;
		// The content is never narrower than the screen.
		sizeX = (int) Math.max(Graphics.width,previousX);
		IconMenuButton backButton = new IconMenuButton(
				Graphics.texturesLoadedFromFiles[2], 190,
				screenTitleY-105,
				-190,
				190, Graphics.DKGRAY[0],
				Graphics.DKGRAY[1], Graphics.DKGRAY[2], Graphics.DKGRAY[3], Graphics.WHITE[0],
				Graphics.WHITE[1], Graphics.WHITE[2], Graphics.WHITE[3], 0, 0, false, true) {

			@Override
			public void action() {
				GameView.instance.gameProcess.onBackPressed();
			}
		};
		allButtons.add(backButton);
	}
}
