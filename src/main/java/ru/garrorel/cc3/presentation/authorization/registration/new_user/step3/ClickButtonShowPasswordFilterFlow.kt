/*
 * Filters a source flow down to ClickButtonShowPasswordIntent values; each collect call collects
 * the source again through a new ClickButtonShowPasswordFilterCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonShowPasswordFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {

        source.collect(ClickButtonShowPasswordFilterCollector(collector))
    }
}
