/*
 * Room DAO for the cart quantity table. It observes all rows as a Flow, replaces the whole set in
 * one transaction, and looks up a single quantity by member and product.
 */
package ru.garrorel.cc3.data.database.cart

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface CartQuantitiesDao {

    @Query("SELECT * FROM ${CartQuantityEntity.TABLE_NAME}")
    fun subscribeAll(): Flow<List<CartQuantityEntity>>

    @Transaction
    suspend fun replaceAll(entities: List<CartQuantityEntity>) {
        // Because the delete runs first inside the transaction, any rows missing from entities are
        // removed, and the table then holds exactly the given set.
        deleteAll()
        insert(entities)
    }

    @Query("DELETE FROM ${CartQuantityEntity.TABLE_NAME}")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<CartQuantityEntity>)

    /**
     * Returns null when no row exists for this member and product pair.
     */
    @Query("SELECT quantity FROM ${CartQuantityEntity.TABLE_NAME} WHERE ${CartQuantityEntity.PRODUCT_ID}=:productId AND ${CartQuantityEntity.MEMBER_ID}=:memberId")
    suspend fun getQuantity(memberId: Long, productId: Long): Int?
}
