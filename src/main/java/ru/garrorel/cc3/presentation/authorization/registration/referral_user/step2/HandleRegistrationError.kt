/*
 * Maps a failed registration call to a state change. An HttpException with code 409 opens the
 * email-taken dialog, and any other throwable, including other HTTP codes, shows the error cover.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import ru.garrorel.cc3.domain.base.utils.HttpException

internal class HandleRegistrationError(
    private val vm: RegistrationReferralStep2ViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return when {
            // HTTP 409 is shown inline instead of the error cover
            error is HttpException && error.code == 409 -> vm.state(ToEmailTakenState)
            else -> vm.state(ToErrorCoverState(error))
        }
    }
}
