/*
 * Maps the Amiibo entity to rows of the SQLite table amiibo_table through Room, and reads those
 * rows back. Writes go through two adapters built once in the constructor: an INSERT OR IGNORE and
 * an UPDATE keyed on the tail column. Each write runs in its own transaction on the shared
 * RoomDatabase. Reads are of three kinds: a one-shot lookup of a single row, one-shot DISTINCT
 * value lists, and LiveData queries that re-run whenever amiibo_table changes. Every read turns
 * cursor rows into Amiibo objects with the same column-by-column null handling, then sets notes
 * through a setter after construction.
 */
package com.zalsania.amiibocollection;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own beyond the database handle and the two write adapters. Any
 * thread-safety therefore comes from RoomDatabase and the adapters' statement handling, not from
 * this class.
 */
public final class AmiiboDao_Impl implements AmiiboDao {
  /**
   * Shared database handle used by every method. Transactions, queries and the invalidation
   * tracker behind the LiveData results all come from this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert. The statement it binds holds 15 parameters, one per
   * column in the INSERT column list.
   */
  private final EntityInsertionAdapter<Amiibo> __insertionAdapterOfAmiibo;

  /**
   * Built once and reused for every update. Its statement holds 16 parameters: the 15 SET values,
   * then the tail value for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Amiibo> __updateAdapterOfAmiibo;

  /**
   * Both adapters are created here against the same database, so inserts and updates share its
   * connection and transaction state. Nothing is queried until a DAO method is called.
   */
  public AmiiboDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmiibo = new EntityInsertionAdapter<Amiibo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would break a table constraint is skipped without an
        // exception. The insert then reports success even though nothing was written. The column
        // order here fixes the parameter positions used in bind below.
        return "INSERT OR IGNORE INTO `amiibo_table` (`head`,`tail`,`character`,`name`,`amiiboSeries`,`gameSeries`,`type`,`imageUrl`,`games`,`list`,`dateAu`,`dateEu`,`dateJp`,`dateNa`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 15 in exactly the order of the INSERT column list. Moving a column
      // in the SQL without moving its bind call would store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Amiibo value) {
        // A null String is bound as SQL NULL rather than passed to bindString. The same pattern
        // repeats for every String field.
        if (value.getHead() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHead());
        }
        if (value.getTail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTail());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCharacter());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAmiiboSeries() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmiiboSeries());
        }
        if (value.getGameSeries() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGameSeries());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        if (value.getGames() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGames());
        }
        // list is an int, so it is bound with bindLong and has no null branch. A value such as 2
        // is stored as the integer 2.
        stmt.bindLong(10, value.getList());
        if (value.getDateAu() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateAu());
        }
        if (value.getDateEu() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateEu());
        }
        if (value.getDateJp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDateJp());
        }
        if (value.getDateNa() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDateNa());
        }
        // notes is the last of the 15 columns. The read paths below set it through setNotes rather
        // than the constructor.
        if (value.getNotes() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotes());
        }
      }
    };
    // Unlike the insert adapter, this one is driven through handle() in update(). That call binds
    // one entity and runs the UPDATE statement.
    this.__updateAdapterOfAmiibo = new EntityDeletionOrUpdateAdapter<Amiibo>(__db) {
      @Override
      public String createQuery() {
        // Every column, tail included, is rewritten from the entity, and rows are matched by tail.
        // If no row has that tail, nothing changes and no error is raised. OR ABORT makes a
        // constraint violation throw, which undoes this one statement.
        return "UPDATE OR ABORT `amiibo_table` SET `head` = ?,`tail` = ?,`character` = ?,`name` = ?,`amiiboSeries` = ?,`gameSeries` = ?,`type` = ?,`imageUrl` = ?,`games` = ?,`list` = ?,`dateAu` = ?,`dateEu` = ?,`dateJp` = ?,`dateNa` = ?,`notes` = ? WHERE `tail` = ?";
      }

      // Positions 1 to 15 mirror the insert binding. Position 16 feeds the WHERE clause, so the
      // same tail value is both written and used to find the row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Amiibo value) {
        if (value.getHead() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHead());
        }
        if (value.getTail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTail());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCharacter());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAmiiboSeries() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmiiboSeries());
        }
        if (value.getGameSeries() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGameSeries());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        if (value.getGames() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGames());
        }
        stmt.bindLong(10, value.getList());
        if (value.getDateAu() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateAu());
        }
        if (value.getDateEu() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateEu());
        }
        if (value.getDateJp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDateJp());
        }
        if (value.getDateNa() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDateNa());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotes());
        }
        // Binds the tail again, this time as the WHERE key. A null tail binds NULL, and tail =
        // NULL is never true in SQL, so no row is updated.
        if (value.getTail() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTail());
        }
      }
    };
  }

  /**
   * Wraps the single insert in a transaction so that it either commits whole or not at all. A row
   * skipped by OR IGNORE still commits an empty transaction.
   */
  @Override
  public void insert(final Amiibo amiibo) {
    // Checks that this blocking call is not made from inside Room's coroutine-based suspending
    // transaction. Mixing the two on the same connection is rejected by this check.
    __db.assertNotSuspendingTransaction();
    // Begins a transaction. It must be paired with endTransaction in the finally block, even when
    // the insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmiibo.insert(amiibo);
      // Reached only if the insert did not throw. Without this call, endTransaction rolls the work
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful, otherwise rolls back. Being in finally,
      // it also releases the transaction when an exception propagates to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert. If OR ABORT throws, setTransactionSuccessful is skipped
   * and endTransaction rolls back before the exception reaches the caller.
   */
  @Override
  public void update(final Amiibo amiibo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter's bind and executes the UPDATE. The
      // count of affected rows it returns is discarded here.
      __updateAdapterOfAmiibo.handle(amiibo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking lookup of one row by tail, run on the calling thread. Returns null when no row
   * matches.
   */
  @Override
  public Amiibo findAmiibo(final String tail) {
    final String _sql = "SELECT * FROM amiibo_table WHERE tail = ?";
    // Takes a pooled statement sized for one parameter. It must be released exactly once, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tail binds SQL NULL. Because tail = NULL never matches, the cursor is empty and the
    // method returns null.
    if (tail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tail);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread. The false flag means no cancellation signal
    // is attached and no cursor copy is made.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before reading any row. A missing column
      // throws here instead of yielding a wrong value later.
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
      final int _cursorIndexOfTail = CursorUtil.getColumnIndexOrThrow(_cursor, "tail");
      final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAmiiboSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "amiiboSeries");
      final int _cursorIndexOfGameSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSeries");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "games");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      final int _cursorIndexOfDateAu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAu");
      final int _cursorIndexOfDateEu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEu");
      final int _cursorIndexOfDateJp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateJp");
      final int _cursorIndexOfDateNa = CursorUtil.getColumnIndexOrThrow(_cursor, "dateNa");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final Amiibo _result;
      // Only the first row is read. If several rows shared this tail, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpTail;
        if (_cursor.isNull(_cursorIndexOfTail)) {
          _tmpTail = null;
        } else {
          _tmpTail = _cursor.getString(_cursorIndexOfTail);
        }
        final String _tmpCharacter;
        if (_cursor.isNull(_cursorIndexOfCharacter)) {
          _tmpCharacter = null;
        } else {
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAmiiboSeries;
        if (_cursor.isNull(_cursorIndexOfAmiiboSeries)) {
          _tmpAmiiboSeries = null;
        } else {
          _tmpAmiiboSeries = _cursor.getString(_cursorIndexOfAmiiboSeries);
        }
        final String _tmpGameSeries;
        if (_cursor.isNull(_cursorIndexOfGameSeries)) {
          _tmpGameSeries = null;
        } else {
          _tmpGameSeries = _cursor.getString(_cursorIndexOfGameSeries);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpGames;
        if (_cursor.isNull(_cursorIndexOfGames)) {
          _tmpGames = null;
        } else {
          _tmpGames = _cursor.getString(_cursorIndexOfGames);
        }
        final int _tmpList;
        // Read as a primitive int with no isNull check, matching the non-null int binding on the
        // write side.
        _tmpList = _cursor.getInt(_cursorIndexOfList);
        final String _tmpDateAu;
        if (_cursor.isNull(_cursorIndexOfDateAu)) {
          _tmpDateAu = null;
        } else {
          _tmpDateAu = _cursor.getString(_cursorIndexOfDateAu);
        }
        final String _tmpDateEu;
        if (_cursor.isNull(_cursorIndexOfDateEu)) {
          _tmpDateEu = null;
        } else {
          _tmpDateEu = _cursor.getString(_cursorIndexOfDateEu);
        }
        final String _tmpDateJp;
        if (_cursor.isNull(_cursorIndexOfDateJp)) {
          _tmpDateJp = null;
        } else {
          _tmpDateJp = _cursor.getString(_cursorIndexOfDateJp);
        }
        final String _tmpDateNa;
        if (_cursor.isNull(_cursorIndexOfDateNa)) {
          _tmpDateNa = null;
        } else {
          _tmpDateNa = _cursor.getString(_cursorIndexOfDateNa);
        }
        // The constructor's argument order differs from the column order: the four date fields
        // come before list, which is passed last. Notes is not a constructor argument at all.
        _result = new Amiibo(_tmpHead,_tmpTail,_tmpCharacter,_tmpName,_tmpAmiiboSeries,_tmpGameSeries,_tmpType,_tmpImageUrl,_tmpGames,_tmpDateAu,_tmpDateEu,_tmpDateJp,_tmpDateNa,_tmpList);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        // Notes is applied after construction because the constructor takes no notes argument.
        // Removing this line would leave notes at whatever the constructor sets.
        _result.setNotes(_tmpNotes);
      } else {
        // No matching row: the result is null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run even when mapping throws,
      // so neither the cursor nor the pooled statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that re-queries all rows whenever amiibo_table changes. The query runs only
   * while the LiveData has active observers, not when this method is called.
   */
  @Override
  public LiveData<List<Amiibo>> getAllAmiibo(final String order) {
    // The sort column is chosen by matching the bound order string against fixed names, so the
    // string never becomes part of the SQL text. For example, order "dateNa" sorts by dateNa
    // ascending. A string matching no WHEN branch makes CASE yield NULL for every row, so no
    // column sort applies.
    final String _sql = "SELECT * FROM amiibo_table ORDER BY CASE ? WHEN  'amiiboSeries' THEN amiiboSeries WHEN 'character' THEN character WHEN 'gameSeries' THEN gameSeries WHEN 'dateNa' THEN dateNa WHEN 'dateEu' THEN dateEu WHEN 'dateAu' THEN dateAu WHEN 'dateJp' THEN dateJp WHEN 'head' THEN head END ASC";
    // The statement is acquired once here and reused for every re-run of the query below. It is
    // released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order binds NULL. NULL matches no WHEN branch, so it behaves like an unrecognised
    // order string.
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    // The tracker watches amiibo_table and re-invokes call() on Room's background executor after
    // each commit that touches it. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"amiibo_table"}, false, new Callable<List<Amiibo>>() {
      @Override
      public List<Amiibo> call() throws Exception {
        // No assertNotSuspendingTransaction here, because this callable runs on Room's executor
        // rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up on each run of call(), since every run opens a fresh
          // cursor.
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfTail = CursorUtil.getColumnIndexOrThrow(_cursor, "tail");
          final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmiiboSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "amiiboSeries");
          final int _cursorIndexOfGameSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSeries");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "games");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final int _cursorIndexOfDateAu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAu");
          final int _cursorIndexOfDateEu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEu");
          final int _cursorIndexOfDateJp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateJp");
          final int _cursorIndexOfDateNa = CursorUtil.getColumnIndexOrThrow(_cursor, "dateNa");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // The list is pre-sized from the row count. An empty table gives an empty list, never
          // null.
          final List<Amiibo> _result = new ArrayList<Amiibo>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited exactly once, in the
          // order set by the ORDER BY.
          while(_cursor.moveToNext()) {
            final Amiibo _item;
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            final String _tmpTail;
            if (_cursor.isNull(_cursorIndexOfTail)) {
              _tmpTail = null;
            } else {
              _tmpTail = _cursor.getString(_cursorIndexOfTail);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAmiiboSeries;
            if (_cursor.isNull(_cursorIndexOfAmiiboSeries)) {
              _tmpAmiiboSeries = null;
            } else {
              _tmpAmiiboSeries = _cursor.getString(_cursorIndexOfAmiiboSeries);
            }
            final String _tmpGameSeries;
            if (_cursor.isNull(_cursorIndexOfGameSeries)) {
              _tmpGameSeries = null;
            } else {
              _tmpGameSeries = _cursor.getString(_cursorIndexOfGameSeries);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGames;
            if (_cursor.isNull(_cursorIndexOfGames)) {
              _tmpGames = null;
            } else {
              _tmpGames = _cursor.getString(_cursorIndexOfGames);
            }
            final int _tmpList;
            // list is read without a null check, mirroring the primitive int field.
            _tmpList = _cursor.getInt(_cursorIndexOfList);
            final String _tmpDateAu;
            if (_cursor.isNull(_cursorIndexOfDateAu)) {
              _tmpDateAu = null;
            } else {
              _tmpDateAu = _cursor.getString(_cursorIndexOfDateAu);
            }
            final String _tmpDateEu;
            if (_cursor.isNull(_cursorIndexOfDateEu)) {
              _tmpDateEu = null;
            } else {
              _tmpDateEu = _cursor.getString(_cursorIndexOfDateEu);
            }
            final String _tmpDateJp;
            if (_cursor.isNull(_cursorIndexOfDateJp)) {
              _tmpDateJp = null;
            } else {
              _tmpDateJp = _cursor.getString(_cursorIndexOfDateJp);
            }
            final String _tmpDateNa;
            if (_cursor.isNull(_cursorIndexOfDateNa)) {
              _tmpDateNa = null;
            } else {
              _tmpDateNa = _cursor.getString(_cursorIndexOfDateNa);
            }
            // Same argument order as in findAmiibo: the dates come before list, and notes is set
            // afterwards.
            _item = new Amiibo(_tmpHead,_tmpTail,_tmpCharacter,_tmpName,_tmpAmiiboSeries,_tmpGameSeries,_tmpType,_tmpImageUrl,_tmpGames,_tmpDateAu,_tmpDateEu,_tmpDateJp,_tmpDateNa,_tmpList);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            _result.add(_item);
          }
          // Each run builds a new list, which LiveData then delivers to its observers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is tied to the callable's lifetime. It returns to the pool only once the
      // callable has been garbage-collected and finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getAllAmiibo but leaves out rows whose type equals the given value. It takes two
   * parameters: type first, order second.
   */
  @Override
  public LiveData<List<Amiibo>> getAmiiboExcludeType(final String type, final String order) {
    // type != ? also drops rows whose type is NULL, because comparing NULL gives NULL, which
    // counts as false. For example, with type "Card", rows of type "Figure" stay, while rows of
    // type "Card" or NULL are dropped.
    final String _sql = "SELECT * FROM amiibo_table WHERE type != ? ORDER BY CASE ? WHEN  'amiiboSeries' THEN amiiboSeries WHEN 'character' THEN character WHEN 'gameSeries' THEN gameSeries WHEN 'dateNa' THEN dateNa WHEN 'dateEu' THEN dateEu WHEN 'dateAu' THEN dateAu WHEN 'dateJp' THEN dateJp WHEN 'head' THEN head END ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type makes type != NULL evaluate to NULL for every row, so the result list is always
    // empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Parameter positions follow the order of the ? marks in the SQL: type at 1, order at 2.
    _argIndex = 2;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    // Re-runs on every change to amiibo_table, even when the change does not affect the excluded
    // type.
    return __db.getInvalidationTracker().createLiveData(new String[]{"amiibo_table"}, false, new Callable<List<Amiibo>>() {
      @Override
      public List<Amiibo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfTail = CursorUtil.getColumnIndexOrThrow(_cursor, "tail");
          final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmiiboSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "amiiboSeries");
          final int _cursorIndexOfGameSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSeries");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "games");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final int _cursorIndexOfDateAu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAu");
          final int _cursorIndexOfDateEu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEu");
          final int _cursorIndexOfDateJp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateJp");
          final int _cursorIndexOfDateNa = CursorUtil.getColumnIndexOrThrow(_cursor, "dateNa");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // An empty match gives an empty list, not null.
          final List<Amiibo> _result = new ArrayList<Amiibo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Amiibo _item;
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            final String _tmpTail;
            if (_cursor.isNull(_cursorIndexOfTail)) {
              _tmpTail = null;
            } else {
              _tmpTail = _cursor.getString(_cursorIndexOfTail);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAmiiboSeries;
            if (_cursor.isNull(_cursorIndexOfAmiiboSeries)) {
              _tmpAmiiboSeries = null;
            } else {
              _tmpAmiiboSeries = _cursor.getString(_cursorIndexOfAmiiboSeries);
            }
            final String _tmpGameSeries;
            if (_cursor.isNull(_cursorIndexOfGameSeries)) {
              _tmpGameSeries = null;
            } else {
              _tmpGameSeries = _cursor.getString(_cursorIndexOfGameSeries);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGames;
            if (_cursor.isNull(_cursorIndexOfGames)) {
              _tmpGames = null;
            } else {
              _tmpGames = _cursor.getString(_cursorIndexOfGames);
            }
            final int _tmpList;
            // A primitive read, the same as in every other mapper in this class.
            _tmpList = _cursor.getInt(_cursorIndexOfList);
            final String _tmpDateAu;
            if (_cursor.isNull(_cursorIndexOfDateAu)) {
              _tmpDateAu = null;
            } else {
              _tmpDateAu = _cursor.getString(_cursorIndexOfDateAu);
            }
            final String _tmpDateEu;
            if (_cursor.isNull(_cursorIndexOfDateEu)) {
              _tmpDateEu = null;
            } else {
              _tmpDateEu = _cursor.getString(_cursorIndexOfDateEu);
            }
            final String _tmpDateJp;
            if (_cursor.isNull(_cursorIndexOfDateJp)) {
              _tmpDateJp = null;
            } else {
              _tmpDateJp = _cursor.getString(_cursorIndexOfDateJp);
            }
            final String _tmpDateNa;
            if (_cursor.isNull(_cursorIndexOfDateNa)) {
              _tmpDateNa = null;
            } else {
              _tmpDateNa = _cursor.getString(_cursorIndexOfDateNa);
            }
            // Amiibo is built from the same fourteen values in the same order as in the other
            // mappers.
            _item = new Amiibo(_tmpHead,_tmpTail,_tmpCharacter,_tmpName,_tmpAmiiboSeries,_tmpGameSeries,_tmpType,_tmpImageUrl,_tmpGames,_tmpDateAu,_tmpDateEu,_tmpDateJp,_tmpDateNa,_tmpList);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement that holds the bound type and order when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Filters on an exact integer match of the list column, then sorts by the chosen order.
   */
  @Override
  public LiveData<List<Amiibo>> getAmiiboList(final int list, final String order) {
    final String _sql = "SELECT * FROM amiibo_table WHERE list = ? ORDER BY CASE ? WHEN  'amiiboSeries' THEN amiiboSeries WHEN 'character' THEN character WHEN 'gameSeries' THEN gameSeries WHEN 'dateNa' THEN dateNa WHEN 'dateEu' THEN dateEu WHEN 'dateAu' THEN dateAu WHEN 'dateJp' THEN dateJp WHEN 'head' THEN head END ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // list is bound as an integer, so list = ? compares numbers. For example, 0 matches only rows
    // stored with list 0.
    _statement.bindLong(_argIndex, list);
    // order goes to position 2, after the WHERE parameter, to follow the order of the ? marks.
    _argIndex = 2;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    // The LiveData keeps the integer list filter fixed for its whole life. Changing the filter
    // requires calling this method again to get a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"amiibo_table"}, false, new Callable<List<Amiibo>>() {
      @Override
      public List<Amiibo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfTail = CursorUtil.getColumnIndexOrThrow(_cursor, "tail");
          final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmiiboSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "amiiboSeries");
          final int _cursorIndexOfGameSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSeries");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "games");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final int _cursorIndexOfDateAu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAu");
          final int _cursorIndexOfDateEu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEu");
          final int _cursorIndexOfDateJp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateJp");
          final int _cursorIndexOfDateNa = CursorUtil.getColumnIndexOrThrow(_cursor, "dateNa");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // The list is pre-sized from the number of matching rows.
          final List<Amiibo> _result = new ArrayList<Amiibo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Amiibo _item;
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            final String _tmpTail;
            if (_cursor.isNull(_cursorIndexOfTail)) {
              _tmpTail = null;
            } else {
              _tmpTail = _cursor.getString(_cursorIndexOfTail);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAmiiboSeries;
            if (_cursor.isNull(_cursorIndexOfAmiiboSeries)) {
              _tmpAmiiboSeries = null;
            } else {
              _tmpAmiiboSeries = _cursor.getString(_cursorIndexOfAmiiboSeries);
            }
            final String _tmpGameSeries;
            if (_cursor.isNull(_cursorIndexOfGameSeries)) {
              _tmpGameSeries = null;
            } else {
              _tmpGameSeries = _cursor.getString(_cursorIndexOfGameSeries);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGames;
            if (_cursor.isNull(_cursorIndexOfGames)) {
              _tmpGames = null;
            } else {
              _tmpGames = _cursor.getString(_cursorIndexOfGames);
            }
            final int _tmpList;
            _tmpList = _cursor.getInt(_cursorIndexOfList);
            final String _tmpDateAu;
            if (_cursor.isNull(_cursorIndexOfDateAu)) {
              _tmpDateAu = null;
            } else {
              _tmpDateAu = _cursor.getString(_cursorIndexOfDateAu);
            }
            final String _tmpDateEu;
            if (_cursor.isNull(_cursorIndexOfDateEu)) {
              _tmpDateEu = null;
            } else {
              _tmpDateEu = _cursor.getString(_cursorIndexOfDateEu);
            }
            final String _tmpDateJp;
            if (_cursor.isNull(_cursorIndexOfDateJp)) {
              _tmpDateJp = null;
            } else {
              _tmpDateJp = _cursor.getString(_cursorIndexOfDateJp);
            }
            final String _tmpDateNa;
            if (_cursor.isNull(_cursorIndexOfDateNa)) {
              _tmpDateNa = null;
            } else {
              _tmpDateNa = _cursor.getString(_cursorIndexOfDateNa);
            }
            // Each row becomes a new Amiibo, so callers never share row objects between runs.
            _item = new Amiibo(_tmpHead,_tmpTail,_tmpCharacter,_tmpName,_tmpAmiiboSeries,_tmpGameSeries,_tmpType,_tmpImageUrl,_tmpGames,_tmpDateAu,_tmpDateEu,_tmpDateJp,_tmpDateNa,_tmpList);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled two-parameter statement once the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Filters on four LIKE patterns at once, which the caller supplies, wildcards included. All four
   * must match for a row to be kept.
   */
  @Override
  public LiveData<List<Amiibo>> searchAmiibo(final String character, final String amiiboSeries,
      final String gameSeries, final String list, final String order) {
    // SQLite's LIKE ignores case for ASCII letters by default. With the pattern "%" a condition
    // matches any non-NULL value, while a row whose column is NULL fails that condition. For list,
    // which holds integers, the value is compared as text: list 2 matches the pattern "2" or "%".
    final String _sql = "SELECT * FROM amiibo_table WHERE character LIKE ? AND amiiboSeries LIKE ? AND gameSeries LIKE ? AND list LIKE ? ORDER BY CASE ? WHEN 'amiiboSeries' THEN amiiboSeries WHEN 'character' THEN character WHEN 'gameSeries' THEN gameSeries WHEN 'dateNa' THEN dateNa WHEN 'dateEu' THEN dateEu WHEN 'dateAu' THEN dateAu WHEN 'dateJp' THEN dateJp WHEN 'head' THEN head END ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null pattern binds NULL. LIKE NULL is never true, so the result is empty.
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    _argIndex = 2;
    if (amiiboSeries == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, amiiboSeries);
    }
    _argIndex = 3;
    if (gameSeries == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameSeries);
    }
    // The list filter is taken as a String pattern here, unlike getAmiiboList, which binds an int.
    // This is what lets a wildcard select every list value.
    _argIndex = 4;
    if (list == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, list);
    }
    // order is the fifth and last parameter, inside the ORDER BY CASE.
    _argIndex = 5;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    // The tracker re-runs the search on each change to amiibo_table, with the same five bound
    // values.
    return __db.getInvalidationTracker().createLiveData(new String[]{"amiibo_table"}, false, new Callable<List<Amiibo>>() {
      @Override
      public List<Amiibo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfTail = CursorUtil.getColumnIndexOrThrow(_cursor, "tail");
          final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmiiboSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "amiiboSeries");
          final int _cursorIndexOfGameSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSeries");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "games");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final int _cursorIndexOfDateAu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAu");
          final int _cursorIndexOfDateEu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEu");
          final int _cursorIndexOfDateJp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateJp");
          final int _cursorIndexOfDateNa = CursorUtil.getColumnIndexOrThrow(_cursor, "dateNa");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // The list is pre-sized from the number of rows that pass all four filters.
          final List<Amiibo> _result = new ArrayList<Amiibo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Amiibo _item;
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            final String _tmpTail;
            if (_cursor.isNull(_cursorIndexOfTail)) {
              _tmpTail = null;
            } else {
              _tmpTail = _cursor.getString(_cursorIndexOfTail);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAmiiboSeries;
            if (_cursor.isNull(_cursorIndexOfAmiiboSeries)) {
              _tmpAmiiboSeries = null;
            } else {
              _tmpAmiiboSeries = _cursor.getString(_cursorIndexOfAmiiboSeries);
            }
            final String _tmpGameSeries;
            if (_cursor.isNull(_cursorIndexOfGameSeries)) {
              _tmpGameSeries = null;
            } else {
              _tmpGameSeries = _cursor.getString(_cursorIndexOfGameSeries);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGames;
            if (_cursor.isNull(_cursorIndexOfGames)) {
              _tmpGames = null;
            } else {
              _tmpGames = _cursor.getString(_cursorIndexOfGames);
            }
            final int _tmpList;
            _tmpList = _cursor.getInt(_cursorIndexOfList);
            final String _tmpDateAu;
            if (_cursor.isNull(_cursorIndexOfDateAu)) {
              _tmpDateAu = null;
            } else {
              _tmpDateAu = _cursor.getString(_cursorIndexOfDateAu);
            }
            final String _tmpDateEu;
            if (_cursor.isNull(_cursorIndexOfDateEu)) {
              _tmpDateEu = null;
            } else {
              _tmpDateEu = _cursor.getString(_cursorIndexOfDateEu);
            }
            final String _tmpDateJp;
            if (_cursor.isNull(_cursorIndexOfDateJp)) {
              _tmpDateJp = null;
            } else {
              _tmpDateJp = _cursor.getString(_cursorIndexOfDateJp);
            }
            final String _tmpDateNa;
            if (_cursor.isNull(_cursorIndexOfDateNa)) {
              _tmpDateNa = null;
            } else {
              _tmpDateNa = _cursor.getString(_cursorIndexOfDateNa);
            }
            // Same construction order as in the other mappers, with list passed last.
            _item = new Amiibo(_tmpHead,_tmpTail,_tmpCharacter,_tmpName,_tmpAmiiboSeries,_tmpGameSeries,_tmpType,_tmpImageUrl,_tmpGames,_tmpDateAu,_tmpDateEu,_tmpDateJp,_tmpDateNa,_tmpList);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled five-parameter statement once the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Combines searchAmiibo's four LIKE filters with getAmiiboExcludeType's type exclusion, using
   * six parameters in total.
   */
  @Override
  public LiveData<List<Amiibo>> searchAmiiboExcludeType(final String character,
      final String amiiboSeries, final String gameSeries, final String type, final String list,
      final String order) {
    // The type != ? test sits between the gameSeries and list conditions. That is why type is
    // bound at position 4 and list at 5, not in the order of the method's parameters.
    final String _sql = "SELECT * FROM amiibo_table WHERE character LIKE ? AND amiiboSeries LIKE ? AND gameSeries LIKE ? AND type != ? AND list LIKE ? ORDER BY CASE ? WHEN 'amiiboSeries' THEN amiiboSeries WHEN 'character' THEN character WHEN 'gameSeries' THEN gameSeries WHEN 'dateNa' THEN dateNa WHEN 'dateEu' THEN dateEu WHEN 'dateAu' THEN dateAu WHEN 'dateJp' THEN dateJp WHEN 'head' THEN head END ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    _argIndex = 2;
    if (amiiboSeries == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, amiiboSeries);
    }
    _argIndex = 3;
    if (gameSeries == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameSeries);
    }
    // type takes position 4, following the order of the ? marks in the SQL. A null type makes
    // every row fail, so the result is empty.
    _argIndex = 4;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The list pattern comes after type, at position 5.
    _argIndex = 5;
    if (list == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, list);
    }
    // order is the sixth and last parameter.
    _argIndex = 6;
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order);
    }
    // Re-queries on every commit that touches amiibo_table, with the six values bound above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"amiibo_table"}, false, new Callable<List<Amiibo>>() {
      @Override
      public List<Amiibo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
          final int _cursorIndexOfTail = CursorUtil.getColumnIndexOrThrow(_cursor, "tail");
          final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAmiiboSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "amiiboSeries");
          final int _cursorIndexOfGameSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSeries");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfGames = CursorUtil.getColumnIndexOrThrow(_cursor, "games");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final int _cursorIndexOfDateAu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAu");
          final int _cursorIndexOfDateEu = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEu");
          final int _cursorIndexOfDateJp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateJp");
          final int _cursorIndexOfDateNa = CursorUtil.getColumnIndexOrThrow(_cursor, "dateNa");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // The list is pre-sized from the row count. No match gives an empty list.
          final List<Amiibo> _result = new ArrayList<Amiibo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Amiibo _item;
            final String _tmpHead;
            if (_cursor.isNull(_cursorIndexOfHead)) {
              _tmpHead = null;
            } else {
              _tmpHead = _cursor.getString(_cursorIndexOfHead);
            }
            final String _tmpTail;
            if (_cursor.isNull(_cursorIndexOfTail)) {
              _tmpTail = null;
            } else {
              _tmpTail = _cursor.getString(_cursorIndexOfTail);
            }
            final String _tmpCharacter;
            if (_cursor.isNull(_cursorIndexOfCharacter)) {
              _tmpCharacter = null;
            } else {
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAmiiboSeries;
            if (_cursor.isNull(_cursorIndexOfAmiiboSeries)) {
              _tmpAmiiboSeries = null;
            } else {
              _tmpAmiiboSeries = _cursor.getString(_cursorIndexOfAmiiboSeries);
            }
            final String _tmpGameSeries;
            if (_cursor.isNull(_cursorIndexOfGameSeries)) {
              _tmpGameSeries = null;
            } else {
              _tmpGameSeries = _cursor.getString(_cursorIndexOfGameSeries);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGames;
            if (_cursor.isNull(_cursorIndexOfGames)) {
              _tmpGames = null;
            } else {
              _tmpGames = _cursor.getString(_cursorIndexOfGames);
            }
            final int _tmpList;
            _tmpList = _cursor.getInt(_cursorIndexOfList);
            final String _tmpDateAu;
            if (_cursor.isNull(_cursorIndexOfDateAu)) {
              _tmpDateAu = null;
            } else {
              _tmpDateAu = _cursor.getString(_cursorIndexOfDateAu);
            }
            final String _tmpDateEu;
            if (_cursor.isNull(_cursorIndexOfDateEu)) {
              _tmpDateEu = null;
            } else {
              _tmpDateEu = _cursor.getString(_cursorIndexOfDateEu);
            }
            final String _tmpDateJp;
            if (_cursor.isNull(_cursorIndexOfDateJp)) {
              _tmpDateJp = null;
            } else {
              _tmpDateJp = _cursor.getString(_cursorIndexOfDateJp);
            }
            final String _tmpDateNa;
            if (_cursor.isNull(_cursorIndexOfDateNa)) {
              _tmpDateNa = null;
            } else {
              _tmpDateNa = _cursor.getString(_cursorIndexOfDateNa);
            }
            // Builds the entity with list passed last, the same as in the other mappers.
            _item = new Amiibo(_tmpHead,_tmpTail,_tmpCharacter,_tmpName,_tmpAmiiboSeries,_tmpGameSeries,_tmpType,_tmpImageUrl,_tmpGames,_tmpDateAu,_tmpDateEu,_tmpDateJp,_tmpDateNa,_tmpList);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the six-parameter statement once the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking query that returns each distinct amiiboSeries value, sorted ascending. It runs on the
   * calling thread, once.
   */
  @Override
  public List<String> getAmiiboSeriesList() {
    // DISTINCT keeps a single NULL if any rows lack a series, and SQLite sorts NULL before text in
    // ascending order. The list can therefore start with a null entry.
    final String _sql = "SELECT DISTINCT amiiboSeries FROM amiibo_table ORDER BY amiiboSeries ASC ";
    // The query has no parameters, so the statement is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only column the query selects, so no lookup by name is needed.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool, even if reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Distinct gameSeries values, sorted ascending, returned as a plain list rather than LiveData,
   * so later changes to the table are not reflected.
   */
  @Override
  public List<String> getGameSeriesList() {
    // A NULL gameSeries, if present, appears once and sorts first.
    final String _sql = "SELECT DISTINCT gameSeries FROM amiibo_table ORDER BY gameSeries ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL value is added as a null element, not skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed, then the statement released, the same as in the other one-shot
      // reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Distinct character values, sorted ascending, read once on the calling thread.
   */
  @Override
  public List<String> getCharacterList() {
    // Like the other DISTINCT queries, any NULL appears once, ahead of all text values.
    final String _sql = "SELECT DISTINCT character FROM amiibo_table ORDER BY  character ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Null entries are kept, so the result's size equals the number of distinct values, NULL
        // included.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps directly to a String or int, so no type
   * converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
