/*
 * Shows a searchable list of countries with flags and phone codes and hands the picked country's
 * id back to the caller. MasksScreen gets MasksViewModel from Koin and wraps its state and emitter
 * in a Builder. It routes the view model's effects through that builder and turns navigation and
 * result effects into the two callbacks. Root only draws state and turns each tap or text change
 * into an Intent passed to emitter, so filtering and selection are decided in the view model.
 * CountryItem draws one row with a divider under it.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralFlagImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.extensions.isLandscape
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun MasksScreen(navigateBack: () -> Unit, sendResult: (String) -> Unit) {
    // Read here because Builder takes a Context when it is built.
    val context = LocalContext.current
    val vm = koinViewModel<MasksViewModel>()
    // The type parameters bind the builder to this screen's Intent, Effect and State. The state
    // and emitter later passed to Root come from this builder receiver.
    val builder = Builder<Intent, Effect, State>(context, vm.state, vm.emitter)

    with(builder) {
        // Connects the view model's effects to the builder's effectsHandler. The block below then
        // reacts to them.
        vm.handleEffects { effectsHandler(it) }
        handleEffects {
            // Closing calls navigateBack. A picked country passes its countryId to sendResult.
            when (it) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.SendResultEffect -> sendResult(it.countryId)
            }
        }
        Root(state, emitter)
    }
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // with(state) lets countries be read without qualification.
    with(state) {
        // In landscape all system bars are padded, since the navigation bar can sit at the side.
        // In portrait only the status bar is padded, and the lists add the bottom navigation-bar
        // inset through their content padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (isLandscape()) Modifier.systemBarsPadding()
                    else Modifier.statusBarsPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CoralRegularAppBar {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    icon = R.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = { emitter(Intent.ClickActionCloseIntent) },
                )
            }

            // The search field floats above the list (zIndex 1) in the same Box. The list's top
            // content padding equals the field's height, so the first row starts below the field
            // and scrolled rows pass under it.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                CoralSearchTextField(
                    modifier = Modifier
                        .padding(horizontal = CoralTheme.dimens.l)
                        .zIndex(1f),
                    hintText = UiText(R.string.masks_search_hint),
                    onValueChange = { newText -> emitter(Intent.ChangeTextSearchIntent(newText)) },
                )
                LazyColumn(
                    modifier = Modifier.padding(top = CoralTheme.dimens.m),
                    contentPadding = PaddingValues(
                        top = CoralTheme.dimens.common.textFieldRegularHeight,
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                    ),
                ) {
                    // Adds an extra m gap on top of that padding so the first row does not touch
                    // the field.
                    item { Spacer(modifier = Modifier.height(CoralTheme.dimens.m)) }
                    // Keying by id lets rows keep their identity when the filtered list changes.
                    // LazyColumn throws on duplicate keys, so ids must be unique.
                    items(countries, key = { it.id }) { country ->
                        CountryItem(
                            country = country,
                            onClick = { emitter(Intent.ClickItemCountryIntent(country.id)) },
                        )
                    }
                }
            }

            CoralSearchTextField(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                ),
                hintText = UiText(R.string.masks_search_hint),
                onValueChange = { newText -> emitter(Intent.ChangeTextSearchIntent(newText)) },
            )
            LazyColumn(contentPadding = WindowInsets.navigationBars.asPaddingValues()) {
                items(countries, key = { it.id }) { country ->
                    CountryItem(country = country, onClick = {})
                }
            }
        }
    }
}

@Composable
fun CountryItem(country: State.CountryViewObject, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Click and ripple are applied before the padding, so the whole padded row responds to
        // taps.
        Row(
            modifier = Modifier
                .rippleClickable(CoralTheme.shapes.rectangle, { onClick() })
                .padding(CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CoralFlagImage(
                modifier = Modifier.align(Alignment.CenterVertically),
                flag = country.flag,
            )
            // weight(1f) gives the name all the width left after the flag and the code. It is cut
            // to one ellipsized line, so a long name never pushes the phone code out of view.
            Text(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.m)
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                text = country.name,
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = country.phoneCode,
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        }
    }
    // Emitted after the Box, so in a LazyColumn item each row is followed by its own divider.
    CoralHorizontalDivider()
}

@Preview
@Composable
private fun Preview() {
    // Renders only an empty themed container, with no screen content.
    CoralTheme { }
}
