/*
 * Builds the main screen from the component's state stream as a single lazy list. The list has a
 * sticky category header, then coupon cards, then full-height promo banners. A toolbar is shown or
 * hidden based on how far the list has scrolled. A bottom sheet holding the catalog block sits
 * below and can't be swiped. Every click only forwards an id or URL string to the component, so
 * `CMain` owns all navigation and sheet state.
 */
package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralCMain(
    component: CMain,
    modifier: Modifier = Modifier,
) {
    // Each emission from `stateStream` recomposes the screen, and the list contents are rebuilt
    // from the new state.
    val state by component.stateStream.collectAsState()
    val scrollState = rememberLazyListState()
    // `derivedStateOf` means only flips of the boolean recompose readers, not every scroll offset
    // change. Keying `remember` on `scrollState` recreates the derived state if the list state
    // object changes.
    val showToolbar by remember(key1 = scrollState) {
        derivedStateOf {
            // Reading `scrollState` inside `derivedStateOf` is what makes this value track
            // scrolling.
            scrollState.isScrolledPastItem(9)
        }
    }
    // Swiping is disabled and there is no drag handle, so the sheet moves only through
    // `component.bottomSheetScaffoldState`.
    BottomSheetScaffold(
        content = { scaffoldPaddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(scaffoldPaddingValues),
                verticalArrangement = Arrangement.Top,
                contentPadding = PaddingValues(0.dp),
                state = scrollState,
            ) {
                // The lambdas forward the clicked coupon id or banner action URL unchanged to the
                // component.
                contentItems(
                    state = state,
                    onCouponClicked = { component.onCouponClicked(it) },
                    onCouponDetailClicked = { component.onCouponDetailClicked(it) },
                    onBanner = { component.onBanner(it) },
                )
            }
            Toolbar(
                component = component,
                showToolbar = showToolbar,
                modifier = modifier,
            )
        },
        sheetContent = {
            CatalogQRBlock(
                showCode = component.showProfile,
                navigationBarHeight = CoralTheme.dimens.main.catalogBtnHeight,
            )
        },
        sheetPeekHeight = CoralTheme.dimens.main.catalogSheetZero,
        sheetDragHandle = null,
        scaffoldState = component.bottomSheetScaffoldState,
        sheetSwipeEnabled = false,
    )
}

@OptIn(
    ExperimentalFoundationApi::class,
)
/**
 * This is a `LazyListScope` extension, not a composable, so it only declares list items. It must
 * be called from inside a lazy list builder.
 */
fun LazyListScope.contentItems(
    state: State,
    onCouponClicked: (String) -> Unit,
    onCouponDetailClicked: (String) -> Unit,
    onBanner: (String) -> Unit,
) {
    // Error and Loading add no items, so the list is empty in both states.
    when (state) {
        State.Error -> Unit
        State.Loading -> Unit
        is State.Success -> {
            // The header stays pinned at the top while coupons and banners scroll under it. It
            // uses a fixed key and needs the experimental opt-in above.
            stickyHeader(key = "category") {
                CategoryBlock(
                    categories = state.categories,
                )
            }
            // Coupon ids are used as lazy-list keys, so they must be unique within
            // `state.coupons`. Duplicate keys make the lazy list throw.
            items(
                items = state.coupons,
                key = { it.id },
                contentType = { CouponItemModel::class.java.hashCode() },
            ) {
                // The coupon row is drawn by `CouponBlock`.
                CouponBlock(
                    item = it,
                    onCouponClicked = onCouponClicked,
                    onCouponDetailClicked = onCouponDetailClicked,
                )
            }
            // Banners are appended after the coupons in the same list, so they appear only after
            // scrolling past every coupon.
            promoBannersItems(
                banners = state.promoBanners,
                onBanner = onBanner,
            )
        }
    }
}

@Composable
fun LazyItemScope.CategoryBlock(
    modifier: Modifier = Modifier,
    categories: Map<String, Boolean>,
) {

}

/**
 * The top padding of `xxl` on every card provides the vertical gap between consecutive coupons,
 * since the list itself has no spacing.
 */
@Composable
fun LazyItemScope.CouponBlock(
    modifier: Modifier = Modifier,
    item: CouponItemModel,
    onCouponClicked: (String) -> Unit,
    onCouponDetailClicked: (String) -> Unit,
) {
    // Both callbacks pass item.id, which is also the list key. The date and QR code are never shown here.
    CouponCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                top = CoralTheme.dimens.xxl,
            ),
        showDate = false,
        qrUrl = null,
        title = item.title,
        category = item.category,
        points = item.points,
        originalPrice = item.originalPrice,
        imageUrl = item.imageUrl,
        endDate = item.endDate,
        onClick = {
            onCouponClicked(item.id)
        },
        onDetailClicked = {
            onCouponDetailClicked(item.id)
        },
    )
}

/**
 * Each banner item is as large as the visible list area, with the banner pinned to its bottom
 * edge. A single banner therefore fills a whole screen of scrolling.
 */
fun LazyListScope.promoBannersItems(
    banners: List<State.PromoBannerViewObject>,
    onBanner: (String) -> Unit,
) {
    itemsIndexed(banners) { index, item ->
        Box(
            modifier = Modifier.fillParentMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            PromoBannerBlock(
                banner = item,
                onClick = {
                    onBanner(item.actionUrl)
                },
            )
        }
        // A spacer is added only between banners. For example, with 3 banners `lastIndex` is 2, so
        // spacers follow index 0 and 1 but not 2. Each spacer belongs to the same lazy item as the
        // banner above it.
        if (index < banners.lastIndex) {
            Spacer(
                modifier = Modifier.height(CoralTheme.dimens.xxl)
            )
        }
    }
}

@Composable
fun PromoBannerBlock(
    banner: State.PromoBannerViewObject,
    onClick: () -> Unit,
) {
    // The banner has a fixed height and is clipped to rounded corners, so both the image and the
    // overlaid content are cut to that shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = CoralTheme.dimens.l,
            )
            .height(CoralTheme.dimens.main.promoBannerHeight)
            .clip(CoralTheme.shapes.roundedMd),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is declared first, so the text column is drawn on top of it.
        CoralAsyncImage(
            modifier = Modifier
                .fillMaxSize(),
            data = banner.imageUrl,
        )
        // `Arrangement.Bottom` pushes the title and button to the lower edge of the image.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(CoralTheme.dimens.xxl),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // The inverted foreground color keeps the title readable against the image.
            Text(
                text = banner.title,
                style = CoralTheme.typography.headingXs,
                color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
            )
            // The button is the only clickable part of the banner, and it reports
            // `banner.actionUrl` through `onClick`.
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = CoralTheme.dimens.xxl,
                    ),
                appearance = ButtonAppearance.PrimaryAiry,
                text = banner.buttonText,
                onClick = { onClick() },
            )
        }
    }
}

@Composable
private fun ProfileBlock(
    modifier: Modifier = Modifier,
) {

}

/**
 * Sizes the sheet's peek content to `navigationBarHeight` and draws it with the theme's low shadow
 * and rounded shape.
 */
@Composable
private fun CatalogQRBlock(
    showCode: Boolean,
    navigationBarHeight: Dp,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .height(navigationBarHeight)
            .shadowBox(
                CoralTheme.colors.backgroundNeutralPrimary,
                CoralTheme.shapes.roundedMd,
                CoralTheme.shadows.low
            )
    ) {

    }
}
