/*
 * Drives the support-ticket creation screen by binding each Intent type, inside setup, to a flow
 * step that turns it into state updates or one-shot effects. Title and body edits store the new
 * text and recompute whether the confirm button is enabled. Confirming sends the current texts and
 * the picked file URIs to the ticket use case, showing a loading cover while it runs. The picked
 * URIs live in a local list shared by the pick, remove and confirm handlers, so each of them reads
 * or replaces that same list.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import android.net.Uri
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.support.AddSupportTicketUseCase
import ru.garrorel.cc3.domain.support.GetFilesTypeUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class SupportAddTicketViewModel(
    addSupportTicketUseCase: AddSupportTicketUseCase,
    getFilesTypeUseCase: GetFilesTypeUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        // The picked files, in the order of state.filesIcons; sent with the ticket.
        var urisList = emptyList<Uri>()

        setup {
            initialState = State()

            // BIND INTENT OF TITLE TEXT CHANGING
            intent<Intent.ChangeTextTitleIntent> {
                transform { intent ->
                    emit(state { copy(titleText = intent.text) })
                    // The check receives the state the lambda is given, so a one-character title
                    // keeps the button disabled because FIELDS_MIN_LENGTH is 2.
                    emit(state { copy(isConfirmButtonEnable = checkFieldsValidation(this)) })
                }
            }

            // BIND INTENT OF BODY TEXT CHANGING
            intent<Intent.ChangeTextBodyIntent> {
                transform { intent ->
                    emit(state {
                        copy(
                            bodyText = intent.text,
                            bodySupportingText = UiText.EMPTY,
                            isBodyError = false
                        )
                    })
                    // The first emit always clears the error, so a body of 501 characters is
                    // stored but flagged, and shortening it back to 500 removes the flag.
                    if (intent.text.length > FIELDS_MAX_LENGTH) {
                        emit(state {
                            copy(
                                bodySupportingText = UiText(R.string.support_add_ticket_error_field),
                                isBodyError = true
                            )
                        })
                    }
                    // checkFieldsValidation also rejects bodies over FIELDS_MAX_LENGTH, so a
                    // flagged body keeps the button disabled.
                    emit(state { copy(isConfirmButtonEnable = checkFieldsValidation(this)) })
                }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }

            // BIND INTENT OF SENDING TICKET, SHOWING THE LOADING COVER WHILE IT RUNS
            intent<Intent.ClickButtonConfirmIntent> {
                // flatMapConcat handles confirm clicks one after another, so a second click waits
                // for the first request's flow to finish instead of running alongside it.
                flatMapConcat {
                    addSupportTicketUseCase(
                        title = currentState.titleText,
                        body = currentState.bodyText,
                        filePaths = urisList.map { it.toString() }
                    ).map {
                        // Every value the use case emits leads to the navigation effect, and the
                        // value itself is ignored.
                        effect { Effect.NavigateToSupportTicketResultEffect }
                    }.indicateLoading {
                        toggle { isLoading ->
                            state { copy(coverState = if (isLoading) State.CoverState.Loading else null) }
                        }
                        // A failed request shows a generic toast instead of navigating.
                        error {
                            effect { Effect.ShowToastEffect(UiText(R.string.app_error_common)) }
                        }
                    }
                }
            }

            // Picked files are appended to the list and shown as icons
            intent<Intent.PickFilesIntent> {
                flatMapConcat { intent ->
                    urisList = urisList + intent.uris
                    PickFilesIntentHandler(getFilesTypeUseCase, urisList, this@SupportAddTicketViewModel)(intent)
                }
            }

            intent<Intent.ClickButtonRemoveFileIntent> {
                map { intent ->
                    urisList = urisList.filterIndexed { index, _ -> index != intent.index }
                    state(RemoveFileUpdate(intent))
                }
            }

            intent<Intent.ClickButtonAddFilesIntent> {
                map { effect(OpenFilesPickerEffectLambda) }
            }

        }
    }

    /**
     * Checking for empty fields by length.
     */
    fun checkFieldsValidation(state: State): Boolean {
        // Both bounds are inclusive, so a body of 2 to 500 characters passes, while the title only
        // has the lower bound.
        return state.titleText.length >= FIELDS_MIN_LENGTH &&
            state.bodyText.length >= FIELDS_MIN_LENGTH &&
            state.bodyText.length <= FIELDS_MAX_LENGTH
    }

    /**
     * Checking for special symbols: only letters and '-' are allowed.
     */
    fun isFieldsValid(text: String): Boolean {
        // An empty string passes because all is true when there are no characters, while digits
        // and spaces fail.
        return text.all { it.isLetter() || it == '-' }
    }

    companion object {
        const val FIELDS_MIN_LENGTH = 2
        const val FIELDS_MAX_LENGTH = 500
        const val IMAGE_MIME_TYPE_PREFIX = "image/"

        internal val PICK_FILES_INPUT = listOf(
            "image/jpeg",
            "image/png",
            "image/x-png",
            "image/gif",
            "application/pdf"
        )
    }
}
