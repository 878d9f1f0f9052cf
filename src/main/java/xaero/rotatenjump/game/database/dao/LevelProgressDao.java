/*
 * Declares the Room queries on the levelProgress table: read every row, the rows for a set of
 * level ids, or those for one level id, plus a replacing insert and a single-row delete.
 */
package xaero.rotatenjump.game.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import xaero.rotatenjump.game.database.entities.LevelProgress;

@Dao
public interface LevelProgressDao {
    @Query("SELECT * FROM levelProgress")
    List<LevelProgress> getAll();

    @Query("SELECT * FROM levelProgress WHERE levelId IN (:levelIds)")
    List<LevelProgress> loadAllByIds(int[] levelIds);

    @Query("SELECT * FROM levelProgress WHERE levelId = :levelId")
    List<LevelProgress> loadById(int levelId);

    /**
     * On a key conflict the existing row is replaced, so saving a new highscore rewrites the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(LevelProgress... levelProgresses);

    @Delete
    void delete(LevelProgress levelProgress);
}
