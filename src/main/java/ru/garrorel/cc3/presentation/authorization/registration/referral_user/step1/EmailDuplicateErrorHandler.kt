/*
 * Handles any loading error by putting the duplicate-email message on the email field; the
 * throwable itself is never inspected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

class EmailDuplicateErrorHandler(
	private val viewModel: RegistrationReferralStep1ViewModel,
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
	override fun invoke(throwable: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
		return viewModel.state(
			EmailDuplicateErrorReset
		)
	}
}
