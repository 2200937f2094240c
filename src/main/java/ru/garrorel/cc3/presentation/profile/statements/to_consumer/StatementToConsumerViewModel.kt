/*
 * Backs a confirmation screen for changing the user's status to consumer. On first bind it fills
 * the state with name, contact details and an identifier from the stored profile. The back and
 * personal info taps each emit one navigation effect, and the checkbox tap records whether the
 * agreement is checked. Confirm runs the status change: success navigates on, unauthorized
 * restarts the app, and other errors clear the loading cover and show a toast.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.profile.statements.ChangeStatusToConsumerUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.onUnauthorized

@KoinViewModel
class StatementToConsumerViewModel(
    fetchProfileUseCase: FetchProfileUseCase,
    changeStatusToConsumerUseCase: ChangeStatusToConsumerUseCase,
) : MviViewModel<Intent, Effect, State>() {
    init {
        setup {
            initialState = State()

            // Only the locally stored profile is read here (isSubscribe = false), so this
            // screen makes no network call. Null results are dropped, which leaves the State()
            // defaults in place.
            firstBindIntent {
                // The profile's numeric id is stored as text in coralId, and the other copied
                // fields keep the profile's values as they are.
                flatMapConcat { fetchProfileUseCase(isSubscribe = false) }.filterNotNull().map {
                    state {
                        copy(
                            name = it.name,
                            surname = it.surname,
                            patronymic = it.patronymic,
                            coralId = it.id.toString(),
                            email = it.email,
                            phoneNumber = it.phoneNumber,
                        )
                    }
                }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map {
                    effect { Effect.NavigateBackEffect }
                }
            }

            intent<Intent.ClickButtonPersonalInfoIntent> {
                map {
                    effect { Effect.NavigateToProfileEffect }
                }
            }

            intent<Intent.ChangeCheckedAgreementIntent> {
                map { intent ->
                    state {
                        // The state keeps whatever isChecked the intent carries.
                        copy(
                            isAgreementChecked = intent.isChecked,
                        )
                    }
                }
            }

            intent<Intent.ClickButtonConfirmIntent> {
                // flatMapConcat handles repeated confirm taps one after another, so a new request
                // starts only after the previous request's flow has completed.
                flatMapConcat {
                    changeStatusToConsumerUseCase.invoke()
                        .map { effect { Effect.NavigateToSuccessEffect } }
                        .onUnauthorized { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            // Cover the screen while the request is running
                            toggle {
                                // toggle gets a Boolean: true shows the Loading cover and false
                                // sets coverState to null.
                                state {
                                    copy(
                                        coverState = if (it) State.CoverState.Loading else null
                                    )
                                }
                            }
                            error {
                                // The cover is also cleared on error, so the screen is not left
                                // blocked, and the error's title becomes the toast text.
                                snapshot {
                                    state {
                                        copy(
                                            coverState = null
                                        )
                                    }
                                    effect { Effect.ShowToastEffect(it.data.title) }
                                }
                            }
                        }
                }
            }
        }
    }
}
