/*
 * Wraps a downstream collector with a runtime Intent type check on each emitted value.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlinx.coroutines.flow.FlowCollector

class CountriesIntentFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    /**
     * With no else branch, unmatched values return quietly without error or suspension.
     */
    override suspend fun emit(value: T) {
        // Передаем дальше только ClickCountriesIntent, остальные интенты отбрасываем
        when(value){
            is Intent.ClickCountriesIntent -> downstream.emit(value)
        }
    }

}
