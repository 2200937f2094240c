/*
 * Room access to the cart_quantities table, where rows are matched by member_id and product_id.
 * Writes run through performSuspending on a write connection inside a transaction, and the
 * single-quantity lookup uses a read-only connection. subscribeAll wraps its query in createFlow,
 * so the full list is read again whenever the table changes. replaceAll runs the interface's own
 * default body inside one transaction, so its DAO calls are committed together or rolled back
 * together.
 */
package ru.garrorel.cc3.data.database.cart

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CartQuantitiesDao_Impl(
  __db: RoomDatabase,
) : CartQuantitiesDao {
  private val __db: RoomDatabase

  /**
   * One insert adapter is created per DAO and reused by every insert call.
   */
  private val __insertAdapterOfCartQuantityEntity: CartQuantityInsertAdapter
  init {
    this.__db = __db
    this.__insertAdapterOfCartQuantityEntity = CartQuantityInsertAdapter()
  }

  /**
   * Arguments false, true mean a writable connection inside a transaction, so a failure partway
   * through the list leaves none of its rows. Conflict handling is whatever
   * CartQuantityInsertAdapter does.
   */
  public override suspend fun insert(entity: List<CartQuantityEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCartQuantityEntity.insert(_connection, entity)
  }

  public override suspend fun replaceAll(entities: List<CartQuantityEntity>): Unit = performInTransactionSuspending(__db) {
    super@CartQuantitiesDao_Impl.replaceAll(entities)
  }

  public override fun subscribeAll(): Flow<List<CartQuantityEntity>> {
    val _sql: String = "SELECT * FROM cart_quantities"
    // The table array tells Room which table to watch: any write to cart_quantities, including
    // deleteAll, makes the block run again and emit a fresh list.
    return createFlow(__db, false, arrayOf(
        "cart_quantities"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so SELECT * keeps working if the column order changes,
        // and a missing column throws.
        val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "product_id")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _result: MutableList<CartQuantityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CartQuantityEntity
          val _tmpMemberId: Long
          _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId)
          val _tmpProductId: Long
          _tmpProductId = _stmt.getLong(_columnIndexOfProductId)
          val _tmpQuantity: Int
          // quantity is read as a 64-bit value and narrowed with toInt(), so a stored value above
          // Int.MAX_VALUE would wrap around instead of failing.
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          _item = CartQuantityEntity(_tmpMemberId,_tmpProductId,_tmpQuantity)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM cart_quantities"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getQuantity(memberId: Long, productId: Long): Int? {
    // Parameters are bound in SQL order, product first. For example, getQuantity(memberId = 7,
    // productId = 42) binds 42 to the first ? and 7 to the second.
    val _sql: String = "SELECT quantity FROM cart_quantities WHERE product_id=? AND member_id=?"
    // Arguments true, false mean a read-only connection with no transaction, which is enough for a
    // single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, productId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, memberId)
        // Both "no matching row" and "row whose quantity is NULL" give null, so callers cannot
        // tell them apart.
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column read here maps directly to Long or Int.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
