/*
 * Declares a closed hierarchy of effects for this step. These cover moving on, opening country,
 * city and phone-mask pickers, leaving or restarting registration, and clearing or moving focus.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

sealed class Effect {
  /**
   * Carries every form value onward. The birthday is a Long and the other fields are strings.
   */
  public data class NavigateNextEffect(
    public val surname: String,
    public val name: String,
    public val patronymic: String,
    public val email: String,
    public val phoneNumber: String,
    public val birthday: Long,
    public val gender: String,
    public val countryId: String,
    public val city: String,
    public val consultantId: String
  ) : Effect()

  /**
   * The city picker is opened for the country identified by countryId.
   */
  public data class NavigateToCitiesEffect(
    public val countryId: String
  ) : Effect()

  public data object NavigateToCountriesEffect : Effect()

  public data object NavigateToPhoneNumberMasksEffect : Effect()

  public data object ClearFocusEffect : Effect()

  public data object NavigateToRegistrationNewEffect : Effect()

  public data object NavigateOutOfRegistrationEffect : Effect()

  public data object MoveFocusEffect : Effect()
}
