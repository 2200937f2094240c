/*
 * Builds the state for a screen that shows one office on a map, with a details bottom sheet, from
 * arguments read out of SavedStateHandle at construction. Every argument is read with
 * requireNotNull before setup runs, so a missing or unparsable one throws during init. On first
 * bind the location permission check replaces the whole state with a map centred on the office and
 * a visible sheet. Later intents from the shared intents stream toggle the sheet's visibility or
 * emit one-off effects to navigate back, dial a number or compose an email.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.details

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.Availability
import ru.garrorel.cc3.domain.base.entities.region.Location
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.usecases.CheckPermissionUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.screens.MapState
import ru.garrorel.cc3.presentation.base.composables.screens.OfficeItem
import ru.garrorel.cc3.presentation.base.extensions.toDialerIntent
import ru.garrorel.cc3.presentation.base.extensions.toEmailIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@Suppress("unused")
@KoinViewModel
class OfficesAvailabilityDetailsViewModel(
    handle: SavedStateHandle,
    checkPermissionUseCase: CheckPermissionUseCase
) : MviViewModel<Intent, Effect, State>() {

    init {
        // The id may be stored as any Number type and is converted with toInt, because it is later
        // used as a string resource id through UiText.Resource.
        val nameId = requireNotNull<Number>(handle[ARGUMENT_NAME_ID]).toInt()
        val isSales = requireNotNull<Boolean>(handle[ARGUMENT_IS_SALES])
        val address = requireNotNull<String>(handle[ARGUMENT_ADDRESS])
        val emails = requireNotNull<Array<String>>(handle[ARGUMENT_EMAILS]).toList()
        val phones = requireNotNull<Array<String>>(handle[ARGUMENT_PHONES]).toList()
        val openingHours = requireNotNull<String>(handle[ARGUMENT_OPENING_HOURS])
        // Availability arrives as an index into Availability.entries, so 1 selects the second
        // entry, and an index outside the enum's range throws IndexOutOfBoundsException.
        val availability = Availability.entries[requireNotNull<Number>(handle[ARGUMENT_AVAILABILITY]).toInt()]
        val latitude = requireNotNull(handle.get<String>(ARGUMENT_LATITUDE)?.toDoubleOrNull())
        val longitude = requireNotNull(handle.get<String>(ARGUMENT_LONGITUDE)?.toDoubleOrNull())

        setup {
            initialState = State()

            firstBindIntent {
                // flatMapConcat runs the permission check for each emission of the first-bind
                // flow, one after another, and never in parallel.
                flatMapConcat {
                    // Location counts as allowed when either coarse or fine permission is granted
                    zip(
                        checkPermissionUseCase(Manifest.permission.ACCESS_COARSE_LOCATION),
                        checkPermissionUseCase(Manifest.permission.ACCESS_FINE_LOCATION)
                    ) { coarse: Boolean, fine: Boolean ->
                        coarse || fine
                    }
                        .map { isLocationAllowed: Boolean ->
                            state {
                                val location = Location(latitude, longitude)
                                // The map holds a single marker with id 0, placed at the same
                                // location the camera is centred on.
                                val items = listOf(
                                    OfficeItem(
                                        id = 0,
                                        isSales = isSales,
                                        position = location
                                    )
                                )
                                // The my-location layer is enabled only when the combined
                                // coarse-or-fine check returned true.
                                val mapState = MapState(
                                    location = location,
                                    isMyLocationActive = isLocationAllowed,
                                    items = items
                                )
                                val bottomSheetState = State.BottomSheetState(
                                    isVisible = true,
                                    name = UiText.Resource(nameId),
                                    address = address,
                                    emails = emails,
                                    phones = phones,
                                    openingHours = openingHours,
                                    availability = availability
                                )
                                // This replaces the state instead of copying it, so nothing from
                                // the initial state survives the first emission.
                                State(
                                    mapState = mapState,
                                    bottomSheetState = bottomSheetState
                                )
                            }
                        }
                }
            }
            // Clicking a map item only shows the sheet again and leaves its contents unchanged,
            // because the details were set once on first bind.
            snapshots.add(
                intents.filterIsInstance<Intent.ClickMapItemIntent>().map {
                    state {
                        copy(
                            bottomSheetState = bottomSheetState.copy(isVisible = true)
                        )
                    }
                }
            )
            snapshots.add(
                intents.filterIsInstance<Intent.DismissBottomSheetIntent>().map {
                    // Dismissing only sets isVisible to false, so the sheet keeps its data and a
                    // later map item click can show the same details.
                    state {
                        copy(
                            bottomSheetState = bottomSheetState.copy(isVisible = false)
                        )
                    }
                }
            )
            snapshots.add(
                intents.filterIsInstance<Intent.ClickBackAppBarIntent>().map {
                    effect { Effect.NavigateBackEffect }
                }
            )
            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonPhoneIntent>().map {
                    // Each tap yields a one-off effect carrying a dialer intent for the tapped
                    // number plus an error text, and the state stays unchanged.
                    effect { Effect.StartActivityEffect(it.phone.toDialerIntent(), UiText(R.string.error_activity_not_found)) }
                }
            )
            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonEmailIntent>().map {
                    // Same pattern as the phone button, with an email intent built from the tapped
                    // address.
                    effect { Effect.StartActivityEffect(it.email.toEmailIntent(), UiText(R.string.error_activity_not_found)) }
                }
            )
        }
    }

    companion object {
        const val ARGUMENT_NAME_ID = "name_id"
        const val ARGUMENT_IS_SALES = "is_sales"
        const val ARGUMENT_ADDRESS = "address"
        const val ARGUMENT_EMAILS = "emails"
        const val ARGUMENT_PHONES = "phones"
        const val ARGUMENT_OPENING_HOURS = "opening_hours"
        /**
         * The availability index is stored under the key "quantity", so callers must put it under
         * that exact string.
         */
        const val ARGUMENT_AVAILABILITY = "quantity"
        const val ARGUMENT_LATITUDE = "latitude"
        const val ARGUMENT_LONGITUDE = "longitude"
    }
}
