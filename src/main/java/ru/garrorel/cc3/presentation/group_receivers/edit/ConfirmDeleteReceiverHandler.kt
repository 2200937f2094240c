/*
 * Turns a delete confirmation into a flow of state reducers paired with effect producers. The
 * delete runs first, and each of its emissions is swapped for the view model's refreshed receivers
 * flow, with flatMapLatest cancelling any earlier refresh. StartStateEmitter runs when collection
 * starts, and unauthorized errors go through RestartAppEffectProvider.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

import ru.garrorel.cc3.domain.group_receivers.DeleteGroupReceiverUseCase
import ru.garrorel.cc3.domain.group_receivers.GetGroupReceiversUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

/**
 * The id to delete is read from the view model when invoke is called, so it must already be set by
 * then.
 */
internal class ConfirmDeleteReceiverHandler(
    private val deleteGroupReceiverUseCase: DeleteGroupReceiverUseCase,
    private val model: GroupReceiversEditViewModel,
    private val getGroupReceiversUseCase: GetGroupReceiversUseCase,
) {
    // Deletes the selected receiver, then switches to the receivers list flow
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        intent: Intent.ConfirmDialogDeleteIntent,
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        deleteGroupReceiverUseCase(model._receiverIdToDelete)
            .flatMapLatest { model.updateFlow(getGroupReceiversUseCase) }
            .onStart(StartStateEmitter(model))
            .handleUnauthorizedError(RestartAppEffectProvider(model))
}
