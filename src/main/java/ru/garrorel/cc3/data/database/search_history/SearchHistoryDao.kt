/*
 * Room DAO for a capped search history. insertWithLimit runs in one transaction: it deletes any
 * row with the same text, inserts the new row so it gets the highest id, then trims the table.
 * subscribe streams the whole table as a Flow that Room re-emits on table changes.
 */
package ru.garrorel.cc3.data.database.search_history

import android.provider.BaseColumns
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SearchHistoryEntity)

    @Query("SELECT * FROM ${SearchHistoryEntity.TABLE_NAME}")
    fun subscribe(): Flow<List<SearchHistoryEntity>>

    @Query("DELETE FROM ${SearchHistoryEntity.TABLE_NAME} WHERE ${SearchHistoryEntity.TEXT} = :text")
    suspend fun deleteByQuery(text: String)

    @Transaction
    suspend fun insertWithLimit(entity: SearchHistoryEntity) {
        // Removing the earlier duplicate lets re-entered text get a fresh, larger id, so it ranks
        // as newest.
        deleteByQuery(entity.text)
        insert(entity)
        // Only the RECORDS_LIMIT highest ids survive, so with a limit of 8 a ninth insert drops
        // the smallest id.
        deleteWithLimit()
    }

    // Keeps only the newest RECORDS_LIMIT records
    @Query(
        "DELETE FROM ${SearchHistoryEntity.TABLE_NAME} " +
        "WHERE ${BaseColumns._ID} NOT IN " +
        "(SELECT ${BaseColumns._ID} FROM ${SearchHistoryEntity.TABLE_NAME} " +
        "ORDER BY ${BaseColumns._ID} DESC " +
        "LIMIT $RECORDS_LIMIT)"
    )
    suspend fun deleteWithLimit()

    @Query("DELETE FROM ${SearchHistoryEntity.TABLE_NAME}")
    suspend fun deleteAll()

    companion object {
        const val RECORDS_LIMIT = 8
    }
}
