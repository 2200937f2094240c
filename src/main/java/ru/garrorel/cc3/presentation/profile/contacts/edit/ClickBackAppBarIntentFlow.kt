/*
 * Each collect call collects the source again through ClickBackAppBarIntentCollector, so the
 * caller receives only ClickBackAppBarIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarIntentFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(ClickBackAppBarIntentCollector(collector))
    }
}
