/*
 * Each collect call subscribes to the upstream flow again, wrapped in a fresh
 * LoseFocusNameCollector, so only Intent.LoseFocusNameIntent values arrive.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusNameFlow(private val upstream: Flow<Any>): Flow<Any>  {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(LoseFocusNameCollector(collector))
    }
}
