/*
 * Implements the amiibo database on Room's open helper. createOpenHelper wires a delegate that
 * creates, drops, validates and opens amiibo_table for schema version 6, and each lifecycle step
 * forwards to the callbacks registered on the builder, which is how AmiiboRoomDatabase starts its
 * fill. The invalidation tracker watches amiibo_table so the DAO's LiveData queries refresh after
 * writes, and amiiboDao lazily creates one DAO per database.
 */
package com.zalsania.amiibocollection;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmiiboRoomDatabase_Impl extends AmiiboRoomDatabase {
  private volatile AmiiboDao _amiiboDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // tail is the primary key and, with list, one of only two NOT NULL columns. The master
        // table row with id 42 stores the identity hash that Room checks on open to detect a
        // schema differing from this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `amiibo_table` (`head` TEXT, `tail` TEXT NOT NULL, `character` TEXT, `name` TEXT, `amiiboSeries` TEXT, `gameSeries` TEXT, `type` TEXT, `imageUrl` TEXT, `games` TEXT, `list` INTEGER NOT NULL, `dateAu` TEXT, `dateEu` TEXT, `dateJp` TEXT, `dateNa` TEXT, `notes` TEXT, PRIMARY KEY(`tail`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9be85bb797d9e524b35fa0b52c6a65e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each registered callback's onDestructiveMigration runs, which is where
        // AmiiboRoomDatabase starts refilling.
        _db.execSQL("DROP TABLE IF EXISTS `amiibo_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is new, after createAllTables has built the table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback's
        // onOpen can already query, and its writes reach observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected 15-column layout: tail at primary key position 1, tail and list not
        // null, no defaults, foreign keys or indices. TableInfo.read describes the table on disk;
        // any difference returns an invalid result whose message prints both, and the open does
        // not go ahead.
        final HashMap<String, TableInfo.Column> _columnsAmiiboTable = new HashMap<String, TableInfo.Column>(15);
        _columnsAmiiboTable.put("head", new TableInfo.Column("head", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("tail", new TableInfo.Column("tail", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("character", new TableInfo.Column("character", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("amiiboSeries", new TableInfo.Column("amiiboSeries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("gameSeries", new TableInfo.Column("gameSeries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("games", new TableInfo.Column("games", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("list", new TableInfo.Column("list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("dateAu", new TableInfo.Column("dateAu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("dateEu", new TableInfo.Column("dateEu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("dateJp", new TableInfo.Column("dateJp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("dateNa", new TableInfo.Column("dateNa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmiiboTable.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmiiboTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmiiboTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmiiboTable = new TableInfo("amiibo_table", _columnsAmiiboTable, _foreignKeysAmiiboTable, _indicesAmiiboTable);
        final TableInfo _existingAmiiboTable = TableInfo.read(_db, "amiibo_table");
        if (! _infoAmiiboTable.equals(_existingAmiiboTable)) {
          return new RoomOpenHelper.ValidationResult(false, "amiibo_table(com.zalsania.amiibocollection.Amiibo).\n"
                  + " Expected:\n" + _infoAmiiboTable + "\n"
                  + " Found:\n" + _existingAmiiboTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e9be85bb797d9e524b35fa0b52c6a65e", "a73bdb8dcbdc5f1295cafbff007d4e6d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the SQLite helper; the file name comes from
    // configuration.name, which getDatabase sets to "amiibo_database".
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only amiibo_table is tracked, with no shadow tables or views, so a write to it notifies
    // every query observing it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "amiibo_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. Rows are deleted inside a transaction; afterwards the WAL is
    // checkpointed, and VACUUM runs only when no outer transaction is open, because SQLite refuses
    // VACUUM inside one.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `amiibo_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AmiiboDao.class, AmiiboDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations exist, and getDatabase adds no manual ones, so version changes go through
    // the destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public AmiiboDao amiiboDao() {
    // Lazy, double-checked creation of one DAO per database: the volatile read skips locking once
    // set, and synchronizing on this stops two threads each creating a DAO.
    if (_amiiboDao != null) {
      return _amiiboDao;
    } else {
      synchronized(this) {
        if(_amiiboDao == null) {
          _amiiboDao = new AmiiboDao_Impl(this);
        }
        return _amiiboDao;
      }
    }
  }
}
