/*
 * Turns each back-button click intent into the pair that viewModel.effect builds from
 * BackAppBarEffectLambda, and passes that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class BackAppBarMapCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactLabelsViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {
    /**
     * The intent's contents are unused, so every click yields exactly one emission.
     */
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        downstream.emit(
            viewModel.effect(::BackAppBarEffectLambda)
        )
    }
}
