/*
 * One-off actions for the password recovery screen: launching an Intent, navigating back, or
 * clearing focus.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import android.content.Intent

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data class StartActivityEffect(val intent: Intent, val errorText: UiText) : Effect()
    data object NavigateBackEffect : Effect()
    data object ClearFocusEffect : Effect()
}
