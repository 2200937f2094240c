/*
 * Passes the result string of each incoming Intent.ReceiveResultIntent downstream; any other value
 * fails the cast with ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class CityNameCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as Intent.ReceiveResultIntent).result)
    }
}
