/*
 * Maps TSMaster objects to and from the tsmaster SQLite table through a Room database handle.
 * Writes go through three reusable statements built in the constructor: an insert-or-replace, an
 * update keyed on masterId, and a delete matching GUID. Each write method wraps its statement in a
 * transaction, so a batch either commits whole or rolls back. Read methods build a pooled query
 * and look up the twelve column indices once. They turn each cursor row into a TSMaster through
 * its eleven-argument constructor plus setMasterId, then close the cursor and release the query in
 * finally. Each overridden method checks, before touching the database, that it is not called
 * inside a suspending transaction.
 */
package com.welrafen.wbmdtracksymptom.model.tsmaster;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TSMasterDao_Impl implements TSMasterDao {
  /**
   * The database every statement and query runs against, and the source of the begin,
   * mark-successful and end transaction calls each write method makes.
   */
  private final RoomDatabase __db;

  /**
   * Binds all twelve TSMaster columns into the INSERT OR REPLACE statement; insert and insertAll
   * both use it.
   */
  private final EntityInsertionAdapter<TSMaster> __insertionAdapterOfTSMaster;

  /**
   * Binds the twelve columns plus a thirteenth masterId for the WHERE clause; only updateTSMaster
   * uses it.
   */
  private final EntityDeletionOrUpdateAdapter<TSMaster> __updateAdapterOfTSMaster;

  /**
   * Holds the one-argument DELETE by GUID; in deleteByGuid, acquire and release bracket each use
   * of it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGuid;

  /**
   * Builds the three write statements once from the given database, so each one reuses its
   * compiled statement across calls instead of compiling the SQL every time.
   */
  public TSMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTSMaster = new EntityInsertionAdapter<TSMaster>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a primary or unique key is deleted and the new
        // one is written in its place, so inserting an object with an existing key overwrites it
        // instead of failing. nullif(?, 0) turns a masterId of 0 into NULL. A fresh TSMaster with
        // masterId 0 is written with NULL there, which lets SQLite assign the value when masterId
        // is an INTEGER PRIMARY KEY. A masterId of 7 is written as 7.
        return "INSERT OR REPLACE INTO `TSMaster` (`_id`,`GUID`,`symptomId`,`symptomName`,`statusFlag`,`version`,`isDeleted`,`CreatedDate`,`UpdateDate`,`CreateDate`,`UserId`,`masterId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TSMaster value) {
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
        if (value.getSymptomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSymptomId());
        }
        if (value.getSymptomName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSymptomName());
        }
        if (value.getStatusFlag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatusFlag());
        }
        // version and isDeleted are primitive ints, so they are bound as longs with no null
        // branch.
        stmt.bindLong(6, value.getVersion());
        stmt.bindLong(7, value.isDeleted());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateDate());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        // The raw masterId goes to position 12, where the nullif in the SQL decides whether a 0
        // becomes NULL.
        stmt.bindLong(12, value.getMasterId());
      }
    };
    this.__updateAdapterOfTSMaster = new EntityDeletionOrUpdateAdapter<TSMaster>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this one statement and throw. Because the
        // method runs it inside a transaction, the exception also skips setTransactionSuccessful
        // and rolls back earlier rows of the same batch. A masterId with no matching row updates
        // nothing and raises no error.
        return "UPDATE OR ABORT `TSMaster` SET `_id` = ?,`GUID` = ?,`symptomId` = ?,`symptomName` = ?,`statusFlag` = ?,`version` = ?,`isDeleted` = ?,`CreatedDate` = ?,`UpdateDate` = ?,`CreateDate` = ?,`UserId` = ?,`masterId` = ? WHERE `masterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TSMaster value) {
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
        if (value.getSymptomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSymptomId());
        }
        if (value.getSymptomName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSymptomName());
        }
        if (value.getStatusFlag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatusFlag());
        }
        stmt.bindLong(6, value.getVersion());
        stmt.bindLong(7, value.isDeleted());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateDate());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        stmt.bindLong(12, value.getMasterId());
        // Position 13 fills the WHERE clause with the same masterId as position 12, so the row
        // chosen is the one whose masterId equals the object's, and that key is rewritten to the
        // same value. For example, an object with masterId 5 updates the row where masterId = 5.
        stmt.bindLong(13, value.getMasterId());
      }
    };
    this.__preparedStmtOfDeleteByGuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares ignoring ASCII letter case and treats % and _ in the argument as
        // wildcards, so the bound value acts as a pattern and may match more than one row. A NULL
        // argument makes LIKE yield NULL, which matches no row.
        final String _query = "DELETE FROM tsmaster WHERE GUID LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the given objects in one transaction. An empty array commits an empty transaction. An
   * exception from any row ends the transaction without marking it successful, so none of the rows
   * are kept.
   */
  @Override
  public void insert(final TSMaster... master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTSMaster.insert(master);
      // Reached only if every insert succeeded; endTransaction in finally commits when this flag
      // is set and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one row id per list element, in list order, taken from the insertion adapter; an empty
   * list gives an empty list. Under OR REPLACE, a replaced row yields the id of the row just
   * written.
   */
  @Override
  public List<Long> insertAll(final List<TSMaster> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTSMaster.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      // The result is computed inside try, but the finally block runs before the return completes,
      // so the commit happens before the caller receives the ids.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update once per object inside one transaction. The count of changed rows from
   * handleMultiple is dropped, so this method reports nothing about how many rows matched.
   */
  @Override
  public void updateTSMaster(final TSMaster... master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTSMaster.handleMultiple(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the DELETE removed. That is 0 when nothing matches, and it can be more
   * than 1 because GUID is matched as a LIKE pattern.
   */
  @Override
  public int deleteByGuid(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be paired with the release in
    // finally so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGuid.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction begins; binding NULL is allowed here and
    // deletes no rows.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the statement goes back for reuse even if
      // executeUpdateDelete throws.
      __preparedStmtOfDeleteByGuid.release(_stmt);
    }
  }

  /**
   * Reads every row regardless of isDeleted or statusFlag, in whatever order SQLite returns them,
   * since the query has no ORDER BY. An empty table yields an empty list, never null.
   */
  @Override
  public List<TSMaster> getAll() {
    final String _sql = "SELECT * FROM tsmaster";
    // Takes a pooled query object with zero bind arguments; the release in finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor is closed in finally even if a column
    // lookup below throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once, before the loop. getColumnIndexOrThrow throws if a
      // column is absent from the result, so a table that lacks any of these twelve columns fails
      // here rather than inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomId = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomId");
      final int _cursorIndexOfSymptomName = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomName");
      final int _cursorIndexOfStatusFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFlag");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
      // getCount sizes the list to the number of result rows up front.
      final List<TSMaster> _result = new ArrayList<TSMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final String _tmpSymptomId;
        if (_cursor.isNull(_cursorIndexOfSymptomId)) {
          _tmpSymptomId = null;
        } else {
          _tmpSymptomId = _cursor.getString(_cursorIndexOfSymptomId);
        }
        final String _tmpSymptomName;
        if (_cursor.isNull(_cursorIndexOfSymptomName)) {
          _tmpSymptomName = null;
        } else {
          _tmpSymptomName = _cursor.getString(_cursorIndexOfSymptomName);
        }
        final String _tmpStatusFlag;
        if (_cursor.isNull(_cursorIndexOfStatusFlag)) {
          _tmpStatusFlag = null;
        } else {
          _tmpStatusFlag = _cursor.getString(_cursorIndexOfStatusFlag);
        }
        final int _tmpVersion;
        // version and isDeleted are read with getInt and no null check, unlike the string columns.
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
        // The constructor takes the eleven columns other than masterId, so masterId is filled in
        // afterwards through its setter.
        final TSMaster _item = new TSMaster(_tmp_id,_tmpGUID,_tmpSymptomId,_tmpSymptomName,_tmpStatusFlag,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpMasterId;
        _tmpMasterId = _cursor.getInt(_cursorIndexOfMasterId);
        _item.setMasterId(_tmpMasterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released only after the cursor built from it has been closed.
      _statement.release();
    }
  }

  /**
   * Returns the first row whose GUID matches the argument under LIKE, or null when none does. If
   * the pattern matches several rows, only the one SQLite yields first is mapped and the rest are
   * ignored.
   */
  @Override
  public TSMaster findByGUID(final String GUID) {
    final String _sql = "SELECT * FROM tsmaster WHERE GUID LIKE ?";
    // One bind argument, filled at position 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null GUID binds NULL, and GUID LIKE NULL is never true, so the method then returns null.
    if (GUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, GUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomId = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomId");
      final int _cursorIndexOfSymptomName = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomName");
      final int _cursorIndexOfStatusFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFlag");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
      final TSMaster _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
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
        final String _tmpSymptomId;
        if (_cursor.isNull(_cursorIndexOfSymptomId)) {
          _tmpSymptomId = null;
        } else {
          _tmpSymptomId = _cursor.getString(_cursorIndexOfSymptomId);
        }
        final String _tmpSymptomName;
        if (_cursor.isNull(_cursorIndexOfSymptomName)) {
          _tmpSymptomName = null;
        } else {
          _tmpSymptomName = _cursor.getString(_cursorIndexOfSymptomName);
        }
        final String _tmpStatusFlag;
        if (_cursor.isNull(_cursorIndexOfStatusFlag)) {
          _tmpStatusFlag = null;
        } else {
          _tmpStatusFlag = _cursor.getString(_cursorIndexOfStatusFlag);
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
        // Same row mapping as the list readers, applied to the single first row.
        _result = new TSMaster(_tmp_id,_tmpGUID,_tmpSymptomId,_tmpSymptomName,_tmpStatusFlag,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpMasterId;
        _tmpMasterId = _cursor.getInt(_cursorIndexOfMasterId);
        _result.setMasterId(_tmpMasterId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows not flagged deleted whose statusFlag matches 'Active' under LIKE, so 'active' or
   * 'ACTIVE' also qualify, while a NULL statusFlag never does.
   */
  @Override
  public List<TSMaster> getAllActiveTrackSymptoms() {
    // isDeleted == 0 keeps only rows whose flag is exactly 0; any other value, such as 1, excludes
    // the row.
    final String _sql = "SELECT * FROM tsmaster WHERE isDeleted == 0 AND statusFlag LIKE 'Active'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomId = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomId");
      final int _cursorIndexOfSymptomName = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomName");
      final int _cursorIndexOfStatusFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFlag");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
      // Sized from the row count of the already filtered result.
      final List<TSMaster> _result = new ArrayList<TSMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final String _tmpSymptomId;
        if (_cursor.isNull(_cursorIndexOfSymptomId)) {
          _tmpSymptomId = null;
        } else {
          _tmpSymptomId = _cursor.getString(_cursorIndexOfSymptomId);
        }
        final String _tmpSymptomName;
        if (_cursor.isNull(_cursorIndexOfSymptomName)) {
          _tmpSymptomName = null;
        } else {
          _tmpSymptomName = _cursor.getString(_cursorIndexOfSymptomName);
        }
        final String _tmpStatusFlag;
        if (_cursor.isNull(_cursorIndexOfStatusFlag)) {
          _tmpStatusFlag = null;
        } else {
          _tmpStatusFlag = _cursor.getString(_cursorIndexOfStatusFlag);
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
        final TSMaster _item = new TSMaster(_tmp_id,_tmpGUID,_tmpSymptomId,_tmpSymptomName,_tmpStatusFlag,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpMasterId;
        _tmpMasterId = _cursor.getInt(_cursorIndexOfMasterId);
        // Each item gets its masterId after construction, because the constructor has no slot for
        // it.
        _item.setMasterId(_tmpMasterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like getAllActiveTrackSymptoms but also accepts a statusFlag matching 'Inactive'. A row
   * with any other status, or a NULL one, is left out even when isDeleted is 0.
   */
  @Override
  public List<TSMaster> getAllActiveInactiveTrackSymptoms() {
    // The parentheses keep both status tests under the isDeleted condition. Without them the query
    // would read (isDeleted == 0 AND Inactive) OR Active, and an 'Active' row with isDeleted 1
    // would be returned.
    final String _sql = "SELECT * FROM tsmaster WHERE isDeleted == 0 AND  (statusFlag LIKE 'Inactive' OR statusFlag LIKE 'Active') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
      final int _cursorIndexOfSymptomId = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomId");
      final int _cursorIndexOfSymptomName = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomName");
      final int _cursorIndexOfStatusFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "statusFlag");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
      final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
      final List<TSMaster> _result = new ArrayList<TSMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final String _tmpSymptomId;
        if (_cursor.isNull(_cursorIndexOfSymptomId)) {
          _tmpSymptomId = null;
        } else {
          _tmpSymptomId = _cursor.getString(_cursorIndexOfSymptomId);
        }
        final String _tmpSymptomName;
        if (_cursor.isNull(_cursorIndexOfSymptomName)) {
          _tmpSymptomName = null;
        } else {
          _tmpSymptomName = _cursor.getString(_cursorIndexOfSymptomName);
        }
        final String _tmpStatusFlag;
        if (_cursor.isNull(_cursorIndexOfStatusFlag)) {
          _tmpStatusFlag = null;
        } else {
          _tmpStatusFlag = _cursor.getString(_cursorIndexOfStatusFlag);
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
        final TSMaster _item = new TSMaster(_tmp_id,_tmpGUID,_tmpSymptomId,_tmpSymptomName,_tmpStatusFlag,_tmpVersion,_tmpIsDeleted,_tmpCreatedDate,_tmpUpdateDate,_tmpCreateDate,_tmpUserId);
        final int _tmpMasterId;
        _tmpMasterId = _cursor.getInt(_cursorIndexOfMasterId);
        _item.setMasterId(_tmpMasterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a String or int that needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
