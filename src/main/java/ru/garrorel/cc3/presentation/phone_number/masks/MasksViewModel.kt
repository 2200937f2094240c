/*
 * Sets up the country phone code picker. On the first bind it loads the locale together with the
 * phone codes of every ISO country and maps them to view objects. Each loaded list is kept in
 * _countries before it becomes state. Search, item click and close intents each get their own
 * filtered stream, which is added to the snapshots.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import java.util.Locale
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.phone_number.GetListOfPhoneCodesUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class MasksViewModel(
    getLocaleUseCase: GetLocaleUseCase,
    getListOfPhoneCodesUseCase: GetListOfPhoneCodesUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Full list from the load; search filters this copy without loading again.
     */
    internal var _countries: List<State.CountryViewObject> = emptyList()

    init {
        setup {
            initialState = State()

            // Phone codes of every ISO country, named in the current locale
            firstBindIntent {
                // flatMapConcat runs each inner zip to completion before it starts the next one,
                // so loads never overlap.
                val countries = flatMapConcat {
                    // zip pairs the locale with the code list, so names and codes come out
                    // together.
                    zip(getLocaleUseCase(), getListOfPhoneCodesUseCase(Locale.getISOCountries().toList()))
                }
                // onEach stores the list before the mapped state is emitted, so a search that runs
                // later filters the latest full list.
                MappedStateFlow(MappedCountriesFlow(countries).onEach { _countries = it }, this@MasksViewModel)
            }

            // filterIsInstance gives each flow only its own intent type, so casts inside the
            // handlers hold.
            snapshots.add(ChangeTextSearchFlow(intents.filterIsInstance<Intent.ChangeTextSearchIntent>(), this@MasksViewModel))
            snapshots.add(ClickItemCountryFlow(intents.filterIsInstance<Intent.ClickItemCountryIntent>(), this@MasksViewModel))
            snapshots.add(ClickActionCloseFlow(intents.filterIsInstance<Intent.ClickActionCloseIntent>(), this@MasksViewModel))
        }
    }
}
