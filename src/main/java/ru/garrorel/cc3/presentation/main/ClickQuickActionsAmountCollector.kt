/*
 * Filters an Intent stream so the downstream collector receives only
 * ClickButtonQuickActionsAmountVisibilityIntent values.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class ClickQuickActionsAmountCollector(
    private val downstream: FlowCollector<Intent.ClickButtonQuickActionsAmountVisibilityIntent>
): FlowCollector<Intent> {
    override suspend fun emit(
        value: Intent
    ) {
        // Any other intent is skipped, so downstream never sees it.
        if (value is Intent.ClickButtonQuickActionsAmountVisibilityIntent) {
            downstream.emit(value = value)
        }
    }
}
