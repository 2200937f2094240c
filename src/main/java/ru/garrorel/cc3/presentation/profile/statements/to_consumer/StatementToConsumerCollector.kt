/*
 * Casts each collected value to a change-checked-agreement intent, runs it through a reducer via
 * the view model's state function, and emits the resulting pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
class StatementToConsumerCollector<T> (
    private val downstream: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>>>,
    private val model: StatementToConsumerViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value type makes this cast throw ClassCastException.
        @Suppress("UNCHECKED_CAST") val pair =
            model.state(
                ChangeCheckedAgreementReducer(
                value as Intent.ChangeCheckedAgreementIntent
                )
            )
        downstream.emit(pair)
    }
}
