/*
 * Turns each Unit emitted upstream into one state-and-effects pair, built by viewModel.state from
 * SetEmailChecked with the fixed privacy object and intent, and forwards it downstream.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

class ChangeEmailStateCollector(private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
                                private val viewModel: PrivacyViewModel, private val privacyObject: State.PrivacyViewObject,
                                private val intent: Intent.ChangeCheckedEmailIntent)
    : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(viewModel.state(SetEmailChecked(privacyObject, intent)))
    }
}
