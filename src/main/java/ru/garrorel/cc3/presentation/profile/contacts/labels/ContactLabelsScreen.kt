/*
 * Draws a contact labels screen with a back app bar above either a loading or error cover or the
 * main content. The main content shows labels as selectable chips, a button to add a label, a save
 * button and, when the state asks for it, a bottom sheet with a text field for a new label.
 * ContactLabelsScreen gets the view model from Koin, wraps its state and emitter in a Builder, and
 * maps the three navigation effects to the callbacks it was given. Every user action becomes an
 * Intent passed to the emitter. The composables keep no UI state beyond remembered lambdas and
 * redraw from the State they receive.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.profile.contacts.labels.Intent.ChangeTextLabelIntent
import ru.garrorel.cc3.presentation.profile.contacts.labels.Intent.ClickBackAppBarIntent
import ru.garrorel.cc3.presentation.profile.contacts.labels.Intent.ClickButtonAddLabelIntent
import ru.garrorel.cc3.presentation.profile.contacts.labels.Intent.ClickButtonConfirmIntent
import ru.garrorel.cc3.presentation.profile.contacts.labels.Intent.ClickButtonLabelIntent
import ru.garrorel.cc3.presentation.profile.contacts.labels.Intent.ConfirmDialogAddLabelIntent
import ru.garrorel.cc3.presentation.profile.contacts.labels.Intent.DismissDialogAddLabelIntent
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Entry point for navigation: the caller supplies what to do on going back, on sending a result
 * and on restarting the app, and the screen calls each one only when the matching effect arrives.
 */
@Composable
fun ContactLabelsScreen(
    navigateBack: () -> Unit,
    sendResult: () -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<ContactLabelsViewModel>()
    // The builder is created here on every composition of this function from the view model's
    // state and emitter; its state and emitter are what Root receives.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // Effects emitted by the view model are forwarded to the builder's handler
    val effectsHandler = remember(builder) { { effect: Effect -> builder.effectsHandler(effect) } }
    viewModel.handleEffects(effectsHandler)
    // Keyed on the three callbacks, so the mapping is rebuilt only when the caller passes new
    // ones; each of the three effects maps to exactly one callback.
    val handleEffect = remember(navigateBack, sendResult, restartApp) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.SendResultEffect -> sendResult()
                is Effect.RestartAppEffect -> restartApp()
            }
        }
    }
    builder.handleEffects(handleEffect)

    Root(
        state = builder.state,
        emitter = builder.emitter
    )
}

/**
 * Places the app bar above a crossfade between the content and a cover, and state.coverState
 * decides which of the two CoralCoverCrossfade shows.
 */
@Suppress("LongMethod")
@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {

        // Remembered per emitter, so the app bar keeps getting the same lambda while the emitter
        // does not change.
        val onBack = remember(emitter) { { emitter(ClickBackAppBarIntent) } }
        val titleAppbar = stringResource(id = R.string.contact_labels_title)
        CoralRegularAppBar(title = titleAppbar, onBackClick = onBack)

        // The cover branch handles two states: Loading shows a progress indicator, and Error shows
        // the error data with a retry that re-emits the intent carried by that error state, so the
        // view model decides what retry does. The retry lambda is also keyed on coverState, so a
        // new error with a different intent gets a new lambda.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = coverState.errorData,
                        onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                    )
                }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {

        // A chip tap carries the label id together with its current selection flag, so the view
        // model receives the state the chip had when tapped and can decide the toggle from it.
        val onLabelClick = remember(emitter) {
            { id: Long, isSelected: Boolean -> emitter(ClickButtonLabelIntent(id, isSelected)) }
        }

        Labels(
            labels = state.labels,
            onClick = onLabelClick
        )

        // Only emits ClickButtonAddLabelIntent; the bottom sheet appears once the view model sets
        // bottomSheetIsActive.
        CoralButton(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(
                    top = CoralTheme.dimens.xxl,
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                )
                .fillMaxWidth(),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(R.string.contact_labels_add_button),
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_app_plus_sm),
                    contentDescription = null
                )
            },
            onClick = remember(emitter) { { emitter(ClickButtonAddLabelIntent) } }
        )

        // Weight 1 makes this spacer take all remaining height, which pushes the save button to
        // the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        // Emits ClickButtonConfirmIntent; what saving does and which effect follows is left to the
        // view model.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            text = stringResource(R.string.profile_edit_button_save),
            onClick = remember(emitter) { { emitter(ClickButtonConfirmIntent) } }
        )

        // The sheet is part of the composition only while bottomSheetIsActive is true. Dismissing
        // emits an intent instead of hiding the sheet locally, so it stays open until the state
        // flag changes.
        if (state.bottomSheetIsActive) {
            CoralBottomSheet(
                onDismiss = remember(emitter) { { emitter(DismissDialogAddLabelIntent) } }
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                            .padding(
                                start = CoralTheme.dimens.l,
                            ),
                        text = stringResource(
                            id = R.string.contact_labels_title_bottom_sheet,
                        ),
                        style = CoralTheme.typography.labelLg,
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    )
                }
                // A controlled field: it shows state.label.label, and every keystroke is sent as
                // ChangeTextLabelIntent, so the shown text changes only after the view model
                // writes it back to state. The error styling and supporting text also come from
                // state.
                CoralTextField(
                    modifier = Modifier
                        .padding(
                            start = CoralTheme.dimens.l,
                            end = CoralTheme.dimens.l,
                            top = CoralTheme.dimens.l
                        )
                        .defaultMinSize(minHeight = CoralTheme.dimens.xxl)
                        .fillMaxWidth(),
                    value = state.label.label,
                    hintText = UiText(R.string.contact_labels_hint),
                    supportingText = state.supportingText,
                    isError = state.isError,
                    onValueChange = remember(emitter) { { emitter(ChangeTextLabelIntent(it)) } }
                )

                Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

                // Enabled by state.saveButtonIsActive, so the view model decides when the entered
                // text may be added.
                CoralButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(CoralTheme.dimens.l),
                    text = stringResource(id = R.string.profile_edit_button_add_label),
                    enabled = state.saveButtonIsActive,
                    onClick = remember(emitter) { { emitter(ConfirmDialogAddLabelIntent) } }
                )
            }
        }
    }
}

/**
 * An empty list shows a placeholder text instead of the flow row. Otherwise the chips wrap onto
 * new lines, spaced by dimens.s both across and down.
 */
@Composable
fun Labels(
    labels: List<State.LabelViewObject>,
    onClick: (Long, Boolean) -> Unit
) {

    if (labels.isEmpty()) {
        Text(
            modifier = Modifier.padding(
                top = CoralTheme.dimens.m,
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l
            ),
            text = stringResource(R.string.contact_labels_empty_list),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
        )
    } else {
        FlowRow(
            modifier = Modifier.padding(
                top = CoralTheme.dimens.l,
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l
            ),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
            verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s)
        ) {

            // Each chip's click lambda is remembered with onClick and the item as keys, so a label
            // whose id, text or selection changes gets a fresh lambda holding the new values. For
            // example, an item with id 1 and isSelected true sends onClick(1, true).
            labels.forEach { item ->
                LabelItemEdit(
                    text = item.label,
                    isSelected = item.isSelected,
                    onClick = remember(onClick, item) { { onClick(item.id, item.isSelected) } }
                )
            }
        }
    }
}

/**
 * Draws one chip whose colours and end padding depend on isSelected. A selected chip uses the
 * primary background, a contrasting text colour and a trailing close icon. An unselected chip uses
 * the neutral subtle background and the neutral foreground text colour.
 */
@Composable
fun LabelItemEdit(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    val backgroundColor = if (isSelected) {
        CoralTheme.colors.actionBackgroundColorPrimarySolidNormal
    } else {
        CoralTheme.colors.actionBackgroundColorNeutralSubtleNormal
    }
    val textColor = if (isSelected) {
        CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal
    } else {
        CoralTheme.colors.actionForegroundColorNeutralNormal
    }
    // A selected chip gets the smaller end padding, dimens.s instead of dimens.l, which leaves
    // room for the close icon and trailing spacer that only selected chips have.
    val paddingEnd = if (isSelected) {
        CoralTheme.dimens.s
    } else {
        CoralTheme.dimens.l
    }
    val shape = RoundedCornerShape(CoralTheme.dimens.s)
    val cardColors = CardDefaults.cardColors(containerColor = backgroundColor)
    Card(
        shape = shape,
        colors = cardColors,
        modifier = Modifier.rippleClickable(shape = CoralTheme.shapes.roundedMd, onClick = onClick)
    ) {

        Row {

            Text(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.s,
                    bottom = CoralTheme.dimens.s,
                    end = paddingEnd
                ),
                text = text,
                style = CoralTheme.typography.labelMd,
                color = textColor
            )

            if (isSelected) {
                // The tint matches the selected text colour. With a null contentDescription,
                // accessibility services do not announce the icon separately from the label text.
                Icon(
                    modifier = Modifier
                        .size(CoralTheme.dimens.xl)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = R.drawable.ic_app_close_sm),
                    contentDescription = null,
                    tint = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal
                )

                // Adds dimens.s of trailing space after the icon so the icon does not touch the
                // chip's edge.
                Spacer(modifier = Modifier.padding(end = CoralTheme.dimens.s))
            }
        }
    }
}

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun Preview() {

    // Preview with one unselected and one selected label, so both chip styles and the close icon
    // are visible. supportingText is empty, so no helper text is set.
    val state = State(
        labels = listOf(
            State.LabelViewObject(
                id = 0L,
                label = "Коло-вада"
            ),
            State.LabelViewObject(
                id = 1L,
                label = "Майндсет",
                isSelected = true
            )
        ),
        supportingText = UiText.EMPTY
    )

    // Root is called directly, so the preview needs no view model or Koin setup. The emitter does
    // nothing, so taps in the preview have no effect.
    CoralTheme {
        Root(
            state = state,
            emitter = {}
        )
    }
}
