/*
 * Builds the support screen's MVI view model: a single setup block sets the initial State() and
 * adds one snapshot flow per concern, each yielding pairs of a state reducer and a list of effect
 * factories. Contacts come through SupportContactsLoader, both on start and on each
 * FirstBindIntent. Every click flow reads currentState when its intent arrives, so effects use the
 * last loaded contacts. Clicks made before any load finishes see the values State() starts with.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.support.GetSupportContactsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.toEmailIntent
import ru.garrorel.cc3.presentation.base.extensions.toMessengerIntent

/**
 * Koin creates this view model and supplies GetSupportContactsUseCase from its graph.
 */
@KoinViewModel
class SupportViewModel(
    getSupportContactsUseCase: GetSupportContactsUseCase
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()

            // Contacts are loaded once on start and again on every replicable first-bind intent
            snapshots.add(
                flowOf(Unit)
                    .flatMapConcat {
                        // flatMapConcat defers calling the use case until this snapshot flow is
                        // collected, not at construction.
                        // An unauthorized load restarts the app.
                        SupportContactsLoader(getSupportContactsUseCase, this@SupportViewModel)()
                    }
            )

            // The error cover retries with FirstBindIntent.
            snapshots.add(
                intents.filterIsInstance<Intent.FirstBindIntent>()
                    .map { Unit }
                    .flatMapConcat {
                        // Each intent gets a new loader. Because flatMapConcat waits for each
                        // inner flow to finish, a retry tapped during a load starts only after
                        // that load completes.
                        SupportContactsLoader(getSupportContactsUseCase, this@SupportViewModel)()
                    }
            )

            // Each intent type gets its own flow; a phone click with an empty number emits
            // nothing, an email click copies the address and then shows a toast.
            snapshots.add(intents.filterIsInstance<Intent.ClickBackAppBarIntent>().transform {
                emit(effect(NavigateBackAction))
            })
            snapshots.add(intents.filterIsInstance<Intent.ClickButtonAddSupportTicketIntent>().transform {
                // Unlike the phone blocks, this has no emptiness check, so the mail intent is
                // built from whatever email is current.
                emit(effect(OpenFirstMessengerAction(currentState.email.toEmailIntent())))
            })
            snapshots.add(intents.filterIsInstance<Intent.ClickBlockEmailIntent>().transform {
                emit(effect(CopyEmailAction(this@SupportViewModel)))
                emit(effect(ShowCopyEmailToastAction))
            })
            snapshots.add(intents.filterIsInstance<Intent.ClickBlockPrimaryHotlineIntent>().transform {
                // The emptiness check runs when the intent arrives, and the dial action receives
                // the view model rather than the number.
                if (currentState.primaryHotline.isNotEmpty()) emit(effect(DialPrimaryHotlineAction(this@SupportViewModel)))
            })
            snapshots.add(intents.filterIsInstance<Intent.ClickBlockSecondaryHotlineIntent>().transform {
                if (currentState.secondaryHotline.isNotEmpty()) emit(effect(DialSecondaryHotlineAction(this@SupportViewModel)))
            })
            snapshots.add(intents.filterIsInstance<Intent.ClickBlockMobilePhoneIntent>().transform {
                if (currentState.mobilePhone.isNotEmpty()) emit(effect(DialMobilePhoneAction(this@SupportViewModel)))
            })
            snapshots.add(intents.filterIsInstance<Intent.ClickBlockTelegramIntent>().transform {
                emit(effect(OpenThirdMessengerAction(currentState.telegram.toMessengerIntent(Messenger.Telegram))))
            })
            snapshots.add(intents.filterIsInstance<Intent.ClickBlockTelegramBotIntent>().transform {
                // Telegram and the bot both use Messenger.Telegram but map to different messenger
                // actions.
                emit(effect(OpenFourthMessengerAction(currentState.telegramBot.toMessengerIntent(Messenger.Telegram))))
            })
            // This uses map instead of transform, so each WhatsApp click gives exactly one effect
            // pair, with no guard for an empty value.
            snapshots.add(intents.filterIsInstance<Intent.ClickBlockWhatsAppIntent>().map {
                effect(OpenSecondMessengerAction(currentState.whatsApp.toMessengerIntent(Messenger.Whatsapp)))
            })
        }
    }
}
