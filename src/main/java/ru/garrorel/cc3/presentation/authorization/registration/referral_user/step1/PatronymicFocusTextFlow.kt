/*
 * Turns an untyped intent flow into patronymic texts by collecting source through
 * PatronymicFocusTextCollector, once per collect call.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Covers the unchecked cast of the collector to FlowCollector<Any?> in collect.
 */
@Suppress("UNCHECKED_CAST")
internal class PatronymicFocusTextFlow(
    private val source: Flow<*>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Source must emit only LoseFocusPatronymicIntent values; other types throw
        // ClassCastException on delivery.
        source.collect(PatronymicFocusTextCollector(collector, viewModel) as FlowCollector<Any?>)
    }
}
