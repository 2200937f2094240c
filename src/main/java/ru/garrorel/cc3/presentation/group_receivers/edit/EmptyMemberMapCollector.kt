package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

class EmptyMemberMapCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: GroupReceiversEditViewModel,
) : FlowCollector<String> {

    // The emitted value is ignored; every item maps to the same empty-member update.
    override suspend fun emit(value: String) {
        // Repeated source items each produce their own update; nothing is deduplicated here.
        viewModel.state { copy(foundReceiver = null, isButtonEnabled = false) }
            .let { collector.emit(it) }
    }
}
