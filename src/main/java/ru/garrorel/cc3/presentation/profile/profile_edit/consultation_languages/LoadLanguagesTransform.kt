/*
 * Loads the consultation languages and forwards the resulting state updates to the given
 * collector. The use-case flow is wrapped in LoadedLanguagesFlow, then given an unauthorized-error
 * handler and a loading indicator, and emitAll passes every resulting emission on.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.profile.edit.GetConsultationLanguagesUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class LoadLanguagesTransform(
    private val getConsultationLanguagesUseCase: GetConsultationLanguagesUseCase,
    private val viewModel: ConsultationLanguagesViewModel,
) {
    /**
     * The Unit argument is not read.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        unit: Unit
    ) {
        collector.emitAll(
            flow = LoadedLanguagesFlow(getConsultationLanguagesUseCase(), viewModel)
                .handleUnauthorizedError {
                    // Unauthorized errors restart the app instead of reaching the collector as
                    // languages.
                    viewModel.effect { Effect.RestartAppEffect }
                }
                .indicateLoading {
                    toggle { isLoading ->
                        viewModel.state {
                            // While loading, the loading cover is shown; when loading ends,
                            // coverState is set to null, which clears whatever cover was present.
                            copy(coverState = if (isLoading) State.CoverState.Loading else null)
                        }
                    }
                }
        )
    }
}
