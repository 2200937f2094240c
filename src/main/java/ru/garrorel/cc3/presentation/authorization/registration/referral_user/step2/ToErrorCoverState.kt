/*
 * Replaces the cover with an error built from the throwable's getData result. The error cover is
 * paired with ClickButtonNextIntent as the intent attached to it.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import ru.garrorel.cc3.presentation.base.extensions.getData

internal class ToErrorCoverState(
    private val error: Throwable
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            coverState = State.CoverState.Error(
                error.getData(),
                Intent.ClickButtonNextIntent,
            )
        )
    }
}
