/*
 * Merges the profile, the balance-masking flag and the current locale's country into one stream of
 * Result values.
 */
package ru.garrorel.cc3.domain.profile.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.SubscribeBalanceMaskedUseCase

@Factory
class SubscribeProfileDataUseCase(
    private val subscribeBalanceMaskedUseCase: SubscribeBalanceMaskedUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
) {

    operator fun invoke(): Flow<Result> {
        // combine emits only once all three flows have emitted, then emits again with the latest
        // values whenever any of them changes.
        return combine(
            fetchProfileUseCase(true),
            subscribeBalanceMaskedUseCase(),
            getLocaleUseCase()
        ) { profile, isBalanceMasked, locale ->
            Result(
                profile = profile,
                isBalanceMasked = isBalanceMasked,
                countryId = locale.country
            )
        }
    }

    /**
     * The profile field is nullable, so consumers must handle a missing profile even when the flag
     * and country are present.
     */
    data class Result(
        val profile: Profile?,
        val isBalanceMasked: Boolean,
        val countryId: String
    )

}
