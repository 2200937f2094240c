/*
 * Maps any state to the navigate-back effect without reading it.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal object NavigateBackOnCancel : EffectsModification {
    override fun invoke(old: State): Effect = Effect.NavigateBackEffect
}
