/*
 * Holds fixed Compose sizes for banners, news images, categories, indicators, service cards and
 * the support icon; only newsImageAspectRatio is a plain Float ratio.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every field has a default, so Main() alone gives the full set.
 */
data class Main(
    val bannerCarouselHeight: Dp = 480.dp,
    val promoBannerHeight: Dp = 370.dp,
    val newsImageAspectRatio: Float = 1.66f,
    val newsImageHeight: Dp = 136.dp,
    val categoriesImageSize: Dp = 220.dp,
    val indicatorCardWeight: Dp = 140.dp,
    val indicatorLineHeight: Dp = 6.dp,
    val serviceCardWeight: Dp = 138.dp,
    val serviceCardHeight: Dp = 104.dp,
    val supportIconSize: Dp = 36.dp,
)
