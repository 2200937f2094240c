/*
 * Tells whether the balance is shown masked: while the code requirement is NONE the stored flag
 * from DataStoreSource is followed, otherwise masking is forced to true.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class SubscribeBalanceMaskedUseCase(
    private val dataStoreSource: DataStoreSource,
    private val fetchCodeRequirementUseCase: FetchCodeRequirementUseCase
) {
    /**
     * flatMapLatest cancels the previous inner flow whenever the requirement changes.
     */
    operator fun invoke(): Flow<Boolean> =
        fetchCodeRequirementUseCase(true).flatMapLatest { codeRequirement ->
            when (codeRequirement) {
                CodeRequirement.NONE -> dataStoreSource.subscribeBalanceMasked()
                else -> flowOf(true)
            }
        }
}
