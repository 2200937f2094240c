/*
 * Forwards balance-account-change intents from a mixed intent stream to a typed collector and
 * drops everything else.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeBalanceAccountFilter(
    private val downstream: FlowCollector<Intent.ChangeBalanceAccountIntent>,
) : FlowCollector<Intent> {
    /**
     * Non-matching intents return Unit without emitting, so the downstream collector never sees
     * them.
     */
    override suspend fun emit(value: Intent): Unit = when (value) {
        is Intent.ChangeBalanceAccountIntent -> downstream.emit(value = value)
        else -> Unit
    }
}
