/*
 * Maps a load failure to the view model's state result, which carries an ErrorCoverState reducer
 * for that throwable.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlin.Pair

internal class ErrorHandler(
    private val model: NotificationsViewModel,
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(ErrorCoverState(error))
    }
}
