/*
 * Drives a city search screen for one country that is read from saved navigation arguments.
 * Text-change intents are debounced, trimmed, deduplicated and length-filtered before they reach
 * the city lookup use case. Its results become view objects in the screen state, with a loading
 * cover while the lookup runs. Back and city-click intents turn into navigation and result
 * effects. All three intent streams are registered as snapshot flows inside one setup block.
 */
package ru.garrorel.cc3.presentation.city_search

import androidx.lifecycle.SavedStateHandle
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.region.City
import ru.garrorel.cc3.domain.city_search.GetCityByInputUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.city_search.viewobjects.CityViewObject

/**
 * FlowPreview is needed for debounce and ExperimentalCoroutinesApi for flatMapLatest.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
@KoinViewModel
class CitySearchViewModel(
    handle: SavedStateHandle,
    getCityByInputUseCase: GetCityByInputUseCase
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()

            // requireNotNull throws when the argument is absent, so the screen cannot be opened
            // without a country. The id is read once and used for every search.
            val countryId = requireNotNull(handle.get<String>(ARGUMENT_COUNTRY_ID))

            // Example: typing "Mo" then "Mos" within 800 ms queries only "Mos". A " a " input
            // trims to "a", which is dropped at length 1. A later "Mos " trims to the same text
            // and is skipped. flatMapLatest cancels an unfinished lookup when newer text arrives.
            snapshots.add(
                intents
                    .filterIsInstance<Intent.ChangeTextSearchIntent>()
                    .debounce(DEBOUNCE_DURATION)
                    .map { it.text.trim() }
                    .distinctUntilChanged()
                    // An empty query resets the screen, short non-empty queries are skipped
                    .filter { it.isEmpty() || it.length >= MIN_SEARCH_COUNT }
                    .flatMapLatest { inputText ->
                        if (inputText.isEmpty()) {
                            // A fresh State replaces the old one instead of copying it, which
                            // clears both the cities and the cover.
                            flowOf(state { State() })
                        } else {
                            getCityByInputUseCase(inputText, countryId)
                                .map { cities ->
                                    state {
                                        // Each emission replaces the whole list and leaves
                                        // coverState untouched.
                                        copy(cities = cities.map { city -> city.toObject() })
                                    }
                                }.handleUnauthorizedError {
                                    effect { Effect.RestartAppEffect }
                                }.indicateLoading {
                                    // The flag is true while loading, which shows the Loading
                                    // cover, and false afterwards, which removes it.
                                    toggle {
                                        state {
                                            copy(
                                                coverState = if (it) State.CoverState.Loading
                                                else null
                                            )
                                        }
                                    }
                                    // On failure the old results are emptied so they are not shown
                                    // for the new query.
                                    error {
                                        state {
                                            copy(
                                                cities = emptyList(),
                                                coverState = null
                                            )
                                        }
                                    }
                                }
                        }
                    }
            )


            snapshots.add(
                intents
                    .filterIsInstance<Intent.ClickBackAppBarIntent>()
                    .map {
                        effect { Effect.NavigateBackEffect }
                    }
            )


            snapshots.add(
                intents
                    .filterIsInstance<Intent.ClickCityIntent>()
                    .map { intent ->
                        snapshot {
                            // The selected city is sent as a result before the navigate-back
                            // effect in the same snapshot.
                            effect {
                                Effect.SendResultEffect(
                                    cityId = intent.cityId,
                                    cityName = intent.cityName
                                )
                            }
                            effect { Effect.NavigateBackEffect }
                        }
                    }
            )
        }
    }

    private fun City.toObject(): CityViewObject {
        return CityViewObject(
            id = id,
            name = name,
            area = area
        )
    }

    companion object {

        /**
         * The key under which the country id must be stored in the SavedStateHandle.
         */
        const val ARGUMENT_COUNTRY_ID = "country_id"
        /**
         * The minimum trimmed query length. Only the empty string is exempt.
         */
        const val MIN_SEARCH_COUNT = 2
        /**
         * The quiet time after the last keystroke before a query is made.
         */
        val DEBOUNCE_DURATION = 800.toDuration(DurationUnit.MILLISECONDS)
    }
}
