/*
 * Renders the catalog's sections screen as a grid of section cards under a search bar. When the
 * state's cover calls for it, a loading placeholder or an error view is shown instead.
 * SectionsScreen gets its view model from Koin and wraps the view model's state and emitter in a
 * Builder. It then maps each navigation Effect to one of the caller's callbacks. Root and Content
 * only read State and report clicks as Intents through the emitter, so every user action goes back
 * to the view model first.
 */
package ru.garrorel.cc3.presentation.catalog.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.Section
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralFakeSearchAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.placeholders.SectionsPlaceholders
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.catalog.sections.viewobjects.SectionViewObject
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun SectionsScreen(
    navigateToSearch: () -> Unit,
    navigateToCategories: (cacheName: String, sections: List<Section>) -> Unit,
    navigateBack: () -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val viewModel: SectionsViewModel = koinViewModel()
    // Root below reads its state and emitter from this Builder, not from the view model directly.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Forward effects emitted by the view model to the builder's handler
    val effectsHandler = remember(builder) { { effect: Effect -> builder.effectsHandler(effect) } }
    viewModel.handleEffects(effectsHandler)
    builder.apply {
        // The callbacks are the remember keys, so the mapping lambda is rebuilt when a caller
        // passes new callbacks instead of keeping the old ones.
        val effects = remember(
            navigateToSearch, navigateToCategories, navigateBack, restartApp
        ) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateToSearchEffect -> navigateToSearch()
                    is Effect.NavigateToCategoriesEffect ->
                        navigateToCategories(effect.name, effect.sections)

                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.RestartAppEffect -> restartApp()
                }
            }
        }
        handleEffects(effects)
    }
    Root(builder.state, builder.emitter)
}

/**
 * The crossfade picks between the grid and a cover from state.coverState. For an Error cover,
 * retry re-emits the Intent stored in that error state, so the failed action decides what to
 * repeat. Status bar padding sits on the crossfade, so content and cover are both inset by the
 * same amount.
 */
@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit
) = CoralCoverCrossfade(
    modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding(),
    coverState = state.coverState,
    content = { Content(state, emitter) },
    cover = {
        when (it) {
            is State.CoverState.Loading -> SectionsPlaceholders()
            is State.CoverState.Error -> CoralError(
                errorData = it.errorData,
                onRetry = { emitter(it.retryIntent) }
            )
        }
    }
)

@Composable
private fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column {
        CoralFakeSearchAppBar(
            modifier = Modifier.padding(end = CoralTheme.dimens.l),
            hint = UiText(R.string.app_search_hint),
            onClick = { emitter(Intent.ClickBlockSearchIntent) },
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) }
                .takeIf { state.isBackButtonVisible }
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(COLUMNS_COUNT),
            contentPadding = PaddingValues(all = CoralTheme.dimens.l),
            verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m)
        ) {
            // This empty header spans every column and has no height. Because of the vertical
            // spacedBy, it still adds one gap of dimens.m above the first row, on top of the
            // content padding.
            item(span = { GridItemSpan(COLUMNS_COUNT) }) {}
            // Section ids key the items so the grid can keep each card's identity across updates.
            // Lazy layouts reject duplicate keys, so ids must be unique within the list.
            items(state.sections, key = { it.id }) { section ->
                SectionItem(section, emitter)
            }
        }
    }
}

// One section card: the square image with the name below it; a click opens its categories.
@Composable
private fun SectionItem(section: SectionViewObject, emitter: (Intent) -> Unit) {
    // The ripple uses the same rounded shape as the image clip, so the press feedback matches the
    // card's corners.
    Column(
        modifier = Modifier.rippleClickable(shape = CoralTheme.shapes.rounded2Xs) {
            emitter(Intent.ClickItemSectionIntent(section.id, section.name))
        },
        verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
    ) {
        // fillMaxWidth with an aspect ratio of 1 makes the image a square as wide as its grid
        // column.
        CoralAsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(IMAGE_ASPECT_RATIO)
                .clip(CoralTheme.shapes.rounded2Xs),
            url = section.image,
        )
        // minLines and maxLines are both 2. Every name therefore takes exactly two lines, which
        // keeps cards in a row the same height, and longer names end in an ellipsis.
        Text(
            text = section.name,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelMd,
            maxLines = NAME_LINES_COUNT,
            minLines = NAME_LINES_COUNT,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Preview("Content")
@Composable
private fun PreviewContent() = CoralTheme {}

@Preview("Loading")
@Composable
private fun PreviewLoading() = CoralTheme {}

/**
 * This value sets both the fixed column count and the header's span, so changing it keeps the
 * header full-width.
 */
const val COLUMNS_COUNT = 2
const val IMAGE_ASPECT_RATIO = 1f
const val NAME_LINES_COUNT = 2
