/*
 * Drives a screen for picking consultation languages, starting from language ids passed in through
 * the saved-state arguments. When FirstBindIntent arrives, it loads the available languages,
 * pre-checks those whose id was passed in, and stores them with a flag that enables the accept
 * button. Item clicks flip one language and recompute that flag. Accept emits the checked ids as a
 * result and then navigates back.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.profile.edit.GetConsultationLanguagesUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class ConsultationLanguagesViewModel(
    handle: SavedStateHandle,
    getConsultationLanguagesUseCase: GetConsultationLanguagesUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Read once at construction; requireNotNull throws if the argument is missing, so the screen
     * cannot open without it.
     */
    private val _consultationLanguages: List<String> =
        requireNotNull(handle.get<Array<String>>(ARGUMENT_LANGUAGES)).toList()

    init {
        setup {
            initialState = State()
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // If this flow completes without emitting anything, no list is shown and a restart
                // effect is sent instead. A newer bind cancels a load still running.
                flatMapLatest {
                getConsultationLanguagesUseCase()
                    .map { languages ->
                        val languageViewObjects = languages.map { it.toObject() }
                        // Enabled only when at least one language is checked, so an empty list
                        // gives false.
                        val isAcceptButtonEnable = languageViewObjects.any { it.isChecked }
                        state { copy(languageViewObjects, isAcceptButtonEnable) }
                    }
                    .onEmpty { emit(effect { Effect.RestartAppEffect }) }
                    .indicateLoading {
                        // Loading shows the cover, and its end clears the cover to null.
                        toggle { state { copy(coverState = if (it) State.CoverState.Loading else null) } }
                        // The error cover keeps the failure data and FirstBindIntent alongside it.
                        error { state { copy(coverState = State.CoverState.Error(it.data, Intent.FirstBindIntent)) } }
                    }
                }
            }
            intent<Intent.ClickItemLanguageIntent> {
                map { intent ->
                    val updatedLanguages = currentState.languages.map {
                        // Flips only the matching id; for example "en" checked becomes unchecked,
                        // and an unknown id leaves the list unchanged.
                        if (it.id == intent.id) it.copy(isChecked = !it.isChecked) else it
                    }
                    val isAcceptButtonEnable = updatedLanguages.any { it.isChecked }
                    state { copy(updatedLanguages, isAcceptButtonEnable) }
                }
            }
            intent<Intent.ClickButtonAcceptIntent> {
                // Hands the chosen language ids back and closes the screen
                transform {
                    // Ids come out in loaded-list order, and ids passed in but absent from the
                    // loaded list are not returned.
                    val selectedLanguages = currentState.languages.filter { it.isChecked }.map { it.id }
                    // The result is emitted before NavigateBackEffect, so it leaves before the
                    // screen closes.
                    emit(effect { Effect.SendResultEffect(selectedLanguages) })
                    emit(effect { Effect.NavigateBackEffect })
                }
            }
            intent<Intent.ClickBackAppBarIntent> {
                // Closes without sending any result.
                map { effect { Effect.NavigateBackEffect } }
            }
        }
    }

    // A language is pre-checked when it was passed in through the arguments
    internal fun Language.toObject(): State.ConsultationLanguageViewObject {
        val isChecked = _consultationLanguages.contains(id)
        return State.ConsultationLanguageViewObject(id, name, isChecked)
    }

    companion object {
        const val ARGUMENT_LANGUAGES = "languages"
    }
}
