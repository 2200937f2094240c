/*
 * Lists the one-off navigation effects the splash screen can emit; each is a stateless singleton.
 */
package ru.garrorel.cc3.presentation.splash

sealed class Effect {

    data object NavigateToOnboardingEffect : Effect()

    data object NavigateToCountriesEffect : Effect()

    data object NavigateToAuthorizationEffect : Effect()

    data object NavigateToPinCodeAuthEffect : Effect()

    data object NavigateToMainEffect : Effect()
}
