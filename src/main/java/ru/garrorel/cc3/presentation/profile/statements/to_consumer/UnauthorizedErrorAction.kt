/*
 * Error action that takes no input and returns a ready pair.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

/**
 * An unauthorized response restarts the app.
 */
internal class UnauthorizedErrorAction(
    private val model: StatementToConsumerViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    /**
     * The pair comes from model.effect with RestartAppEffect, so the state is not changed here.
     */
    override fun invoke() = model.effect { Effect.RestartAppEffect }
}
