/*
 * MVI view model for the consultants screen. It loads consultants on the first bind and again on
 * retry, keeps the latest list in a shared mutable list, and turns click intents into effects.
 * Helper classes get this view model so they can reach state(), effect(), toObject() and the
 * consultants list. Phone and email clicks look consultants up by id in that list, so they only
 * find one after ReplaceConsultants has filled it.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

import org.koin.android.annotation.KoinViewModel

import ru.garrorel.cc3.domain.base.entities.profile.ConsultantDetails
import ru.garrorel.cc3.domain.profile.my_consultants.GetConsultantsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.onUnauthorized
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Pairs one state reducer with a list of effect producers. The state() and effect() helpers return
 * this shape, and so do the loading, error and unauthorized handlers.
 */
internal typealias Effects = Pair<(State) -> State, List<(State) -> Effect>>

@KoinViewModel
class MyConsultantsViewModel(
    getConsultantsUseCase: GetConsultantsUseCase
) : MviViewModel<Intent, Effect, State>() {

    // Holds the most recently loaded consultants, replaced in full by ReplaceConsultants on each
    // emission. It is empty until the first load emits, so a click before then finds no
    // consultant.
    internal val consultants = mutableListOf<ConsultantDetails>()

    init {
        setup {
            initialState = State()

            // Loads on the first bind and again on every FirstBindIntent (used as the retry intent)
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapLatest cancels a load that is still running when a new FirstBindIntent
                // arrives. Only the newest request then updates the list and the state.
                flatMapLatest {
                    getConsultantsUseCase()
                        .onEach(ReplaceConsultants(this@MyConsultantsViewModel))
                        .map { state(ConsultantsToState(it, this@MyConsultantsViewModel)) }
                        .onUnauthorized(RestartAppEffectAction(this@MyConsultantsViewModel))
                        .indicateLoading(LoadingIndicator(this@MyConsultantsViewModel))
                }
            }

            intent<Intent.ClickActionBackIntent> {
                map { effect(NavigateBackEffectProvider) }
            }

            intent<Intent.ClickButtonPhoneIntent> {
                // If no consultant has the clicked id, phone is null and orEmpty turns it into an
                // empty string, so the click still produces a dial effect instead of being
                // dropped.
                map { intent -> effect(DialPhoneEffect(consultants.firstOrNull { it.id == intent.id }?.phone.orEmpty())) }
            }

            intent<Intent.ClickButtonEmailIntent> {
                // Uses the same lookup as the phone click, so an unknown id produces an email
                // effect with an empty address.
                map { intent -> effect(DialEmailEffect(consultants.firstOrNull { it.id == intent.id }?.email.orEmpty())) }
            }

            intent<Intent.ClickButtonMessengerIntent> {
                transform {
                    // A click for an unknown consultant emits nothing, so the tap is ignored.
                    MessengerClickCollector(this, this@MyConsultantsViewModel).emit(it)
                }
            }
        }
    }

    // Maps a domain consultant to the screen's view object. For example, name "Anna" and surname
    // "Smith" give fullName "Anna Smith" and placeholder "SA", with the surname initial first.
    // With an empty surname the full name trims to "Anna" and the placeholder to "A". Any position
    // other than CONSULTANT or RECOMMENDER shows empty text. Each messenger button is enabled only
    // when its handle is non-empty.
    fun ConsultantDetails.toObject() = State.ConsultantViewObject(
        id = id,
        fullName = "$name $surname".trim(),
        avatar = avatar,
        avatarPlaceholderText = (surname.take(1) + name.take(1)).uppercase().trim(),
        position = when (position) {
            ConsultantDetails.Position.CONSULTANT -> UiText(R.string.my_consultants_consultant)
            ConsultantDetails.Position.RECOMMENDER -> UiText(R.string.my_consultants_recommender)
            else -> UiText.EMPTY
        },
        phone = UiText(phone),
        email = UiText(email),
        isTelegramEnable = telegram.isNotEmpty(),
        isWhatsappEnable = whatsApp.isNotEmpty(),
        isViberEnable = viber.isNotEmpty()
    )
}
