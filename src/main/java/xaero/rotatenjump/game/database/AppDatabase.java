/*
 * Declares the Room database at schema version 2, with the LevelProgress and GameSetting tables,
 * and one DAO accessor for each. AppDatabase_Impl supplies the concrete implementation.
 */
package xaero.rotatenjump.game.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import xaero.rotatenjump.game.database.dao.GameSettingDao;
import xaero.rotatenjump.game.database.dao.LevelProgressDao;
import xaero.rotatenjump.game.database.entities.GameSetting;
import xaero.rotatenjump.game.database.entities.LevelProgress;

@Database(entities = {LevelProgress.class, GameSetting.class}, version = 2)
public abstract class AppDatabase extends RoomDatabase {
    public abstract LevelProgressDao levelProgressDao();
    public abstract GameSettingDao gameSettingDao();
}
