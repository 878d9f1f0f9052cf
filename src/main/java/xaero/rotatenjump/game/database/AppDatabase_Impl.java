/*
 * Concrete AppDatabase that Room uses to create, open and validate the SQLite file.
 * createOpenHelper wires a RoomOpenHelper delegate, which creates both tables plus Room's master
 * table on first use, drops them for destructive rebuilds and checks their layout after
 * migrations. The invalidation tracker watches the same two tables. clearAllTables empties them in
 * one transaction. The DAO accessors build each DAO once on first request and then keep returning
 * that instance.
 */
package xaero.rotatenjump.game.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import xaero.rotatenjump.game.database.dao.GameSettingDao;
import xaero.rotatenjump.game.database.dao.GameSettingDao_Impl;
import xaero.rotatenjump.game.database.dao.LevelProgressDao;
import xaero.rotatenjump.game.database.dao.LevelProgressDao_Impl;

@SuppressWarnings("all")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unsynchronized first check in levelProgressDao sees a fully built DAO
   * published by another thread.
   */
  private volatile LevelProgressDao _levelProgressDao;

  private volatile GameSettingDao _gameSettingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 must match the @Database version. The first hash string passed at the end is the
    // same value stored in room_master_table, so the helper can compare the file's stored schema
    // identity on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and primary keys mirror the two entities, and validateMigration expects the
        // same shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LevelProgress` (`levelId` INTEGER NOT NULL, `highscore` INTEGER NOT NULL, PRIMARY KEY(`levelId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameSetting` (`settingId` INTEGER NOT NULL, `settingValue` INTEGER NOT NULL, PRIMARY KEY(`settingId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, so re-running creation does not duplicate
        // it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"76b2e8efede4d962d5787497355c248d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table is left for the helper to manage.
        _db.execSQL("DROP TABLE IF EXISTS `LevelProgress`");
        _db.execSQL("DROP TABLE IF EXISTS `GameSetting`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // onCreate forwards the freshly created database to each callback registered on the
        // builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the database before the invalidation tracker and callbacks run, so they can use
        // it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected table description: each column's last argument is its primary key
        // position, 1 for the key and 0 otherwise.
        final HashMap<String, TableInfo.Column> _columnsLevelProgress = new HashMap<String, TableInfo.Column>(2);
        _columnsLevelProgress.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 1));
        _columnsLevelProgress.put("highscore", new TableInfo.Column("highscore", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevelProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelProgress = new TableInfo("LevelProgress", _columnsLevelProgress, _foreignKeysLevelProgress, _indicesLevelProgress);
        final TableInfo _existingLevelProgress = TableInfo.read(_db, "LevelProgress");
        // Any difference in columns, keys or indices from the file's actual table throws, listing
        // both shapes.
        if (! _infoLevelProgress.equals(_existingLevelProgress)) {
          throw new IllegalStateException("Migration didn't properly handle LevelProgress(xaero.rotatenjump.game.database.entities.LevelProgress).\n"
                  + " Expected:\n" + _infoLevelProgress + "\n"
                  + " Found:\n" + _existingLevelProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsGameSetting = new HashMap<String, TableInfo.Column>(2);
        _columnsGameSetting.put("settingId", new TableInfo.Column("settingId", "INTEGER", true, 1));
        _columnsGameSetting.put("settingValue", new TableInfo.Column("settingValue", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameSetting = new TableInfo("GameSetting", _columnsGameSetting, _foreignKeysGameSetting, _indicesGameSetting);
        final TableInfo _existingGameSetting = TableInfo.read(_db, "GameSetting");
        if (! _infoGameSetting.equals(_existingGameSetting)) {
          throw new IllegalStateException("Migration didn't properly handle GameSetting(xaero.rotatenjump.game.database.entities.GameSetting).\n"
                  + " Expected:\n" + _infoGameSetting + "\n"
                  + " Found:\n" + _existingGameSetting);
        }
      }
    }, "76b2e8efede4d962d5787497355c248d", "e6c7d72f99eb596e0a6d7ff991dec5b9");
    // The file name and context come from the builder's configuration, and the factory supplied
    // there creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to either table notify observers registered on these names.
    return new InvalidationTracker(this, "LevelProgress","GameSetting");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction, so a failure in either leaves both tables untouched.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LevelProgress`");
      _db.execSQL("DELETE FROM `GameSetting`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure, closing the transaction before the checkpoint. VACUUM runs only when
      // no outer transaction is open, since SQLite forbids it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LevelProgressDao levelProgressDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock stops two threads from both building one.
    if (_levelProgressDao != null) {
      return _levelProgressDao;
    } else {
      synchronized(this) {
        if(_levelProgressDao == null) {
          _levelProgressDao = new LevelProgressDao_Impl(this);
        }
        return _levelProgressDao;
      }
    }
  }

  @Override
  public GameSettingDao gameSettingDao() {
    // Same lazy, single-instance pattern as levelProgressDao.
    if (_gameSettingDao != null) {
      return _gameSettingDao;
    } else {
      synchronized(this) {
        if(_gameSettingDao == null) {
          _gameSettingDao = new GameSettingDao_Impl(this);
        }
        return _gameSettingDao;
      }
    }
  }
}
