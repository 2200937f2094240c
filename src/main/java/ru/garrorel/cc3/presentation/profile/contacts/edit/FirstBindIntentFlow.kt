/*
 * Each collect call collects the source again through FirstBindIntentCollector, so the caller
 * receives only FirstBindIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(FirstBindIntentCollector(collector))
    }
}
