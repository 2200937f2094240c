/*
 * Loads a member by id and emits the state updates built from it into the caller's collector. The
 * call returns only when that flow completes.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.group_receivers.GetMemberByIdUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

/**
 * SetReceiverAction sees each raw member before MapFlow converts it. The catch step handles
 * upstream failures that pass the unauthorized-error step, but not failures thrown by the
 * collector.
 */
class MemberByIdFlatMapTransform(
    private val getMemberByIdUseCase: GetMemberByIdUseCase,
    private val viewModel: GroupReceiversEditViewModel,
) {

    // Loads the member with the given id and forwards the resulting state updates.
    suspend fun transform(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        id: Long,
    ) = getMemberByIdUseCase(id)
        .onEach(SetReceiverAction(viewModel))
        .let { MapFlow(it, viewModel) }
        .handleUnauthorizedError(RestartAppEffectProvider(viewModel))
        .catch(HttpErrorHandler(viewModel))
        .let { collector.emitAll(it) }
}
