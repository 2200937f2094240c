/*
 * Builds an information menu screen with Jetpack Compose. InformationScreen binds
 * InformationViewModel through ViewModelScreen, turns its effects into the two navigation
 * callbacks, and passes state and emitter on to Root. Root places an app bar above Content, which
 * lists state.informationItems as clickable rows. Every tap, whether on the back arrow or on a
 * row, leaves the UI only as an Intent through emitter, and navigation happens only when a
 * matching Effect comes back.
 */
package ru.garrorel.cc3.presentation.profile.information

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun InformationScreen(
    navigateBack: () -> Unit,
    navigateFromMenu: (State.InformationType) -> Unit,
) {
    ViewModelScreen(InformationViewModel::class) {
        // The handler is remembered with both callbacks as keys, so the same lambda is reused
        // across recompositions and rebuilt only when either callback changes.
        // NavigateFromMenuEffect forwards its type unchanged to navigateFromMenu.
        handleEffects(
            remember(navigateBack, navigateFromMenu) {
                { effect: Effect ->
                    when (effect) {
                        is Effect.NavigateBackEffect -> navigateBack()
                        is Effect.NavigateFromMenuEffect -> navigateFromMenu(effect.type)
                    }
                }
            }
        )
        Root(state, emitter)
    }
}

@Composable
internal fun Root(state: State, emitter: (Intent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CoralRegularAppBar(
            title = stringResource(R.string.information_title),
            onBackClick = remember(emitter) { {
                emitter(Intent.ClickBackAppBarIntent)
            }  },
        )

        Content(state, emitter)
    }
}

@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn {
            // The item's type goes into the click intent, though the row shows only its titleRes.
            items(state.informationItems) {
                // Here it is the current element of informationItems, so the intent carries that
                // row's own type.
                InformationItem(
                    nameId = it.titleRes,
                    onClick = {
                        emitter(Intent.ClickItemInfoIntent(it.type))
                    },
                )
            }
        }
    }
}

@Composable
fun InformationItem(
    @StringRes nameId: Int,
    onClick: () -> Unit,
) {
    // The ripple and click cover the whole row, so tapping either the title or the arrow sends the
    // same intent.
    Row(
        Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(nameId),
            modifier = Modifier
                .weight(1f)
                .padding(CoralTheme.dimens.l),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            overflow = TextOverflow.Ellipsis,
            style = CoralTheme.typography.bodyMd,
        )

        Icon(
            painter = painterResource(R.drawable.ic_app_arrow_forward),
            contentDescription = null,
            modifier = Modifier
                .padding(end = CoralTheme.dimens.l)
                .align(Alignment.CenterVertically)
                .size(CoralTheme.dimens.common.iconSize),
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }
    // The divider follows the Row inside the same lazy item, so every row has a line under it,
    // including the last one.
    CoralHorizontalDivider(
    )
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {

    }
}
