/*
 * Wraps the loaded-languages stream so that each collection subscribes upstream anew with a fresh
 * LanguagesMapCollector, turning every emitted list into one state pair for the given collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.region.Language

internal class LanguagesMappedFlow(private val upstream: Flow<List<Language>>, private val viewModel: CommunicationLanguagesViewModel) :
    Flow<Pair<StateChanges, List<EffectChanges>>> {
    override suspend fun collect(collector: FlowCollector<Pair<StateChanges, List<EffectChanges>>>) {
        upstream.collect(LanguagesMapCollector(collector, viewModel))
    }
}
