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
    private val fetchProfileUseCase: FetchProfileUseCase
): MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            setInitialState(State())

            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonRegistrationFormIntent>()
                    .map { effect { Effect.NavigateToRegistrationFormEffect } }
            )
            snapshots.add(
                intents.filterIsInstance<Intent.ClickBackAppBarIntent>()
                    .map { effect { Effect.NavigateBackEffect } }
            )
            // Each click is handled by two pipelines, this one and the next. Each calls
            // fetchProfileUseCase itself, then one emits the share effect and the other opens the
            // bottom sheet. flatMapLatest drops the previous click's profile flow.
            snapshots.add(
                intents.filterIsInstance<Intent.ClickDeepLinkButtonIntent>()
                    .flatMapLatest {
                        // Every emission of the profile flow emits another effect, not just the
                        // first one.
                        fetchProfileUseCase().map { profile ->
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
                intents.filterIsInstance<Intent.ClickDeepLinkButtonIntent>()
                    .flatMapLatest {
                        fetchProfileUseCase().map { profile ->
                            state {
                                // Must build the same link as the share intent above so the sheet
                                // shows what was shared.
                                copy(
                                    showBottomSheet = true,
                                    link = createDeepLink(profile?.id.toString())
                                )
                            }
                        }
                    }
            )
            snapshots.add(
                intents.filterIsInstance<Intent.CloseBottomSheetIntent>()
                    .map { state { copy(showBottomSheet = false) } }
            )
        }
    }

    companion object {
        private const val BASE_URL = "http://reef-market.example/"
        private const val FILE_EXTENSION = ".html"
    }

    // Link to the user's personal registration page
    private fun createDeepLink(userId: String) = "$BASE_URL$userId$FILE_EXTENSION"
}
