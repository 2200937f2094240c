/*
 * Adapts an untyped upstream into the form's state/effect pair stream: each collect call wraps the
 * given collector in a FormDateDialogCollector and collects upstream again, so every upstream
 * value must be a dismissal.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FormDateDialogFlow(
    private val upstream: Flow<@UnsafeVariance Any?>,
    private val viewModel: RegistrationFormViewModel,
) : Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>) {
        upstream.collect(FormDateDialogCollector(collector, viewModel))
    }
}
