/*
 * Adapts an untyped upstream into the form's state/effect pair stream: each collect call wraps the
 * given collector in a FormGenderCollector and collects upstream again, so every upstream value
 * must be a gender click.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FormGenderFlow(
    private val upstream: Flow<@UnsafeVariance Any?>,
    private val viewModel: RegistrationFormViewModel,
) : Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>) {
        upstream.collect(FormGenderCollector(collector, viewModel))
    }
}
