/*
 * Drives the delivery list screen as an MVI view model: inside setup, each intent type is turned
 * into state reducers or one-off effects. Loading fetches a pair of global and local delivery
 * lists, stores it in _deliveries and shows one of the two lists, with the loading cover, error
 * cover and restart effect supplied by small helper classes. The switch, search and location
 * intents filter the stored lists instead of reloading. Before the first load finishes they see
 * two empty lists. Tapping an item emits a navigation effect carrying its id.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.region.Delivery
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase
import ru.garrorel.cc3.domain.countries.GetCountryIdUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.ifEmpty
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class DeliveriesViewModel(
    handle: SavedStateHandle,
    getDeliveriesUseCase: GetDeliveriesUseCase,
    getCountryIdUseCase: GetCountryIdUseCase,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        /**
         * Saved-state key for an optional delivery id passed in as a string.
         */
        const val ARGUMENT_DELIVERY_ID = "delivery_id"
    }

    /**
     * Null when the argument is absent. When it is set, the back button is shown and no location
     * permission is requested after loading.
     */
    internal val _deliveryId: DeliveryId? = handle.get<String>(ARGUMENT_DELIVERY_ID)
        ?.let { DeliveryId.valueOf(it) }

    /**
     * First is the global list, second the local one. It is replaced on every load and read by the
     * switch and search intents.
     */
    internal var _deliveries = Pair(emptyList<Delivery>(), emptyList<Delivery>())

    init {
        setup {
            // Only the back button depends on the arguments; every other field starts from the
            // State defaults.
            initialState = State(
                isBackButtonVisible = _deliveryId != null
            )
            // Deliveries are loaded right away and again on every replicated first-bind intent
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat runs loads one after another, so a repeated first bind waits for
                // the running load to finish instead of cancelling it.
                flatMapConcat {
                    // Each emitted pair is stored first and then shown. The local list is shown
                    // with isGlobal false when it is non-empty; otherwise the global list is shown
                    // with isGlobal null. For example, a global list of 5 with an empty local list
                    // shows 5 rows and null, while a local list of 2 shows those 2 rows and false.
                    getDeliveriesUseCase()
                        .onEach { StoreDeliveries(this@DeliveriesViewModel)(it) }
                        .map { (global, local) ->
                            snapshot(
                                SnapshotCountries(
                                    viewModel = this@DeliveriesViewModel,
                                    countries = (if (local.isEmpty()) global else local).map { it.toObject() },
                                    isGlobal = if (local.isEmpty()) null else false,
                                )
                            )
                        }
                        .ifEmpty(RestartAppProvider(this@DeliveriesViewModel))
                        .indicateLoading(IndicateLoading(this@DeliveriesViewModel))
                }
            }
            // Shows the stored global or local list without reloading.
            intent<Intent.ChangeCheckedGlobalIntent> {
                map { state(CheckedGlobalStateUpdate(it, this@DeliveriesViewModel)) }
            }
            // With location granted, flatMapLatest drops an earlier country lookup when the intent
            // repeats. Both lists are merged and only entries matching the current country id are
            // kept.
            intent<Intent.ReceivePermissionResultIntent> {
                // Denied results are dropped, so the list stays as it was loaded.
                filter { it.isGranted }.flatMapLatest {
                    getCountryIdUseCase().map { countryId ->
                        state {
                            // isGlobalChecked is set to false, so a later search filters only the
                            // local list, even though these rows came from both lists. For
                            // example, with global [A(RU), B(DE)], local [C(RU)] and country RU,
                            // the rows are A and C.
                            copy(
                                deliveries = (_deliveries.first + _deliveries.second)
                                    .filter { it.countryId == countryId }
                                    .map { it.toObject() },
                                isGlobalChecked = false,
                            )
                        }
                    }
                }
            }
            // Only an effect is emitted; the state is left unchanged.
            intent<Intent.ClickItemCountryIntent> {
                map { selectDelivery ->
                    effect {
                        Effect.NavigateToLanguagesEffect(selectDelivery.id)
                    }
                }
            }
            intent<Intent.ChangeTextSearchIntent> {
                map { search ->
                    // Only isGlobalChecked == false searches the local list; null and true both
                    // search the global one.
                    val deliveries = if (currentState.isGlobalChecked == false) _deliveries.second else _deliveries.first
                    // The search filters the stored list rather than the shown one, so a country
                    // filter applied by the permission result is replaced. Name matching ignores
                    // case, and empty text matches every entry.
                    state {
                        copy(
                            deliveries = deliveries
                                .filter { it.name.contains(search.text, ignoreCase = true) }
                                .map { it.toObject() },
                        )
                    }
                }
            }
            intent<Intent.ClickBackAppBarIntent> {
                // Back emits only an effect and does not touch the state.
                map { effect(NavigateBackAction) }
            }
        }
    }

    /**
     * Maps a domain delivery to its row model and looks up the flag drawable by the delivery's
     * country id.
     */
    internal fun Delivery.toObject() = State.DeliveryViewObject(
        id = id,
        name = name,
        flag = Flags.get(countryId),
    )
}
