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
import ru.garrorel.cc3.presentation.base.extensions.toOfficeName

@KoinViewModel
class OfficesViewModel(
    getSalesOfficesUseCase: GetSalesOfficesUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Replaced wholesale on every load. The click handlers look offices up here by id, so clicks
     * before the first load do nothing.
     */
    internal val offices = mutableListOf<Office>()

    init {
        setup {
            setInitialState(State())

            // Runs once on first bind and again whenever the intent is sent
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                map { effect(RequestLocationPermission()) }
            }

            intent<Intent.GeoPermissionResultIntent> {
                // Each permission result starts a new load only after the previous load's flow
                // completes. Loads never overlap.
                flatMapConcat {
                    getSalesOfficesUseCase()
                        .onEach(OfficesLoaded(this@OfficesViewModel))
                        .map { pair ->
                            state(MapAndOfficesUpdate(pair.first, pair.second, pair.first.map { toObject(it) }))
                        }
                        .withCover(onRestart = RestartAppAction(this@OfficesViewModel)) {
                            onLoading(CoverLoadingAction(this@OfficesViewModel))
                            // The error cover replaces the loading cover and keeps the throwable
                            // for display.
                            onError { state(ErrorCoverUpdate(it)) }
                        }
                }
            }

            intent<Intent.BackClickIntent> {
                map { effect { Effect.BackEffect } }
            }

            intent<Intent.OfficesPageChangeIntent> {
                map { intent -> state { copy(officesPageItem = intent.page) } }
            }

            intent<Intent.OfficeListItemClickIntent> {
                transform { intent ->
                    val office = offices.firstOrNull { it.id == intent.officeId } ?: return@transform
                    // The map is centred before the bottom sheet opens on the same office.
                    emit(effect { Effect.MapCenterEffect(office.location) })
                    emit(state { copy(bottomSheetState = toBottomSheetState(office)) })
                }
            }

            intent<Intent.OfficeClickIntent> {
                transform { intent ->
                    val office = offices.firstOrNull { it.id == intent.officeId } ?: return@transform
                    // The list entries are built from the same list in the same order, so this
                    // index is the row position. For example, the third office scrolls to row 2.
                    emit(effect { Effect.ListCenterEffect(offices.indexOf(office)) })
                    emit(state { copy(bottomSheetState = toBottomSheetState(office)) })
                }
            }

            intent<Intent.OfficeDetailsClickIntent> {
                map { intent -> effect { Effect.ToDetailsEffect(intent.officeId) } }
            }

            intent<Intent.MapClickIntent> {
                map { effect { Effect.HideKeyboardEffect } }
            }

            intent<Intent.OfficesListIntent> {
                map { effect { Effect.ToListEffect } }
            }

            intent<Intent.HideBottomSheetIntent> {
                map { state(HideBottomSheet()) }
            }
        }
    }

    private fun toObject(office: Office): State.OfficeViewObject {
        return State.OfficeViewObject(
            id = office.id,
            name = office.type.toOfficeName(),
            address = office.shortAddress,
            schedule = office.openingHours.format(),
        )
    }

    /**
     * The full address joins country, city and fullAddress, so "A", "B" and "C" give "A, B, C".
     * Empty emails and phones are dropped so no blank rows show.
     */
    private fun toBottomSheetState(office: Office): State.BottomSheetState =
        State.BottomSheetState(
            isVisible = true,
            officeId = office.id,
            name = office.type.toOfficeName(),
            address = "${office.country}, ${office.city}, ${office.fullAddress}",
            emails = office.emails.filter { it.isNotEmpty() },
            phones = office.phones.filter { it.isNotEmpty() },
            schedule = office.openingHours.format()
        )

}
