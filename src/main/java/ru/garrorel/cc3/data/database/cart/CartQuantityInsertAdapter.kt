/*
 * Room insert adapter that writes a CartQuantityEntity with INSERT OR REPLACE, so an existing
 * member and product pair gets its quantity overwritten.
 */
package ru.garrorel.cc3.data.database.cart

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class CartQuantityInsertAdapter internal constructor(): EntityInsertAdapter<CartQuantityEntity>() {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `${CartQuantityEntity.TABLE_NAME}` (`${CartQuantityEntity.MEMBER_ID}`,`${CartQuantityEntity.PRODUCT_ID}`,`${CartQuantityEntity.QUANTITY}`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: CartQuantityEntity) {
        with(entity) {
            // Bind indices start at 1 and must follow the column order in createQuery. The Int
            // quantity is widened because bindLong takes a Long.
            statement.bindLong(1, memberId)
            statement.bindLong(2, productId)
            statement.bindLong(3, quantity.toLong())
        }
    }
}
