/*
 * Checks tutorial messages per level: some levels show one before the preview, others when the
 * game starts from the preview. An in-game tutorial keeps the game paused, which the test sees as
 * gamePaused above zero and the game's coinTimer field not changing across frames. Closing the
 * message resumes it and lets the timer count down. Back after each level returns to the level
 * list for the next one.
 */
package xaero.rotatenjump.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xaero.rotatenjump.game.Level;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	@Test
	public void tutorialsShowFirstAndPauseTheGameUntilGotIt() throws Exception {
		AppDriver app = AppDriver.atMenu();
		app.tap(540, 960);
		// Levels 1 and 3 show a tutorial before their preview; closing it reaches the preview.
		for (Level level : new Level[] {Level.LEVEL1, Level.LEVEL3}) {
			app.openLevel(level);
			assertTrue(app.screen() instanceof TutorialScreen);
			app.closeMessage();
			assertTrue(app.screen() instanceof PreviewScreen);
			app.back();
		}
		// Level 1 appears again because it also shows a tutorial once the game starts.
		for (Level level : new Level[] {Level.LEVEL1, Level.LEVEL2, Level.LEVEL5, Level.LEVEL7, Level.LEVEL10}) {
			app.openLevel(level);
			// This position, 125 above the bottom of a 1920-high screen, starts the game from the
			// preview.
			app.tap(540, 1920 - 125);
			assertTrue(app.screen() instanceof TutorialScreen);
			assertTrue(app.process.gamePaused > 0);
			// The coin timer counts game ticks down.
			Object timer = AppDriver.field(app.process.game, "coinTimer");
			app.frames(20);
			// The timer is unchanged after 20 frames, so game ticks are stopped while the message
			// shows.
			assertEquals(timer, AppDriver.field(app.process.game, "coinTimer"));
			app.closeMessage();
			assertTrue(app.screen() instanceof IngameScreen);
			assertEquals(0, app.process.gamePaused);
			app.frames(20);
			// After closing, the timer has dropped below its paused value.
			assertTrue((int) AppDriver.field(app.process.game, "coinTimer") < (int) timer);
			app.back();
		}
	}
}
