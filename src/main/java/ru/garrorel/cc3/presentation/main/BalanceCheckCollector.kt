/*
 * Turns each balance visibility check result into a pair of a state function and an effect list,
 * and emits that pair downstream. Setup code and auth code results become navigation effects.
 * Success copies the quick actions block held by this collector with the new mask flag.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase

class BalanceCheckCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MainViewModel,
    private val quickActionsBlock: State.QuickActionsViewObject
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each branch returns a pair built by the model, which is split here into the state
        // function and the effect list. A value that is not a BalanceCheckResult fails the cast
        // with a ClassCastException.
        val (newState, effects) = when (val result = (value as CheckBalanceVisibilityToggleUseCase.BalanceCheckResult)) {
            is CheckBalanceVisibilityToggleUseCase.BalanceCheckResult.NeedSetupCode -> {
                model.effect(NavigateToSetupCodeTransform)
            }

            is CheckBalanceVisibilityToggleUseCase.BalanceCheckResult.NeedAuthCode -> {
                model.effect(NavigateToAuthCodeTransform)
            }

            is CheckBalanceVisibilityToggleUseCase.BalanceCheckResult.Success -> {
                // Only the very block instance this collector was created for gets the new mask state
                val newBlocks = model.currentState.blocks.map {
                    if (it === quickActionsBlock) {
                        quickActionsBlock.copy(
                            isBalanceMasked = result.newMaskedState
                        )
                    } else {
                        it
                    }
                }
                model.state { copy(blocks = newBlocks) }
            }
        }
        collector.emit(newState to effects)
    }
}
