/*
 * Keeps a name in state, filled from the fetched profile when intents are first bound, and turns
 * each confirm click into a navigate-back effect.
 */
package ru.garrorel.cc3.presentation.support.support_ticket_result

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class SupportTicketResultViewModel(
    fetchProfileUseCase: FetchProfileUseCase
) : MviViewModel<Intent, Effect, State>() {
    init {
        setup {

            initialState = State()
            firstBindIntent {
                // flatMapConcat finishes each profile fetch before starting the next, so name
                // updates arrive in fetch order.
                flatMapConcat {
                    fetchProfileUseCase.invoke(false)
                        .map {
                            // A null profile or null name stores an empty string instead.
                            state { copy(name = it?.name ?: "") }
                        }
                }
            }
            snapshots.add(intents
                .filterIsInstance<Intent.ClickButtonConfirmIntent>()
                    .map { effect { Effect.NavigateBackEffect } })
        }
    }
}
