/*
 * Turns phone-number change intents into state-and-effects pairs by collecting the upstream
 * through a PhoneNumberStateCollector aimed at the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Step1StateFlow(
    private val upstream: Flow<Intent.ChangeTextPhoneNumberIntent>,
    private val viewModel: RegistrationNewStep1ViewModel,
    private val handle: SavedStateHandle,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Suspends until the upstream completes, emitting one pair per intent in arrival order;
        // each new collect restarts the upstream.
        upstream.collect(PhoneNumberStateCollector(collector, viewModel))
    }

}
