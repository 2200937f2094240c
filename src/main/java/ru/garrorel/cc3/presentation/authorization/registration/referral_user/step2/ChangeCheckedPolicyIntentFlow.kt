package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedPolicyIntentFlow(
    private val source: Flow<Any>
) : Flow<Any> {

    /**
     * Подключает пользователя и перенаправляет этот же flow на collector,
     * при этом перенаправляется только ChangeCheckedPolicyIntent,
     * остальные откидываются
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call wraps the collector in a new filter and runs the source anew; source
        // errors reach the caller.
        source.collect(
            ChangeCheckedPolicyIntentFilter(collector)
        )
    }
}
