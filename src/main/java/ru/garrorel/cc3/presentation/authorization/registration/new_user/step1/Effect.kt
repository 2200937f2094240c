/*
 * Declares the closed set of effects the first registration step can emit: the parameterless ones
 * are singletons, and the two data classes carry the values their handler needs.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

sealed class Effect {
    data object NavigateOutOfRegistrationEffect : Effect()
    data object NavigateToCountriesEffect : Effect()
    data object ClearFocusEffect : Effect()
    data object MoveFocusEffect : Effect()
    data object NavigateToPhoneNumberMasksEffect : Effect()
    data class NavigateToCitiesEffect(val countryId: String) : Effect()
    /**
     * Bundles every entered field into one non-null value, with the birthday as a Long.
     */
    data class NavigateNextEffect(
        val surname: String,
        val name: String,
        val patronymic: String,
        val email: String,
        val phoneNumber: String,
        val birthday: Long,
        val gender: String,
        val countryId: String,
        val city: String,
    ) : Effect()
}
