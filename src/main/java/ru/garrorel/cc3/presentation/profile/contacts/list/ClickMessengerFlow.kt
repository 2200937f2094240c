/*
 * Narrows an upstream flow to ClickButtonMessengerIntent values: each collect call collects the
 * upstream again through a fresh ClickMessengerCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickMessengerFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ClickMessengerCollector(collector))
    }
}
