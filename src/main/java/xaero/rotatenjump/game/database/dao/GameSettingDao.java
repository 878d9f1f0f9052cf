/*
 * Declares the Room queries on the gameSetting table: read every row, the rows for a set of ids,
 * or the row for one id, plus a replacing insert and a single-row delete.
 */
package xaero.rotatenjump.game.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import xaero.rotatenjump.game.database.entities.GameSetting;

@Dao
public interface GameSettingDao {
    @Query("SELECT * FROM gameSetting")
    List<GameSetting> getAll();

    @Query("SELECT * FROM gameSetting WHERE settingId IN (:settingIds)")
    List<GameSetting> loadAllByIds(int[] settingIds);

    @Query("SELECT * FROM gameSetting WHERE settingId = :settingId")
    List<GameSetting> loadById(int settingId);

    /**
     * A row whose settingId already exists is overwritten, so this call also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(GameSetting... gameSettings);

    @Delete
    void delete(GameSetting gameSetting);
}
