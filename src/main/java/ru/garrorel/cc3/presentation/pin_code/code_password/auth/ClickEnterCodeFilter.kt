/*
 * Forwards only ClickButtonEnterCodeIntent values to the wrapped collector and discards every
 * other Intent without emitting anything.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.FlowCollector

internal class ClickEnterCodeFilter(
    private val collector: FlowCollector<Intent.ClickButtonEnterCodeIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonEnterCodeIntent) {
            collector.emit(value)
        }
    }
}
