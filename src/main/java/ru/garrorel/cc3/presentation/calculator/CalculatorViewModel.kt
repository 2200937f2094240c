/*
 * Drives the delivery calculator screen in MVI style: each intent flow is turned into state copies
 * or one-off navigation effects. On first bind the locale supplies the country shown. A result
 * from the country picker replaces the country, marks the city field as an error prompt and
 * empties the options. A result from the city picker loads delivery options for that city behind a
 * loading cover. The mutable country id is shared by the locale flow, the country result and the
 * cities navigation effect.
 */
package ru.garrorel.cc3.presentation.calculator

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.DeliveryOption
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.delivery_calculator.GetDeliveryCalculationUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.calculator.State.DeliveryOptionViewObject.DeliveryPricingStatus
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class CalculatorViewModel(
    handle: SavedStateHandle,
    getDeliveryCalculationUseCase: GetDeliveryCalculationUseCase,
    getLocaleUseCase: GetLocaleUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Starts from the route argument, then follows the system locale's country and the country
     * picked on the countries screen, so the city list is searched in the shown country.
     */
    internal var _countryId: String = handle[ARGUMENT_COUNTRY_ID] ?: ""

    init {
        setup {
            initialState = State()
            firstBindIntent {
                // Every locale emission overwrites the country id, including one set earlier from
                // the route argument.
                flatMapConcat { getLocaleUseCase() }
                    .map { locale ->
                        _countryId = locale.country
                        // The stored id is rendered as a country name in the emitted locale, so
                        // the field follows the user's language.
                        val country = _countryId.getDisplayCountry(locale)
                        state { copy(country = UiText(country)) }
                    }
            }
            intent<Intent.ClickCountriesIntent> {
                map { effect { Effect.NavigateToCountriesEffect } }
            }
            intent<Intent.ClickCitiesIntent> {
                // The current id scopes the city list; before any locale or result arrives it is
                // the route argument or the empty default.
                map { effect { Effect.NavigateToCitiesEffect(_countryId) } }
            }
            intent<Intent.ReceiveResultIntent> {
                // flatMapConcat handles results one at a time, so a pending city calculation
                // finishes before the next result is processed.
                flatMapConcat { data ->
                    when (data.result) {
                        is InputResult.Country -> getLocaleUseCase().map {
                            // The id is assigned inside map, so it changes only once the locale
                            // flow emits.
                            _countryId = (data.result as InputResult.Country).countryId
                            state {
                                val country = _countryId.getDisplayCountry(it)
                                // The old city and its options belonged to the previous country,
                                // so the city prompt is shown as an error until a new city is
                                // chosen.
                                copy(
                                    country = UiText(country),
                                    cityState = TextErrorState(
                                        text = UiText(R.string.app_choose_city).modify { lowercase() },
                                        isError = true
                                    ),
                                    deliveryOptions = emptyList()
                                )
                            }
                        }
                        is InputResult.City -> getDeliveryCalculationUseCase(
                            (data.result as InputResult.City).cityId
                        ).map { options ->
                                state {
                                    // The picked name is shown as given and the error flag is
                                    // cleared, replacing the old options.
                                    copy(
                                        cityState = TextErrorState(
                                            text = UiText((data.result as InputResult.City).cityName),
                                            isError = false
                                        ),
                                        deliveryOptions = options.map { it.toObject() }
                                    )
                                }
                        }.indicateLoading {
                            // A failed calculation restarts the app
                            error { effect { Effect.RestartAppEffect } }
                            // The cover is Loading only while the calculation runs and is removed
                            // with null afterwards.
                            toggle { loading ->
                                state { copy(coverState = if (loading) State.CoverState.Loading else null) }
                            }
                        }
                        // A missing result leaves state untouched by emitting nothing.
                        null -> emptyFlow()
                    }
                }
            }
            intent<Intent.ClickBackAppBarIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }
        }
    }

    /**
     * Maps a domain option to display values. isDayByDay holds only when the period end is 0, and
     * the amounts are formatted without grouping.
     */
    internal fun DeliveryOption.toObject() = State.DeliveryOptionViewObject(
        id = this.id,
        providerName = this.providerName,
        deliveryType = when (this.deliveryType) {
            DeliveryOption.DeliveryType.PICK_POINT -> UiText(R.string.delivery_calculator_pick_point)
            DeliveryOption.DeliveryType.COURIER -> UiText(R.string.delivery_calculator_courier)
            DeliveryOption.DeliveryType.POST -> UiText(R.string.delivery_calculator_post)
        },
        deliveryPricingStatus = when {
            // Exact double comparison: threshold 0.0 with price 0.0 gives PICKUP_ONLY, threshold
            // 0.0 with price 300.0 gives THRESHOLD_NOT_SET, and threshold 5000.0 gives
            // THRESHOLD_SET whatever the price.
            this.freeDeliveryThreshold == 0.0 && this.price == 0.0 -> DeliveryPricingStatus.PICKUP_ONLY
            this.freeDeliveryThreshold == 0.0 -> DeliveryPricingStatus.THRESHOLD_NOT_SET
            else -> DeliveryPricingStatus.THRESHOLD_SET
        },
        freeDeliveryThreshold = this.freeDeliveryThreshold.formatAmount(
            isGrouping = false
        ),
        isDayByDay = this.deliveryPeriodEnd == 0,
        maxDeliveryDays = this.deliveryPeriodEnd,
        price = this.price.formatAmount(isGrouping = false),
        currency = this.currency,
        deliveryTime = if (this.deliveryPeriodStart == this.deliveryPeriodEnd) {
            // Equal bounds, such as 3 and 3, show the single number "3"; bounds 2 and 5 go through
            // the period resource with both values.
            UiText(this.deliveryPeriodEnd.toString())
        } else {
            UiText(
                R.string.delivery_calculator_delivery_period,
                this.deliveryPeriodStart,
                this.deliveryPeriodEnd
            )
        }
    )

    internal companion object {

        // Key read from SavedStateHandle to seed the country id.
        const val ARGUMENT_COUNTRY_ID = "country_id"
    }

    /**
     * Results handed back from the picker screens through ReceiveResultIntent; a country carries
     * only its id, a city its id for calculation and its name for display.
     */
    sealed interface InputResult {

        data class Country(val countryId: String) : InputResult

        data class City(val cityId: String, val cityName: String) : InputResult
    }
}
