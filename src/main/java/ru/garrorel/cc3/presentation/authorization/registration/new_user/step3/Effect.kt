/*
 * Defines a closed set of effects. Because Effect is sealed, a when over it can be exhaustive
 * without an else branch. The objects carry no data, and two data classes carry values.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

sealed class Effect {

    data object ClearFocusEffect : Effect()

    data object NavigateBackEffect : Effect()

    data object NavigateOutOfRegistrationEffect : Effect()

    /**
     * Carries nine profile values, eight as strings and birthday as a Long. Data class equality
     * compares all nine.
     */
    data class NavigateToMakeChangeEffect(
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

    data object NavigateToPasswordRecoveryEffect : Effect()

    data object NavigateToPolicyEffect : Effect()

    data object NavigateToRulesEffect : Effect()

    data class NavigateToSuccessEffect(
        val email: String,
    ) : Effect()

    data object NavigateToSupportEffect : Effect()

    data object RestartAppEffect : Effect()
}
