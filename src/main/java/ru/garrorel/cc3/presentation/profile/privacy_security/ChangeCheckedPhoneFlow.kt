/*
 * Wraps an upstream flow so that each collector receives only its Intent.ChangeCheckedPhoneIntent
 * values, passed through ChangeCheckedPhoneFilter.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedPhoneFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each call to collect runs upstream collection again with a new filter.
        upstream.collect(ChangeCheckedPhoneFilter<Any?>(collector))
    }
}
