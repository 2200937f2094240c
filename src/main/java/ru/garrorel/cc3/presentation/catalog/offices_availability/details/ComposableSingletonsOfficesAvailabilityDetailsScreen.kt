/*
 * Holds one composable lambda as a field of a singleton object, so the same lambda instance is
 * reused. It draws OfficeBottomSheet with isVisible set to true, so the sheet shows at once, and
 * with MEDIUM availability.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.details

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.domain.base.entities.catalog.Availability
import ru.garrorel.cc3.presentation.base.utils.UiText

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsOfficesAvailabilityDetailsScreen {
    // Bottom sheet filled with sample office data; intents are ignored.
    val `lambda-1`: @Composable () -> Unit = {
        OfficeBottomSheet(
            state =
                State.BottomSheetState(
                    isVisible = true,
                    name = UiText("Офис продаж 123"),
                    address = "адресс",
                    emails = listOf("office@mail.example"),
                    phones = listOf("+79999999999"),
                    openingHours = "режим работы",
                    availability = Availability.MEDIUM,
                ),
            {},
        )
    }
}
