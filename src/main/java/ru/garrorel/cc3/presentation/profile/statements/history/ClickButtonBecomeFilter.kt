/*
 * Passes each ClickButtonBecomeIntent on to the downstream collector and silently drops every
 * other Intent, so the order of the passed values is kept.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonBecomeFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Intent> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Intent) {
        when (value) {
            is Intent.ClickButtonBecomeIntent -> {
                // The cast is unchecked under erasure, so T must accept ClickButtonBecomeIntent,
                // as it does when ClickButtonBecomeFlow builds this filter.
                downstream.emit(value as T)
            }

            else -> {
                // skip
            }
        }
    }
}
