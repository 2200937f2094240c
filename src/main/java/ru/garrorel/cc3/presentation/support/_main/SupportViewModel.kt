package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.support.GetSupportContactsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * Each flow added to snapshots feeds this model: contacts loads, plus one effect per contact
 * intent.
 */
@KoinViewModel
class SupportViewModel(
    getSupportContactsUseCase: GetSupportContactsUseCase
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            setInitialState(State())

            // Contacts are loaded once on start and again on every replicable first-bind intent
            snapshots.add(
                flowOf(Unit)
                    .flatMapConcat {
                        // flatMapConcat defers calling the use case until this snapshot flow is
                        // collected, not at construction.
                        ContactsStateFlow(getSupportContactsUseCase(), this@SupportViewModel)
                            .indicateLoading(IndicateLoadingAction(this@SupportViewModel))
                    }
            )

            snapshots.add(
                intents.filterIsInstance<Intent.FirstBindReplicableIntent>()
                    .map { Unit }
                    .flatMapConcat {
                        ContactsStateFlow(getSupportContactsUseCase(), this@SupportViewModel)
                            .indicateLoading(IndicateLoadingAction(this@SupportViewModel))
                    }
            )

            // Each intent type gets its own flow, and each matching intent emits exactly one
            // effect.
            snapshots.add(intents.filterIsInstance<Intent.RestartIntent>().transform {
                emit(effect { Effect.RestartAppEffect })
            })
            snapshots.add(intents.filterIsInstance<Intent.EmailIntent>().transform {
                emit(effect { Effect.RestartAppEffect })
            })
            snapshots.add(intents.filterIsInstance<Intent.PrimaryHotlineIntent>().transform {
                emit(effect { Effect.RestartAppEffect })
            })
            snapshots.add(intents.filterIsInstance<Intent.SecondaryHotlineIntent>().transform {
                emit(effect { Effect.RestartAppEffect })
            })
            snapshots.add(intents.filterIsInstance<Intent.MobilePhoneIntent>().transform {
                emit(effect { Effect.RestartAppEffect })
            })
            snapshots.add(intents.filterIsInstance<Intent.TelegramIntent>().transform {
                emit(effect { Effect.RestartAppEffect })
            })
            snapshots.add(intents.filterIsInstance<Intent.TelegramBotIntent>().transform {
                emit(effect { Effect.RestartAppEffect })
            })
            // map here emits one effect per intent, the same as the transform blocks above.
            snapshots.add(intents.filterIsInstance<Intent.WhatsAppIntent>().map {
                effect { Effect.RestartAppEffect }
            })
        }
    }
}
