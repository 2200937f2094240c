/*
 * Wraps a stream of click intents so that collecting it collects the upstream through a
 * ClickLanguageMapCollector, giving one state pair per click; nothing runs until collect is
 * called.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickLanguageMappedFlow(private val upstream: Flow<Intent.ClickItemLanguageIntent>, private val viewModel: CommunicationLanguagesViewModel) :
    Flow<Pair<StateChanges, List<EffectChanges>>> {
    override suspend fun collect(collector: FlowCollector<Pair<StateChanges, List<EffectChanges>>>) {
        upstream.collect(ClickLanguageMapCollector(collector, viewModel))
    }
}
