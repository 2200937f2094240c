package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразует успешный сброс кода к паролю в эффект.
 */
class ResetCodeMappedFlow(
    private val upstream: Flow<Unit>,
    private val model: CodePasswordAuthViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /** Преобразует результат обращения к use case через downstream-коллектор. */
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Each collection builds a fresh collector and collects upstream again, so nothing is
        // shared or cached between collections.
        upstream.collect(
            ResetCodeMappedCollector(
                downstream = collector,
                model = model
            )
        )
    }
}
