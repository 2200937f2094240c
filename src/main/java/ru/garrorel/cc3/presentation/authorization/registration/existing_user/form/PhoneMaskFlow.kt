/*
 * Cold flow that wraps the per-country phone mask source. Collecting it collects the source with a
 * PhoneMaskCollector, so each mask becomes one state/effect pair for the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class PhoneMaskFlow(
    private val source: Flow<PhoneNumberMask>,
    private val viewModel: RegistrationFormViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        source.collect(
            PhoneMaskCollector(collector, viewModel)
        )
    }
}
