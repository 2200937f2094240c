/*
 * Narrows an upstream flow of arbitrary values so that only country-block click intents reach the
 * collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Экземпляр нажатий на страну.
 */
class CountryClickFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call collects upstream again through a new filtering wrapper.
        upstream.collect(CountryClickFlowCollector(collector))
    }
}
