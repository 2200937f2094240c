/*
 * A cold flow that turns a flow of validator sets into reducer/effect pairs. Nothing runs until
 * collect is called, and each upstream emission then goes through an AlphabetErrorCollector bound
 * to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.validation.Validator

/**
 * Flow для обработки поступивших данных об ошибке алфавита
 * */
class AlphabetErrorFlow(
    private val upstream: Flow<Set<Validator>>,
    private val viewModel: RegistrationFormViewModel
) : Flow<Pair<(State) -> State,
        List<(State) -> Effect?>?>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State,
                List<(State) -> Effect?>?>>
    ) {
        // Each collect call builds a fresh collector, so every subscriber gets its own chain and
        // collects upstream separately.
        upstream.collect(AlphabetErrorCollector(collector, viewModel))
    }

}
