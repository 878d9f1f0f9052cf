/*
 * Tests how single platform objects act on the player and on shared Game state, in games built
 * from levels after a launch to the menu. Toggle and shrinking platforms come from levels 38 and
 * 30 through the first helper. Accelerator and relativity platforms are constructed here and
 * driven directly through collide, update, onDettach and house calls, with no input or frames.
 */
package xaero.rotatenjump.game.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.gui.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ObjectRulesTest {
	private GameProcess process;

	@Before
	public void launch() {
		process = AppDriver.atMenu().process;
	}

	/**
	 * Returns the first entry of game.platforms of the given class, and fails the test with the
	 * class name when the level has none.
	 */
	private static <T> T first(Game game, Class<T> type) {
		for (Entity platform : game.platforms)
			if (type.isInstance(platform))
				return type.cast(platform);
		throw new AssertionError(type.getSimpleName());
	}

	@Test
	public void acceleratorPullsThePlayerInThenLaunchesItAlongItsAngle() {
		Game game = new Game(process, Level.LEVEL1, false);
		Player player = game.player;
		// The player is detached first so the accelerator acts on a free player at (10, 0), 10
		// units from its centre at (0, 0).
		player.dettachNoEffect();
		player.posX = 10;
		player.posY = 0;
		Accelerator accelerator = new Accelerator(0, 0, 90, 6);
		accelerator.collide(game, player, null);
		assertTrue(player.noGravity);
		// One collide pulls the player 2 units inwards, from x 10 to 8, and switches gravity off.
		assertEquals(8, player.posX, 1e-4);
		// This loop allows at most 100 more calls. Once the pull ends, the launch at 90 degrees
		// with speed 6 leaves a velocity of (0, 6).
		for (int i = 0; i < 100 && player.noGravity; i++)
			accelerator.collide(game, player, null);
		assertFalse(player.noGravity);
		assertEquals(0, player.velocityX, 1e-3);
		assertEquals(6, player.velocityY, 1e-3);
	}

	@Test
	public void leavingATogglePlatformSwitchesItsSet() {
		Game game = new Game(process, Level.LEVEL38, false);
		TogglePlatform toggle = first(game, TogglePlatform.class);
		// Toggle ids and animation timers are stored per set; set 0 is checked as the set of this
		// level's first toggle platform.
		int set = 0;
		assertEquals(0, game.togglePlatformToggleIds[set]);
		toggle.onDettach(game, game.player);
		assertEquals(1, game.togglePlatformToggleIds[set]);
		assertEquals(TogglePlatform.ANIMATION_LENGTH, game.togglePlatformAnimationTimers[set]);
		toggle.onDettach(game, game.player);
		assertEquals(0, game.togglePlatformToggleIds[set]);
	}

	@Test
	public void leavingAShrinkingPlatformShrinksItsSetUntilItIsGone() {
		Game game = new Game(process, Level.LEVEL30, false);
		ShrinkingPlatform shrinking = first(game, ShrinkingPlatform.class);
		float full = shrinking.size;
		shrinking.onDettach(game, game.player);
		shrinking.update(game);
		// One detach followed by one update halves the platform's size.
		assertEquals(full / 2, shrinking.size, 1e-4);
		shrinking.onDettach(game, game.player);
		// After a second detach, the platform no longer collides with the player.
		assertFalse(shrinking.isCollidingWith(game, 0, null, 0, game.player));
	}

	@Test
	public void aRelativityPlatformTurnsGravityWithItOnceTheGameHasStarted() {
		Game game = new Game(process, Level.LEVEL1, false);
		RelativityPlatform relativity = new RelativityPlatform(0, 0, 6, 0, 20, 1.5F);
		game.player.attach(game, relativity, 0);
		relativity.update(game);
		relativity.update(game);
		relativity.house(game, game.player);
		// Before gameStarted is set, house leaves gravity at angle 0. Afterwards it turns gravity
		// to 3.
		assertEquals(0, game.getGravityAngle(), 0);
		game.gameStarted = true;
		relativity.house(game, game.player);
		assertEquals(3, game.getGravityAngle(), 1e-4);
	}
}
