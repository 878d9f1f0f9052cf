/*
 * Rule tests that build Game objects straight from levels, using the GameProcess of an app
 * launched to the menu. They cover how coins relate to a level's maximum score, how many stars a
 * score earns, how the coin tier drops over time, and when a game counts as won. No screen is
 * driven here; games are created and updated by hand.
 */
package xaero.rotatenjump.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.gui.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {
	private GameProcess process;

	@Before
	public void launch() {
		process = AppDriver.atMenu().process;
	}

	@Test
	public void everyLevelBuildsWithCoinsMatchingItsMaximumScore() {
		int levels = 0;
		for (int i = 0; i < Level.levelCategories.size(); i++) {
			List<Level> category = Level.levelCategories.valueAt(i);
			for (Level level : category) {
				Game game = new Game(process, level, false);
				// A full-tier coin is worth 3, so a level with a maximum score of 18 must start
				// with 6 coins.
				assertEquals(level.getMaxScore(), game.coinsLeft * 3);
				assertNotNull(game.player.attachedTo);
				levels++;
			}
		}
		assertEquals(48, levels);
	}

	@Test
	public void aLevelWhoseMaximumScoreDoesNotMatchItsCoinsFailsToBuild() {
		Level wrong = new Level(null, 99, 3, 1, 0);
		// Taken out of category 1's list, so that the 48-level count above is not changed by this
		// level.
		Level.levelCategories.get(1).remove(wrong);
		try {
			new Game(process, wrong, false);
			fail();
		} catch (RuntimeException expected) {
			assertTrue(expected.getMessage().contains("Should be 0"));
		}
	}

	@Test
	public void starsFollowTheScoreAgainstTheMaximum() {
		// 18 of 18 gives 3 stars, 15 gives 2 and 14 gives 1. With a maximum of 6, a score of 3
		// gives 1 star and 4 gives 2.
		assertEquals(3, GameUtil.getStarNumber(18, 18));
		assertEquals(2, GameUtil.getStarNumber(15, 18));
		assertEquals(1, GameUtil.getStarNumber(14, 18));
		assertEquals(1, GameUtil.getStarNumber(3, 6));
		assertEquals(2, GameUtil.getStarNumber(4, 6));
	}

	@Test
	public void coinsAreWorthTheirTierWhichDropsWithTime() {
		Game game = new Game(process, Level.LEVEL1, false);
		assertEquals(2, game.coinTier);
		// 71 updates drop the tier from 2 to 1, and the timer then reads 70 * 4 / 3, which is 93
		// in integer division.
		for (int i = 0; i <= 70; i++)
			game.gameUpdate();
		assertEquals(1, game.coinTier);
		assertEquals(70 * 4 / 3, game.coinTimer);
		game.coinCounters[0] = 3;
		game.coinCounters[1] = 2;
		game.coinCounters[2] = 1;
		// Each counter holds the coins taken at one tier, worth the tier index plus one: 3*1 + 2*2
		// + 1*3 = 10.
		assertEquals(3 + 4 + 3, game.getCurrentTotalScore());
	}

	@Test
	public void theGameIsWonOnlyOnAPlatformWithNoCoinsLeft() {
		Game game = new Game(process, Level.LEVEL1, false);
		game.coinsLeft = 0;
		assertTrue(game.playerHasWon());
		game.player.dettachDefault();
		assertFalse(game.playerHasWon());
	}
}
