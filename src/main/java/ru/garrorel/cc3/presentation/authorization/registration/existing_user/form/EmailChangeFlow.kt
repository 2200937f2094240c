/*
 * Wraps an intent flow so that collecting it feeds each intent through an EmailChangeCollector
 * into the caller's collector, yielding reducer/effect pairs.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow для изменения email
 * */
class EmailChangeFlow(
    private val upstream:
    Flow<Intent>,
    private val viewModel: RegistrationFormViewModel
) :
    Flow<Pair<(State) -> State,
            List<(State) -> Effect?>?>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State,
                List<(State) -> Effect?>?>>
    ) {
        // This collect finishes or fails along with upstream, and a ClassCastException from the
        // collector's cast propagates out of it.
        upstream.collect(EmailChangeCollector(collector, viewModel))
    }
}
