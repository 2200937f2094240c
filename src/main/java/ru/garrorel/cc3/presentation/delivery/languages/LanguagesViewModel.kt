/*
 * Drives the delivery language screen by turning each incoming intent flow into state reducers or
 * one-shot effects. getCountries asks the use case for a delivery and its selected language, then
 * builds the country header and the checkable language list. It also wraps the load with loading
 * and error cover states. The mutable _deliveryId is shared by every handler: it starts from the
 * saved-state argument, is replaced by results and resolved deliveries, and gates both navigation
 * clicks.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.countries.GetCurrentDeliveryUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class LanguagesViewModel(
    handle: SavedStateHandle,
    private val getCurrentDeliveryUseCase: GetCurrentDeliveryUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Null when the navigation argument is absent; navigation clicks then emit nothing until a
     * load or a result supplies an id.
     */
    internal var _deliveryId: DeliveryId? = handle.get<String>(ARGUMENT_DELIVERY_ID)
        ?.let(DeliveryId::valueOf)

    init {
        setup {
            initialState = State()

            // Runs once on start and again on every first-bind intent
            firstBindReplicableIntent<Effect.FirstBindIntent> {
                // flatMapConcat finishes one load before starting the next, so repeated binds
                // queue rather than overlap.
                flatMapConcat { getCountries(_deliveryId) }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect(LanguagesNavigateBackEffect) }
            }

            intent<Intent.ClickItemCountryIntent> {
                transform {
                    _deliveryId?.let { emit(effect(NavigateToCountryLambda(it))) }
                }
            }

            intent<Intent.ClickItemLanguageIntent> {
                // Single-select: only the tapped id stays checked. For example, ids en and ru with
                // a tap on ru give en false, ru true and an enabled button; an unknown id unchecks
                // all and disables it.
                map { intent ->
                    val newLanguages = currentState.languages.map { viewObject ->
                        viewObject.copy(isChecked = viewObject.id == intent.id)
                    }
                    val isButtonEnable = newLanguages.any(State.LanguageViewObject::isChecked)
                    state(UpdateLanguagesState(newLanguages, isButtonEnable))
                }
            }

            intent<Intent.ReceiveResultIntent> {
                // Results without a delivery id are dropped; the id is stored before loading so
                // clicks during the load already target it.
                map { it.deliveryId }
                    .filterNotNull()
                    .onEach { deliveryId -> _deliveryId = deliveryId }
                    .flatMapConcat { deliveryId -> getCountries(deliveryId) }
                    .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
            }

            intent<Intent.ClickButtonAcceptIntent> {
                transform {
                    // Nothing is emitted unless a language is checked and a delivery id is known.
                    val languageId = currentState.languages
                        .firstOrNull(State.LanguageViewObject::isChecked)
                        ?.id
                        ?: return@transform
                    _deliveryId?.let { emit(effect(NavigateToSplashLambda(it, languageId))) }
                }
            }
        }
    }

    private fun getCountries(deliveryId: DeliveryId?): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        getCurrentDeliveryUseCase(deliveryId)
            // keep the delivery that was actually resolved
            .onEach { (delivery, _) -> _deliveryId = delivery.id }
            .map { (delivery, languageId) ->
                val languages = delivery.languages.map { language ->
                    State.LanguageViewObject(
                        id = language.id,
                        name = language.name,
                        isChecked = language.id == languageId,
                    )
                }
                val country = State.CountryViewObject(
                    id = delivery.id,
                    name = delivery.name,
                    flag = Flags.getOrNull(delivery.countryId),
                )
                // The accept button starts enabled only if the use case's language id matched one
                // of the delivery's languages.
                state(CountriesStateUpdate(country, languages, languages.any(State.LanguageViewObject::isChecked)))
            }
            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
            .indicateLoading {
                toggle { isLoading ->
                    state { copy(coverState = if (isLoading) State.CoverState.Loading else null) }
                }
                // The error cover carries Effect.FirstBindIntent, the same intent that triggers
                // the initial load.
                error { error ->
                    state { copy(coverState = State.CoverState.Error(error.getData(), Effect.FirstBindIntent)) }
                }
            }

    companion object {
        const val ARGUMENT_DELIVERY_ID = "delivery_id"
    }
}
