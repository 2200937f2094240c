/*
 * Sets up the loading and error handling for the statement request.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.extensions.data

/**
 * Covers the screen while the request runs; a failure clears the cover and shows the error's title.
 */
internal class LoadingErrorHandler(
    private val model: StatementToConsumerViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Here it is the loading flag: true shows the loading cover and false removes it.
        indicateLoading.toggle { model.state { copy(coverState = if (it) State.CoverState.Loading else null) } }
        // Here it is the error itself, and its data.title becomes the toast text.
        indicateLoading.error {
            // The cover reset and the toast are built in one snapshot block, so an error gives
            // both together.
            model.snapshot {
                state { copy(coverState = null) }
                effect { Effect.ShowToastEffect(it.data.title) }
            }
        }
    }
}
