/*
 * Flow that keeps only Telegram text-change intents from an untyped upstream by wrapping each
 * collector in ContactEditIntentFilter15.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    class ContactEditIntentFilterFlow15 (private val upstream: Flow<Any?>) : Flow<Any?> {
        /**
         * Dropped values emit nothing, so downstream may receive fewer values than upstream sends.
         */
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // A fresh filter wraps each collector, so every collection re-collects upstream.
            upstream.collect(ContactEditIntentFilter15<Any?>(collector))
        }
    }
