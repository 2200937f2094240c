/*
 * Turns an HttpException thrown during the receiver lookup into a state update that shows the
 * input error, and emits that update downstream so the screen reflects it.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.utils.HttpException

internal class HttpErrorHandler(
    private val model: GroupReceiversEditViewModel
) : suspend (FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        throwable: Throwable
    ) {
        // Only HTTP failures become an input error; any other throwable is rethrown so it keeps
        // propagating through the flow.
        when (throwable) {
            is HttpException -> model.state(AddInputErrorStateReducer)
                .also { collector.emit(it) }
            else -> throw throwable
        }
    }
}
