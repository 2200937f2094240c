package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedRulesIntentFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Если доходит из основного потока ChangeCheckedRulesIntent,
     * эмитит пользователю(FlowCollector flow),
     * этот же интент, иначе откидывает
     */
    override suspend fun emit(value: T) {
        // Values of other types are dropped silently; upstream keeps emitting, so the wrapped
        // collector sees only rules checkbox changes.
        if (value is Intent.ChangeCheckedRulesIntent) {
            downstream.emit(value)
        }
    }
}
