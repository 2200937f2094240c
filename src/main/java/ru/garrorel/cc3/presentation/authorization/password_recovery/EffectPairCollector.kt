package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

internal class EffectPairCollector<T : String>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PasswordRecoveryViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is String -> {
                // Each string is wrapped in DialerEffect, and the reducer and effect list
                // pair from the view model is forwarded unchanged.
                val pair = viewModel.effect(DialerEffect(value))
                collector.emit(pair)
            }
        }
    }
}
