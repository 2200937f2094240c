/*
 * Drives the email-edit screen through the MviViewModel setup DSL, mapping each intent to a state
 * update or a one-shot effect. The current email comes from the SavedStateHandle argument, while
 * typed text is kept separately as newEmailText. Save validates that text, then either emits the
 * result and a back-navigation effect, in that order, or sets an error message.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.email

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.EmailValidator

@KoinViewModel
internal class EmailViewModel(
    handle: SavedStateHandle
) : MviViewModel<Intent, Effect, State>() {

    /**
     * A missing argument yields an empty string, so the current email shows blank instead of
     * failing.
     */
    private val _email = handle.get<String>(ARGUMENT_PROFILE_EMAIL) ?: ""

    init {
        setup {
            initialState = State()

            firstBindIntent {
                map {
                    // The argument fills currentEmailText only; newEmailText, which Save validates and
                    // sends, changes only through ChangeTextEmailIntent.
                    state { copy(currentEmailText = _email) }
                }
            }

            intent<Intent.ChangeTextEmailIntent> {
                map { intent ->
                    state {
                        // Any edit clears the previous validation error. The button is enabled for
                        // any non-empty text, even an invalid address, because the format is
                        // checked only on Save.
                        copy(
                            newEmailText = intent.text,
                            errorText = UiText.EMPTY,
                            isAcceptButtonEnable = intent.text.isNotEmpty()
                        )
                    }
                }
            }
            // Sends the entered email and closes the screen if it is valid, otherwise shows an error
            intent<Intent.ClickButtonSaveIntent> {
                map { currentState.newEmailText }
                    .transform {
                        if (emailValidator.validate(it)) {
                            // The result effect is emitted before NavigateBackEffect.
                            emit(effect { Effect.SendResultEffect(currentState.newEmailText) })
                            emit(effect { Effect.NavigateBackEffect })
                        } else {
                            emit(state { copy(errorText = UiText(ru.garrorel.cc3.presentation.resources.R.string.email_text_error)) })
                        }
                    }
            }
            intent<Intent.ClickBackAppBarIntent> {
                map {
                    effect { Effect.NavigateBackEffect }
                }
            }
        }
    }

    companion object {
        const val ARGUMENT_PROFILE_EMAIL = "profile_email"

        private val emailValidator = EmailValidator
    }
}
