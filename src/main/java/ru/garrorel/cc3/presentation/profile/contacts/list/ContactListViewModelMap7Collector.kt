/*
 * Maps each contact-item click intent to the pair viewModel.effect builds from
 * NavigateToContactLambda and emits it downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ContactListViewModelMap7Collector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactListViewModel,
) : FlowCollector<Intent.ClickItemContactIntent> {
    /**
     * Unlike the other click mappers, this one hands the received intent itself to
     * NavigateToContactLambda, so each emitted pair is built from that specific click.
     */
    override suspend fun emit(value: Intent.ClickItemContactIntent) {
        downstream.emit(viewModel.effect(
          NavigateToContactLambda(value)
      ))
    }
}
