/*
 * Passes only ClickBlockWhatsAppIntent values on to the downstream collector, which suspends the
 * upstream until it returns; other Intents are dropped.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockWhatsAppFilterCollector(private val downstream: FlowCollector<Intent.ClickBlockWhatsAppIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBlockWhatsAppIntent) downstream.emit(value)
    }
}
