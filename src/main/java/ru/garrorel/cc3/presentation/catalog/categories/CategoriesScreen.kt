/*
 * Shows the catalog category list and turns taps into navigation. A view model from Koin supplies
 * the state and an intent emitter. Root stacks a search-style app bar above the list, and every
 * tap in either one is sent to the emitter as an intent rather than handled on the spot. The view
 * model answers with effects, which CategoriesScreen maps onto the navigation callbacks its caller
 * passed in. So state flows down, intents flow up, and navigation happens only through effects.
 */
package ru.garrorel.cc3.presentation.catalog.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralFakeSearchAppBar
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CategoriesScreen(
    navigateBack: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToProductList: (categoryId: String) -> Unit,
) {

    val context = LocalContext.current

    // The builder exposes the view model's state and emitter; effects from the view model go to its handler.
    val builder = koinViewModel<CategoriesViewModel>().let {
        Builder<Intent, Effect, State>(context, it.state, it.emitter).apply {
            it.handleEffects { effect -> effectsHandler(effect) }
        }
    }

    // Each effect kind calls exactly one caller-supplied callback; only the product-list effect
    // carries data, and its category id is forwarded unchanged.
    builder.handleEffects { effect ->
        when (effect) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.NavigateToSearchEffect -> navigateToSearch()
            is Effect.NavigateToProductListEffect -> navigateToProductList(
                effect.categoryId,
            )
        }
    }

    Root(builder.state, builder.emitter)
}

@Composable
private fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Keying remember on emitter keeps the same lambda instances across recompositions, so the
        // app bar sees stable click parameters until the emitter itself changes.
        val onSearch: () -> Unit = remember(emitter) { { emitter(Intent.ClickAppBarSearchIntent) } }
        val onBack: () -> Unit = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        CoralFakeSearchAppBar(
            modifier = Modifier.padding(end = CoralTheme.dimens.l),
            hint = UiText(R.string.app_search_hint),
            onClick = onSearch,
            onBackClick = onBack,
        )

        Content(state, emitter)
    }
}

@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {

    // The list-building lambda is remembered against both state and emitter, so every new state
    // object rebuilds it: one header item holding the title, then one row per category.
    val content: LazyListScope.() -> Unit = remember(state, emitter) {
        {

            item {
                Text(
                    modifier = Modifier.padding(
                        top = CoralTheme.dimens.l,
                        start = CoralTheme.dimens.l,
                        end = CoralTheme.dimens.l,
                        bottom = CoralTheme.dimens.l,
                    ),
                    text = state.title,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.headingXxs,
                )
            }
            // Rows are keyed by category code, so codes must be unique within a state, since
            // LazyColumn rejects duplicate keys. With an empty categories list, only the title
            // header is shown.
            items(
                count = state.categories.size,
                key = { index -> state.categories[index].code },
            ) { index ->
                CategoryItem(state.categories[index], emitter)
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = content,
    )
}

// One category row; a click opens the product list of its section code.
@Composable
private fun CategoryItem(category: State.CategoryViewObject, emitter: (Intent) -> Unit) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable { emitter(Intent.ClickItemCategoryIntent(category.code)) }
            .padding(CoralTheme.dimens.l),
        text = category.name,
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.bodyMd,
    )
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // The default State and a no-op emitter make the preview render without a view model;
        // clicks in it do nothing.
        Root(state = State(), emitter = {})
    }
}
