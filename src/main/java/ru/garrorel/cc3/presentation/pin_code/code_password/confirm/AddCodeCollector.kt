/*
 * Handles a code entry that should be saved: it emits a state change that stores the typed text,
 * then emits one NavigateOutOfConfirmEffect pair for each value of
 * addCodeAndUpdateProfileUseCase(createCode). Unauthorized errors go to RestartAppEffectProvider,
 * and loading is shown through IndicateLoadingHandler.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class AddCodeCollector(
    private val model: CodePasswordConfirmViewModel,
    private val createCode: String,
    private val intent: Intent.ChangeTextCodeIntent,
) : suspend (FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Emitted before the use case flow is built, so the typed text reaches state first.
        collector.emit(model.state { copy(code = intent.text) })
        val upstream = model.addCodeAndUpdateProfileUseCase(createCode)

        collector.emitAll(
            flow = upstream
                .map { model.effect { Effect.NavigateOutOfConfirmEffect } }
                .handleUnauthorizedError(action = RestartAppEffectProvider(model))
                .indicateLoading(IndicateLoadingHandler(model, intent))
        )
    }
}
