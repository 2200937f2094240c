package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductBadge
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Draws a single banner of the carousel: image, badges, title, action button and indicator spacer.
@Composable
fun BannerCarouselItem(
    item: State.BannerCarouselViewObject.BannerItemViewObject,
    isIndicatorVisible: Boolean,
    onClick: () -> Unit
) {
    val m = CoralTheme.dimens
    // Box draws children in order, so the image must come first to stay beneath the overlay.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(m.main.bannerCarouselHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // Background image
        CoralAsyncImage(
            url = item.imageUrl,
            modifier = Modifier.fillMaxSize()
        )
        
        // Content overlay
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = m.l,
                    end = m.l,
                    top = m.xl,
                    bottom = m.l
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // Weight 1f makes the badge row take all height left over by the text, button and
            // spacer, so badges sit at the top and the rest is pushed to the bottom. An empty
            // badge list still leaves this empty space.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                item.badges.forEach { badge ->
                    CoralProductBadge(
                        badge = badge,
                        modifier = Modifier.padding(end = m.s)
                    )
                }
            }

            Text(
                text = item.text,
                color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
                style = CoralTheme.typography.headingXs
            )
            CoralButton(
                text = item.buttonText,
                appearance = ButtonAppearance.PrimaryPillAiry,
                onClick = { onClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = m.xxl),
            )
            // A Spacer has no size of its own, so padding on all sides gives it a height of twice
            // the value. It reserves room below the button, more when the carousel indicator is
            // drawn over the banner.
            Spacer(Modifier.padding(all = if (isIndicatorVisible) m.xl else m.s))
        }
    }
}
