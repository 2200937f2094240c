/*
 * Narrows an upstream flow: each collect call collects upstream once through a new
 * ContactEditIntentFilter19, so the collector receives only ChangeCheckedIsTelegramActiveIntent
 * values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    class ContactEditIntentFlow19 (private val upstream: Flow<Any?>) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(ContactEditIntentFilter19<Any?>(collector))
        }
    }
