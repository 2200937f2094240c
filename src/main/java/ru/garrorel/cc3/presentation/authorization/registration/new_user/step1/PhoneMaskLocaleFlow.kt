/*
 * Flow adapter that routes each phone mask and locale pair from upstream into
 * LocaleStateCollector, passing it the downstream collector, the view model and the saved state
 * handle. Each collect call starts a fresh upstream collection with its own LocaleStateCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import androidx.lifecycle.SavedStateHandle

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

internal class PhoneMaskLocaleFlow(
    private val upstream: Flow<Pair<PhoneNumberMask, Locale>>,
    private val handle: SavedStateHandle,
    private val viewModel: RegistrationNewStep1ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(LocaleStateCollector(collector, viewModel, handle))
    }
}
