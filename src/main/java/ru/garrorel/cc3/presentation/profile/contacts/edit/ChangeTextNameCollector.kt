/*
 * Forwards only ChangeTextNameIntent values from an untyped stream to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

public class ChangeTextNameCollector<T>(private val downstream: FlowCollector<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Every other value is dropped silently.
        when (value) {
            is Intent.ChangeTextNameIntent -> downstream.emit(value)
        }
    }
}
