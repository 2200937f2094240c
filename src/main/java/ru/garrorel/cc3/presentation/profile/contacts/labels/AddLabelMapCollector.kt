/*
 * Turns each add-label click intent into the pair that viewModel.state builds from
 * AddLabelStateLambda, and passes that pair to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class AddLabelMapCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactLabelsViewModel
) : FlowCollector<Intent.ClickButtonAddLabelIntent> {
    /**
     * The intent's contents are unused, so every click yields exactly one emission.
     */
    override suspend fun emit(value: Intent.ClickButtonAddLabelIntent) {
        downstream.emit(
            viewModel.state(::AddLabelStateLambda)
        )
    }
}
