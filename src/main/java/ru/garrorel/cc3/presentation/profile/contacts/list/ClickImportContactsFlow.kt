/*
 * Narrows an upstream flow to ClickButtonImportContactsIntent values: each collect call collects
 * the upstream again through a fresh ClickImportContactsCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickImportContactsFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ClickImportContactsCollector(collector))
    }
}
