/*
 * Adapts a Room database stored as "coral.db" to the domain DataBaseSource, converting between
 * stored entities and domain types with map extensions. The subscribe methods return Room-backed
 * flows that emit again when their tables change, while getCartQuantity reads only once. Each
 * write is wrapped in a cold flow that runs its DAO call only when collected and then emits a
 * single Unit, so callers must collect it for the change to happen. All methods share the one
 * database built per instance.
 */
package ru.garrorel.cc3.data.database

import android.content.Context
import androidx.room.Room
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.database.cart.CartQuantityEntity
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.sources.DataBaseSource

@Single
class DataBaseSourceImpl(context: Context) : DataBaseSource {

    /**
     * When no migration path fits the stored schema version, on upgrade or downgrade, Room drops
     * every table and rebuilds it, so stored cart, profile and search data is lost rather than the
     * app failing to open.
     */
    private val database =
        Room.databaseBuilder(
            context = context,
            klass = Database::class.java,
            name = "coral.db"
        )
            .fallbackToDestructiveMigration(dropAllTables = true)
            .fallbackToDestructiveMigrationOnDowngrade(dropAllTables = true)
            .build()

    /**
     * distinctUntilChanged runs before map, so an equal entity list re-emitted by Room is skipped
     * without rebuilding the nested map.
     */
    override fun subscribeCartQuantities(): Flow<Map<Long, Map<Long, Int>>> =
        database.cartQuantitiesDao().subscribeAll().distinctUntilChanged().map { list: List<CartQuantityEntity> ->
            list.map()
        }

    /**
     * Reads once at collection time rather than observing changes, and may emit null.
     */
    override fun getCartQuantity(memberId: Long, productId: Long): Flow<Int?> = flow {
        emit(database.cartQuantitiesDao().getQuantity(memberId, productId))
    }

    /**
     * Unit is emitted only after the DAO call returns; if it throws, the exception reaches the
     * collector and nothing is emitted.
     */
    override fun replaceCartQuantities(quantities: List<CartQuantity>): Flow<Unit> = flow {
        database.cartQuantitiesDao().replaceAll(quantities.map())
        emit(Unit)
    }

    override fun subscribeProfile(locale: Locale): Flow<Profile?> {
        return database.profileDao().subscribe().distinctUntilChanged().map { it?.map(locale) }
    }

    override fun insertProfile(profile: Profile): Flow<Unit> = flow {
        database.profileDao().insert(profile.map())
        emit(Unit)
    }

    override fun deleteProfile(): Flow<Unit> = flow {
        database.profileDao().delete()
        emit(Unit)
    }

    override fun updateProfileAvatar(uri: String): Flow<Unit> = flow {
        database.profileDao().updateAvatar(uri)
        emit(Unit)
    }

    override fun removeProfileAvatar(): Flow<Unit> = flow {
        database.profileDao().removeAvatar()
        emit(Unit)
    }

    // -1 stands for "no stored profile"
    override fun subscribeProfileId(): Flow<Long> =
        database.profileDao().subscribeId().distinctUntilChanged().map { it ?: -1 }

    override fun updateProfilePosition(position: Position): Flow<Unit> = flow {
        database.profileDao().updatePosition(position)
        emit(Unit)
    }

    /**
     * A null from the DAO becomes CodeRequirement.NONE, so collectors never see null.
     */
    override fun subscribeCodeRequirement(): Flow<CodeRequirement> =
        database.profileDao().subscribeCodeRequirement().distinctUntilChanged()
            .map { it ?: CodeRequirement.NONE }

    override fun updateCodeRequirement(codeRequirement: CodeRequirement): Flow<Unit> = flow {
        database.profileDao().updateCodeRequirement(codeRequirement)
        emit(Unit)
    }

    /**
     * Each stored row is mapped to its text, keeping the order the DAO returns.
     */
    override fun subscribeSearchHistory(): Flow<List<String>> =
        database.searchHistoryDao().subscribe().distinctUntilChanged().map { it.map { it.map() } }

    override fun deleteSearchHistory(): Flow<Unit> = flow {
        database.searchHistoryDao().deleteAll()
        emit(Unit)
    }

    override fun insertSearchHistory(searchText: String): Flow<Unit> = flow {
        database.searchHistoryDao().insertWithLimit(searchText.map())
        emit(Unit)
    }
}
