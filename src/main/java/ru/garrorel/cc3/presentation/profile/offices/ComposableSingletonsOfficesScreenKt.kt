/*
 * Supplies two preview composables that each build a fixed State and render it with an emitter
 * that ignores every Intent, so the UI shows with no logic behind it. The first fills four
 * offices, selects tab index 1 and calls Root. The second only makes the bottom sheet visible,
 * calls Content and leaves every other State field at its default.
 */
package ru.garrorel.cc3.presentation.profile.offices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Each lambda wraps its no-op Intent consumer in remember, so the same function instance reaches
 * Root or Content on every recomposition rather than a new one each time.
 */
internal object ComposableSingletonsOfficesScreenKt {
    /**
     * Превью корневого экрана со списком офисов
     */
    val lambda759354806: @Composable () -> Unit = {
        val state = State(
            offices = listOf(
                State.OfficeViewObject(
                    1L,
                    UiText("Офис продаж компании №100"),
                    "Энск, ул. Примерная, 1",
                    "Пн - Пт: 09:00 - 20:00; Сб, Вс: 10:00 - 19:00"
                ),
                State.OfficeViewObject(
                    1L,
                    UiText("Офис продаж компании №101"),
                    "Энск, ул. Примерная, 2",
                    "Пн - Пт: 09:00 - 20:00; Сб, Вс: 10:00 - 17:00"
                ),
                State.OfficeViewObject(
                    1L,
                    UiText("Офис продаж компании №102"),
                    "Энск, ул. Примерная, 3",
                    "Пн - Пт: 09:00 - 20:00; Сб, Вс: 10:00 - 19:00"
                ),
                State.OfficeViewObject(
                    1L,
                    UiText("Офис продаж компании №203"),
                    "Энск, ул. Примерная, 4",
                    "Пн - Пт: 09:00 - 20:00; Сб, Вс: 10:00 - 18:00"
                ),
            ),
            selectedTabIndex = 1,
        )
        val consumer = remember { { _: Intent -> } }
        Root(state = state, emitter = consumer)
    }

    /**
     * Превью контента с открытым bottom sheet
     */
    val lambda234537144: @Composable () -> Unit = {
        val state = State(
            bottomSheetState = State.BottomSheetState(isVisible = true),
        )
        val consumer = remember { { _: Intent -> } }
        Content(state = state, emitter = consumer)
    }
}
