/*
 * Reducer that returns a copy of the state with no fields changed.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal object CopyState : (State) -> State {

    override fun invoke(data: State): State = data.copy()

}
