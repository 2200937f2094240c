/*
 * Swaps in a gender list computed by the caller; no selection logic happens here.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal class ReferralStep1GendersState(
    private val updatedGenders: List<State.GenderViewObject>
) : (State) -> State {
    override fun invoke(oldState: State): State = oldState.copy(
        genders = updatedGenders
    )
}
