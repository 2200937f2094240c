/*
 * Shows an offices map together with a bottom sheet holding one office's name, availability,
 * address, opening hours, phones and emails, and connects them to
 * OfficesAvailabilityDetailsViewModel through ViewModelScreen. State flows down from the view
 * model through Root and Content into the map and the sheet. User actions flow back up as Intent
 * values through the emitter. One-off effects from the view model are handled in handleEffects,
 * which either navigates back or launches an activity.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.details

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAvailability
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.screens.CoralOfficesMap
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Entry composable for the screen; navigateBack runs only when the view model sends
 * NavigateBackEffect.
 */
@Composable
fun OfficesAvailabilityDetailsScreen(
    navigateBack: () -> Unit,
) {
    ViewModelScreen(OfficesAvailabilityDetailsViewModel::class) {
        // Effects are handled as actions here rather than drawn from state, so each navigation or
        // activity launch happens when the effect arrives.
        handleEffects {
            when (it) {
                is Effect.NavigateBackEffect -> navigateBack()
                // Shows the effect's error text when no app can take the intent.
                is Effect.StartActivityEffect -> context.startActivity(it.intent) { context.showToast(it.errorText) }
            }
        }
        Root(
            state = state,
            emitter = emitter,
        )
    }
}

@Composable
private fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // statusBarsPadding keeps the map and sheet content clear of the system status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Content(
            state = state,
            emitter = emitter,
        )
    }
}

@Composable
private fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        CoralOfficesMap(
            state = state.mapState,
            // The clicked item id is not passed on; the view model resolves the selection itself
            onItemClick = remember(emitter) { { _: Long ->
                emitter(Intent.ClickMapItemIntent)
            } },
        )
        OfficeBottomSheet(
            state = state.bottomSheetState,
            emitter = emitter,
        )
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun OfficeBottomSheet(
    state: State.BottomSheetState,
    emitter: (Intent) -> Unit,
) {
    // Returning early takes the sheet out of composition entirely. Visibility therefore lives only
    // in state: after onDismiss the sheet stays shown until the view model sets isVisible to
    // false.
    if (!state.isVisible) return

    CoralBottomSheet(
        onDismiss = remember(emitter) { { emitter(Intent.DismissBottomSheetIntent) } }
    ) {
        Text(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.m,
            ),
            text = state.name.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )
        CoralHorizontalDivider()
        CoralAvailability(
            modifier = Modifier.padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m
            ),
            availability = state.availability,
        )
        CoralHorizontalDivider()
        // The address gets only top padding and the opening hours only bottom padding, so the two
        // lines read as one block between the dividers.
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.l,
                )
                .fillMaxWidth(),
            text = state.address,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.l,
                )
                .fillMaxWidth(),
            text = state.openingHours,
            color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
            style = CoralTheme.typography.bodySm,
        )
        CoralHorizontalDivider()
        // Phones are listed first, then emails. Each row uses its own string as the key, and
        // Compose rejects repeated keys in one LazyColumn. A given string may therefore appear
        // only once across both lists combined.
        LazyColumn {
            // Each row sends back the exact phone string it shows, so the view model can build its
            // intent from that value.
            items(state.phones, key = { it }) { phone ->
                ContactItem(
                    text = phone,
                    icon = R.drawable.ic_call,
                    onClick = { emitter(Intent.ClickButtonPhoneIntent(phone)) },
                )
            }
            items(state.emails, key = { it }) { email ->
                ContactItem(
                    text = email,
                    icon = R.drawable.ic_mail,
                    onClick = { emitter(Intent.ClickButtonEmailIntent(email)) },
                )
            }
        }
        // Keeps the last contact row and its divider away from the bottom edge of the sheet.
        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
    }
}

/**
 * A full-width clickable row with the text at the start and the icon at the end. A divider is
 * drawn after every row, including the last.
 */
@Composable
fun ContactItem(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick,
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) lets the text take all width the icon leaves free, which pushes the icon to
        // the end side. Start and end follow the layout direction, so in right-to-left locales the
        // icon sits on the left.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = CoralTheme.dimens.l),
            text = text,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
        // contentDescription is null, so accessibility services skip the icon and read only the
        // row's text.
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(CoralTheme.dimens.m),
            painter = painterResource(icon),
            contentDescription = null,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }
    CoralHorizontalDivider()
}

/**
 * Two previews render the same content under English and Arabic locales, the latter laid out right
 * to left.
 */
@Preview(locale = "en")
@Preview(locale = "ar")
@Composable
private fun Preview() {
    CoralTheme {

    }
}
