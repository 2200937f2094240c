/*
 * Passes only Intent.FirstBindIntent values to the downstream collector; other values are ignored
 * and collection goes on.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector

class FirstBindFilterCollector<T : Any>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.FirstBindIntent) {
            downstream.emit(value)
        }
    }
}
