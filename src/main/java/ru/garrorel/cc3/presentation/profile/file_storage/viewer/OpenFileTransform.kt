/*
 * Routes every intent from the wrapped flow through an OpenFileCollector, giving it the view model
 * and the URI use case, so the results of each open click reach the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.usecases.GetUriForFileUseCase

class OpenFileTransform(
    private val flow: Flow<Intent>,
    private val viewModel: FileStorageViewerViewModel,
    private val getUriForFileUseCase: GetUriForFileUseCase
) {

    suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        // Suspends until the source flow ends, and every intent in it must be an open click.
        flow.collect(
            OpenFileCollector(
                collector,
                viewModel,
                getUriForFileUseCase
            )
        )
    }
}
