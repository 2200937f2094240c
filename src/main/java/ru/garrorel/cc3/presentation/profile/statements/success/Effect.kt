/*
 * One-time navigation events of the success screen: to history or back.
 */
package ru.garrorel.cc3.presentation.profile.statements.success

sealed class Effect {
    data object NavigateToHistoryEffect : Effect()

    data object NavigateBackEffect : Effect()
}
