/*
 * Forwards to the downstream collector only Intent.ClickBlockPhoneIntent values; every other
 * emitted value is dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

internal class PhoneClickCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ClickBlockPhoneIntent)
            downstream.emit(value)
    }
}
