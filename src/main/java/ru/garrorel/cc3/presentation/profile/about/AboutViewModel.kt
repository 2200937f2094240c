/*
 * Holds the about screen's state and turns user intents into navigation effects. It starts from a
 * default State, fills in system details after the first-bind intent, and maps each of three click
 * intents to a one-shot effect. Every handler is registered in setup during construction.
 */
package ru.garrorel.cc3.presentation.profile.about

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.usecases.GetSystemInfoUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
internal class AboutViewModel(
    getSystemInfoUseCase: GetSystemInfoUseCase,
) : MviViewModel<Intent, Effect, State>() {
    init {
        setup {
            initialState = State()

            firstBindIntent {
                // flatMapConcat collects each system-info flow to completion before starting the
                // next one, and every emitted SystemInfo becomes a state copy that overwrites the
                // five fields.
                flatMapConcat {
                    getSystemInfoUseCase().map { systemInfo ->
                        state {
                            copy(
                                appVersion = systemInfo.appVersion,
                                osVersion = systemInfo.osVersion,
                                brand = systemInfo.brand,
                                model = systemInfo.model,
                                country = systemInfo.country,
                            )
                        }
                    }
                }
            }

            intent<Intent.ClickButtonOpenSupportIntent> {
                map { effect { Effect.NavigateToSupportContactsEffect } }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }

            // A long press on the logo is the only route here to the dev menu effect.
            intent<Intent.LongClickLogoIntent> {
                map { effect { Effect.NavigateToDevMenuEffect } }
            }
        }
    }
}
