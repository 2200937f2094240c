/*
 * Handles an open-button click in three steps. It builds a File from the view model's directory
 * and the name stored in the download bottom sheet state. It then relays every pair from the view
 * model's open-file flow downstream.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import java.io.File

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase

class OpenFileCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: FileStorageViewerViewModel,
    private val getUriForFileUseCase: GetUriForFileUseCase
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Throws on any intent other than ClickButtonOpenIntent.
        value as Intent.ClickButtonOpenIntent
        // The name is read from currentState when the click arrives, so it must already be set.
        val file = File(
            viewModel.getCoralClubDirectory(),
            viewModel.currentState.downloadBottomSheetState.name
        )

        // emitAll suspends until the open-file flow completes.
        collector.emitAll(
            viewModel.openFile(file, getUriForFileUseCase)
        )

    }

}
