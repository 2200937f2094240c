/*
 * Emits to the downstream collector only the values that are ClickButtonConfirmIntent.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class StatementToDistributorViewModelInitLambda0Intent14Filter<T>(private
        val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and any other value fail this check and are dropped.
        if (value is Intent.ClickButtonConfirmIntent) {
            downstream.emit(value)
        }
    }
}
