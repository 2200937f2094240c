/*
 * Each value from the upstream is ignored; it becomes one navigate-back-or-dashboard effect
 * emitted downstream.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun LoginEffectCollector(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, viewModel: LoginViewModel): FlowCollector<Unit> {
    return FlowCollector { _ -> downstream.emit(viewModel.effect(NavigateBackOrDashboardEffect(viewModel))) }
}
