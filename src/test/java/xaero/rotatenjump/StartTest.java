/*
 * Robolectric tests that launch the whole app through AppDriver and check startup. The first test
 * checks that the loading screen gives way to the menu only after every table, the database and
 * the sound setting are ready. It also checks that every raw sound resource plays and that the
 * model and texture slots are filled. A second test checks that re-creating a Model with more
 * indices than its first call took still reports the new index count.
 */
package xaero.rotatenjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xaero.rotatenjump.gui.AppDriver;

import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.model.Model;
import xaero.rotatenjump.game.sound.SoundEffectPlayer;
import xaero.rotatenjump.gui.MenuScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchLoadsEverythingAndOpensTheMenu() throws Exception {
		AppDriver app = new AppDriver();
		assertEquals("LoadingScreen", app.screenName());
		app.settle();
		assertTrue(app.screen() instanceof MenuScreen);
		assertEquals(GameView.TOTAL_TABLES, app.view.tablesLoaded);
		assertTrue(app.view.databaseLoaded);
		assertTrue(app.process.soundIsOn());
		// Every sound of GameSounds.init is in the SoundPool: playing each plays its resource.
		SoundEffectPlayer player = app.view.getGameSounds().getPlayer();
		// Ids 1 to 29 without 23 make 28 play requests, the same count as the sound_ resources
		// checked below. Fulfilling each request lets the shadow SoundPool record its resource as
		// played.
		for (int id = 1; id < 30; id++)
			if (id != 23)
				app.view.getGameSounds().getPlayRequest(id, 1, 1, 1, 0, 1).fulfill(player);
		int sounds = 0;
		for (Field field : R.raw.class.getFields()) {
			if (field.getName().startsWith("sound_")) {
				assertTrue(field.getName(), shadowOf(player.getSoundPool()).wasResourcePlayed(field.getInt(null)));
				sounds++;
			}
		}
		assertEquals(28, sounds);
		for (int i = 0; i < 25; i++)
			assertNotNull(Graphics.modelsLoadedFromFiles[i]);
		for (int i : new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 15, 16, 17, 18, 19, 20})
			assertTrue(Graphics.texturesLoadedFromFiles[i].uploaded);
	}

	@Test
	public void aModelCreatedAgainTakesMoreVerticesAndIndices() {
		Model model = new Model();
		float[] vertices = new float[4 * Model.VERTEX_SIZE];
		// The first create takes explicit lengths next to the arrays, which sizes its buffers. The
		// second call uses the two-argument form with the same four-vertex array.
		model.create(vertices, 2 * Model.VERTEX_SIZE, new int[] {0, 1, 0}, 3);
		// All four vertices fit the first buffer; six indices do not.
		model.create(vertices, new int[] {0, 1, 2, 2, 3, 0});
		assertEquals(6, model.getNumberOfIndexes());
	}
}
