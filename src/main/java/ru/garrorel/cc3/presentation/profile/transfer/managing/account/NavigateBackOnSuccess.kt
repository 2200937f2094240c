/*
 * Emits the navigate-back effect for any state; its fields are unused.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal object NavigateBackOnSuccess : EffectsModification {
    override fun invoke(old: State): Effect = Effect.NavigateBackEffect
}
