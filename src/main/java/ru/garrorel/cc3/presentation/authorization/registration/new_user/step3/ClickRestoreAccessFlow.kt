/*
 * Wraps an untyped source so every value it emits becomes one password-recovery navigation pair
 * for the collector passed to collect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickRestoreAccessFlow(
    private val source: Flow<Any?>,
    private val viewModel: RegistrationNewStep3ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // The source is collected anew on each collect call, so a second collector invokes
        // source.collect a second time.
        source.collect(
            ClickRestoreAccessCollector<Any?>(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
