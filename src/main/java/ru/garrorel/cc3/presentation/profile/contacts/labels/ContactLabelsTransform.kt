/*
 * Maps one mixed stream of intents into state-change and effect-list pairs in a single pass. It
 * makes the same view model calls that the three per-intent map flows make separately.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactLabelsTransform(
    private val flow: Flow<Any>,
    private val viewModel: ContactLabelsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect {
            // The when has no else branch, so any value that is not one of these three intents is
            // dropped without an emission.
            when(it) {
                is Intent.ClickBackAppBarIntent -> {
                    // The back click goes through viewModel.effect, while the two dialog intents
                    // below go through viewModel.state.
                    collector.emit(
                        viewModel.effect(::BackAppBarEffectLambda)
                    )
                }
                is Intent.ClickButtonAddLabelIntent -> {
                    collector.emit(
                        viewModel.state(::AddLabelStateLambda)
                    )
                }
                is Intent.DismissDialogAddLabelIntent -> {
                    collector.emit(
                        viewModel.state(::DismissDialogStateLambda)
                    )
                }
            }
        }
    }
}
