/*
 * Each collect call collects the source again through ContactEditIntentCollector2, so downstream
 * sees only Intent.ChangeTextSurnameIntent values, in source order.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactEditIntentFlow2<out R>(private val source: Flow<R>) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        source.collect(ContactEditIntentCollector2(collector))
    }
}
