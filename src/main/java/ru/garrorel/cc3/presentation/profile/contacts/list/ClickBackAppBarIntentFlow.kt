/*
 * Exposes only the back-app-bar clicks of an Intent flow; each collect call subscribes upstream
 * anew through a fresh filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
        upstream.collect(ClickBackAppBarIntentCollector(collector))
    }
}
