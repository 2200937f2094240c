/*
 * Room table of quantities per member and product. The composite primary key allows one row per
 * pair, so a REPLACE insert overwrites that row instead of adding a second one.
 */
package ru.garrorel.cc3.data.database.cart

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = CartQuantityEntity.TABLE_NAME,
    primaryKeys = [CartQuantityEntity.PRODUCT_ID, CartQuantityEntity.MEMBER_ID],
)
data class CartQuantityEntity(
    @ColumnInfo(MEMBER_ID) val memberId: Long,
    @ColumnInfo(PRODUCT_ID) val productId: Long,
    @ColumnInfo(QUANTITY) val quantity: Int,
) {

    companion object {

        /**
         * These names are shared by the DAO queries and the insert adapter's SQL.
         */
        const val TABLE_NAME = "cart_quantities"
        const val MEMBER_ID = "member_id"
        const val PRODUCT_ID = "product_id"
        const val QUANTITY = "quantity"
    }
}
