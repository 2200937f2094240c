package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.profile.Privacy

class StateMapCollector(private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
                        private val viewModel: PrivacyViewModel): FlowCollector<Privacy> {
    override suspend fun emit(value: Privacy) {
        // Every emitted Privacy is forwarded as exactly one update; nothing is
        // filtered here.
        downstream.emit(viewModel.state(SetPrivacyState(viewModel, value)))
    }
}
