/*
 * Wraps a downstream collector with a runtime Intent type check on each emitted value.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlinx.coroutines.flow.FlowCollector

class CitiesIntentFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    /**
     * Matching values suspend here until the downstream collector has handled them.
     */
    override suspend fun emit(value: T) {
        // Передаем дальше только ClickCitiesIntent, остальные интенты отбрасываем
        when(value){
            is Intent.ClickCitiesIntent -> downstream.emit(value)
        }
    }

}
