/*
 * Lists the one-shot effects the distributor statement screen can emit: back, profile, rules,
 * success and city-search navigation, a toast, starting an Android activity together with error
 * text, and an app restart.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data object NavigateBackEffect: Effect()

    data object NavigateToProfileEffect: Effect()

    data object NavigateToRulesEffect: Effect()

    data class NavigateToSuccessEffect(val month: Int?, val year: Int?): Effect()

    data class NavigateToCitySearchEffect(val countryId: String): Effect()

    data class ShowToastEffect(val text: UiText) : Effect()

    data class StartActivityEffect(val intent: android.content.Intent, val errorText: UiText) : Effect()

    data object RestartAppEffect : Effect()
}
