/*
 * One-shot effects the receivers list emits: edit navigation, app restart, back navigation.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

sealed class Effect {
    data object NavigateEditListEffect : Effect()
    data object RestartAppEffect : Effect()
    data object NavigateBackEffect : Effect()
}
