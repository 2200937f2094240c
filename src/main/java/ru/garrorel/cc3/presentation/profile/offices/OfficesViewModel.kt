/*
 * Drives the offices screen as an MVI view model. On first bind it emits a permission request
 * effect, and the permission result then feeds GetSalesOfficesUseCase. Each loaded list is cached
 * in offices before being mapped into map and list state, and click intents look offices up in
 * that cache by id to fill the bottom sheet. Reducers and effects are small function classes that
 * call back into state() and effect(), and unauthorized errors during loading lead to a restart
 * effect.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.common.Office
import ru.garrorel.cc3.domain.profile.sales_offices.GetSalesOfficesUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.format
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.toOfficeName

@KoinViewModel
class OfficesViewModel(
    getSalesOfficesUseCase: GetSalesOfficesUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * OfficesLoaded fills this list and the click handlers below search it by id. Until the first
     * load finishes it is empty, so office clicks produce no state.
     */
    internal val offices = mutableListOf<Office>()

    init {
        setup {
            initialState = State()

            // Runs once on first bind and again whenever the intent is sent
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // Only an effect is emitted here; offices load later, when
                // ReceivePermissionResultIntent arrives with isGranted.
                map { effect(RequestLocationPermission()) }
            }

            intent<Intent.ReceivePermissionResultIntent> {
                // flatMapConcat handles permission results in order, so a later load starts only
                // after the previous load flow completes. onEach caches the list before map builds
                // MapAndOfficesUpdate from that same list, which keeps the cache and the displayed
                // rows in step.
                flatMapConcat { intent ->
                    getSalesOfficesUseCase(intent.isGranted)
                        .onEach(OfficesLoaded(this@OfficesViewModel))
                        .map { pair ->
                            state(MapAndOfficesUpdate(pair.first, pair.second, pair.first.map { toObject(it) }))
                        }
                        .handleUnauthorizedError(RestartAppAction(this@OfficesViewModel))
                        .indicateLoading {
                            // CoverLoadingAction serves as the loading toggle, so true shows the
                            // Loading cover and false clears it, while errors set the error cover
                            // through ErrorCoverUpdate.
                            toggle(CoverLoadingAction(this@OfficesViewModel))
                            error { state(ErrorCoverUpdate(it)) }
                        }
                }
            }

            intent<Intent.ChangeTextSearchIntent> {
                FilteredOfficesFlow(this, this@OfficesViewModel)
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }

            intent<Intent.ClickTabIntent> {
                // The index is copied as given, with no range check against the available tabs.
                map { intent -> state { copy(selectedTabIndex = intent.index) } }
            }

            intent<Intent.ClickItemListOfficeIntent> {
                // transform is used rather than map so that an unknown officeId emits nothing and
                // leaves the state unchanged.
                transform { intent ->
                    val office = offices.firstOrNull { it.id == intent.officeId } ?: return@transform
                    // The map is centred on the office as its bottom sheet opens.
                    emit(state {
                        copy(
                            mapState = mapState.copy(location = office.location),
                            bottomSheetState = toBottomSheetState(office),
                        )
                    })
                }
            }

            intent<Intent.ClickItemMapOfficeIntent> {
                transform { intent ->
                    val office = offices.firstOrNull { it.id == intent.officeId } ?: return@transform
                    // Unlike a list click, this keeps the current map location and only opens the
                    // sheet.
                    emit(state { copy(bottomSheetState = toBottomSheetState(office)) })
                }
            }

            intent<Intent.ClickButtonPhoneIntent> {
                PhoneClickFlow(this, this@OfficesViewModel)
            }

            intent<Intent.ClickButtonEmailIntent> {
                ClickEmailFlow(this, this@OfficesViewModel)
            }

            intent<Intent.DismissBottomSheetIntent> {
                map { state(HideBottomSheet()) }
            }
        }
    }

    /**
     * Builds a compact list row from the office's id, its type name via toOfficeName, its short
     * address and its formatted opening hours.
     */
    internal fun toObject(office: Office): State.OfficeViewObject {
        return State.OfficeViewObject(
            id = office.id,
            name = office.type.toOfficeName(),
            address = office.shortAddress,
            workSchedule = office.openingHours.format(),
        )
    }

    /**
     * Always marks the sheet visible. The address joins country, city and full address with
     * commas, so A, B and C become "A, B, C". Empty email and phone strings are filtered out.
     */
    internal fun toBottomSheetState(office: Office): State.BottomSheetState =
        State.BottomSheetState(
            isVisible = true,
            id = office.id,
            name = office.type.toOfficeName(),
            address = "${office.country}, ${office.city}, ${office.fullAddress}",
            emailsList = office.emails.filter { it.isNotEmpty() },
            phonesList = office.phones.filter { it.isNotEmpty() },
            openingHours = office.openingHours.format()
        )

}
