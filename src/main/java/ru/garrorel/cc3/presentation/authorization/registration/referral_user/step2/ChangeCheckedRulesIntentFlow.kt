package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedRulesIntentFlow(
    private val source: Flow<Any>
) : Flow<Any> {

    /**
     * Подключает пользователя и перенаправляет этот же flow на collector,
     * при этом перенаправляется только ChangeCheckedRulesIntent,
     * остальные откидываются
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call wraps the collector in a new filter and runs the source anew; it ends
        // when the source ends.
        source.collect(
            ChangeCheckedRulesIntentFilter(collector)
        )
    }
}
