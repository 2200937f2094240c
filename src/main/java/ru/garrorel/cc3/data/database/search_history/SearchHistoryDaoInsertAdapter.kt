/*
 * Binds a SearchHistoryEntity into an INSERT OR REPLACE on search_history, with text at index 1
 * and id at index 2, matching the column order in createQuery.
 */
package ru.garrorel.cc3.data.database.search_history

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class SearchHistoryDaoInsertAdapter : EntityInsertAdapter<SearchHistoryEntity>() {
    override fun bind(
        statement: SQLiteStatement,
        entity: SearchHistoryEntity
    ) {
        statement.bindText(1, entity.text)
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid.
        statement.bindLong(2, entity.id)
    }

    override fun createQuery(): String = "INSERT OR REPLACE INTO `search_history` (`text`,`_id`) VALUES (?,nullif(?, 0))"
}
