/*
 * Packs the form into a NavigateNextEffect, taking the phone, country and consultant from the view
 * model instead of from the passed state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

class NavigateNextEffectBuilder(
	private val viewModel: RegistrationReferralStep1ViewModel,
) : (State) -> Effect {
	override fun invoke(state: State): Effect {
		return Effect.NavigateNextEffect(
			surname = state.surnameState.text,
			name = state.nameState.text,
			patronymic = state.patronymicState.text,
			email = state.emailState.text,
			phoneNumber = viewModel._phoneNumber?.let { it.countryCode + it.number }.orEmpty(),
			birthday = state.dateDialogState.millis,
			gender = (viewModel.currentState.genders.find { it.isChecked })?.gender?.name ?: "MALE",
			countryId = viewModel._countryId,
			city = state.cityState.text.toString(),
			consultantId = viewModel._consultantId
		)
	}
}
