/*
 * Turns a loading flag into the view model's state-update pair, so the cover overlay follows
 * loading through CoverLoadingState.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

class CoverLoadingToggle(
	private val viewModel: RegistrationReferralStep1ViewModel,
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
	override fun invoke(loading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
		return viewModel.state(
			CoverLoadingState(loading)
		)
	}
}
