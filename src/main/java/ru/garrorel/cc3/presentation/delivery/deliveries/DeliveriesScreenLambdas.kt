/*
 * Supplies a theme-sized gap item for lazy lists and a preview that renders Root from a fixed
 * two-country State.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.github.dorvoria.drawable.Flags

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Its height comes from the theme's dimens, so theme changes alter the gap.
 */
internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(CoralTheme.dimens.s))
}

internal val deliveriesScreenPreview = @Composable {
    // Each flag is looked up by a two-letter country code paired with its DeliveryId.
    val countries = listOf(
        State.DeliveryViewObject(
            id = DeliveryId.BELGIUM,
            name = "Бельгия",
            flag = Flags.get("BE"),
        ),
        State.DeliveryViewObject(
            id = DeliveryId.UNITED_KINGDOM,
            name = "Великобритания",
            flag = Flags.get("GB"),
        ),
    )
    val state = State(
        deliveries = countries,
    )
    // The empty emitter discards every event, so the preview only shows the layout.
    Root(
        state = state,
        emitter = {},
    )
}
