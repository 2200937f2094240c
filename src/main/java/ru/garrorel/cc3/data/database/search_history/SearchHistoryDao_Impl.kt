/*
 * Room access to the search_history table, which holds search texts under a numeric _id. subscribe
 * re-reads the whole table whenever it changes. insertWithLimit runs the interface's default body
 * in one transaction. deleteWithLimit keeps only the eight rows with the highest _id, and
 * deleteByQuery and deleteAll remove rows by text or all at once.
 */
package ru.garrorel.cc3.data.database.search_history

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SearchHistoryDao_Impl(
  __db: RoomDatabase,
) : SearchHistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSearchHistoryEntity: SearchHistoryDaoInsertAdapter
  init {
    this.__db = __db
    this.__insertAdapterOfSearchHistoryEntity = SearchHistoryDaoInsertAdapter()
  }

  /**
   * Single-row insert on a writable connection inside a transaction. Conflict handling is up to
   * SearchHistoryDaoInsertAdapter.
   */
  public override suspend fun insert(entity: SearchHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSearchHistoryEntity.insert(_connection, entity)
  }

  /**
   * super@SearchHistoryDao_Impl calls the default body declared in SearchHistoryDao, and every DAO
   * call it makes commits or rolls back together.
   */
  public override suspend fun insertWithLimit(entity: SearchHistoryEntity): Unit = performInTransactionSuspending(__db) {
    super@SearchHistoryDao_Impl.insertWithLimit(entity)
  }

  public override fun subscribe(): Flow<List<SearchHistoryEntity>> {
    // There is no ORDER BY, so the emitted list follows SQLite's scan order rather than any stated
    // order.
    val _sql: String = "SELECT * FROM search_history"
    return createFlow(__db, false, arrayOf(
        "search_history"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: MutableList<SearchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SearchHistoryEntity
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item = SearchHistoryEntity(_tmpText,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Removes every row whose text equals the argument, so repeated copies of one query all go at
   * once. With the default collation the = comparison is case-sensitive.
   */
  public override suspend fun deleteByQuery(text: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM search_history WHERE text = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, text)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteWithLimit(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM search_history WHERE _id NOT IN (SELECT _id FROM search_history ORDER BY _id DESC LIMIT 8)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears the whole table, and subscribe then emits an empty list.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM search_history"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty, because the columns read here are plain String and Long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
