/*
 * Draws the bonus point transfer screen in Jetpack Compose as a one-way loop.
 * TransferAccountScreen binds TransferAccountViewModel, sends it the incoming result and every
 * user action as Intent values, and draws the State it exposes. Effects sent back are mapped onto
 * the three navigation callbacks the caller supplies. Root picks between the main Content and a
 * cover screen (progress, generic error or transfer error) from state.coverState. Content lays out
 * the balance card, a selectable row per month with its recipients, the add and confirm buttons,
 * and then the help, success and remove overlays driven by State flags.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDialogAnimatedVisibility
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Entry point of the screen. result is a value handed back to this destination and may be null.
 * The three callbacks are the only ways out: going back, opening the add-recipient screen with the
 * available points and a date string, and restarting the app.
 */
@Composable
fun TransferAccountScreen(
    result: TransferAccountViewModel.InputResult?,
    navigateBack: () -> Unit,
    navigateToTransferAddRecipient: (availablePoints: Int, date: String) -> Unit,
    restartApp: () -> Unit
) {
    // ViewModelScreen binds TransferAccountViewModel and provides the scope in which emitter,
    // state and handleEffects are used below.
    ViewModelScreen(TransferAccountViewModel::class) {
        // Обработка результата
        LaunchedEffect(result) {
            // The effect is keyed on result, so the intent is sent once when this composition
            // starts, even if result is null. It is sent again only when a different result value
            // arrives; recompositions with the same value send nothing.
            emitter(Intent.ReceiveResultIntent(result))
        }
        // Коллбеки
        val effectHandler: (Effect) -> Unit =
            remember(navigateBack, navigateToTransferAddRecipient, restartApp) {
                { effect ->
                    when (effect) {
                        is Effect.NavigateBackEffect -> navigateBack()
                        is Effect.NavigateToTransferAddRecipientEffect ->
                            navigateToTransferAddRecipient(
                                effect.availablePoints,
                                effect.date
                            )

                        is Effect.RestartAppEffect -> restartApp()
                    }
                }
            }
        // effectHandler is remembered against the three callbacks, so handleEffects gets the same
        // lambda across recompositions and a new one only when the caller passes new callbacks.
        // Each Effect maps to one callback, and the add-recipient effect passes its
        // availablePoints and date straight through.
        handleEffects(effectHandler)
        // Root only receives the current state and the emitter; it never touches the view model
        // directly.
        Root(state, emitter)
    }
}

// Lays out the app bar and the cover crossfade and routes cover states to their content.
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) = Column(
    modifier = Modifier.fillMaxSize().statusBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The app bar sits above the crossfade, so the title and back button stay the same whatever
    // cover state is shown.
    val title = stringResource(R.string.transfer_account_title)
    // Remembering on emitter keeps one back-click lambda while the emitter instance stays the
    // same, instead of building a new one on every recomposition.
    val onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
    CoralRegularAppBar(title = title, onBackClick = onBackClick)
    // Content is passed as the normal content, and the trailing lambda draws covers. Loading gets
    // a progress indicator, ErrorDefault gets CoralError with a retry, and ErrorBonusTransfer gets
    // ErrorScreen with that state's errorText.
    CoralCoverCrossfade(
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
        coverState = state.coverState,
        content = { Content(state, emitter) },
    ) { coverState ->
        when (coverState) {
            is State.CoverState.Loading -> CoralProgress()
            is State.CoverState.ErrorDefault -> {
                val errorData = coverState.errorData
                // The retry lambda is keyed on coverState as well as emitter. A new error state
                // with a different retryIntent therefore gets a new lambda rather than resending
                // the intent of an earlier error.
                val onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                CoralError(errorData = errorData, onRetry = onRetry)
            }
            is State.CoverState.ErrorBonusTransfer -> ErrorScreen(emitter, coverState.errorText)
        }
    }
}

/**
 * Main body of the screen. It emits a Column and then up to three overlay composables as siblings,
 * so the overlays are laid out by whatever container calls Content, not inside the Column.
 */
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Balance card: a header, the available point total with its icon, and a plural line for
        // reserved points. reservedBonuses is both the plural count and the format argument, so
        // with 50 the plural form for 50 is chosen and 50 is written into it.
        Card(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m,
                )
                .fillMaxWidth(),
            shape = CoralTheme.shapes.roundedMd,
            elevation = CardDefaults.cardElevation(defaultElevation = CoralTheme.dimens.xxs),
            border = BorderStroke(
                width = CoralTheme.dimens.line,
                color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
            ),
        ) {
            Column(
                modifier = Modifier.background(color = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
            ) {
                // Header.
                Text(
                    text = stringResource(id = R.string.transfer_account_card_title),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelMd,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CoralTheme.dimens.xl,
                            top = CoralTheme.dimens.xl,
                            bottom = CoralTheme.dimens.xl,
                        ),
                )

                // Points.
                Row(
                    modifier = Modifier.padding(start = CoralTheme.dimens.xl),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Icon.
                    Card(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(vertical = CoralTheme.dimens.xs),
                        shape = CoralTheme.shapes.roundedSm,
                        colors = CardDefaults.cardColors(
                            containerColor = CoralTheme.colors.asemanticBackgroundColorPistachioMute,
                        ),
                    ) {
                        // The icon is decorative, with no content description. It is fixed at 20
                        // dp inside a small tinted card that is centred vertically against the
                        // point total.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_app_transfer_points),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                        )
                    }

                    // Points text.
                    Text(
                        text = "${state.availableBonuses}",
                        style = CoralTheme.typography.headingXs,
                        color = CoralTheme.colors.asemanticForegroundColorPistachioSecondary,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = CoralTheme.dimens.s,
                                top = CoralTheme.dimens.xs,
                                bottom = CoralTheme.dimens.xs
                            )
                    )
                }

                // Reserved points.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.transfer_account_reserved_points,
                        count = state.reservedBonuses,
                        state.reservedBonuses,
                    ),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodyXs,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CoralTheme.dimens.xl,
                            bottom = CoralTheme.dimens.xl,
                        ),
                )
            }
        }

        // Section header row: weight(1f) gives the title all width left over, which keeps the help
        // icon at the end. Tapping the icon only sends ClickButtonHelpIntent; the help overlay
        // further down appears only while state.helpDialogIsVisible is true.
        Row(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                end = CoralTheme.dimens.s,
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Transfer name.
            Text(
                text = stringResource(id = R.string.transfer_account_transfer_points),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.headingXxs,
                modifier = Modifier
                    .padding(
                        top = CoralTheme.dimens.l,
                        bottom = CoralTheme.dimens.l,
                    )
                    .weight(1f)
            )

            // Help button.
            CoralIcon(
                icon = R.drawable.ic_app_help,
                tint = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                onClick = { emitter(Intent.ClickButtonHelpIntent) },
            )
        }

        // Content.
        LazyColumn(
            modifier = Modifier,
        ) {

            // Empty state.
            if (!state.recipientsIsNotEmpty) {
                // When recipientsIsNotEmpty is false, one spacer of dimens.l is added above the
                // months as extra top gap. After it comes one MonthItem per entry in
                // state.balances. The rows have no keys, so they are identified by position, and
                // every row gets the full recipients list.
                item {
                    Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
                }
            }

            // Items.
            itemsIndexed(
                items = state.balances,
            ) { index, _ ->
                MonthItem(state.balances[index], state.recipients, emitter, index)
            }

            // Add button.
            item {
                // The add-recipient button is always present after the month rows and only sends
                // ClickButtonAddRecipientIntent. Leaving for the add-recipient screen happens only
                // through the effect handler in TransferAccountScreen.
                CoralButton(
                    appearance = ButtonAppearance.SecondaryDefault,
                    text = stringResource(id = R.string.transfer_account_add_recipient_button),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_app_add),
                            contentDescription = null,
                        )
                    },
                    onClick = { emitter(Intent.ClickButtonAddRecipientIntent) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CoralTheme.dimens.l,
                            top = CoralTheme.dimens.xxl,
                            end = CoralTheme.dimens.l,
                        )
                )
            }

            // Confirm button.
            if (state.confirmButtonIsVisible) {
                // The confirm button is added only while confirmButtonIsVisible is true.
                // totalPoints fills the format argument of its label, so a total of 120 gives the
                // transfer_account_confirm_button text with 120 in it.
                item {
                    CoralButton(
                        text = stringResource(
                            id = R.string.transfer_account_confirm_button,
                            state.totalPoints,
                        ),
                        onClick = { emitter(Intent.ClickButtonConfirmIntent) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = CoralTheme.dimens.l)
                    )
                }
            }
        }
    }

    // Dialogs.
    CoralDialogAnimatedVisibility(visible = state.helpDialogIsVisible) {
        // The help overlay enters and leaves through CoralDialogAnimatedVisibility. Its close icon
        // only sends ClickActionCloseHelpIntent, so the overlay stays until the state flag turns
        // false.
        HelpScreen(
            onClickClose = { emitter(Intent.ClickActionCloseHelpIntent) },
        )
    }
    if (state.successDialogIsVisible) {
        // The success screen and the remove dialog are plain if blocks, not wrapped in the
        // animated visibility used for help. They appear and vanish with their flags.
        SuccessScreen(
            totalPoints = state.totalPoints,
            emitter = emitter,
        )
    }
    if (state.removeDialogIsVisible) {
        // The dialog keeps no selection of its own: it echoes state.recipientIndex back in the
        // remove intent, so the index held in State decides which recipient is removed.
        RemoveRecipientDialog(
            recipientIndex = state.recipientIndex,
            emitter = emitter,
        )
    }
}

// Draws a single month row of the transfer account list: its balance text,
// an optional warning, a selection icon, and the recipients when the row is checked.
@Composable
fun MonthItem(
    transferBalanceViewObject: State.TransferBalanceViewObject,
    recipients: List<State.TransferRecipientViewObject>,
    emitter: (Intent) -> Unit,
    index: Int,
) {
    // The whole month row is one click target with a rectangular ripple. It sends
    // ClickButtonMonthIntent with the row's position in state.balances, which is the only link
    // from the tap back to that balance.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(shape = CoralTheme.shapes.rectangle) { emitter(Intent.ClickButtonMonthIntent(index)) },
        contentAlignment = Alignment.TopStart,
    ) {
        // The text column takes weight(1f), so the radio image is pushed to the end of the row.
        Row(modifier = Modifier.padding(CoralTheme.dimens.l), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // monthResult is inserted into the transfer_account_item_month template. The fully
                // qualified R used in this function is the same class imported at the top.
                Text(
                    text = stringResource(
                        ru.garrorel.cc3.presentation.resources.R.string.transfer_account_item_month,
                        transferBalanceViewObject.monthResult
                    ),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd,
                )
                // The warning line shows only when warningIsVisible is set. remainingDays is both
                // plural count and argument, so with 3, as in the preview, the form for 3 is
                // chosen and shows 3.
                if (transferBalanceViewObject.warningIsVisible) {
                    Text(
                        text = pluralStringResource(
                            ru.garrorel.cc3.presentation.resources.R.plurals.transfer_account_item_warning,
                            transferBalanceViewObject.remainingDays,
                            transferBalanceViewObject.remainingDays,
                        ),
                        color = CoralTheme.colors.contentForegroundColorWarningSecondary,
                        style = CoralTheme.typography.bodySm,
                    )
                }
            }
            // The radio image only mirrors isChecked and has no click handler of its own; the Box
            // click around it handles selection.
            Image(
                painter = painterResource(
                    if (transferBalanceViewObject.isChecked) {
                        ru.garrorel.cc3.presentation.resources.R.drawable.img_app_radio_checked_red
                    } else {
                        ru.garrorel.cc3.presentation.resources.R.drawable.img_app_radio_unchecked
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(CoralTheme.dimens.common.iconSize).align(Alignment.CenterVertically)
            )
        }
        // Aligned to BottomCenter inside the Box, the divider lies on the bottom edge of the row
        // instead of taking space below it.
        CoralHorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter))
    }

    // Recipients are drawn only under a checked month and inside the same lazy item, so they
    // scroll together with that month. recipientsIndex is the position in the shared recipients
    // list, not within the month, so every checked month lists the same recipients with the same
    // indexes.
    if (transferBalanceViewObject.isChecked) {
        recipients.forEachIndexed { recipientsIndex, item ->
            RecipientItem(
                recipient = item,
                onDelete = { emitter(Intent.ClickButtonDeleteRecipientIntent(recipientsIndex)) },
            )
        }
    }
}

// A single transfer recipient row: avatar, name and id, points and a delete icon,
// followed by a divider.
@Composable
fun RecipientItem(
    recipient: State.TransferRecipientViewObject,
    onDelete: () -> Unit
) {
    // Avatar, then name and id stacked, then a weighted Spacer that pushes the point count and
    // delete icon to the end of the row.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CoralAvatarImage(
            Modifier
                .padding(start = CoralTheme.dimens.l)
                .size(CoralTheme.dimens.common.avatarSize)
                .align(Alignment.CenterVertically),
            recipient.avatar
        )
        Column(
            Modifier
                .background(
                    CoralTheme.colors.actionBackgroundColorNeutralInvertActive,
                    CoralTheme.shapes.rectangle
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top padding here and the bottom padding on the id give the row its vertical
            // space; the avatar and the icons add none.
            Text(
                modifier = Modifier
                    .padding(
                        start = CoralTheme.dimens.m,
                        top = CoralTheme.dimens.l
                    ),
                text = recipient.name,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
            Text(
                modifier = Modifier.padding(start = CoralTheme.dimens.m, bottom = CoralTheme.dimens.l),
                text = recipient.id,
                color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
                style = CoralTheme.typography.bodySm
            )
        }
        Spacer(Modifier.weight(1f))
        // points is both plural count and argument, so with 70 the form for 70 is chosen and 70 is
        // shown.
        Text(
            text = pluralStringResource(
                R.plurals.transfer_account_points, recipient.points, recipient.points
            ),
            color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
            style = CoralTheme.typography.bodySm
        )

        // The tap is routed through onDelete, which MonthItem builds with this recipient's index.
        // The icon itself has no notion of which recipient it belongs to.
        CoralIcon(
            Modifier.padding(end = CoralTheme.dimens.s),
            icon = R.drawable.ic_app_delete,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = { onDelete() }
        )
    }
    // The divider is a sibling of the Row, so RecipientItem emits two nodes into its caller's
    // layout, which in MonthItem is the lazy item's content.
    CoralHorizontalDivider()
}

/**
 * Confirmation shown before a recipient is removed. Remove sends ClickButtonRemoveIntent with
 * recipientIndex, and cancel sends DismissDialogRemoveIntent. Both buttons only send intents; the
 * dialog stays while removeDialogIsVisible is true in Content.
 */
@Composable
fun RemoveRecipientDialog(
    recipientIndex: Int,
    emitter: (Intent) -> Unit,
) {
    CoralMessageDialog(
        title = UiText(R.string.transfer_account_alert_dialog_title),
        message = UiText(R.string.transfer_account_alert_dialog_body),
        confirmButton = DialogButton(
            text = UiText(R.string.transfer_account_alert_dialog_remove_button),
            onClick = { emitter(Intent.ClickButtonRemoveIntent(recipientIndex)) },
        ),
        dismissButton = DialogButton(
            UiText(R.string.app_cancel),
            onClick = { emitter(Intent.DismissDialogRemoveIntent) },
        ),
    )
}

/**
 * Full-screen cover for ErrorBonusTransfer: a fixed title from resources, the errorText carried by
 * the state, and a bottom button that sends ClickButtonBackErrorIntent.
 */
@Composable
fun ErrorScreen(
    emitter: (Intent) -> Unit,
    errorText: UiText,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.xxl),
        ) {
            // fillMaxWidth followed by fillMaxSize(fraction) keeps the full width and limits the
            // height to imageSizeFraction of the height the Column makes available.
            Image(
                painter = painterResource(R.drawable.img_app_failure),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(CoralTheme.dimens.transferAccount.imageSizeFraction),
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.transfer_account_error_title),
                textAlign = TextAlign.Center,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            // errorText is resolved here with asString, so both resource-based and dynamic UiText
            // values show in the same way.
            Text(
                text = errorText.asString(),
                textAlign = TextAlign.Center,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd,
            )
        }

        // The button comes after the Column and is aligned to BottomEnd at full width. It sits
        // over the bottom of the Box regardless of how tall the centred content is.
        CoralButton(
            text = stringResource(R.string.transfer_account_error_button),
            onClick = { emitter(Intent.ClickButtonBackErrorIntent) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
        )
    }
}

// Confirmation screen: success image, title and body texts, and the confirm button.
@Composable
fun SuccessScreen(totalPoints: Int, emitter: (Intent) -> Unit) {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(
                color = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.xxl),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image has the same sizing as in ErrorScreen: full width, with its height capped
            // at imageSizeFraction of the available height.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(fraction = CoralTheme.dimens.transferAccount.imageSizeFraction),
                painter = painterResource(id = R.drawable.img_app_success),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(id = R.string.transfer_account_completed_title),
                style = CoralTheme.typography.labelLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            // totalPoints is both plural count and argument, so the preview's 1000 selects the
            // form for 1000 and shows 1000.
            Text(
                text = pluralStringResource(
                    R.plurals.transfer_account_completed_body,
                    totalPoints,
                    totalPoints,
                ),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center
            )
        }

        // The trailing lambda is the button's onClick and sends ClickButtonConfirmSuccessIntent.
        // The screen stays until successDialogIsVisible turns false in Content.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
            text = stringResource(id = R.string.transfer_account_success_button),
        ) {
            emitter(Intent.ClickButtonConfirmSuccessIntent)
        }
    }
}

/**
 * Help content drawn as a full-screen overlay. It has an app bar whose only action is close,
 * followed by three titled sections from string resources: deadlines, recipient with a note, and
 * rules.
 */
@Composable
fun HelpScreen(
    onClickClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CoralRegularAppBar(
            actions = {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    icon = R.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                    onClick = onClickClose,
                )
            },
        )
        // Section titles use padding on all sides and bodies only horizontal padding, so the gap
        // between sections comes from the titles.
        Text(
            modifier = Modifier.padding(all = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_title_deadlines),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXxs,
        )
        Text(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_body_deadlines),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
        Text(
            modifier = Modifier.padding(all = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_subtitle_recipient),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )
        Text(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_body_recipient),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
        Text(
            modifier = Modifier.padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.s,
            ),
            text = stringResource(id = R.string.transfer_account_dialog_note_recipient),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm,
        )
        Text(
            modifier = Modifier.padding(all = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_subtitle_rules),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )
        Text(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_body_rules),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // One balance is selected and shows the deadline warning, the other neither, so both looks
    // can be seen.
    val states = listOf(
        State.TransferBalanceViewObject(
            date = "2405",
            monthResult = "май",
            availableBonuses = 100,
            reservedBonuses = 0,
            isChecked = true,
            warningIsVisible = true,
            remainingDays = 3,
        ),
        State.TransferBalanceViewObject(
            date = "2406",
            monthResult = "июнь",
            availableBonuses = 200,
            reservedBonuses = 50,
            isChecked = false,
            warningIsVisible = false,
            remainingDays = 0,
        ),
    )
    // The first balance is the checked one, so both recipients belong under it, each with its own
    // point count for the plural text.
    val recipients = mutableListOf(
        State.TransferRecipientViewObject(
            id = "7863412",
            name = "Соколова Е.",
            avatar = "",
            points = 50,
        ),
        State.TransferRecipientViewObject(
            id = "2401321",
            name = "Морозов Д.",
            avatar = "",
            points = 70,
        ),
    )
    // coverState is Loading here, so the preview shows the progress cover over the content.
    val state = State(
        balances = states,
        recipients = recipients,
        coverState = State.CoverState.Loading,
        helpDialogIsVisible = false,
    )
    // Root and its children read dimens, colours, shapes and typography from CoralTheme, so each
    // preview renders inside CoralTheme.
    CoralTheme {
        Root(
            state = state,
            emitter = {},
        )
    }
}

@Preview
@Composable
private fun HelpScreenPreview() {
    CoralTheme {
        HelpScreen(
            onClickClose = {},
        )
    }
}

@Preview
@Composable
private fun SuccessScreenPreview() {
    CoralTheme {
        // 1000 drives the plural body text and its number.
        SuccessScreen(totalPoints = 1000, emitter = {})
    }
}

@Preview
@Composable
private fun ErrorScreenPreview() {
    CoralTheme {
        // UiText.Dynamic carries literal text instead of a resource id, which ErrorScreen shows
        // through asString.
        ErrorScreen(
            emitter = {},
            errorText = UiText.Dynamic("Не удалось загрузить счета.\nПроверьте подключение к интернету.")
        )
    }
}

@Preview
@Composable
private fun RemoveDialogPreview() {
    CoralTheme {
        // Index 0 only feeds the remove intent; the dialog's title, message and button texts do
        // not depend on it.
        RemoveRecipientDialog(
            recipientIndex = 0,
            emitter = {}
        )
    }
}
