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
     * Full unfiltered list from the last load; search and clear filter this copy. It stays empty
     * until the first load emits, so earlier searches show nothing.
     */
    internal var _countries: List<Country> = emptyList()

    init {
        setup {
            setInitialState(State())
            // The initial load and every later FirstBindIntent run the same loading chain
            snapshots.add(flowOf(Unit)
                .flatMapConcat(CountriesLoader(getDeliveriesUseCase, getLocaleUseCase, this@CountriesViewModel)))
            snapshots.add(intents
                .filterIsInstance<Intent.FirstBindIntent>()
                .map { }
                .flatMapConcat(CountriesLoader(getDeliveriesUseCase, getLocaleUseCase, this@CountriesViewModel)))
            snapshots.add(intents
                .filterIsInstance<Intent.RestartIntent>()
                .map {
                    RestartAppStep(this@CountriesViewModel)()
                })
            // Case-insensitive substring match on the name; an empty query matches every country.
            snapshots.add(intents
                .filterIsInstance<Intent.SearchIntent>()
                .map { intent ->
                    state(CountriesStateUpdate(_countries
                        .filter { country -> country.name.contains(intent.query, ignoreCase = true) }
                        .map { country -> country.toObject() }))
                })
            snapshots.add(intents
                .filterIsInstance<Intent.ClearSearchIntent>()
                .map {
                    // Restores the full list from the last load without fetching again.
                    state(CountriesStateUpdate(_countries.map { country -> country.toObject() }))
                })
        }
    }

    /**
     * The flag is looked up by country id, not by name.
     */
    internal fun Country.toObject() = State.CountryViewObject(id, name, Flags[id])
}
