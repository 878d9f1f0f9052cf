/*
 * Runs the gameSetting queries against a RoomDatabase. Two adapters built once in the constructor
 * prepare the replacing insert and the key-based delete, and each write runs in its own
 * transaction. Each read acquires a query object and binds its arguments. It then walks the
 * cursor, building one GameSetting per row from settingId and settingValue, and closes the cursor
 * and releases the query in a finally block.
 */
package xaero.rotatenjump.game.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import xaero.rotatenjump.game.database.entities.GameSetting;

public class GameSettingDao_Impl implements GameSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGameSetting;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGameSetting;

  public GameSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO instance; the column order in createQuery must match the bind indices
    // below, with settingId at 1 and settingValue at 2.
    this.__insertionAdapterOfGameSetting = new EntityInsertionAdapter<GameSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameSetting`(`settingId`,`settingValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameSetting value) {
        stmt.bindLong(1, value.getSettingId());
        stmt.bindLong(2, value.getSettingValue());
      }
    };
    // The delete matches on settingId alone, so only the id of the object passed in matters and
    // its settingValue is never read.
    this.__deletionAdapterOfGameSetting = new EntityDeletionOrUpdateAdapter<GameSetting>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GameSetting` WHERE `settingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameSetting value) {
        stmt.bindLong(1, value.getSettingId());
      }
    };
  }

  @Override
  public void insertAll(GameSetting... gameSettings) {
    // The adapter inserts each element of the varargs array. Marking success before endTransaction
    // commits them together; an exception skips setTransactionSuccessful, and endTransaction then
    // rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameSetting.insert(gameSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GameSetting gameSetting) {
    // Same commit-or-roll-back pattern as insertAll; deleting an id that has no row changes
    // nothing.
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameSetting.handle(gameSetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GameSetting> getAll() {
    final String _sql = "SELECT * FROM gameSetting";
    // No bound arguments; the query object comes from Room's pool and is handed back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfSettingId = _cursor.getColumnIndexOrThrow("settingId");
      final int _cursorIndexOfSettingValue = _cursor.getColumnIndexOrThrow("settingValue");
      // The row count presizes the list; with no rows the loop never runs and an empty list, not
      // null, is returned.
      final List<GameSetting> _result = new ArrayList<GameSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameSetting _item;
        final int _tmpSettingId;
        _tmpSettingId = _cursor.getInt(_cursorIndexOfSettingId);
        final int _tmpSettingValue;
        _tmpSettingValue = _cursor.getInt(_cursorIndexOfSettingValue);
        _item = new GameSetting(_tmpSettingId,_tmpSettingValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameSetting> loadAllByIds(int[] settingIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM gameSetting WHERE settingId IN (");
    // A null array throws NullPointerException here. For ids {3, 7}, two placeholders are
    // appended, giving IN (?,?), and the loop binds 3 at index 1 and 7 at index 2.
    final int _inputSize = settingIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A repeated id just binds the same value twice; the IN test still yields each matching row
    // once.
    for (int _item : settingIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSettingId = _cursor.getColumnIndexOrThrow("settingId");
      final int _cursorIndexOfSettingValue = _cursor.getColumnIndexOrThrow("settingValue");
      final List<GameSetting> _result = new ArrayList<GameSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameSetting _item_1;
        final int _tmpSettingId;
        _tmpSettingId = _cursor.getInt(_cursorIndexOfSettingId);
        final int _tmpSettingValue;
        _tmpSettingValue = _cursor.getInt(_cursorIndexOfSettingValue);
        _item_1 = new GameSetting(_tmpSettingId,_tmpSettingValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameSetting> loadById(int settingId) {
    // settingId is the entity's primary key, so this list holds at most one element and is empty
    // when the id is absent.
    final String _sql = "SELECT * FROM gameSetting WHERE settingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, settingId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSettingId = _cursor.getColumnIndexOrThrow("settingId");
      final int _cursorIndexOfSettingValue = _cursor.getColumnIndexOrThrow("settingValue");
      final List<GameSetting> _result = new ArrayList<GameSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameSetting _item;
        final int _tmpSettingId;
        _tmpSettingId = _cursor.getInt(_cursorIndexOfSettingId);
        final int _tmpSettingValue;
        _tmpSettingValue = _cursor.getInt(_cursorIndexOfSettingValue);
        _item = new GameSetting(_tmpSettingId,_tmpSettingValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
