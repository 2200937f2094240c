/*
 * Passes only Intent.ClickTabIntent values to the downstream collector, suspending while it
 * handles them, and silently drops every other value.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

public class ClickTabCollector<T>(
    private val downstream: FlowCollector<Any>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickTabIntent) downstream.emit(value)
    }

}
