package ru.garrorel.cc3.data.database.search_history

import android.provider.BaseColumns
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 marks an unsaved row. The insert binds it as NULL, so the database assigns the _id.
 */
@Entity(tableName = SearchHistoryEntity.TABLE_NAME)
data class SearchHistoryEntity(
    @ColumnInfo(name = TEXT) val text: String,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = BaseColumns._ID) val id: Long = 0
) {
    companion object {
        const val TABLE_NAME = "search_history"

        const val TEXT = "text"
    }
}
