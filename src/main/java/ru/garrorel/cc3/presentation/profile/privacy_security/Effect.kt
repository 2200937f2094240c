/*
 * Navigation effects for the privacy screen: PIN setup, PIN settings, or going back.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

sealed class Effect {
  public data object NavigateToPinCodeSetupEffect : Effect()

  public data object NavigateToPinCodeSettingsEffect : Effect()

  public data object NavigateBackEffect : Effect()
}
