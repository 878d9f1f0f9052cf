/*
 * Square menu button for one level. It shows either the level text with a star strip, a locked
 * icon, or plain text. The LevelProgress entry is read once at construction, and render chooses
 * its layout from that entry. updateProgress sets disabled by checking the previous level's
 * highscore in the shared progress map. Releasing with a trigger loads the level and switches to
 * the preview screen.
 */
package xaero.rotatenjump.gui.elements;

import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.GameUtil;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.database.entities.LevelProgress;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.gui.GameScreens;

public class LevelButton extends MenuButton {

    private Level level;
    LevelProgress levelProgress;

    public LevelButton(Level level, float x, float y) {
        // Fixed 170 by 170 size in DEFAULT_COLOUR, with zero animation offsets, no fade-in and
        // unflipped lighting.
        super(x, y, 170, 170, 0.0f, 0.0f, false, false);
        this.level = level;
        // Snapshot taken once. A missing entry leaves it null, which render treats as a level with
        // no progress, and updateProgress never refreshes it.
        this.levelProgress = GameView.instance.levelProgressMap.get(level.levelId);
    }

    public void updateProgress() {
        // The level with id 1 is skipped here, so its disabled flag keeps whatever value it
        // already had, false by default.
        if (level.levelId != 1) {
            int indexInCategory = Level.levelCategories.get(level.category).indexOf(level);
            int previousLevelCategory = level.category;
            int previousLevelIndexInCategory = indexInCategory - 1;
            // For the first level in a category the predecessor is the last level of the category
            // before it. For example, index 0 in category 2 looks up the last entry of category 1.
            // That category must exist in levelCategories.
            if (previousLevelIndexInCategory < 0) {
                previousLevelCategory = level.category - 1;
                previousLevelIndexInCategory = Level.levelCategories.get(previousLevelCategory).size() - 1;
            }
            int previousLevelId = Level.levelCategories.get(previousLevelCategory).get(previousLevelIndexInCategory).levelId;
            LevelProgress previousLevelProgress = GameView.instance.levelProgressMap.get(previousLevelId);
            // A level stays locked until the one before it has been cleared.
            if (previousLevelProgress == null || previousLevelProgress.getHighscore() == 0) {
                this.disabled = true;
                return;
            }
            this.disabled = false;
        }
    }

    public int getNumberOfStars() {
        // No recorded progress counts as zero stars. Otherwise GameUtil converts the highscore
        // against the level's maximum score.
        if (levelProgress == null) return 0;
        return GameUtil.getStarNumber(levelProgress.getHighscore(), level.getMaxScore());
    }

    @Override
    public void renderDecoration(float offsetX, float offsetY, float partialTicks) {
        Graphics.modelDataSet.setColor(Graphics.BG_COLOUR);
        if (levelProgress != null) {
            Graphics.fontRenderer.drawCenteredGUIString(level.getButtonText(), 0f, -20f, 1.0f, false);
            int stars = getNumberOfStars();
            // With w=170 the star strip is 140 wide and 70 tall, drawn 30 units below the centre,
            // under the text drawn 20 above.
            float scale = (float) w - 30;
            Graphics.modelDataSet.translate(0, 30, 0);
            Graphics.modelDataSet.scale(scale, scale / 2, 1f);
            // Star count selects one of the consecutive loaded textures starting at index 14, for
            // example 2 stars uses index 16.
            Graphics.bindTexture(Graphics.texturesLoadedFromFiles[14 + stars]);
            Graphics.modelDataSet.setColor(Graphics.WHITE);
            Graphics.SQUARE_TEXTURED.draw();
            Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
        } else {
            if (disabled) {
                // Locked levels draw texture 18 at 0.45 of the width, tinted with the button
                // colour darkened to 0.5625 of each RGB channel.
                Graphics.modelDataSet.setColor(r * 0.5625f, g * 0.5625f, b * 0.5625f, 1.0f);
                Graphics.bindTexture(Graphics.texturesLoadedFromFiles[18]);
                Graphics.modelDataSet.scale(w * 0.45f, w * 0.45f, 1f);
                Graphics.SQUARE_TEXTURED.draw();
                Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
            } else
                Graphics.fontRenderer.drawCenteredGUIString(level.getButtonText(), 0f, 7f, 1.0f, false);
        }
    }

    @Override
    public void onRelease(boolean trigger) {
        if (trigger) {
            // The level is loaded and the screen changed before super.onRelease runs, and super
            // then decides whether to clear the pressed flag.
            GameView.instance.gameProcess.changeFramebuffer();
            GameView.instance.gameProcess.newLevel(level, true);
            GameView.instance.gameProcess.changeScreen(GameScreens.PREVIEW_SCREEN);
        }
        super.onRelease(trigger);
    }

}
