package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

/**
 * Base class for all registration screen one time effects
 */
sealed class Effect {

    /**
     * Leaves registration form screen
     */
    data object NavigateBackEffect : Effect()

    /**
     * Moves focus to the next field if possible
     */
    data object MoveFocusEffect : Effect()

    /**
     * Clears focus from current field
     */
    data object ClearFocusEffect : Effect()

    /**
     * Requests to start phone number masks page
     */
    data object NavigateToPhoneNumberMasksEffect : Effect()

    /**
     * Requests to start rules page
     */
    data object NavigateToRulesEffect : Effect()

    /**
     * Requests to start cities page
     */
    data class NavigateToCitiesEffect(val countryId: String) : Effect()

    /**
     * Requests to start countries page
     */
    data object NavigateToCountriesEffect : Effect()

    /**
     * Requests to start success screen
     */
    data class NavigateToSuccessEffect(val email: String) : Effect()

    /**
     * Requests app restart
     */
    data object RestartAppEffect : Effect()
}
