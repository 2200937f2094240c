/*
 * Turns each contact-labels button intent into one reducer and effect-list pair by wrapping the
 * intent in NavigateToContactLabels and passing that to the view model's effect method.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonContactLabelsCollector(
        private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        private val viewModel: ContactDetailsViewModel
) : FlowCollector<Intent.ClickButtonContactLabelsIntent> {

    override suspend fun emit(value: Intent.ClickButtonContactLabelsIntent) {
        downstream.emit(viewModel.effect(NavigateToContactLabels(value)))
    }

}
