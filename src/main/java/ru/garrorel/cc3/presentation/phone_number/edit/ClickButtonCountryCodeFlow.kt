/*
 * Yields only country-code button clicks from the upstream intents; cancellation and errors from
 * upstream pass through unchanged because collect just delegates.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonCountryCodeFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickButtonCountryCodeIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonCountryCodeIntent>) {
        upstream.collect(ClickButtonCountryCodeFlowCollector(collector))
    }
}
