package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase

// Checks the balance visibility toggle for the current quick-actions block and emits the mapped results;
// emits nothing when there is no such block.
suspend fun FlowCollector<Any>.transformQuickActionsAmountVisibility(
    value: Any,
    viewModel: MainViewModel,
    checkBalanceVisibilityToggleUseCase: CheckBalanceVisibilityToggleUseCase
) {
    // Any other value type throws ClassCastException here, so only this intent may be routed in.
    value as Intent.ClickButtonQuickActionsAmountVisibilityIntent
    // Only the first quick-actions block is used, and its masked flag is read once, before the
    // toggle check.
    val currentQuickActions = viewModel.currentState.blocks
        .filterIsInstance<State.QuickActionsViewObject>()
        .firstOrNull()

    val flow = if (currentQuickActions != null) {
        BalanceCheckFlow(
            flow = checkBalanceVisibilityToggleUseCase.invoke(currentQuickActions.isBalanceMasked),
            model = viewModel,
            quickActionsBlock = currentQuickActions
        )
    } else {
        // Completes at once, so without a block nothing is emitted.
        emptyFlow<Pair<(State) -> State, List<(State) -> Effect>>>()
    }

    emitAll(flow)
}
