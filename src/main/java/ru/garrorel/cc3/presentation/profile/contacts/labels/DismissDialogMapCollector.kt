/*
 * Turns each dismiss-dialog intent into the pair that viewModel.state builds from
 * DismissDialogStateLambda, and passes that pair to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogMapCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactLabelsViewModel
) : FlowCollector<Intent.DismissDialogAddLabelIntent> {
    /**
     * The intent's contents are unused, so every dismiss yields exactly one emission.
     */
    override suspend fun emit(value: Intent.DismissDialogAddLabelIntent) {
        downstream.emit(
            viewModel.state(::DismissDialogStateLambda)
        )
    }
}
