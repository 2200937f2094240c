/*
 * Exposes only the ClickButtonCountryCodeIntent values of an Intent flow; each collect re-collects
 * the source through ClickButtonCountryCodeFilterCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCountryCodeFlow(
    private val flow: Flow<Intent>,
) : Flow<Intent.ClickButtonCountryCodeIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonCountryCodeIntent>) =
        flow.collect(ClickButtonCountryCodeFilterCollector(collector))
}
