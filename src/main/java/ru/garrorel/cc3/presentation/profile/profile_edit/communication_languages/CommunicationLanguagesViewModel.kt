/*
 * Drives a single-choice language picker. A FirstBindIntent streams languages from the use case
 * into view objects, checking the one whose id matches the saved argument, with loading and error
 * covers supplied by IndicateLoadingConfig. Item clicks rebuild the list from currentState so that
 * only the clicked id is checked, and accept reads that list back to emit either the selected id
 * or a plain back navigation.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.profile.edit.GetCommunicationLanguagesUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class CommunicationLanguagesViewModel(
    handle: SavedStateHandle,
    getCommunicationLanguagesUseCase: GetCommunicationLanguagesUseCase,
) : MviViewModel<Intent, Effect, State>() {


    companion object {
        const val ARGUMENT_COMMUNICATION_LANGUAGE = "communication_language"
    }

    /**
     * Initially selected language id from saved state; null leaves every item unchecked.
     */
    private val _communicationLanguage =
        handle.get<String>(ARGUMENT_COMMUNICATION_LANGUAGE)

    init {
        setup {
            initialState = State()

            // Loads the languages on start and again on every FirstBindIntent
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapLatest drops an unfinished load when another FirstBindIntent arrives, so
                // an older emission cannot overwrite newer state.
                flatMapLatest {
                    getCommunicationLanguagesUseCase()
                        .map { languages ->
                            if (languages.isEmpty()) {
                                // An empty list is answered with a restart effect instead of an
                                // empty screen.
                                RestartAppEffectSource(this@CommunicationLanguagesViewModel).invoke()
                            } else {
                                // Accept starts enabled only for a non-blank saved id; a null or
                                // blank argument gives false.
                                state(
                                    StateWithLanguages(
                                        languageViewObjects = languages.map { it.toObject() },
                                        isAcceptButtonEnable = _communicationLanguage?.isNotBlank() ?: false
                                    )
                                )
                            }
                        }
                        .indicateLoading(IndicateLoadingConfig(this@CommunicationLanguagesViewModel))
                }
            }

            intent<Intent.ClickItemLanguageIntent> {
                // Checks the clicked id and unchecks the rest; an id missing from the list leaves
                // none checked. Clicking the saved id, e.g. "en" when the argument is "en",
                // disables accept.
                map { intent ->
                    val updatedLanguages = currentState.languages.map { language ->
                        language.copy(isChecked = language.id == intent.id)
                    }
                    state(
                        StateWithUpdatedLanguages(
                            updatedLanguages = updatedLanguages,
                            isAcceptButtonEnable = intent.id != _communicationLanguage
                        )
                    )
                }
            }

            intent<Intent.ClickButtonAcceptIntent> {
                transform {
                    val selectedLanguage =
                        currentState.languages.find { language -> language.isChecked }?.id
                    // No checked item, or the saved one still checked, means nothing changed, so
                    // the screen just goes back.
                    if (selectedLanguage != null && selectedLanguage != _communicationLanguage) {
                        emit(effect(SendResultEffectFn(selectedLanguage)))
                    } else {
                        emit(effect(NavigateBackEffectFirst))
                    }
                }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map {
                    effect(NavigateBackEffectSecond)
                }
            }



        }

    }

    internal fun Language.toObject() = with(_communicationLanguage) {
        // Inside with, this is the saved argument while id belongs to the Language receiver.
        val isChecked = this == id
        State.CommunicationLanguageViewObject(
            id = id,
            name = name,
            isChecked = isChecked
        )
    }



}
