/*
 * Declares the Room schema: the three entity tables, the converters applied to their fields, and
 * the version and file name used when the database is built. Database_Impl supplies the concrete
 * table SQL, the schema check and the DAO instances behind the three abstract accessors.
 */
package ru.garrorel.cc3.data.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.garrorel.cc3.data.database.cart.CartQuantitiesDao
import ru.garrorel.cc3.data.database.cart.CartQuantityEntity
import ru.garrorel.cc3.data.database.profile.ProfileDao
import ru.garrorel.cc3.data.database.profile.ProfileEntity
import ru.garrorel.cc3.data.database.search_history.SearchHistoryDao
import ru.garrorel.cc3.data.database.search_history.SearchHistoryEntity

@androidx.room.Database(
    entities = [
        CartQuantityEntity::class,
        ProfileEntity::class,
        SearchHistoryEntity::class,
    ],
    version = Database.VERSION,
)
@TypeConverters(Converters::class)
abstract class Database : RoomDatabase() {
    companion object {
        /**
         * Any change to an entity requires raising this number and adding a migration; otherwise
         * an existing file fails Room's identity-hash check on open.
         */
        const val VERSION = 1
        const val NAME = "coral.db"
    }

    abstract fun cartQuantitiesDao(): CartQuantitiesDao
    abstract fun profileDao(): ProfileDao
    abstract fun searchHistoryDao(): SearchHistoryDao
}
