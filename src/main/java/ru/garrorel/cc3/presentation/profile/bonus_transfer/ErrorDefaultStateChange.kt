/*
 * Reducer that covers the screen with a default error built from the throwable's getData result,
 * paired with ClickButtonConfirmIntent.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ErrorDefaultStateChange(
    private val throwable: Throwable,
) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        coverState = State.CoverState.ErrorDefault(
            throwable.getData(),
            Intent.ClickButtonConfirmIntent
        ),
    )
}
