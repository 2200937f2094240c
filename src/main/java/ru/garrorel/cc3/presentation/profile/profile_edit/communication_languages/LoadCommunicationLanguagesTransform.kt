/*
 * Loads the communication languages when invoked: the use case's flow is mapped to state updates,
 * passed through handleUnauthorizedError and indicateLoading, and everything it emits is forwarded
 * into the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.profile.edit.GetCommunicationLanguagesUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class LoadCommunicationLanguagesTransform(
    private val getCommunicationLanguagesUseCase: GetCommunicationLanguagesUseCase,
    private val viewModel: CommunicationLanguagesViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<Pair<StateChanges, List<EffectChanges>>>,
        unit: Unit
    ) {
        // handleUnauthorizedError is applied before indicateLoading, so the loading wrapper
        // surrounds the already error-handled flow.
        LanguagesMappedFlow(getCommunicationLanguagesUseCase(), viewModel)
            .handleUnauthorizedError(RestartAppEffectSource(viewModel))
            .indicateLoading(IndicateLoadingConfig(viewModel))
            .let { collector.emitAll(it) }
    }
}
