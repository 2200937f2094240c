package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPagerIndicator
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralFavoriteButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun AppBar(
    areButtonsVisible: Boolean,
    favoriteState: FavoriteState,
    emitter: (intent: Intent) -> Unit,
) {
    CoralRegularAppBar(
        onBack = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } },
    ) {
        // Share and favorite actions are shown only when the buttons are visible
        if (areButtonsVisible) {
            CoralIcon(
                icon = R.drawable.ic_app_share,
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = remember(emitter) { { emitter(Intent.ClickActionShareIntent) } },
            )
            // Paddings add up: the end side gets xs plus s before the icon size applies.
            CoralFavoriteButton(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.xs)
                    .padding(end = CoralTheme.dimens.s)
                    .size(CoralTheme.dimens.common.iconSize),
                state = favoriteState,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = remember(emitter) { { emitter(Intent.ClickActionAddToFavoriteIntent) } },
            )
        }
    }
}

/**
 * Shows the product images in a fixed aspect-ratio box, with the page dots and badges layered over
 * the pager.
 */
@Composable
fun ImagePager(
    images: List<String>,
    badges: List<BadgeViewObject>,
) {
    // The page count follows images.size, so an empty list gives a pager with no pages.
    val pagerState = rememberPagerState(pageCount = { images.size })

    // Return to the first page whenever the image list changes
    LaunchedEffect(images) {
        // pagerState is remembered without a key, so it keeps its page when images changes;
        // without this, a new list would open on the old page index.
        pagerState.scrollToPage(0)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(CoralTheme.dimens.productDetails.picturesAspectRatio),
        contentAlignment = Alignment.TopStart,
    ) {
        HorizontalPager(
            state = pagerState,
        ) { index ->
            CoralAsyncImage(
                model = images[index],
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Dots are shown only for two or more images.
        if (images.size > 1) {
            CoralPagerIndicator(
                currentPage = pagerState.currentPage,
                pageCount = images.size,
                selectedIndicatorColor = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
                indicatorColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = CoralTheme.dimens.m),
            )
        }

        // Drawn after the pager so the badges are layered over the images.
        BadgesBlock(
            badges = badges,
        )
    }
}
