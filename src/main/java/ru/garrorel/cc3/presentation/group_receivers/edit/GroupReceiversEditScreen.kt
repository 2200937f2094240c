/*
 * Shows a screen for editing a group's receivers. The user enters an ID to find a receiver, adds
 * the found receiver, sees the current list and removes entries after a confirmation dialog.
 * GroupReceiversEditScreen ties the screen to GroupReceiversEditViewModel through ViewModelScreen
 * and turns one-shot effects into the navigation callbacks its caller passes in. Everything below
 * it is driven only by the State it receives. Every user action is sent back as an Intent through
 * emitter, and none of these composables keep their own remembered state.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun GroupReceiversEditScreen(navigateBack: () -> Unit, sendResult: () -> Unit, restartApp: () -> Unit) {
    // ViewModelScreen builds the view model from its class and opens a scope where state, emitter
    // and handleEffects are available to the block.
    ViewModelScreen(GroupReceiversEditViewModel::class) {
        // Effects are one-off events, separate from state: each of the three effect types maps to
        // exactly one of the caller's callbacks. This composable does no navigation of its own.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.SendResultEffect -> sendResult()
                is Effect.RestartAppEffect -> restartApp()
            }
        }
        // Root gets only the current state and the intent sink, so the whole screen below it can
        // be previewed or tested without a view model.
        Root(state, emitter)
    }
}

/**
 * Draws the app bar above a body that swaps between the real content and a loading or error cover.
 * The back arrow does not call navigateBack directly. It emits ClickActionBackIntent, and
 * navigation happens only when a NavigateBackEffect comes back through handleEffects.
 */
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // statusBarsPadding keeps the app bar clear of the system status bar, since the column fills
    // the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        //  Title Bar
        CoralRegularAppBar(
            title = stringResource(R.string.group_receivers_edit_title),
            onBackClick = { emitter(Intent.ClickActionBackIntent) }
        )
        //  Content
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                //  Ok
                Content(state, emitter)
            },
            cover = { coverState ->
                when (coverState) {
                    //  Loading
                    is State.CoverState.Loading -> CoralProgress()
                    //  Error
                    is State.CoverState.Error -> CoralError(
                        coverState.errorData,
                        onRetry = { emitter(coverState.retryIntent) }
                    )
                }
            }
        )
    }
}

/**
 * Lays out the add section (title, ID field, found receiver, add button) above the receiver list.
 * The delete dialog sits outside the column so it can overlay the page.
 */
@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    // In this column only the list has weight(1f). The add form keeps its natural height, and the
    // list fills and scrolls in whatever height is left.
    Column(
        modifier = Modifier.padding(
            top = CoralTheme.dimens.m
        )
    ) {
        //  First part: Add receiver
        Text(
            text = stringResource(R.string.group_receivers_edit_add_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )
        //  Coral ID to add
        CoralTextField(
            modifier = Modifier
                .padding(top = CoralTheme.dimens.xl, bottom = CoralTheme.dimens.m)
                .padding(horizontal = CoralTheme.dimens.l),
            value = state.coralIdText,
            hintText = UiText(R.string.group_receivers_edit_add_input_hint),
            labelText = LabelText(UiText(R.string.group_receivers_edit_add_input_label)),
            supportingText = state.findReceiverError,
            isError = state.isFindReceiverError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { emitter(Intent.ChangeTextCoralIdIntent(it)) }
        )
        //  Found user
        state.foundReceiver?.let { ReceiverItem(it, showDeleteIcon = false, emitter = emitter) }
        //  Add button
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(R.string.group_receivers_edit_add_button),
            enabled = state.isButtonEnabled,
            onClick = { emitter(Intent.ClickButtonAddIntent) }
        )
        //  Second part: all user titled
        Text(
            text = stringResource(R.string.group_receivers_edit_list_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = CoralTheme.dimens.xxl)
                .padding(horizontal = CoralTheme.dimens.l),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )
        //  All receivers list
        ReceiversList(
            modifier = Modifier
                .weight(1f)
                .padding(top = CoralTheme.dimens.m),
            receivers = state.receivers,
            emitter = emitter
        )
    }
    //  Delete receiver dialog
    if (state.isDeleteDialogVisible) {
        // ConfirmDialogDeleteIntent and DismissDialogDeleteIntent carry no receiver id. The
        // receiver to delete is the one whose id was sent earlier in ClickButtonDeleteIntent.
        DeleteReceiverDialog(
            onConfirm = { emitter(Intent.ConfirmDialogDeleteIntent) },
            onDismiss = { emitter(Intent.DismissDialogDeleteIntent) }
        )
    }
}

/**
 * Renders receivers in a lazy list, so only visible rows are composed. Rows here use
 * ReceiverItem's default, which shows the delete icon.
 */
@Composable
fun ReceiversList(modifier: Modifier = Modifier, receivers: List<State.ReceiverViewObject>, emitter: (Intent) -> Unit) {
    LazyColumn(modifier = modifier) {
        // Rows are keyed by position, since no key is passed to items.
        items(receivers) {
            ReceiverItem(it, emitter = emitter)
        }
    }
}

/**
 * Shows one receiver as avatar, name and numeric id. showDeleteIcon defaults to true so list rows
 * can be removed. The found receiver in the add section passes false, because it is not yet in the
 * list.
 */
@Composable
fun ReceiverItem(receiver: State.ReceiverViewObject, showDeleteIcon: Boolean = true, emitter: (Intent) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(CoralTheme.dimens.l)
    ) {
        // The avatar is sized from the theme and centred vertically. Both the image model and the
        // placeholder text are passed from the view object.
        CoralAvatarImage(
            modifier = Modifier
                .size(CoralTheme.dimens.common.avatarSize)
                .align(Alignment.CenterVertically),
            model = receiver.avatar,
            placeholderText = receiver.avatarPlaceholder
        )
        // weight(1f) gives the text column all width between avatar and icon, which pushes the
        // delete icon to the row's end.
        Column(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.m)
                .align(Alignment.CenterVertically)
                .weight(1f)
        ) {
            // name is a UiText resolved at composition. maxLines = 1 keeps long names from growing
            // the row's height.
            Text(
                text = receiver.name.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                maxLines = 1,
                style = CoralTheme.typography.labelMd,
            )
            // The id is printed as a plain number, for example 5463782 becomes "5463782", in the
            // secondary colour below the name.
            Text(
                text = receiver.id.toString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                maxLines = 1,
                style = CoralTheme.typography.bodySm,
            )
        }
        // The click sends this row's id rather than its index. Because of this, the target stays
        // the same even if the list changes before the dialog is confirmed.
        if (showDeleteIcon) {
            CoralIcon(
                Modifier
                    .padding(end = CoralTheme.dimens.m)
                    .align(Alignment.CenterVertically),
                R.drawable.ic_app_delete,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = { emitter(Intent.ClickButtonDeleteIntent(receiver.id)) }
            )
        }
    }
}

/**
 * Builds the yes/no confirmation from string resources. It only forwards the two callbacks and
 * holds no logic of its own.
 */
@Composable
fun DeleteReceiverDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) = CoralMessageDialog(
    title = UiText(R.string.group_receivers_edit_delete_title),
    message = UiText(R.string.group_receivers_edit_delete_text),
    confirmButton = DialogButton(
        text = UiText(R.string.app_yes),
        onClick = onConfirm
    ),
    dismissButton = DialogButton(
        text = UiText(R.string.app_no),
        onClick = onDismiss
    )
)


/**
 * Calls Content directly rather than Root, so the preview shows neither the app bar nor any cover,
 * and no view model is created.
 */
@Composable
@Preview
private fun Preview() = CoralTheme {
    // The avatar model is empty here, and "ИС" is the placeholder text.
    val receiver = State.ReceiverViewObject(5463782, UiText("Ирина Смирнова"), "", "ИС")
    val foundReceiver = receiver
    // Uses the add-input error text, so the preview shows the ID field in its error look.
    val errorText = UiText(R.string.group_receivers_edit_add_input_error)

    val receivers = listOf(
        State.ReceiverViewObject(5463782, UiText("Ирина Смирнова"), "", "ИС"),
        State.ReceiverViewObject(5463782, UiText("Ирина Смирнова"), "", "ИС"),
    )
    // The named arguments set the error text, found receiver, list and cover. Every other State
    // field keeps its default.
    val state = State(
        findReceiverError = errorText,
        foundReceiver = foundReceiver,
        receivers = receivers,
        coverState = null
    )

    // The no-op emitter means clicks in the preview do nothing.
    Content(state, {})
}
