/*
 * Maps each back-arrow click intent from the wrapped flow to the pair that viewModel.effect builds
 * for NavigateBackEffect.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Событие клика назад в тулбаре [flow]
 */
class BackAppBarFlow(
    private val flow: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: PhoneEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * Each call collects the source flow again and suspends until it completes.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(
            BackAppBarCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
