/*
 * Drops every upstream value except surname-change intents, which are passed on unchanged in
 * arrival order.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class SurnameFilterCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and other intents fail this check and are dropped.
        val test: Boolean = value is Intent.ChangeTextSurnameIntent

        if (test) {
            collector.emit(value as Intent.ChangeTextSurnameIntent)
        }
    }

}
