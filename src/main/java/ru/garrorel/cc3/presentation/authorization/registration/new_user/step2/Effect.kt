/*
 * Defines the closed set of one-time effects: navigation commands, an app restart, and a next-step
 * command that carries the filled-in profile. Being sealed, a when over Effect can cover every
 * case without an else branch.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

sealed interface Effect {

    /**
     * Holds every entered field as a plain value, with birthday as a Long, so the next step
     * receives the whole profile at once.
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
        val consultantId: String,
        val registerPhone: String,
        val autofit: Boolean
    ) : Effect

    data object NavigateOutOfRegistrationEffect : Effect

    data object NavigateToPhoneNumberMasksEffect : Effect

    data object RestartAppEffect : Effect

    data object NavigateBackEffect : Effect

    /**
     * Carries a country id alongside the navigation request.
     */
    data class NavigateToCitiesEffect(
        val countryId: String
    ) : Effect

    data object NavigateToCountriesEffect : Effect
}
