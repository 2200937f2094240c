/*
 * Returns NavigateToStatementToConsumerEffect whatever the given state is.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

internal object NavigateToConsumerEffectProducer : EffectProducer<Effect> {
    override fun invoke(state: State) = Effect.NavigateToStatementToConsumerEffect
}
