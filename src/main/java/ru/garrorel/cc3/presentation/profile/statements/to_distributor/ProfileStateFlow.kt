/*
 * Builds a cold flow that collects profiles from fetchProfileUseCase(false). Each non-null profile
 * is re-emitted as the pair model.state builds around a ProfileStateReducer.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase

internal class ProfileStateFlow(
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val model: StatementToDistributorViewModel
) : suspend (Unit) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    // Remembers the profile's country and pushes the profile into the state; null profiles are skipped.
    override suspend fun invoke(params: Unit): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow {
        fetchProfileUseCase(false).collect { profile ->
            if (profile != null) {
                // This is written before emit, so the new value is already set when the downstream
                // collector handles the result.
                model._countryId = profile.country.id
                emit(model.state(ProfileStateReducer(profile, model)))
            }
        }
    }
}
