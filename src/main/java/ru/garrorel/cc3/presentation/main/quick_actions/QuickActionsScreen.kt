/*
 * Draws a screen where the user turns quick actions on or off, grouped in sections, and then
 * presses an accept button. QuickActionsScreen gets its view model from Koin, wraps its state and
 * emitter in a Builder, and hands effects to that builder. Root, Content, SectionName and
 * SwitchItem only read State. Every user action goes back up as an Intent through the emitter.
 * Leaving the screen happens only when a NavigateBackEffect reaches the when block below, which
 * then calls the caller's navigateBack.
 */
package ru.garrorel.cc3.presentation.main.quick_actions

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import org.koin.androidx.compose.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Upper limit on how many lines a switch label may take; any text beyond two lines is cut off
 * rather than making the row taller.
 */
const val TEXT_MAX_LINES: Int = 2

@Composable
fun QuickActionsScreen(
        navigateBack: () -> Unit
) {
    val context = LocalContext.current
    // koinViewModel resolves the instance for the current ViewModelStoreOwner, so recomposition
    // gets the same view model back instead of a new one.
    val viewModel = koinViewModel<QuickActionsViewModel>()
    // The Builder is typed on this screen's Intent, Effect and State and gets the view model's
    // state and emitter. The UI below uses the builder's state and emitter, not the view model's
    // directly.
    Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter).also { builder ->
        viewModel.handleEffects { builder.effectsHandler(it) }
        // Back navigation goes to the caller's lambda, so this screen holds no navigation object
        // itself. A new Effect subtype does nothing until it gets a branch here.
        builder.handleEffects {
            when (it) {
                is Effect.NavigateBackEffect -> navigateBack()
            }
        }

        Root(builder.state, builder.emitter)
    }
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // statusBarsPadding pushes the app bar below the system status bar on edge-to-edge layouts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow does not call navigateBack itself; it emits an intent, and leaving the
        // screen waits for the matching effect.
        CoralRegularAppBar(
            title = stringResource(R.string.quick_actions_title),
            onBackClick = {
                emitter(Intent.ClickBackAppBarIntent)
            }
        )
        Content(state, emitter)
    }
}

@Composable
private fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // The Box lets the accept button sit on top of the scrolling column, aligned to the Box's
    // bottom edge, instead of scrolling with the list.
    Box(contentAlignment = Alignment.TopStart) {
        // rememberScrollState keeps the scroll offset across recompositions. The bottom padding
        // adds room at the end of the list near the button.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = CoralTheme.dimens.common.columnContentBottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            /*
            Subtitle
             */
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = CoralTheme.dimens.l,
                        vertical = CoralTheme.dimens.s
                    ),
                text = stringResource(R.string.quick_actions_subtitle),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd,
            )
            // padding(s) pads all four sides, so this empty spacer is 2×s tall; if s were 8dp, the
            // gap would be 16dp.
            Spacer(modifier = Modifier.padding(CoralTheme.dimens.s))
            /*
            Sections
             */
            state.sections.forEach {
                // Sections are drawn in list order. An empty list leaves only the subtitle and the
                // button.
                SectionName(
                    it.titleId,
                    it.subtitleId,
                    it.switches,
                    emitter
                )
            }
        }
        /*
        Accept Button
         */
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(CoralTheme.dimens.l),
            text = stringResource(R.string.quick_actions_accept_button),
            onClick = {
                emitter(Intent.ClickButtonAcceptIntent)
            }
        )
    }
}

/**
 * Emits its texts, spacer and rows straight into the caller's Column with no container of its own,
 * so it relies on the parent's vertical layout.
 */
@Composable
fun SectionName(
    @StringRes titleId: Int,
    @StringRes subtitleId: Int,
    switchers: List<State.SwitchViewObject>,
    emitter: (Intent) -> Unit
) {
    /*
    Section Title
     */
    Text(
        modifier = Modifier
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l
            ),
        text = stringResource(titleId),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.labelLg,
    )
    /*
    Section Subtitle
     */
    Text(
        modifier = Modifier
            .padding(
                horizontal = CoralTheme.dimens.l
            ),
        text = stringResource(subtitleId),
        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
        style = CoralTheme.typography.bodySm,
    )
    Spacer(modifier = Modifier.padding(CoralTheme.dimens.s))
    /*
    Switches
     */
    switchers.forEach {
        // The handler carries only the action type, not a new value. Which way the switch flips is
        // decided elsewhere, and the switch shows whatever isChecked the next State holds.
        SwitchItem(
            it.nameId,
            it.isChecked,
            {
                // The lambda declares no parameter, so it here is the SwitchViewObject from
                // forEach.
                emitter(Intent.ChangeCheckedSwitchIntent(it.type))
            }
        )
    }
}

/**
 * Rows have a fixed height from the theme; with TEXT_MAX_LINES at 2, the label fits beside the
 * switch.
 */
@Composable
fun SwitchItem(
    @StringRes nameId: Int,
    isChecked: Boolean,
    onCheckedChange: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CoralTheme.dimens.l)
            .height(CoralTheme.dimens.common.itemHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the label all width the switch leaves free, so long names wrap instead
        // of pushing the switch off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(nameId),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
                maxLines = TEXT_MAX_LINES
            )
        }
        // The switch's own new value is dropped; the click only reports that it happened.
        CoralSwitch(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .wrapContentSize()
                .padding(horizontal = CoralTheme.dimens.l),
            isChecked = isChecked,
            onCheckedChange = { onCheckedChange() }
        )
    }
    // Each row, the last included, gets a divider under it.
    CoralHorizontalDivider()
}

/**
 * Fixed size preview with sample data. The emitter is empty, so tapping in the preview changes
 * nothing.
 */
@Preview(name = "Default", showBackground = true, widthDp = 411, heightDp = 864)
@Composable
private fun Preview() {
    CoralTheme {
        Root(
            State(
                sections = listOf(
                    State.SectionViewObject(
                        titleId = R.string.emergency_title,
                        subtitleId = R.string.quick_actions_emergency_sub_title,
                        switches = listOf(
                            State.SwitchViewObject(R.string.call_112, QuickActionType.CORAL_WALLET, false),
                            State.SwitchViewObject(R.string.call_sms, QuickActionType.TRANSFER_ACCOUNT, true),
                            State.SwitchViewObject(R.string.call_locator, QuickActionType.MARKUP, false)
                        )
                    ),
                    State.SectionViewObject(
                        titleId = R.string.social_media_title,
                        subtitleId = R.string.quick_actions_social_media_sub_title,
                        switches = listOf(
                            State.SwitchViewObject(R.string.grif_chats, QuickActionType.CONTACTS, true),
                            State.SwitchViewObject(R.string.catalog, QuickActionType.ORDER_HISTORY, false)
                        )
                    )
                )
            ),
            {}
        )
    }
}
