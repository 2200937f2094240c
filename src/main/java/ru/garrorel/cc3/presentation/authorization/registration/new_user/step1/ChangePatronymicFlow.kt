/*
 * Each collect call subscribes to the upstream flow again, wrapped in a fresh
 * ChangePatronymicCollector, so only Intent.ChangeTextPatronymicIntent values arrive.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangePatronymicFlow(private val upstream: Flow<Any>): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ChangePatronymicCollector(collector))
    }
}
