/*
 * Sets up a loading indicator: its toggle drives the cover overlay through CoverLoadingToggle, and
 * its error handler marks the email as a duplicate through EmailDuplicateErrorHandler.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class LoadingIndicatorBuilder(
	private val viewModel: RegistrationReferralStep1ViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
	override fun invoke(indicator: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
		indicator.toggle(
			CoverLoadingToggle(viewModel)
		)
		indicator.error(
			EmailDuplicateErrorHandler(viewModel)
		)
	}
}
