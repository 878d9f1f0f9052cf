/*
 * Runs the levelProgress queries against a RoomDatabase. The constructor prepares an INSERT OR
 * REPLACE adapter and a delete-by-levelId adapter, and each write wraps its adapter call in a
 * transaction. Each read binds its arguments into a pooled query, maps every cursor row to a
 * LevelProgress from levelId and highscore, and closes the cursor and releases the query in a
 * finally block.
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

import xaero.rotatenjump.game.database.entities.LevelProgress;

public class LevelProgressDao_Impl implements LevelProgressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLevelProgress;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLevelProgress;

  public LevelProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind indices follow the column list in createQuery: levelId at 1 and highscore at 2.
    // Reordering one without the other would store values in the wrong columns.
    this.__insertionAdapterOfLevelProgress = new EntityInsertionAdapter<LevelProgress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LevelProgress`(`levelId`,`highscore`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelProgress value) {
        stmt.bindLong(1, value.getLevelId());
        stmt.bindLong(2, value.getHighscore());
      }
    };
    // Rows are removed by levelId only; the highscore of the object passed to delete plays no
    // part.
    this.__deletionAdapterOfLevelProgress = new EntityDeletionOrUpdateAdapter<LevelProgress>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LevelProgress` WHERE `levelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelProgress value) {
        stmt.bindLong(1, value.getLevelId());
      }
    };
  }

  @Override
  public void insertAll(LevelProgress... levelProgresses) {
    // All varargs entries are inserted within one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction discards the earlier inserts too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLevelProgress.insert(levelProgresses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LevelProgress levelProgress) {
    // Deleting a level that has no stored row runs without error and leaves the table unchanged.
    __db.beginTransaction();
    try {
      __deletionAdapterOfLevelProgress.handle(levelProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LevelProgress> getAll() {
    final String _sql = "SELECT * FROM levelProgress";
    // The query takes zero arguments; release in the finally block returns it to Room's pool even
    // if reading the cursor throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Both column indices are resolved by name before iterating; getColumnIndexOrThrow fails
      // loudly if the table lacks either column.
      final int _cursorIndexOfLevelId = _cursor.getColumnIndexOrThrow("levelId");
      final int _cursorIndexOfHighscore = _cursor.getColumnIndexOrThrow("highscore");
      // Capacity comes from the cursor's row count; an empty table gives an empty list.
      final List<LevelProgress> _result = new ArrayList<LevelProgress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LevelProgress _item;
        final int _tmpLevelId;
        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        final int _tmpHighscore;
        _tmpHighscore = _cursor.getInt(_cursorIndexOfHighscore);
        _item = new LevelProgress(_tmpLevelId,_tmpHighscore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LevelProgress> loadAllByIds(int[] levelIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM levelProgress WHERE levelId IN (");
    // levelIds must not be null, since its length is read here. With {1, 2, 5}, three
    // comma-separated placeholders are appended and bound in array order at indices 1, 2 and 3.
    final int _inputSize = levelIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding indices start at 1, as SQLite requires, and advance once per id.
    for (int _item : levelIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLevelId = _cursor.getColumnIndexOrThrow("levelId");
      final int _cursorIndexOfHighscore = _cursor.getColumnIndexOrThrow("highscore");
      final List<LevelProgress> _result = new ArrayList<LevelProgress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LevelProgress _item_1;
        final int _tmpLevelId;
        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        final int _tmpHighscore;
        _tmpHighscore = _cursor.getInt(_cursorIndexOfHighscore);
        _item_1 = new LevelProgress(_tmpLevelId,_tmpHighscore);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LevelProgress> loadById(int levelId) {
    // Returns every row whose levelId equals the argument, so the list is empty when the level has
    // no stored progress.
    final String _sql = "SELECT * FROM levelProgress WHERE levelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLevelId = _cursor.getColumnIndexOrThrow("levelId");
      final int _cursorIndexOfHighscore = _cursor.getColumnIndexOrThrow("highscore");
      final List<LevelProgress> _result = new ArrayList<LevelProgress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LevelProgress _item;
        final int _tmpLevelId;
        _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
        final int _tmpHighscore;
        _tmpHighscore = _cursor.getInt(_cursorIndexOfHighscore);
        _item = new LevelProgress(_tmpLevelId,_tmpHighscore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
