/*
 * Holds two reusable composable lambdas for the fake search app bar. The first is a search icon,
 * padded, sized and tinted from theme dimensions and colors. The second is a demo that renders
 * CoralFakeSearchAppBar with a fixed hint. As object vals, each lambda is created once and reused
 * on every recomposition.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.appbars

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The demo's callbacks do nothing; remember keeps the same lambda instances across recompositions,
 * so the app bar receives stable parameters.
 */
internal object ComposableSingletonsCoralFakeSearchAppBar {
    /**
     * Search icon shown inside the fake search bar.
     */
    val fakeSearchIcon: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_app_search),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(CoralTheme.dimens.xs)
                        .size(CoralTheme.dimens.xl),
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
            )
        }

    /**
     * Sample fake search bar with no-op callbacks.
     */
    val fakeSearchAppBarDemo: @Composable () -> Unit =
        {
            val searchBarHint = UiText("Search")
            val onNavigate: () -> Unit = remember {
                {}
            }
            val onClear: () -> Unit = remember {
                {}
            }
            CoralFakeSearchAppBar(Modifier, searchBarHint, onNavigate, onClear)
        }
}
