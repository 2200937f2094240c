/*
 * Declares local storage for the profile, search history, code requirement and cart quantities.
 * Writes return Flow<Unit> and subscribe calls return Flows of the stored data.
 * replaceCartQuantities takes the same List<CartQuantity> shape that the NetworkSource cart calls
 * emit.
 */
package ru.garrorel.cc3.domain.base.sources

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.profile.Profile

interface DataBaseSource {
    fun insertProfile(profile: Profile): Flow<Unit>
    fun deleteProfile(): Flow<Unit>
    fun subscribeProfileId(): Flow<Long>
    /**
     * The Profile is nullable, so collectors must handle a null emission.
     */
    fun subscribeProfile(locale: Locale): Flow<Profile?>
    fun updateProfilePosition(position: Position): Flow<Unit>
    fun updateProfileAvatar(uri: String): Flow<Unit>
    fun removeProfileAvatar(): Flow<Unit>
    fun insertSearchHistory(searchText: String): Flow<Unit>
    fun deleteSearchHistory(): Flow<Unit>
    fun subscribeSearchHistory(): Flow<List<String>>
    fun subscribeCodeRequirement(): Flow<CodeRequirement>
    fun updateCodeRequirement(codeRequirement: CodeRequirement): Flow<Unit>
    /**
     * Emits a two-level map with Long keys and Int quantities. getCartQuantity takes a memberId
     * and a productId and may emit null.
     */
    fun subscribeCartQuantities(): Flow<Map<Long, Map<Long, Int>>>
    fun getCartQuantity(memberId: Long, productId: Long): Flow<Int?>
    fun replaceCartQuantities(quantities: List<CartQuantity>): Flow<Unit>
}
