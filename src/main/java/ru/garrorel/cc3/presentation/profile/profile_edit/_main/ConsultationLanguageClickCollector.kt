/*
 * Forwards to the downstream collector only Intent.ClickBlockConsultationLanguageIntent values;
 * any other value reaching emit is ignored without error.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

internal class ConsultationLanguageClickCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ClickBlockConsultationLanguageIntent)
            downstream.emit(value)
    }
}
