package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

/**
 * Returns the same NavigateBackEffect as NavigateBackEffectMapper, whatever state is passed.
 */
internal object NavigateBackOnCloseEffectMapper : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
