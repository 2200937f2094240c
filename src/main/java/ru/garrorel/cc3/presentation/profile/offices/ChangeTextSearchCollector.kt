/*
 * Filters a flow so that only Intent.ChangeTextSearchIntent values reach the downstream collector;
 * any other value is dropped silently.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

public class ChangeTextSearchCollector<T>(
    private val downstream: FlowCollector<Any>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ChangeTextSearchIntent) downstream.emit(value)
    }

}
