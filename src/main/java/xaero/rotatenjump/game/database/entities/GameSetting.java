/*
 * Room entity storing one integer setting value under an integer settingId; the id is fixed at
 * construction, and a changed value persists only when the object goes back through the DAO's
 * replacing insert.
 */
package xaero.rotatenjump.game.database.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class GameSetting {
    @PrimaryKey
    private int settingId;

    private int settingValue;

    public GameSetting(int settingId, int settingValue) {
        this.settingId = settingId;
        this.settingValue = settingValue;
    }

    public int getSettingId() {
        return settingId;
    }

    public int getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(int value){
        settingValue=value;
    }
}
