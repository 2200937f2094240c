/*
 * Maps each skip-sign-up click intent to the view model's dashboard-navigation effect; any other
 * value reaching it fails the cast.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

internal class ClickSkipSigningUpCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: LoginViewModel
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val intent = value as Intent.ClickButtonSkipSigningUpIntent
        collector.emit(viewModel.effect(ToDashboardEffect))
    }
}
