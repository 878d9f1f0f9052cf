/*
 * Drives the app the way a player does, with taps, drags and pinches on a 1080 by 1920 surface. It
 * covers level select, preview, play, hint, score, death, thank-you and credits screens. Each test
 * starts at level select. openPreview, startLevel, win and fall each build on the one before and
 * end by asserting the screen they reached. Saved scores are checked in the view's
 * levelProgressMap, both after a win and after a fresh launch.
 */
package xaero.rotatenjump.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xaero.rotatenjump.R;
import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.GameUtil;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.database.entities.LevelProgress;

@RunWith(RobolectricTestRunner.class)
public class LevelFlowTest {
	private AppDriver app;

	@Before
	public void launch() {
		app = AppDriver.atMenu();
		// A tap at the screen centre takes the menu to LevelSelect, where every test begins.
		app.tap(540, 960);
	}

	private void openPreview(Level level) {
		app.openLevel(level);
		// A tutorial may show before the preview; closing it reaches the preview either way.
		if (app.screen() instanceof TutorialScreen)
			app.closeMessage();
		assertTrue(app.screen() instanceof PreviewScreen);
	}

	private Game startLevel(Level level) {
		openPreview(level);
		// Taps 125 pixels above the bottom edge to start the level. A tutorial may again come
		// before play.
		app.tap(540, 1920 - 125);
		if (app.screen() instanceof TutorialScreen)
			app.closeMessage();
		assertTrue(app.screen() instanceof IngameScreen);
		assertSame(level, app.process.game.level);
		return app.process.game;
	}

	private void win(Level level) throws Exception {
		startLevel(level);
		// At most 10 rounds of up to 3000 frames each. A death restarts the same level, and
		// without a win in that time the assertion fails.
		for (int attempt = 0; attempt < 10 && !(app.screen() instanceof ScoreScreen); attempt++) {
			app.play(3000);
			if (app.screen() instanceof DeathScreen)
				app.tap(DeathScreen.restartButton);
		}
		assertTrue(app.screen() instanceof ScoreScreen);
	}

	@Test
	public void levelSelectListsEveryLevelWithTheStarTotalAndScrolls() throws Exception {
		LevelSelect select = (LevelSelect) app.screen();
		assertEquals(2, Level.levelCategories.size());
		assertEquals(48, Level.levelCategories.valueAt(0).size() + Level.levelCategories.valueAt(1).size());
		assertEquals(48 + 1, select.allButtons.size());
		// 48 levels at 3 stars each make 144, and with nothing cleared yet the total is 0.
		assertEquals("0/144", AppDriver.field(select, "starsString"));
		// Level 2 is locked until level 1 is cleared: a tap on it opens nothing.
		assertTrue(select.allButtons.get(1).disabled);
		app.tap(180, 985);
		assertSame(select, app.screen());
		int offset = select.offset;
		// A 400-pixel drag to the right must change the scroll offset.
		app.drag(540, 1000, 400, 0);
		assertNotEquals(offset, select.offset);
	}

	@Test
	public void previewShowsTheLevelAndMovesTheFreeCamera() throws Exception {
		openPreview(Level.LEVEL4);
		PreviewScreen preview = (PreviewScreen) app.screen();
		// The preview shows the coin count as the maximum score over 3. personalBest reads N/A
		// when the level has no saved progress.
		assertEquals("" + Level.LEVEL4.getMaxScore() / 3, AppDriver.field(preview, "coins"));
		assertEquals("" + Level.LEVEL4.getMaxScore(), AppDriver.field(preview, "maximumScore"));
		assertEquals(Level.LEVEL4.difficulty, AppDriver.field(preview, "difficulty"));
		assertEquals("N/A", AppDriver.field(preview, "personalBest"));
		Game game = app.process.game;
		assertSame(Level.LEVEL4, game.level);

		float cameraX = game.cameraX;
		// A horizontal drag pans the free camera. The tolerance of 1 requires a move of more than
		// one unit.
		app.drag(540, 1200, -300, 0);
		app.frames(5);
		assertNotEquals(cameraX, game.cameraX, 1);
		float zoom = (float) AppDriver.field(game, "freeCameraZoom");
		// Spreading two fingers from 200 to 600 pixels apart must raise freeCameraZoom.
		app.pinch(540, 1200);
		assertTrue((float) AppDriver.field(game, "freeCameraZoom") > zoom);

		// Each tap at (95, 765) flips the preview between minimized and full.
		app.tap(95, 765);
		assertEquals(true, AppDriver.field(preview, "minimized"));
		app.tap(95, 765);
		assertEquals(false, AppDriver.field(preview, "minimized"));
	}

	@Test
	public void aTapJumpsTheStarWhichCollectsACoinAndLands() throws Exception {
		Game game = startLevel(Level.LEVEL1);
		int coins = game.coinsLeft;
		// Up to 3000 frames, jumping only when the predicted arc passes an uncollected coin, until
		// one coin is gone. Each jump must free the star from its platform.
		for (int i = 0; i < 3000 && game.coinsLeft == coins; i++) {
			app.frames(1);
			if (game.player.attachedTo != null && app.aimsAtCoin(game)) {
				app.jump(game);
				assertNull(game.player.attachedTo);
			}
		}
		assertEquals(coins - 1, game.coinsLeft);
		// The single coin taken is counted under exactly one of the three tiers.
		assertEquals(1, game.coinCounters[0] + game.coinCounters[1] + game.coinCounters[2]);
		// Up to 500 more frames for the star to land or fall to the death screen; either ends the
		// check.
		for (int i = 0; i < 500 && game.player.attachedTo == null && app.screen() instanceof IngameScreen; i++)
			app.frames(1);
		assertTrue(game.player.attachedTo != null || app.screen() instanceof DeathScreen);
		assertTrue(shadowOf(app.view.getGameSounds().getPlayer().getSoundPool()).wasResourcePlayed(R.raw.sound_coin));
	}

	@Test
	public void inGameButtonsRestartToggleTheCameraShowTheHintAndLeave() throws Exception {
		Game game = startLevel(Level.LEVEL4);
		// The top-right button at (990, 95) restarts: the same IngameScreen shows a new Game for
		// the same level.
		app.tap(990, 95);
		assertTrue(app.screen() instanceof IngameScreen);
		assertNotSame(game, app.process.game);
		assertSame(Level.LEVEL4, app.process.game.level);

		// The button at (95, 285) switches freeCameraMode on, and a second tap switches it off.
		app.tap(95, 285);
		assertEquals(true, AppDriver.field(app.process.game, "freeCameraMode"));
		app.tap(95, 285);
		assertEquals(false, AppDriver.field(app.process.game, "freeCameraMode"));

		// The bottom-right button opens the hint, whose text is the level's hint array itself; 30
		// frames pass before it is closed.
		app.tap(990, 1825);
		assertTrue(app.screen() instanceof HintScreen);
		assertSame(Level.LEVEL4.getHint(), AppDriver.field(app.screen(), "textLines"));
		app.frames(30);
		app.closeMessage();
		assertTrue(app.screen() instanceof IngameScreen);

		// A second finger lifted while the first holds the menu button leaves the press to the
		// first finger.
		app.touch(MotionEvent.ACTION_DOWN, 95, 95);
		app.twoFingers(MotionEvent.ACTION_POINTER_DOWN, 95, 95, 540, 1200);
		app.twoFingers(MotionEvent.ACTION_POINTER_UP, 95, 95, 540, 1200);
		// With the first finger still down, the menu press has not fired, so the game screen
		// stays.
		app.frames(2);
		assertTrue(app.screen() instanceof IngameScreen);
		app.touch(MotionEvent.ACTION_UP, 95, 95);
		// Lifting the first finger completes the press at (95, 95), which returns to LevelSelect;
		// Back from a game does the same.
		app.settle();
		assertTrue(app.screen() instanceof LevelSelect);
		startLevel(Level.LEVEL4);
		app.back();
		assertTrue(app.screen() instanceof LevelSelect);
	}

	@Test
	public void winningShowsTheScoreSavesItAndOpensTheNextLevel() throws Exception {
		win(Level.LEVEL1);
		ScoreScreen score = (ScoreScreen) app.screen();
		Game game = app.process.game;
		// The score screen shows the game's total and the stars that total earns against level 1's
		// maximum. The same points are saved as level 1's highscore.
		int points = (int) AppDriver.field(score, "score");
		assertEquals(game.getCurrentTotalScore(), points);
		assertEquals(GameUtil.getStarNumber(points, Level.LEVEL1.getMaxScore()), AppDriver.field(score, "stars"));
		assertEquals(points, app.view.levelProgressMap.get(1).getHighscore());

		// Restart, next level and menu are each checked after a fresh win, with Back in between to
		// leave the opened screen.
		app.tap(score.restartButton);
		assertTrue(app.screen() instanceof IngameScreen);
		assertNotSame(game, app.process.game);
		app.back();
		win(Level.LEVEL1);
		app.tap(((ScoreScreen) app.screen()).nextLevelButton);
		assertTrue(app.screen() instanceof PreviewScreen);
		assertSame(Level.LEVEL2, app.process.game.level);
		app.back();
		win(Level.LEVEL1);
		app.tap(((ScoreScreen) app.screen()).menuButton);
		assertTrue(app.screen() instanceof LevelSelect);
	}

	@Test
	public void aLowerScoreKeepsTheSavedHighscore() throws Exception {
		// A highscore of 999 is saved before the win, so the win's lower score must leave it as it
		// was.
		app.view.levelProgressMap.append(1, new LevelProgress(1, 999));
		win(Level.LEVEL1);
		assertEquals(999, app.view.levelProgressMap.get(1).getHighscore());
	}

	@Test
	public void afterTheLastLevelNextOpensTheThankYouScreenAndItsCredits() {
		Game game = startLevel(Level.LEVEL48);
		// What the game's coin button does: no coins left, so the next landing wins.
		game.coinsLeft = 0;
		// The press is held from the start until the score screen shows, up to 3000 frames, then
		// released.
		app.touch(MotionEvent.ACTION_DOWN, 540, 1200);
		for (int i = 0; i < 3000 && !(app.screen() instanceof ScoreScreen); i++)
			app.frames(1);
		app.touch(MotionEvent.ACTION_UP, 540, 1200);
		app.settle();
		assertTrue(app.screen() instanceof ScoreScreen);
		app.tap(((ScoreScreen) app.screen()).nextLevelButton);
		assertTrue(app.screen() instanceof ThankYouScreen);
		app.tap(540, 1960 / 2 + 325);
		assertTrue(app.screen() instanceof CreditsScreen);
	}

	/**
	 * Opens the level and, while on a platform, jumps only when the arc's last point lies below
	 * -100 and passes no coin. This repeats until the death screen shows or 3000 frames pass. The
	 * screen reached is returned as a DeathScreen.
	 */
	private DeathScreen fall(Level level) throws Exception {
		Game game = startLevel(level);
		// Jumps when the arc heads down, away from every coin.
		for (int i = 0; i < 3000 && !(app.screen() instanceof DeathScreen); i++) {
			app.frames(1);
			float[] ys = (float[]) AppDriver.field(game.player, "trajectoryY");
			if (game.player.attachedTo != null && ys[ys.length - 1] < -100 && !app.aimsAtCoin(game))
				app.jump(game);
		}
		app.settle();
		return (DeathScreen) app.screen();
	}

	@Test
	public void fallingPastTheDeadlyDepthOpensTheDeathScreen() throws Exception {
		DeathScreen death = fall(Level.LEVEL1);
		Game game = app.process.game;
		assertTrue(game.coinsLeft > 0);
		// The death screen's text carries the same coins-left count as the game.
		assertEquals("Coins left: " + game.coinsLeft, AppDriver.field(death, "coinsLeft"));
		app.tap(DeathScreen.restartButton);
		assertTrue(app.screen() instanceof IngameScreen);
		assertNotSame(game, app.process.game);
		app.back();
		fall(Level.LEVEL1);
		app.tap(DeathScreen.menuButton);
		assertTrue(app.screen() instanceof LevelSelect);
	}

	@Test
	public void savedProgressShowsAfterTheNextStart() throws Exception {
		win(Level.LEVEL1);
		int points = app.view.levelProgressMap.get(1).getHighscore();
		Thread.sleep(300);

		// A second AppDriver launches the app again; its level select must reflect what the
		// earlier win saved.
		app = AppDriver.atMenu();
		app.tap(540, 960);
		int stars = GameUtil.getStarNumber(points, Level.LEVEL1.getMaxScore());
		// The star total now shows level 1's stars out of 144. Clearing level 1 unlocks level 2
		// but leaves level 3 locked, and the preview shows the saved points as the personal best.
		assertEquals(stars + "/144", AppDriver.field(app.screen(), "starsString"));
		LevelSelect select = (LevelSelect) app.screen();
		assertFalse(select.allButtons.get(1).disabled);
		assertTrue(select.allButtons.get(2).disabled);
		openPreview(Level.LEVEL1);
		assertEquals("" + points, AppDriver.field(app.screen(), "personalBest"));
	}
}
