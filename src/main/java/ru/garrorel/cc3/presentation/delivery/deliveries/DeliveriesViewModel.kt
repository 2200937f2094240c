package ru.garrorel.cc3.presentation.delivery.deliveries

import androidx.lifecycle.SavedStateHandle
import com.github.dorvoria.drawable.Flags
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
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
        const val ARGUMENT_DELIVERY_ID = "delivery_id"
    }

    /**
     * Null when no delivery id was passed in; a non-null id marks the screen as preselected and
     * skips the location-permission request.
     */
    internal val _deliveryId: DeliveryId? = handle.get<String>(ARGUMENT_DELIVERY_ID)
        ?.let { DeliveryId.valueOf(it) }

    /**
     * First is the local list, second the global one. It is replaced on every load and read by the
     * select and resume intents.
     */
    internal var _deliveries = Pair(emptyList<Delivery>(), emptyList<Delivery>())

    init {
        setup {
            initialState = State(
                isPreselected = _deliveryId != null
            )
            // Deliveries are loaded right away and again on every replicated first-bind intent
            listOf(flowOf(Unit), firstBindReplicableIntent()).forEach { trigger ->
                snapshots += trigger.flatMapConcat {
                    // The raw pair is stored before mapping, so later intents see the latest load.
                    // An empty local list falls back to the global one with isGlobal left null.
                    getDeliveriesUseCase()
                        .onEach { StoreDeliveries(this@DeliveriesViewModel)(it) }
                        .map { (local, global) ->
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
            // Shows the stored global list without reloading.
            snapshots += intent<Intent.SelectGlobalIntent>().map {
                state {
                    copy(
                        deliveries = _deliveries.second.map { it.toObject() },
                        isGlobal = true,
                    )
                }
            }
            // flatMapLatest drops an earlier country lookup when the intent repeats. Both lists
            // are merged and only entries matching the current country id are kept.
            snapshots += intent<Intent.SelectLocalIntent>().flatMapLatest {
                getCountryIdUseCase().map { countryId ->
                    state {
                        copy(
                            deliveries = (_deliveries.first + _deliveries.second)
                                .filter { it.countryId == countryId }
                                .map { it.toObject() },
                            isGlobal = false,
                        )
                    }
                }
            }
            // Only the id of the tapped delivery is passed on.
            snapshots += intent<Intent.SelectDeliveryIntent>().map { selectDelivery ->
                effect {
                    Effect.SelectedEffect(selectDelivery.data.id)
                }
            }
            snapshots += intent<Intent.ResumeIntent>().map {
                // Only isGlobal == false restores the local list; null and true both restore the
                // global one.
                val deliveries = if (currentState.isGlobal == false) _deliveries.first else _deliveries.second
                state {
                    copy(
                        deliveries = deliveries.map { it.toObject() },
                    )
                }
            }
            // Asks for coarse location again without reloading deliveries.
            snapshots += intent<Intent.LoadDataIntent>().map {
                effect(RequestLocationPermission)
            }
        }
    }

    private fun Delivery.toObject() = State.DeliveryViewObject(
        id = id,
        name = name,
        flag = Flags.get(countryId),
    )
}
