/*
 * Drives a screen that lists the offices where one product is available, as an MVI view model that
 * turns intents into state updates or one-off effects. The product id is read from the saved state
 * at construction. A first bind asks for coarse location, and the permission result calls the use
 * case with that id and the granted flag. Each loaded result replaces the shared _offices list,
 * which search and item clicks then read, so neither finds anything until a load has emitted.
 * Loading toggles a cover, and a failure shows an error cover that carries the first-bind intent.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.OfficeAvailability
import ru.garrorel.cc3.domain.base.entities.profile.OfficeType
import ru.garrorel.cc3.domain.catalog.offices_availability.GetProductAvailabilityUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.clearAdd
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.toOfficeName
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class OfficesAvailabilityListViewModel(
    handle: SavedStateHandle,
    getProductAvailabilityUseCase: GetProductAvailabilityUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Full, unfiltered result of the latest load; search never changes it, so clearing the text
     * shows every office again.
     */
    internal val _offices = mutableListOf<OfficeAvailability>()
    /**
     * Construction throws IllegalArgumentException when the product id argument is absent.
     */
    internal val _productId = requireNotNull(handle.get<Long>(ARGUMENT_PRODUCT_ID))

    init {
        setup {
            initialState = State()
            // The location permission is requested on start and again on every first bind
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                map { effect { Effect.RequestPermissionEffect(Manifest.permission.ACCESS_COARSE_LOCATION) } }
            }
            intent<Intent.ReceivePermissionResultIntent> {
                // Repeated permission results queue their loads one after another instead of
                // running them at the same time. Without the permission the offices keep the
                // order the network returned.
                flatMapConcat { intent ->
                    getProductAvailabilityUseCase(_productId, intent.isGranted)
                        .onEach { _offices.clearAdd(it) }
                        .map { state { copy(offices = it.map { it.toObject() }) } }
                        .handleUnauthorizedError(onUnauthorized())
                        .indicateLoading(onLoadingError())
                }
            }
            intent<Intent.ChangeTextSearchIntent> {
                // An office matches by its address (case-insensitive) or when its id contains the
                // search text; empty text shows every office.
                map { intent ->
                    val text = intent.text
                    // Filtering uses the cached list and makes no request. For example, the text
                    // "12" matches an office with id 312 and any address containing "12".
                    val filteredOffices = (if (text.isNotEmpty()) _offices.filter {
                        it.office.fullAddress.contains(text, ignoreCase = true) || it.office.id.toString().contains(text)
                    } else _offices).map { it.toObject() }
                    // A later load writes the whole list back to state whatever search text is
                    // current.
                    state { copy(offices = filteredOffices) }
                }
            }
            intent<Intent.ClickItemOfficeIntent> {
                // An unknown id emits nothing; with duplicate ids the first office is used.
                transform { intent ->
                    _offices.find { it.office.id == intent.id }?.let { (office, quantity) ->
                        val officeNameId = when (office.type) {
                            // This when is used as a value and has no else branch, so every office
                            // type needs its own title resource here.
                            OfficeType.COMPANY -> R.string.sales_offices_office_company_title
                            OfficeType.DISTRIBUTOR -> R.string.sales_offices_office_distributor_title
                            OfficeType.DISTRIBUTOR2 -> R.string.sales_offices_office_distributor2_title
                        }
                        // Passes the office, the chosen title resource and the quantity taken by
                        // destructuring the matched entry.
                        emit(effect(DetailsEffectSnapshot(office, officeNameId, quantity)))
                    }
                }
            }
            intent<Intent.ClickBackAppBarIntent> {
                // Back navigation only emits an effect and leaves the state unchanged.
                map { effect(NavigateBackEffectProvider) }
            }
        }
    }

    // An unauthorized error restarts the app.
    internal fun onUnauthorized(): () -> Pair<(State) -> State, List<(State) -> Effect>> =
        { effect { Effect.RestartAppEffect } }

    /**
     * toggle receives a flag: true shows the Loading cover and false clears it to null; error
     * builds the Error cover from the failure's data.
     */
    internal fun onLoadingError(): LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>.() -> Unit = {
        toggle { state { copy(coverState = if (it) State.CoverState.Loading else null) } }
        error { state { copy(coverState = State.CoverState.Error(it.getData(), Intent.FirstBindIntent)) } }
    }

    /**
     * The row shows the short address, while search checks the full address, so a match may hit
     * text the row does not display.
     */
    internal fun OfficeAvailability.toObject() = State.OfficeViewObject(
        id = office.id,
        name = office.type.toOfficeName(),
        availability = quantity,
        address = office.shortAddress
    )

    companion object {

        // Key for the product id in SavedStateHandle; the value must be stored as a Long.
        const val ARGUMENT_PRODUCT_ID = "product_id"
    }
}
