/*
 * Adapts a locale flow into a flow of consultation language lists. Each collection subscribes to
 * the upstream through a fresh ConsultationLanguagesCollector, so the list is rebuilt on every
 * locale emission.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.region.Language

internal class ConsultationLanguagesFlow(
    private val upstream: Flow<Locale>,
    private val inputResult: ProfileEditViewModel.InputResult,
): Flow<List<Language>> {

    override suspend fun collect(collector: FlowCollector<List<Language>>) {
        upstream.collect(
            ConsultationLanguagesCollector(
                downstream = collector,
                inputResult = inputResult
            )
        )
    }
}
