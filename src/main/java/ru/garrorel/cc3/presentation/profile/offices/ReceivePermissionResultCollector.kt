/*
 * Forwards only Intent.ReceivePermissionResultIntent values downstream; every other value is
 * ignored without any error or emission.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

public class ReceivePermissionResultCollector<T>(
    private val downstream: FlowCollector<Any>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ReceivePermissionResultIntent) downstream.emit(value)
    }

}
