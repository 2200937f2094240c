/*
 * Configures a LoadingBuilder for the receivers load by registering a toggle handler and an error
 * handler, each returning a snapshot pair from model.state.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.extensions.getData

/**
 * Shows the loading cover while the receivers load, and the error cover with a FirstBindIntent
 * retry when they fail.
 */
internal class ReceiversLoadingLambda(
    private val model: GroupReceiversViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(builder: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // isLoading false sets coverState to null, removing the loading cover.
        builder.toggle { isLoading ->
            model.state { copy(coverState = if (isLoading) State.CoverState.Loading else null) }
        }
        // getData turns the throwable into the error cover's content.
        builder.error { throwable ->
            model.state { copy(coverState = State.CoverState.Error(throwable.getData(), Intent.FirstBindIntent)) }
        }
    }
}
