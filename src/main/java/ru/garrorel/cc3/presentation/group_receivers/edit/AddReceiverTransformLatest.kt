/*
 * Handles an add-receiver click as a transformLatest step. It adds the model's selected receiver,
 * then switches to the model's update flow, and forwards every resulting state-reducer and effect
 * pair to the collector.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

import ru.garrorel.cc3.domain.group_receivers.AddGroupReceiverUseCase
import ru.garrorel.cc3.domain.group_receivers.GetGroupReceiversUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

internal class AddReceiverTransformLatest(
    private val model: GroupReceiversEditViewModel,
    private val addGroupReceiverUseCase: AddGroupReceiverUseCase,
    private val getGroupReceiversUseCase: GetGroupReceiversUseCase
) : suspend (FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, Any) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, value: Any) {
        // The cast throws ClassCastException for any value other than ClickButtonAddIntent, so
        // upstream must deliver only that intent.
        value.let { it as Intent.ClickButtonAddIntent }
            .let {
                // Without a selected receiver nothing is added
                model._receiver
                    ?.let {
                        // Unauthorized errors are turned into a restart effect; other exceptions
                        // go to ClearedStateCatchHandler, so they are not rethrown into emitAll.
                        addGroupReceiverUseCase(it)
                            .transformLatest(UpdateFlowTransform(getGroupReceiversUseCase, model))
                            .handleUnauthorizedError(RestartAppEffectProvider(model))
                            .catch(ClearedStateCatchHandler(model))
                    }
                    ?: emptyFlow()
            }
            .also { collector.emitAll(it) }
    }
}
