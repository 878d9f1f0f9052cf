/*
 * Checks the main menu through AppDriver, which starts the app at its menu, turns screen positions
 * into touches and steps frames. Each test taps a menu button and checks the screen that follows,
 * the intent the activity started, or the exit status that AppDriver.exitStatus reports for an
 * action. The sound test starts a second AppDriver to show that the sound setting outlives the
 * first one. Two tests press the next control while the Play transition runs, and check that the
 * press or Back is dropped.
 */
package xaero.rotatenjump.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xaero.rotatenjump.R;
import xaero.rotatenjump.game.graphics.Graphics;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private AppDriver app;

	@Before
	public void launch() {
		app = AppDriver.atMenu();
	}

	/**
	 * Takes the next intent the activity started and checks that it is a view action before
	 * returning its data string, so a missing or different intent fails here.
	 */
	private String nextViewedAddress() {
		Intent intent = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void soundToggleIsSavedAndReadBackOnTheNextStart() throws Exception {
		// The tap at this position is the sound button, index 4 in the menu's button list.
		app.tap(970, 1810);
		assertFalse(app.process.soundIsOn());
		// With sound off, that button's texture field holds entry 4 of the textures loaded from
		// files.
		assertSame(Graphics.texturesLoadedFromFiles[4], AppDriver.field(app.screen().buttons.get(4), "texture"));
		// A tick-sound request answers -1 while sound is off.
		assertEquals(-1, app.process.requestTickSound(29, 1, 1, 1, 0, 1));
		Thread.sleep(200);

		AppDriver second = AppDriver.atMenu();
		// The second driver reads sound as off before any tap, so the setting was stored outside
		// the first driver.
		assertFalse(second.process.soundIsOn());
		second.tap(970, 1810);
		assertTrue(second.process.soundIsOn());
		// Frames run so the switch sound queued by the tap reaches the sound pool.
		second.frames(20);
		assertTrue(shadowOf(second.view.getGameSounds().getPlayer().getSoundPool()).wasResourcePlayed(R.raw.sound_switch));
	}

	@Test
	public void aboutOpensCreditsWhoseLinksOpenTheirAddresses() {
		app.tap(540, 1180);
		Gui credits = app.screen();
		assertTrue(credits instanceof CreditsScreen);
		String[] addresses = new String[4];
		// Credits buttons 1 to 4 are the links; each tap must start exactly one view intent,
		// collected in order.
		for (int i = 1; i <= 4; i++) {
			app.tap(credits.buttons.get(i));
			addresses[i - 1] = nextViewedAddress();
		}
		assertEquals("http://twitter.com/sampledev", addresses[0]);
		assertEquals("https://creativecommons.org/licenses/by-nd/3.0/", addresses[3]);
		// Four distinct addresses means no two links share a target.
		assertEquals(4, new java.util.HashSet<>(java.util.Arrays.asList(addresses)).size());
		app.back();
		assertTrue(app.screen() instanceof MenuScreen);
	}

	@Test
	public void rateOpensTheRatingAddress() {
		app.tap(540, 1400);
		// Rate only starts a view intent; the menu stays on screen.
		assertTrue(nextViewedAddress().contains("rate.php"));
		assertTrue(app.screen() instanceof MenuScreen);
	}

	@Test
	public void exitBackOnTheMenuAndPauseEndTheProcess() {
		// An exit status of 0 means the action ended the process; Exit, Back on the menu and
		// pausing each do so.
		assertEquals(0, AppDriver.exitStatus(() -> app.tap(540, 1620)));
		assertEquals(0, AppDriver.exitStatus(() -> app.activity.onBackPressed()));
		assertEquals(0, AppDriver.exitStatus(() -> app.activity.onPause()));
	}

	@Test
	public void backReturnsToTheMenuAndIsSwallowedDuringATransition() {
		app.tap(540, 960);
		assertTrue(app.screen() instanceof LevelSelect);
		app.back();
		assertTrue(app.screen() instanceof MenuScreen);
		app.tap(540, 1180);
		assertTrue(app.screen() instanceof CreditsScreen);
		app.back();
		assertTrue(app.screen() instanceof MenuScreen);

		// Back right after Play, while the transition plays.
		app.touch(MotionEvent.ACTION_DOWN, 540, 960);
		app.frames(1);
		app.touch(MotionEvent.ACTION_UP, 540, 960);
		app.frames(1);
		Gui during = app.screen();
		assertTrue(during instanceof LevelSelect);
		// Status -1 means Back neither ended the process nor replaced the screen.
		assertEquals(-1, AppDriver.exitStatus(() -> app.activity.onBackPressed()));
		assertSame(during, app.screen());
	}

	@Test
	public void pressesDuringATransitionAreDropped() {
		app.touch(MotionEvent.ACTION_DOWN, 540, 960);
		app.frames(1);
		app.touch(MotionEvent.ACTION_UP, 540, 960);
		app.frames(1);
		// This flag shows the transition is still running when the next press starts.
		assertTrue(app.process.pausedForFramebuffer);
		// LevelSelect's back arrow, pressed before the transition ends.
		app.touch(MotionEvent.ACTION_DOWN, 95, 300);
		app.frames(1);
		app.touch(MotionEvent.ACTION_UP, 95, 300);
		// Settling lets the transition finish, yet the dropped press has no effect afterwards.
		app.settle();
		assertTrue(app.screen() instanceof LevelSelect);
		// The same arrow works once the transition is over.
		app.tap(95, 300);
		assertTrue(app.screen() instanceof MenuScreen);
	}

	@Test
	public void backWhileLoadingIsNotConsumed() {
		AppDriver loading = new AppDriver();
		assertTrue(loading.screen() instanceof LoadingScreen);
		// While loading, Back returns false, so it is left unconsumed and nothing is started.
		assertFalse(loading.process.onBackPressed());
		assertNull(shadowOf(loading.activity).getNextStartedActivity());
	}
}
