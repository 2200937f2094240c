package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector

internal class ClickTextPolicyIntentFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Если доходит из основного потока ClickTextPolicyIntent,
     * эмитит пользователю(FlowCollector flow),
     * этот же интент, иначе откидывает
     */
    override suspend fun emit(value: T) {
        // Values of other types are dropped silently; upstream keeps emitting, so the wrapped
        // collector sees only policy text clicks.
        if (value is Intent.ClickTextPolicyIntent) {
            downstream.emit(value)
        }
    }
}
