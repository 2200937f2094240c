package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

/**
 * Ignores the given state and always returns NavigateBackEffect.
 */
internal object NavigateBackEffectMapper : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
