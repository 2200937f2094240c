/*
 * For every value that arrives, opens the file in the view model's directory whose name is the
 * download bottom sheet's current name, and forwards every reducer-and-effects pair from the flow
 * that openFile returns.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import java.io.File

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase

class OpenIntentFlowCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: FileStorageCatalogViewModel,
    private val getUriForFileUseCase: GetUriForFileUseCase
) : FlowCollector<Any?> {
    /**
     * The value is ignored. The file name is read from the current state when emit runs, so it
     * matches the sheet's state at that moment.
     */
    override suspend fun emit(value: Any?) {
        downstream.emitAll(
            viewModel.openFile(
                file = File(viewModel.getCoralClubDirectory(), viewModel.currentState.downloadBottomSheetState.name),
                getUriForFileUseCase = getUriForFileUseCase
            )
        )
    }
}
