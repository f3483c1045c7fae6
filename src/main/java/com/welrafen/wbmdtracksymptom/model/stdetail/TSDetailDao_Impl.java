/*
 * Maps TSDetail rows to and from a Room database. Writes go through three reusable statement
 * adapters: insert-or-replace, delete by detailId and update by detailId. Each write call runs
 * inside its own transaction on __db. Reads take a pooled RoomSQLiteQuery, bind arguments by
 * 1-based position and run it with DBUtil.query. Every row then goes through the same
 * column-by-column mapping into a TSDetail, with detailId set after construction. The Flow and
 * paged factory variants keep their bound statement and run it later, once per emission or page
 * load.
 */
package com.welrafen.wbmdtracksymptom.model.stdetail;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Silences unchecked-generic and deprecated-API warnings anywhere in the class, so a new warning
 * of either kind added here will not show up at build time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TSDetailDao_Impl implements TSDetailDao {
  // Database that every adapter and query runs against; it also owns the transaction each write
  // method opens and closes.
  private final RoomDatabase __db;

  // Built once and reused for every insert; INSERT OR REPLACE means a row whose unique or primary
  // key clashes with an existing row replaces that row instead of failing.
  private final EntityInsertionAdapter<TSDetail> __insertionAdapterOfTSDetail;

  // Deletes by detailId alone, so that is the only field of the passed entity that matters.
  private final EntityDeletionOrUpdateAdapter<TSDetail> __deletionAdapterOfTSDetail;

  // Rewrites all columns of the row whose detailId equals the entity's own detailId.
  private final EntityDeletionOrUpdateAdapter<TSDetail> __updateAdapterOfTSDetail;

  // Only prepares the three write adapters from __db; no SQL runs until one of the DAO methods is
  // called.
  public TSDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL once, and bind fills in one entity's values on
    // each execution.
    this.__insertionAdapterOfTSDetail = new EntityInsertionAdapter<TSDetail>(__db) {
      @Override
      public String createQuery() {
        // The last value goes through nullif(?, 0), so a detailId of 0 is stored as NULL and any
        // other value is stored as is. For example, an entity with detailId 0 is written with NULL
        // there, and if detailId is the table's integer primary key SQLite assigns it a fresh
        // rowid. An entity with detailId 7 replaces any existing row 7.
        return "INSERT OR REPLACE INTO `TSDetail` (`_id`,`GUID`,`symptomGUID`,`date`,`severity`,`values`,`factors`,`version`,`isDeleted`,`CreatedDate`,`UpdateDate`,`CreateDate`,`UserId`,`detailId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TSDetail value) {
        // Each nullable text field binds SQL NULL explicitly, because Android's bindString rejects
        // a null value with an IllegalArgumentException.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGUID());
        }
        if (value.getSymptomGUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSymptomGUID());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getSeverity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSeverity());
        }
        if (value.getValues() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValues());
        }
        if (value.getFactors() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFactors());
        }
        // version and isDeleted are primitive ints, so they are always bound as numbers and never
        // as NULL.
        stmt.bindLong(8, value.getVersion());
        stmt.bindLong(9, value.isDeleted());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateDate());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        // Bound raw here; it is the nullif in the SQL, not this line, that turns 0 into NULL.
        stmt.bindLong(14, value.getDetailId());
      }
    };
    // Delete adapter; it runs once for the single entity passed to delete().
    this.__deletionAdapterOfTSDetail = new EntityDeletionOrUpdateAdapter<TSDetail>(__db) {
      @Override
      public String createQuery() {
        // Only detailId identifies the row, so an entity that shares a GUID with a stored row but
        // has a different detailId leaves that row alone.
        return "DELETE FROM `TSDetail` WHERE `detailId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TSDetail value) {
        // The single placeholder takes detailId; with detailId 0, only a row whose detailId is 0
        // would match.
        stmt.bindLong(1, value.getDetailId());
      }
    };
    // Update adapter. UPDATE OR ABORT makes a constraint violation abort this statement and undo
    // its own changes. The exception then reaches updateTSDetail, whose transaction is left
    // unmarked and rolls back.
    this.__updateAdapterOfTSDetail = new EntityDeletionOrUpdateAdapter<TSDetail>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: 1 to 14 set every column, including detailId itself, and 15 is the
        // WHERE key.
        return "UPDATE OR ABORT `TSDetail` SET `_id` = ?,`GUID` = ?,`symptomGUID` = ?,`date` = ?,`severity` = ?,`values` = ?,`factors` = ?,`version` = ?,`isDeleted` = ?,`CreatedDate` = ?,`UpdateDate` = ?,`CreateDate` = ?,`UserId` = ?,`detailId` = ? WHERE `detailId` = ?";
      }

      // Called once per entity by handleMultiple, so each entity gets its own execution of the
      // same compiled statement; positions 1 to 13 bind exactly as in the insert adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, TSDetail value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGUID());
        }
        if (value.getSymptomGUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSymptomGUID());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getSeverity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSeverity());
        }
        if (value.getValues() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValues());
        }
        if (value.getFactors() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFactors());
        }
        stmt.bindLong(8, value.getVersion());
        stmt.bindLong(9, value.isDeleted());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateDate());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
        // Unlike the insert, detailId is written raw with no nullif, so a 0 here stays 0.
        stmt.bindLong(14, value.getDetailId());
        // Same detailId as the WHERE key, so the key column is rewritten to its own value. An
        // entity whose detailId has no stored row updates nothing.
        stmt.bindLong(15, value.getDetailId());
      }
    };
  }

  // Inserts every given entity in one transaction: if any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls all of them back. The row ids are discarded.
  @Override
  public void insert(final TSDetail... detail) {
    // Throws if the calling context has inherited a suspending coroutine transaction on this
    // database, since this blocking write would run outside it.
    __db.assertNotSuspendingTransaction();
    // Each write method opens a fresh transaction. If the caller already holds one on this thread,
    // Android nests it, and the outer transaction decides the final commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTSDetail.insert(detail);
      // Must stay the last step inside try: endTransaction commits only a transaction that was
      // marked successful.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the list in one transaction and returns one row id per insert, in list order. For
  // example, three entities with detailId 0 yield three new ids. With REPLACE, an entity whose key
  // already exists yields the id of its replacement row.
  @Override
  public List<Long> insertAll(final List<TSDetail> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTSDetail.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      // Returning inside try is fine: finally still runs endTransaction, which commits because the
      // transaction was marked successful just before.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row matching tsDetail's detailId in its own transaction; when no row matches,
  // nothing is removed and no error is raised.
  @Override
  public void delete(final TSDetail tsDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count returned by handle is dropped, so callers cannot tell whether a row was
      // actually removed.
      __deletionAdapterOfTSDetail.handle(tsDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity by detailId in one transaction and returns the total number of rows
  // changed. For example, three entities where one detailId has no row return 2. An ABORT on any
  // one of them throws and also rolls back the earlier ones.
  @Override
  public int updateTSDetail(final TSDetail... detail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per entity and sums each execution's change count.
      _total += __updateAdapterOfTSDetail.handleMultiple(detail);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every row, including those whose isDeleted is set. There is no ORDER BY, so rows come
  // back in whatever order SQLite yields them.
  @Override
  public List<TSDetail> getAll() {
    // SQLite table names are case-insensitive, so tsdetail here and TSDetail elsewhere name the
    // same table.
    final String _sql = "SELECT * FROM tsdetail";
    // Takes a statement from Room's shared pool sized for zero arguments; it must go back to the
    // pool after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null means no cancellation signal. The
    // query runs on the calling thread, and Room's main-thread check applies unless the database
    // allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before the loop. getColumnIndexOrThrow throws if a
      // column is absent, for example when the table schema no longer has one of these 14 columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomGUID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfFactors = CursorUtil.getColumnIndexOrThrow(_cursor, "factors");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      // Presized to the row count so the list never grows while it fills; an empty table yields an
      // empty list, never null.
      final List<TSDetail> _result = new ArrayList<TSDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TSDetail _item;
        final String _tmp_id;
        // Each text column is tested with isNull first, so an SQL NULL becomes a Java null rather
        // than depending on what getString returns for it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGUID;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmpGUID = null;
        } else {
          _tmpGUID = _cursor.getString(_cursorIndexOfGUID);
        }
        final String _tmpSymptomGUID;
        if (_cursor.isNull(_cursorIndexOfSymptomGUID)) {
          _tmpSymptomGUID = null;
        } else {
          _tmpSymptomGUID = _cursor.getString(_cursorIndexOfSymptomGUID);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSeverity;
        if (_cursor.isNull(_cursorIndexOfSeverity)) {
          _tmpSeverity = null;
        } else {
          _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
        }
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final String _tmpFactors;
        if (_cursor.isNull(_cursorIndexOfFactors)) {
          _tmpFactors = null;
        } else {
          _tmpFactors = _cursor.getString(_cursorIndexOfFactors);
        }
        final int _tmpVersion;
        // version and isDeleted are read as int with no NULL test.
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // The constructor takes the 13 non-key values in column order. Swapping two String
        // arguments would still compile and silently put values into the wrong fields.
        _item = new TSDetail(_tmp_id,_tmpGUID,_tmpSymptomGUID,_tmpDate,_tmpSeverity,_tmpValues,_tmpFactors,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpDetailId;
        // detailId is not a constructor argument, so it is set on the new object after
        // construction.
        _tmpDetailId = _cursor.getInt(_cursorIndexOfDetailId);
        _item.setDetailId(_tmpDetailId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool; after release, the
      // statement may be handed to another query and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a cold Flow that runs the query when collected. It runs the query again each time Room
  // reports a change to the TSDetail table, emitting a fresh list each time.
  @Override
  public Flow<List<TSDetail>> getAllDetailsFlow() {
    final String _sql = "SELECT * FROM TSDetail";
    // Acquired once for the life of the Flow and reused on every run, unlike the blocking queries,
    // which release their statement after one use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction; the table array names what Room
    // watches for invalidation.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TSDetail"}, new Callable<List<TSDetail>>() {
      @Override
      public List<TSDetail> call() throws Exception {
        // Each emission opens and reads its own cursor against the shared statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookups repeat on every emission because each run gets a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
          final int _cursorIndexOfSymptomGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomGUID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
          final int _cursorIndexOfFactors = CursorUtil.getColumnIndexOrThrow(_cursor, "factors");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
          final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
          // The mapping below matches getAll field for field; a change to the TSDetail columns has
          // to be made in every copy of this mapping in the class.
          final List<TSDetail> _result = new ArrayList<TSDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TSDetail _item;
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGUID;
            if (_cursor.isNull(_cursorIndexOfGUID)) {
              _tmpGUID = null;
            } else {
              _tmpGUID = _cursor.getString(_cursorIndexOfGUID);
            }
            final String _tmpSymptomGUID;
            if (_cursor.isNull(_cursorIndexOfSymptomGUID)) {
              _tmpSymptomGUID = null;
            } else {
              _tmpSymptomGUID = _cursor.getString(_cursorIndexOfSymptomGUID);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpSeverity;
            if (_cursor.isNull(_cursorIndexOfSeverity)) {
              _tmpSeverity = null;
            } else {
              _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final String _tmpFactors;
            if (_cursor.isNull(_cursorIndexOfFactors)) {
              _tmpFactors = null;
            } else {
              _tmpFactors = _cursor.getString(_cursorIndexOfFactors);
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final String _tmpUpdateDate;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmpUpdateDate = null;
            } else {
              _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            // As in getAll, the 13 non-key values go to the constructor and detailId is set
            // afterwards.
            _item = new TSDetail(_tmp_id,_tmpGUID,_tmpSymptomGUID,_tmpDate,_tmpSeverity,_tmpValues,_tmpFactors,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
            final int _tmpDetailId;
            _tmpDetailId = _cursor.getInt(_cursorIndexOfDetailId);
            _item.setDetailId(_tmpDetailId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next emission.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage collected, since the Flow may
      // call it any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one slice of a symptom's rows, newest date first. pageSize fills LIMIT and pageNum
  // fills OFFSET, so pageNum counts rows to skip, not pages. For example, pageNum 20 with pageSize
  // 10 returns result rows 21 to 30.
  @Override
  public List<TSDetail> findBySymptomGuidPaged2(final String symptomGUID, final int pageNum,
      final int pageSize) {
    // LIKE without wildcards matches text equal to the argument, ignoring case for ASCII letters;
    // a % or _ inside the argument acts as a wildcard. ORDER BY date compares the stored strings,
    // so the order is lexical: in DESC, "9" sorts before "10".
    final String _sql = "SELECT * FROM tsdetail WHERE symptomGUID LIKE ? ORDER BY date DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and LIKE NULL is never true, so no rows come back.
    if (symptomGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symptomGUID);
    }
    _argIndex = 2;
    // Position 2 is the LIMIT placeholder; SQLite treats a negative LIMIT as no upper bound.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    // Position 3 is the OFFSET placeholder; SQLite treats a negative OFFSET as zero.
    _statement.bindLong(_argIndex, pageNum);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, as in getAll.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomGUID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfFactors = CursorUtil.getColumnIndexOrThrow(_cursor, "factors");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      // An OFFSET past the last matching row leaves the cursor empty and yields an empty list.
      final List<TSDetail> _result = new ArrayList<TSDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TSDetail _item;
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGUID;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmpGUID = null;
        } else {
          _tmpGUID = _cursor.getString(_cursorIndexOfGUID);
        }
        final String _tmpSymptomGUID;
        if (_cursor.isNull(_cursorIndexOfSymptomGUID)) {
          _tmpSymptomGUID = null;
        } else {
          _tmpSymptomGUID = _cursor.getString(_cursorIndexOfSymptomGUID);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSeverity;
        if (_cursor.isNull(_cursorIndexOfSeverity)) {
          _tmpSeverity = null;
        } else {
          _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
        }
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final String _tmpFactors;
        if (_cursor.isNull(_cursorIndexOfFactors)) {
          _tmpFactors = null;
        } else {
          _tmpFactors = _cursor.getString(_cursorIndexOfFactors);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // Same constructor argument order as in getAll.
        _item = new TSDetail(_tmp_id,_tmpGUID,_tmpSymptomGUID,_tmpDate,_tmpSeverity,_tmpValues,_tmpFactors,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpDetailId;
        _tmpDetailId = _cursor.getInt(_cursorIndexOfDetailId);
        _item.setDetailId(_tmpDetailId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool only after the cursor is closed.
      _statement.release();
    }
  }

  // Returns every row for the symptom, newest date first, with the same LIKE matching and NULL
  // behaviour as findBySymptomGuidPaged2.
  @Override
  public List<TSDetail> findBySymptomGuid(final String symptomGUID) {
    final String _sql = "SELECT * FROM tsdetail WHERE symptomGUID LIKE ? ORDER BY date DESC";
    // One argument slot for the single LIKE placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (symptomGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symptomGUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomGUID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfFactors = CursorUtil.getColumnIndexOrThrow(_cursor, "factors");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      // Mapping is identical to getAll; when no row matches, the result is an empty list.
      final List<TSDetail> _result = new ArrayList<TSDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TSDetail _item;
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGUID;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmpGUID = null;
        } else {
          _tmpGUID = _cursor.getString(_cursorIndexOfGUID);
        }
        final String _tmpSymptomGUID;
        if (_cursor.isNull(_cursorIndexOfSymptomGUID)) {
          _tmpSymptomGUID = null;
        } else {
          _tmpSymptomGUID = _cursor.getString(_cursorIndexOfSymptomGUID);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSeverity;
        if (_cursor.isNull(_cursorIndexOfSeverity)) {
          _tmpSeverity = null;
        } else {
          _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
        }
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final String _tmpFactors;
        if (_cursor.isNull(_cursorIndexOfFactors)) {
          _tmpFactors = null;
        } else {
          _tmpFactors = _cursor.getString(_cursorIndexOfFactors);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // detailId is filled in right after construction, as in the other queries.
        _item = new TSDetail(_tmp_id,_tmpGUID,_tmpSymptomGUID,_tmpDate,_tmpSeverity,_tmpValues,_tmpFactors,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpDetailId;
        _tmpDetailId = _cursor.getInt(_cursorIndexOfDetailId);
        _item.setDetailId(_tmpDetailId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a paging factory over the same query as findBySymptomGuid. The statement is bound once
  // here and shared by every DataSource the factory creates. LimitOffsetDataSource wraps it with
  // its own count and LIMIT/OFFSET for each page, and it observes the tsdetail table so that a
  // change invalidates the current source.
  @Override
  public DataSource.Factory<Integer, TSDetail> findBySymptomGuidPaged(final String symptomGUID) {
    final String _sql = "SELECT * FROM tsdetail WHERE symptomGUID LIKE ? ORDER BY date DESC";
    // Not released in this method, because the factory keeps using it for as long as it creates
    // data sources.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (symptomGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symptomGUID);
    }
    return new DataSource.Factory<Integer, TSDetail>() {
      @Override
      public LimitOffsetDataSource<TSDetail> create() {
        return new LimitOffsetDataSource<TSDetail>(__db, _statement, false, true, "tsdetail") {
          @Override
          protected List<TSDetail> convertRows(Cursor cursor) {
            // Indexes are resolved again per page, since each page arrives in a new cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(cursor, "GUID");
            final int _cursorIndexOfSymptomGUID = CursorUtil.getColumnIndexOrThrow(cursor, "symptomGUID");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(cursor, "severity");
            final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(cursor, "values");
            final int _cursorIndexOfFactors = CursorUtil.getColumnIndexOrThrow(cursor, "factors");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedDate");
            final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(cursor, "UpdateDate");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(cursor, "CreateDate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "UserId");
            final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(cursor, "detailId");
            // Sized to this page's rows only, not the whole result.
            final List<TSDetail> _result = new ArrayList<TSDetail>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TSDetail _item;
              final String _tmp_id;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp_id = null;
              } else {
                _tmp_id = cursor.getString(_cursorIndexOfId);
              }
              final String _tmpGUID;
              if (cursor.isNull(_cursorIndexOfGUID)) {
                _tmpGUID = null;
              } else {
                _tmpGUID = cursor.getString(_cursorIndexOfGUID);
              }
              final String _tmpSymptomGUID;
              if (cursor.isNull(_cursorIndexOfSymptomGUID)) {
                _tmpSymptomGUID = null;
              } else {
                _tmpSymptomGUID = cursor.getString(_cursorIndexOfSymptomGUID);
              }
              final String _tmpDate;
              if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getString(_cursorIndexOfDate);
              }
              final String _tmpSeverity;
              if (cursor.isNull(_cursorIndexOfSeverity)) {
                _tmpSeverity = null;
              } else {
                _tmpSeverity = cursor.getString(_cursorIndexOfSeverity);
              }
              final String _tmpValues;
              if (cursor.isNull(_cursorIndexOfValues)) {
                _tmpValues = null;
              } else {
                _tmpValues = cursor.getString(_cursorIndexOfValues);
              }
              final String _tmpFactors;
              if (cursor.isNull(_cursorIndexOfFactors)) {
                _tmpFactors = null;
              } else {
                _tmpFactors = cursor.getString(_cursorIndexOfFactors);
              }
              final int _tmpVersion;
              _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
              final int _tmpIsDeleted;
              _tmpIsDeleted = cursor.getInt(_cursorIndexOfIsDeleted);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              final String _tmpUpdateDate;
              if (cursor.isNull(_cursorIndexOfUpdateDate)) {
                _tmpUpdateDate = null;
              } else {
                _tmpUpdateDate = cursor.getString(_cursorIndexOfUpdateDate);
              }
              final String _tmpCreateDate;
              if (cursor.isNull(_cursorIndexOfCreateDate)) {
                _tmpCreateDate = null;
              } else {
                _tmpCreateDate = cursor.getString(_cursorIndexOfCreateDate);
              }
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              // Constructor argument order must match the one used in getAll.
              _item = new TSDetail(_tmp_id,_tmpGUID,_tmpSymptomGUID,_tmpDate,_tmpSeverity,_tmpValues,_tmpFactors,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
              final int _tmpDetailId;
              _tmpDetailId = cursor.getInt(_cursorIndexOfDetailId);
              _item.setDetailId(_tmpDetailId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns the newest row for a symptom by date, or null when nothing matches; LIMIT 1 keeps
  // SQLite from producing more than one row.
  @Override
  public TSDetail findBySymptomGuidByOrder(final String symptomGUID) {
    // Descending date order plus LIMIT 1 picks the lexically greatest date string; among rows tied
    // on date, which one comes first is not defined.
    final String _sql = "SELECT * FROM tsdetail WHERE symptomGUID LIKE ? ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (symptomGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symptomGUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomGUID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfFactors = CursorUtil.getColumnIndexOrThrow(_cursor, "factors");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      // Stays null unless moveToFirst finds a row, so callers must handle a null result.
      final TSDetail _result;
      // moveToFirst returns false for an empty cursor, which selects the null branch below.
      if (_cursor.moveToFirst()) {
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGUID;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmpGUID = null;
        } else {
          _tmpGUID = _cursor.getString(_cursorIndexOfGUID);
        }
        final String _tmpSymptomGUID;
        if (_cursor.isNull(_cursorIndexOfSymptomGUID)) {
          _tmpSymptomGUID = null;
        } else {
          _tmpSymptomGUID = _cursor.getString(_cursorIndexOfSymptomGUID);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSeverity;
        if (_cursor.isNull(_cursorIndexOfSeverity)) {
          _tmpSeverity = null;
        } else {
          _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
        }
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final String _tmpFactors;
        if (_cursor.isNull(_cursorIndexOfFactors)) {
          _tmpFactors = null;
        } else {
          _tmpFactors = _cursor.getString(_cursorIndexOfFactors);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result = new TSDetail(_tmp_id,_tmpGUID,_tmpSymptomGUID,_tmpDate,_tmpSeverity,_tmpValues,_tmpFactors,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpDetailId;
        _tmpDetailId = _cursor.getInt(_cursorIndexOfDetailId);
        // Same post-construction detailId step as in the list queries.
        _result.setDetailId(_tmpDetailId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same selection as findBySymptomGuid, but with the oldest date first.
  @Override
  public List<TSDetail> getDetailsForSymptomGuidAscByOrder(final String symptomGUID) {
    // ASC on the stored strings, so "10" sorts before "9".
    final String _sql = "SELECT * FROM tsdetail WHERE symptomGUID LIKE ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (symptomGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symptomGUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomGUID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfFactors = CursorUtil.getColumnIndexOrThrow(_cursor, "factors");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      // An empty result gives an empty list, not null.
      final List<TSDetail> _result = new ArrayList<TSDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TSDetail _item;
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGUID;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmpGUID = null;
        } else {
          _tmpGUID = _cursor.getString(_cursorIndexOfGUID);
        }
        final String _tmpSymptomGUID;
        if (_cursor.isNull(_cursorIndexOfSymptomGUID)) {
          _tmpSymptomGUID = null;
        } else {
          _tmpSymptomGUID = _cursor.getString(_cursorIndexOfSymptomGUID);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSeverity;
        if (_cursor.isNull(_cursorIndexOfSeverity)) {
          _tmpSeverity = null;
        } else {
          _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
        }
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final String _tmpFactors;
        if (_cursor.isNull(_cursorIndexOfFactors)) {
          _tmpFactors = null;
        } else {
          _tmpFactors = _cursor.getString(_cursorIndexOfFactors);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item = new TSDetail(_tmp_id,_tmpGUID,_tmpSymptomGUID,_tmpDate,_tmpSeverity,_tmpValues,_tmpFactors,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpDetailId;
        _tmpDetailId = _cursor.getInt(_cursorIndexOfDetailId);
        _item.setDetailId(_tmpDetailId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a symptom's rows whose date lies within the two bounds, oldest first.
  @Override
  public List<TSDetail> getDetailsListForSymptomGuidByDateRange(final String symptomGUID,
      final String startDate, final String endDate) {
    // BETWEEN includes both ends and compares strings, so startDate and endDate must use the same
    // format as the stored dates. A startDate greater than endDate matches nothing.
    final String _sql = "SELECT * FROM TSDetail WHERE symptomGUID LIKE ? AND date BETWEEN ? AND ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (symptomGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symptomGUID);
    }
    _argIndex = 2;
    // A null bound binds NULL, which leaves BETWEEN not true for every row, so the result is
    // empty.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomGUID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfFactors = CursorUtil.getColumnIndexOrThrow(_cursor, "factors");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      // Same mapping as getAll; no rows in range gives an empty list.
      final List<TSDetail> _result = new ArrayList<TSDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TSDetail _item;
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGUID;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmpGUID = null;
        } else {
          _tmpGUID = _cursor.getString(_cursorIndexOfGUID);
        }
        final String _tmpSymptomGUID;
        if (_cursor.isNull(_cursorIndexOfSymptomGUID)) {
          _tmpSymptomGUID = null;
        } else {
          _tmpSymptomGUID = _cursor.getString(_cursorIndexOfSymptomGUID);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSeverity;
        if (_cursor.isNull(_cursorIndexOfSeverity)) {
          _tmpSeverity = null;
        } else {
          _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
        }
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final String _tmpFactors;
        if (_cursor.isNull(_cursorIndexOfFactors)) {
          _tmpFactors = null;
        } else {
          _tmpFactors = _cursor.getString(_cursorIndexOfFactors);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item = new TSDetail(_tmp_id,_tmpGUID,_tmpSymptomGUID,_tmpDate,_tmpSeverity,_tmpValues,_tmpFactors,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpDetailId;
        _tmpDetailId = _cursor.getInt(_cursorIndexOfDetailId);
        _item.setDetailId(_tmpDetailId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by GUID with LIKE and returns null when none matches. With no ORDER BY, if
  // several rows match, which one is read is up to SQLite, and the rest are ignored.
  @Override
  public TSDetail findByGuid(final String guid) {
    // LIKE makes the match ignore case for ASCII letters and treats any % or _ in guid as a
    // wildcard.
    final String _sql = "SELECT * FROM tsdetail WHERE GUID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomGUID");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
      final int _cursorIndexOfFactors = CursorUtil.getColumnIndexOrThrow(_cursor, "factors");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailId");
      final TSDetail _result;
      // Only the first row of the cursor is read.
      if (_cursor.moveToFirst()) {
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGUID;
        if (_cursor.isNull(_cursorIndexOfGUID)) {
          _tmpGUID = null;
        } else {
          _tmpGUID = _cursor.getString(_cursorIndexOfGUID);
        }
        final String _tmpSymptomGUID;
        if (_cursor.isNull(_cursorIndexOfSymptomGUID)) {
          _tmpSymptomGUID = null;
        } else {
          _tmpSymptomGUID = _cursor.getString(_cursorIndexOfSymptomGUID);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSeverity;
        if (_cursor.isNull(_cursorIndexOfSeverity)) {
          _tmpSeverity = null;
        } else {
          _tmpSeverity = _cursor.getString(_cursorIndexOfSeverity);
        }
        final String _tmpValues;
        if (_cursor.isNull(_cursorIndexOfValues)) {
          _tmpValues = null;
        } else {
          _tmpValues = _cursor.getString(_cursorIndexOfValues);
        }
        final String _tmpFactors;
        if (_cursor.isNull(_cursorIndexOfFactors)) {
          _tmpFactors = null;
        } else {
          _tmpFactors = _cursor.getString(_cursorIndexOfFactors);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result = new TSDetail(_tmp_id,_tmpGUID,_tmpSymptomGUID,_tmpDate,_tmpSeverity,_tmpValues,_tmpFactors,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpDetailId;
        _tmpDetailId = _cursor.getInt(_cursorIndexOfDetailId);
        _result.setDetailId(_tmpDetailId);
      } else {
        // No match yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column maps straight to a String or an int, so this DAO needs no
  // type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
