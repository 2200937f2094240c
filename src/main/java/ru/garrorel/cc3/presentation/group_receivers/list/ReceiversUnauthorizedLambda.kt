/*
 * Builds a new RestartAppEffect snapshot through model.effect per call.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

/**
 * An expired session restarts the app.
 */
internal class ReceiversUnauthorizedLambda(
    private val model: GroupReceiversViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    /**
     * Has the () -> pair shape that onUnauthorized's action expects.
     */
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        model.effect { Effect.RestartAppEffect }
}
