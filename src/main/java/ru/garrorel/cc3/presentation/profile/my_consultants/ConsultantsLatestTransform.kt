/*
 * Turns one reload trigger into a stream of state reducers paired with effects, which the view
 * model builds from each consultants result. The trigger carries no data, so each invocation runs
 * the same pipeline.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.Pair

import ru.garrorel.cc3.domain.profile.my_consultants.GetConsultantsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

// Reloads the consultants list on each trigger and emits the resulting state changes.
class ConsultantsLatestTransform(
    private val getConsultantsUseCase: GetConsultantsUseCase,
    private val viewModel: MyConsultantsViewModel,
) : suspend (
    FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    Unit
) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        intent: Unit,
    ) {
        // emitAll suspends until this flow ends. ReplaceConsultants sees each item before the
        // mapping, and indicateLoading wraps the error-handled flow as the outermost stage.
        collector.emitAll(
            getConsultantsUseCase()
                .onEach(ReplaceConsultants(viewModel))
                .map { viewModel.state(ConsultantsToState(it, viewModel)) }
                .handleUnauthorizedError(RestartAppEffectAction(viewModel))
                .indicateLoading(LoadingIndicator(viewModel))
        )
    }
}
