/*
 * Lets only ReceiveResultIntent values reach the downstream collector, smart-cast by the is-check;
 * every other Intent kind is skipped.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultIntentCollector(
    private val downstream: FlowCollector<Intent.ReceiveResultIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ReceiveResultIntent) {
            downstream.emit(value)
        }
    }
}
