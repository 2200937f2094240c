/*
 * Declares a closed set of outcomes: singletons carry no data, while data classes carry the values
 * their target needs, so a `when` over `Effect` can be exhaustive without an else branch.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

sealed class Effect {
    data object NavigateToRulesEffect : Effect()
    data object NavigateToPolicyEffect : Effect()
    data object NavigateToPasswordRecoveryEffect : Effect()
    data object NavigateOutOfRegistrationEffect : Effect()
    data object ClearFocusEffect : Effect()
    data class NavigateToSuccessEffect(
        val email: String
    ) : Effect()
    /**
     * Holds one value per registration field as a data class, so two instances with identical
     * fields compare equal.
     */
    data class NavigateToMakeChangeEffect(
        val surname:String,
        val name:String,
        val patronymic:String,
        val email:String,
        val phoneNumber:String,
        val birthday:Long,
        val gender:String,
        val countryId:String,
        val city:String,
        val consultantId:String,
    ) : Effect()
    data object NavigateBackEffect : Effect()
    data object NavigateToSupportEffect : Effect()
    data object RestartAppEffect : Effect()
}
