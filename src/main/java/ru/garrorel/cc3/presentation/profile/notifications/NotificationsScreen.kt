/*
 * Shows the user's notifications on a profile screen and sends every user action back as an
 * Intent. NotificationsScreen gets the view model from Koin, wraps its state and emitter in a
 * Builder, and turns effects into the navigation callbacks its caller passes in. Root draws the
 * app bar and lets a cover crossfade switch between the content and a loading or error cover.
 * Content shows either an empty placeholder or the list, together with the details bottom sheet
 * and the read-all confirmation dialog. The layout composables keep no state of their own and
 * redraw only from State, so the previews can drive Root with fixed states.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralEmpty
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Most lines a notification body may take in a list row; longer text ends with an ellipsis.
 */
internal const val LINES_COUNT = 2

@Composable
internal fun NotificationsScreen(
    navigateBack: () -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<NotificationsViewModel>()
    // Root receives the builder's state and emitter rather than the view model's, so the UI
    // reaches the view model only through this builder.
    val builder = Builder<Intent, Effect, State>(
        context = context,
        state = viewModel.state,
        emitter = viewModel.emitter
    )
    // The handler is read on every call, so the one installed by builder.handleEffects below is used
    viewModel.handleEffects(remember(builder) { { builder.effectsHandler(it) } })
    // Each effect becomes a call to a callback from the caller, so leaving the screen and
    // restarting the app are handled outside this file.
    builder.handleEffects { effect ->
        when (effect) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.RestartAppEffect -> restartApp()
        }
    }

    Root(
        state = builder.state,
        emitter = builder.emitter
    )
}

/**
 * Root takes state and an emitter as plain parameters, which lets the previews render it with a
 * fixed State and a no-op emitter.
 */
@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        // The back click is sent as an intent instead of calling navigateBack here, so whatever
        // handles intents decides whether to leave.
        CoralRegularAppBar(
            title = stringResource(id = R.string.notifications_title),
            onBackClick = {
                emitter(Intent.ClickBackAppBarIntent)
            }
        ) {
            // The read-all icon depends only on a flag in State; this code does not work out from
            // the list whether anything is unread.
            if (state.isActionButtonVisible) {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    icon = R.drawable.ic_notifications_read_all,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = {
                        emitter(Intent.ClickActionReadAllIntent)
                    }
                )
            }
        }

        // Both branches are always supplied; CoralCoverCrossfade picks one from coverState and
        // passes the current cover to the lambda below.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(
                    state = state,
                    emitter = emitter
                )
            },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> {
                        CoralProgress()
                    }
                    is State.CoverState.ErrorFullScreen -> {
                        // Retry sends the intent stored in the cover state, so each failed load
                        // can carry its own retry action.
                        CoralError(
                            errorData = coverState.errorData,
                            onRetry = {
                                emitter(coverState.retryIntent)
                            }
                        )
                    }
                    is State.CoverState.ErrorDialog -> {
                        ErrorDialog(
                            data = coverState.errorData,
                            onDismiss = {
                                emitter(Intent.DismissDialogErrorIntent)
                            }
                        )
                    }
                }
            }
        )
    }
}

@Composable
internal fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // The bottom sheet and the confirm dialog are composed only in the non-empty branch, so with
    // zero notifications neither can appear, whatever their flags say.
    if (state.notifications.isEmpty()) {
        CoralEmpty(
            title = UiText(R.string.notifications_empty_title),
            subtitle = UiText(R.string.notifications_empty_message),
            image = R.drawable.img_notifications
        )
    } else {
        // Rows carry no key and a click sends the row's position, so the handler must read the
        // index against the same list; tapping the third row sends ClickItemNotificationIntent(2).
        LazyColumn(
            modifier = Modifier.padding(top = CoralTheme.dimens.s),
            content = {
                val notifications = state.notifications
                itemsIndexed(notifications) { index, notification ->
                    NotificationItem(
                        notification = notification,
                        onClick = {
                            emitter(Intent.ClickItemNotificationIntent(index))
                        }
                    )
                }
            }
        )

        // Always called here; DetailsBottomSheet checks isVisible itself and draws nothing when it
        // is hidden.
        DetailsBottomSheet(
            state = state.notificationBottomSheetState,
            emitter = emitter
        )

        // Confirming and dismissing send different intents, and it is up to State to clear
        // isConfirmDialogVisible afterwards.
        if (state.isConfirmDialogVisible) {
            ConfirmDialog(
                onClickConfirm = {
                    emitter(Intent.ClickDialogButtonConfirmIntent)
                },
                onDismiss = {
                    emitter(Intent.DismissDialogConfirmIntent)
                }
            )
        }
    }
}

/**
 * Draws one list row followed by a divider, so every item, the last one included, ends with a
 * divider line.
 */
@Composable
internal fun NotificationItem(
    notification: State.NotificationViewObject,
    onClick: () -> Unit,
) {
    // rippleClickable comes before padding, so the touch area and ripple cover the horizontal
    // padding as well as the content.
    Row(
        modifier = Modifier
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick
            )
            .padding(horizontal = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the arrow leaves, which keeps the arrow
        // at the right edge even for long titles.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = CoralTheme.dimens.m),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Unread items get a small circle plus a spacer before the title; read items start
                // the title at the left edge.
                if (!notification.isRead) {
                    Box(
                        modifier = Modifier
                            .size(CoralTheme.dimens.s)
                            .background(
                                color = CoralTheme.colors.actionBackgroundColorNegativeNormal,
                                shape = CoralTheme.shapes.circle
                            )
                    )
                    Spacer(modifier = Modifier.size(CoralTheme.dimens.xs))
                }
                Text(
                    text = notification.title,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CoralTheme.typography.bodyMd
                )
            }
            Spacer(modifier = Modifier.size(CoralTheme.dimens.xs))
            Text(
                text = notification.body,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = LINES_COUNT,
                style = CoralTheme.typography.bodySm
            )
            // createdAt is shown exactly as it arrives, with no formatting or line limit here.
            Text(
                text = notification.createdAt,
                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                style = CoralTheme.typography.bodySm
            )
        }

        // The arrow is decorative, so its null contentDescription makes accessibility services
        // skip it.
        Icon(
            painter = painterResource(id = R.drawable.ic_app_arrow_forward),
            contentDescription = null,
            modifier = Modifier.size(CoralTheme.dimens.common.iconSize),
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }
    CoralHorizontalDivider()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DetailsBottomSheet(
    state: State.NotificationBottomSheetState,
    emitter: (Intent) -> Unit
) {
    // The early return composes nothing while the sheet is hidden; closing it only sends an intent
    // and waits for State to turn isVisible off.
    if (!state.isVisible) return

    CoralBottomSheet(
        onDismiss = {
            emitter(Intent.DismissDialogNotificationIntent)
        },
        content = {
            Text(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m
                ),
                text = state.title,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg
            )
            Text(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m
                ),
                text = state.message,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
        }
    )
}

/**
 * The OK button and an outside dismissal share onDismiss, so both lead to
 * DismissDialogErrorIntent.
 */
@Composable
private fun ErrorDialog(
    data: ErrorData,
    onDismiss: () -> Unit,
) {
    CoralMessageDialog(
        title = data.title,
        message = data.message,
        confirmButton = DialogButton(
            text = UiText(R.string.app_ok),
            onClick = onDismiss
        ),
        onDismiss = onDismiss
    )
}

/**
 * Cancel and an outside dismissal both call onDismiss, and only the Yes button calls
 * onClickConfirm.
 */
@Composable
private fun ConfirmDialog(
    onClickConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    CoralMessageDialog(
        title = UiText(R.string.notifications_confirm_dialog_title),
        message = UiText(R.string.notifications_confirm_dialog_message),
        confirmButton = DialogButton(
            text = UiText(R.string.app_yes),
            onClick = onClickConfirm
        ),
        dismissButton = DialogButton(
            text = UiText(R.string.app_cancel),
            onClick = onDismiss
        ),
        onDismiss = onDismiss
    )
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // A single unread item with a long body, so the preview shows the unread dot and the two-line
    // ellipsis.
    val state = State(
        notificationBottomSheetState = State.NotificationBottomSheetState(),
        coverState = null,
        notifications = listOf(
            State.NotificationViewObject(
                title = "title",
                body = "A long message. A long message. A long message. A long message. ",
                createdAt = "createdAt",
                isRead = false
            )
        ),
        isConfirmDialogVisible = false
    )
    CoralTheme(false) {
        Root(
            state = state,
            emitter = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun EmptyPreview() {
    // An empty list makes Content show the CoralEmpty placeholder instead of the list.
    val state = State(
        notificationBottomSheetState = State.NotificationBottomSheetState(),
        coverState = null,
        notifications = emptyList(),
        isConfirmDialogVisible = false
    )
    CoralTheme(false) {
        Root(
            state = state,
            emitter = {}
        )
    }
}
