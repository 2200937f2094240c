/*
 * On each Unit trigger, requests the directory listing for "0" from GetDirectoryUseCase, maps it
 * into state updates and forwards every update to the collector, with unauthorized-error handling
 * and loading indication added.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.base.entities.profile.Directory
import ru.garrorel.cc3.domain.profile.file_storage.GetDirectoryUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class DirectoryLoadTransform(
    private val getDirectoryUseCase: GetDirectoryUseCase,
    private val model: FileStorageCatalogViewModel
) : suspend (FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, Unit) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        value: Unit
    ) {

        val directory: Flow<List<Directory>> = getDirectoryUseCase.invoke("0")

        // indicateLoading is applied last, so it wraps the flow that already has
        // handleUnauthorizedError, and emitAll suspends until that flow completes.
        collector.emitAll(
            DirectoriesMapFlow(directory, model)
                .handleUnauthorizedError(RestartAppEffectAction(model))
                .indicateLoading(CatalogLoadingIndicator(model))
        )
    }
}
