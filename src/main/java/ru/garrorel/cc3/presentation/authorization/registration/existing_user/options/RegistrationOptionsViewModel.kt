/*
 * Drives the registration options screen as an MVI view model. Each user intent is picked out of
 * the shared intent stream and turned into either a one-off effect (navigation or starting a share
 * activity) or a state update (showing or hiding the QR dialog). All of these mappings are
 * registered inside setup, right after the initial state is set. Both profile-based intents build
 * their link through createDeepLink.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.toShareIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class RegistrationOptionsViewModel(
    internal val fetchProfileUseCase: FetchProfileUseCase
): MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            // The state lambdas below copy from the current state, so this is the base that the
            // dialog flags and the link are changed from.
            initialState = State()

            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonRegistrationFormIntent>()
                    .map { effect { Effect.NavigateToRegistrationFormEffect } }
            )
            snapshots.add(
                intents.filterIsInstance<Intent.ClickBackAppBarIntent>()
                    .map { effect { Effect.NavigateBackEffect } }
            )
            // The link click emits the share effect and the QR click opens the dialog. Each calls
            // fetchProfileUseCase itself; flatMapLatest drops the previous click's profile flow.
            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonLinkIntent>()
                    .flatMapLatest {
                        // Every emission from fetchProfileUseCase produces another
                        // StartActivityEffect, not just the first one.
                        fetchProfileUseCase(false).map { profile ->
                            effect {
                                Effect.StartActivityEffect(
                                    createDeepLink(profile?.id.toString()).toShareIntent(),
                                    UiText(R.string.error_activity_not_found)
                                )
                            }
                        }
                    }
            )
            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonQRIntent>()
                    .flatMapLatest {
                        fetchProfileUseCase(false).map { profile ->
                            state {
                                // Must build the same link as the share intent above so the dialog
                                // shows what is shared.
                                copy(
                                    isDialogVisible = true,
                                    link = createDeepLink(profile?.id.toString())
                                )
                            }
                        }
                    }
            )
            // This only hides the dialog and leaves link unchanged. The next QR click sets link
            // again from a fresh profile.
            snapshots.add(
                intents.filterIsInstance<Intent.DismissDialogQRIntent>()
                    .map { state { copy(isDialogVisible = false) } }
            )
        }
    }

    companion object {
        /**
         * createDeepLink joins these values with no separator, so BASE_URL must end with the
         * slash. For example, id 42 gives BASE_URL followed by 42.html.
         */
        private const val BASE_URL = "http://reef-market.example/"
        private const val FILE_EXTENSION = ".html"
    }

    // Link to the user's personal registration page
    internal fun createDeepLink(userId: String) = "$BASE_URL$userId$FILE_EXTENSION"
}
