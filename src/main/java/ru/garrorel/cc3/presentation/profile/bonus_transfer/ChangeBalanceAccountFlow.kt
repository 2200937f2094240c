/*
 * Exposes only the balance-account-change intents of an upstream intent flow, filtering inline
 * with no buffering or extra coroutine.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeBalanceAccountFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ChangeBalanceAccountIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.ChangeBalanceAccountIntent>,
    ) {
        // Every collect call starts a separate collection of upstream and suspends until that
        // upstream completes or throws.
        upstream.collect(ChangeBalanceAccountFilter(collector))
    }
}
