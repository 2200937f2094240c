/*
 * Filters an upstream flow to Intent.ClickBlockConsultationLanguageIntent values: each collect
 * call re-collects upstream through a new ConsultationLanguageClickCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConsultationLanguageClickFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) =
        upstream.collect(ConsultationLanguageClickCollector(collector))
}
