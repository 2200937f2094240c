package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.OfficeAvailability
import ru.garrorel.cc3.domain.catalog.offices_availability.GetProductAvailabilityUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.clearAdd
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.onSessionExpired
import ru.garrorel.cc3.presentation.base.extensions.toOfficeName

@KoinViewModel
class OfficesAvailabilityListViewModel(
    handle: SavedStateHandle,
    getProductAvailabilityUseCase: GetProductAvailabilityUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Keeps the latest loaded entities so a map click can hand over full OfficeAvailability
     * objects, not view objects.
     */
    private val _offices = mutableListOf<OfficeAvailability>()
    /**
     * Construction throws if the screen was opened without a product id argument, so callers must
     * always pass ARGUMENT_PRODUCT_ID.
     */
    private val _productId = requireNotNull(handle.get<Long>(ARGUMENT_PRODUCT_ID))

    init {
        setup {
            setInitialState(State())
            // The location permission is requested on start and again on every first bind
            firstBindReplicableIntent {
                map { effect { Effect.RequestPermissionEffect(Manifest.permission.ACCESS_COARSE_LOCATION) } }
            }
            intent<Intent.LocationPermissionGranted> {
                // Repeated permission grants queue their loads one after another instead of
                // running them at the same time.
                flatMapConcat {
                    getProductAvailabilityUseCase(_productId)
                        .onEach { _offices.clearAdd(it) }
                        .map { state { copy(offices = it.map { it.toObject() }) } }
                        .onSessionExpired { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            toggle { state { copy(coverState = if (it) State.CoverState.Loading else null) } }
                            // The error cover carries FirstBindIntent as its retry, so retrying
                            // restarts from the first-bind step.
                            error { state { copy(coverState = State.CoverState.Error(it.getData(), Intent.FirstBindIntent)) } }
                        }
                }
            }
            intent<Intent.OfficeClickIntent> {
                map { effect { Effect.OpenOfficeEffect(it.officeId) } }
            }
            intent<Intent.MapClickIntent> {
                // toList() copies the list, so a later reload's clearAdd cannot change what the
                // map effect received.
                transform { emit(effect { Effect.OpenMapEffect(_offices.toList()) }) }
            }
            intent<Intent.BackIntent> {
                map { effect { Effect.BackEffect } }
            }
        }
    }

    private fun OfficeAvailability.toObject() = State.OfficeViewObject(
        officeId = office.id,
        type = office.type.toOfficeName(),
        quantity = quantity,
        address = office.shortAddress
    )

    companion object {

        const val ARGUMENT_PRODUCT_ID = "product_id"
    }
}
