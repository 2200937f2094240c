/*
 * Puts the given error resource on the email field; the email text and every other field stay
 * unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ReferralStep1EmailError(
    private val error: UiText.Resource
) : (State) -> State {
    override fun invoke(oldState: State): State = oldState.copy(
        emailState = oldState.emailState.copy(error = error)
    )
}
