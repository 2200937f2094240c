package ru.garrorel.cc3.presentation.catalog.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.garrorel.cc3.presentation.catalog.sections.viewobjects.SectionViewObject
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Holds the sections screen's composable lambdas as single shared instances: the grid title item,
 * styled from CoralTheme, and two previews of Root. The filled preview passes five sections with
 * empty image URLs and a null coverState, not the default Loading, so the list is previewed
 * without a cover. The loading preview shows the back button. Both previews remember a no-op
 * emitter, so clicks do nothing there.
 */
object ComposableSingletonsSectionsScreenKt {
    /**
     * Title item of the sections grid.
     */
    internal val `lambda$1240695521`: @Composable LazyGridItemScope.() -> Unit = {
        val modifier = Modifier.padding(vertical = CoralTheme.dimens.l)
        Text(
            text = stringResource(R.string.catalog_sections_title),
            modifier = modifier,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXxs,
        )
    }

    /**
     * Preview with a filled list of sections.
     */
    internal val `lambda$1556285653`: @Composable () -> Unit = {
        val items =
            listOf(
                SectionViewObject(
                    id = 1,
                    name = "Секция1 Секция1 Секция1 Секция1",
                    image = "",
                ),
                SectionViewObject(
                    id = 2,
                    name = "Секция2",
                    image = "",
                ),
                SectionViewObject(
                    id = 3,
                    name = "Секция3",
                    image = "",
                ),
                SectionViewObject(
                    id = 4,
                    name = "Секция3",
                    image = "",
                ),
                SectionViewObject(
                    id = 5,
                    name = "Секция3",
                    image = "",
                ),
            )
        val state = State(false, items, null)
        Root(state =  state, emitter = remember {
            {
            }
        })
    }

    /**
     * Preview of the loading state.
     */
    internal val `lambda$216338712`: @Composable () -> Unit = {
        Root(state = State(isBackButtonVisible = true, coverState = State.CoverState.Loading), emitter = remember {
            {
            }
        })
    }
}
