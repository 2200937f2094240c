/*
 * Forwards remove-recipient button click intents to a typed collector and drops every other intent
 * unchanged.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveRecipientFilter(
    private val downstream: FlowCollector<Intent.ClickButtonRemoveRecipientIntent>,
) : FlowCollector<Intent> {

    /**
     * An exception thrown by downstream emit propagates back through this call to the upstream
     * collect.
     */
    override suspend fun emit(value: Intent) = when (value) {
        is Intent.ClickButtonRemoveRecipientIntent -> downstream.emit(value)
        else -> Unit
    }
}
