/*
 * Onboarding navigation outcomes: go to authorization, or go to the dashboard.
 */
package ru.garrorel.cc3.presentation.onboarding

sealed class Effect {
    data object NavigateToAuthorizationEffect : Effect()
    data object NavigateToDashboardEffect : Effect()
}
