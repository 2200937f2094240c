/*
 * Passes to the downstream collector only Intent.ClickButtonPhoneIntent values; any other value is
 * dropped and collection goes on.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonPhoneFilterCollector<T : Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonPhoneIntent) {
            downstream.emit(value)
        }
    }
}
