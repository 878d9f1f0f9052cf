/*
 * Writes a version-1 database file by hand, holding only the LevelProgress table and two rows. It
 * then launches the app to the menu and checks that the upgrade keeps both highscores in the
 * loaded progress map. Finally it checks that the file now reports version 2 with a two-column
 * GameSetting table.
 */
package xaero.rotatenjump.game.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xaero.rotatenjump.gui.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
	@Test
	public void versionOneDatabaseKeepsItsProgressAndGainsSettings() {
		File path = RuntimeEnvironment.getApplication().getDatabasePath("shuriken-way-db");
		path.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
		// The columns follow the entity's two int fields, NOT NULL, with levelId as the primary
		// key.
		old.execSQL("CREATE TABLE `LevelProgress` (`levelId` INTEGER NOT NULL, `highscore` INTEGER NOT NULL, PRIMARY KEY(`levelId`))");
		old.execSQL("INSERT INTO LevelProgress VALUES (?, ?)", new Object[] {1, 21});
		old.execSQL("INSERT INTO LevelProgress VALUES (?, ?)", new Object[] {2, 9});
		// A stored version of 1 makes the app's database open run its upgrade to version 2.
		old.setVersion(1);
		old.close();

		AppDriver app = AppDriver.atMenu();
		assertEquals(2, app.view.levelProgressMap.size());
		assertEquals(21, app.view.levelProgressMap.get(1).getHighscore());
		assertEquals(9, app.view.levelProgressMap.get(2).getHighscore());

		// Reopened read-only after the launch to read the version and tables the app left in the
		// file.
		SQLiteDatabase upgraded = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(2, upgraded.getVersion());
		Cursor settings = upgraded.rawQuery("SELECT * FROM GameSetting", null);
		assertEquals(2, settings.getColumnCount());
		settings.close();
		upgraded.close();
	}
}
