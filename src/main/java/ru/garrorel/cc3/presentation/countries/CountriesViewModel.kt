/*
 * Runs the countries screen as an MVI view model whose setup registers snapshot flows, each
 * yielding a state reducer or effect pair. One loads countries at start and another reloads on
 * FirstBindIntent. Two map clicks to effects, and one filters the cached list for search. The
 * loaders write _countries, which the search flow reads.
 */
package ru.garrorel.cc3.presentation.countries

import com.github.dorvoria.drawable.Flags
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.region.Country
import ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@OptIn(FlowPreview::class)
@KoinViewModel
class CountriesViewModel(
    getDeliveriesUseCase: GetDeliveriesUseCase,
    getLocaleUseCase: GetLocaleUseCase
) : MviViewModel<Intent, Effect, State>() {
    /**
     * Last loaded list, written by StoreCountries before the state update emits; it stays empty
     * until the first load, so a search before then shows no countries.
     */
    internal var _countries: List<Country> = emptyList()

    init {
        setup {
            initialState = State()
            // The initial load and every later FirstBindIntent run the same loading chain
            snapshots.add(flowOf(Unit)
                .flatMapConcat(CountriesLoader(getDeliveriesUseCase, getLocaleUseCase, this@CountriesViewModel)))
            snapshots.add(intents
                .filterIsInstance<Intent.FirstBindIntent>()
                .map { }
                .flatMapConcat(CountriesLoader(getDeliveriesUseCase, getLocaleUseCase, this@CountriesViewModel)))
            // Back clicks pass straight through as an effect without touching state.
            snapshots.add(intents
                .filterIsInstance<Intent.ClickBackAppBarIntent>()
                .map { effect(ClickBackAction) })
            // The clicked intent is handed to SelectCountryAction to build the effect.
            snapshots.add(intents
                .filterIsInstance<Intent.ClickItemCountryIntent>()
                .map { intent -> effect(SelectCountryAction(intent)) })
            // Case-insensitive substring match on the name; an empty query matches every country,
            // which restores the full list from the last load without fetching again.
            snapshots.add(intents
                .filterIsInstance<Intent.ChangeTextSearchIntent>()
                .map { intent ->
                    state(CountriesStateUpdate(_countries
                        .filter { country -> country.name.contains(intent.text, ignoreCase = true) }
                        .map { country -> country.toObject() }))
                })
        }
    }

    /**
     * The flag drawable is looked up from Flags by the country id.
     */
    internal fun Country.toObject() = State.CountryViewObject(id, name, Flags.get(id))
}
