/*
 * Room entity that stores one level's best score, keyed by level id, with only the highscore
 * replaceable after construction.
 */
package xaero.rotatenjump.game.database.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class LevelProgress {
    /**
     * As primary key, it allows at most one saved row per level.
     */
    @PrimaryKey
    private int levelId;

    private int highscore;

    public LevelProgress(int levelId, int highscore) {
        this.levelId = levelId;
        this.highscore = highscore;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getHighscore() {
        return highscore;
    }

    public void setHighscore(int highscore){
        this.highscore = highscore;
    }
}
