/*
 * Turns a consultant-item click into a flow of state-update and effect pairs. When the intent
 * reports a consultant, it emits one pair built from ShowInputsStateUpdate. Otherwise it loads the
 * communication languages and locale for the model's _countryId and emits a pair for each upstream
 * value. Each of those pairs clears the consultant and switches the cover to search.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.utils.UiText

class ConsultantIntentHandler(private val model: RegistrationNewStep2ViewModel) {
    suspend operator fun invoke(intent: Intent.ClickItemConsultantIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        if (intent.hasConsultant) {
            // A single emission with no loading; the flow completes right after it.
            flowOf(model.state(ShowInputsStateUpdate(model)))
        } else {
            // Each value the use case emits becomes one update; the pair is destructured into the
            // supported languages and the locale used to name the country.
            model.getCommunicationLanguagesAndLocaleUseCase(model._countryId)
                .map { (supportedLanguages, locale) ->
                    model.state {
                        // The country label is rendered in the returned locale and marked as not
                        // in error, Next is disabled, and each language is mapped through
                        // model::toObject.
                        copy(
                            countryState = TextErrorState(
                                text = UiText(model._countryId.getDisplayCountry(locale)),
                                isError = false
                            ),
                            consultant = null,
                            isNextButtonEnable = false,
                            hasConsultant = false,
                            languages = supportedLanguages.map(model::toObject),
                            coverState = State.CoverState.Search
                        )
                    }
                }
                .handleUnauthorizedError { model.effect { Effect.RestartAppEffect } }
        }
}
