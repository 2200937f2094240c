/*
 * Builds the Compose screen for writing a support ticket with a title, a body and a set of
 * attached files. SupportAddTicketScreen ties the screen to SupportAddTicketViewModel: each user
 * action goes out through emitter as an Intent, and each Effect that comes back is turned into a
 * toast, a navigation call or a launch of the system document picker. Root and Content only draw
 * what State holds. Because of this, every decision, such as when the confirm button is enabled or
 * which file a remove click deletes, is made outside these composables.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coil3.compose.AsyncImage
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.extensions.consumeBottomBarHeight
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun SupportAddTicketScreen(
    navigateBack: () -> Unit,
    navigateToSupportTicketResult: () -> Unit
) {
    // The block runs with the view model's state, emitter, context and handleEffects in scope.
    // Everything below reads them from that receiver.
    ViewModelScreen(SupportAddTicketViewModel::class) {
        // The picked documents come back as a PickFilesIntent.
        val filesPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            emitter(Intent.PickFilesIntent(uris))
        }
        // The keys rebuild the handler whenever a navigation callback, the receiver or the
        // launcher changes. Without them, a remembered lambda could keep calling callbacks from an
        // earlier composition.
        val handleBuilderEffects = remember(navigateBack, navigateToSupportTicketResult, this, filesPicker) {
            { effect: Effect ->
                when (effect) {
                    is Effect.ShowToastEffect -> context.showToast(effect.text)
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.NavigateToSupportTicketResultEffect -> navigateToSupportTicketResult()
                    // The picker offers only the given mime types.
                    is Effect.OpenFilesPickerEffect -> filesPicker.launch(effect.input.toTypedArray())
                }
            }
        }
        // Registers the handler so effects from the view model are dispatched to the when branches
        // above.
        handleEffects(handleBuilderEffects)

        Root(
            state = state,
            emitter = emitter
        )
    }
}

@Composable
private fun Root(
    state: State,
    emitter: (intent: Intent) -> Unit
) {
    // imePadding shrinks the column while the keyboard is open. This keeps the bottom-aligned
    // confirm button in Content above the keyboard. statusBarsPadding keeps the app bar clear of
    // the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .consumeBottomBarHeight()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CoralRegularAppBar(
            title = stringResource(R.string.support_add_ticket_title),
            onBackClick = remember(emitter) {{ emitter(Intent.ClickBackAppBarIntent) }}
        )
        // state.coverState is handed to the crossfade together with both the form and
        // coverStateContent, so the screen can switch between them.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = coverStateContent
        )
    }
}

@Composable
fun Content(
    state: State,
    emitter: (intent: Intent) -> Unit
) {

    // The Box lets the confirm button sit over the bottom of the area while the fields and file
    // row stack from the top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        Column {
            CoralTextField(
                modifier = Modifier
                    .padding(
                        horizontal = CoralTheme.dimens.l,
                        vertical = CoralTheme.dimens.m
                    ),
                value = state.titleText,
                labelText = LabelText(UiText(R.string.support_add_ticket_label_title)),
                onValueChange = remember(emitter) {{ text ->  emitter(Intent.ChangeTextTitleIntent(text)) }}
            )
            // Only the body field carries an error flag and supporting text. Both come from state,
            // so the validation rule lives in the view model.
            CoralTextField(
                modifier = Modifier
                    .padding(
                        horizontal = CoralTheme.dimens.l,
                        vertical = CoralTheme.dimens.m
                    ),
                value = state.bodyText,
                labelText = LabelText(UiText(R.string.support_add_ticket_label_body)),
                supportingText = state.bodySupportingText,
                isError = state.isBodyError,
                onValueChange = remember(emitter) {{ text ->  emitter(Intent.ChangeTextBodyIntent(text)) }}
            )
            Text(
                text = stringResource(R.string.support_add_files_title),
                modifier = Modifier
                    .padding(
                        horizontal = CoralTheme.dimens.l,
                        vertical = CoralTheme.dimens.m
                    ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
            ) {
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
                    verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s)
                ) {
                    // Removal is by position, so the index sent must match the order of filesIcons
                    // in state. For example, tapping the badge on the second tile sends index 1.
                    state.filesIcons.forEachIndexed { index, image ->
                        FileIcon(model = image) {
                            emitter(Intent.ClickButtonRemoveFileIntent(index))
                        }
                    }
                    // The add tile is always drawn after every file tile. Each FileIcon is taller
                    // than fileSize by dimens.s because of its top padding. Aligning this tile to
                    // Bottom lines it up with the image part of its neighbours instead of their
                    // padded top.
                    Box(
                        modifier = Modifier
                            .size(CoralTheme.dimens.supportAddTicket.fileSize)
                            .align(Alignment.Bottom)
                            .background(
                                CoralTheme.colors.contentBackgroundColorNeutralSubtle,
                                CoralTheme.shapes.roundedSm
                            )
                    ) {
                        CoralIcon(
                            modifier = Modifier
                                .padding(CoralTheme.dimens.l),
                            icon = R.drawable.ic_app_plus,
                            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                            onClick = remember(emitter) {{ emitter(Intent.ClickButtonAddFilesIntent) }}

                        )
                    }
                }
            }
        }
        // Whether the button can be pressed is read from isConfirmButtonEnable. Nothing here
        // checks the title, body or files itself.
        CoralButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            text = stringResource(R.string.support_add_ticket_add_button),
            enabled = state.isConfirmButtonEnable,
            onClick = remember(emitter) {{ emitter(Intent.ClickButtonConfirmIntent) }}
        )
    }
}

/**
 * model is passed to Coil's AsyncImage unchanged, so it can be any type Coil can load.
 */
@Composable
fun FileIcon(
    model: Any,
    onDelete: () -> Unit
) {
    Box {
        // The padding comes before the shadow, clip and size. This leaves a transparent strip of
        // dimens.s on the top and end edges, so the tile's full extent is fileSize plus s on each
        // axis. The shadow and rounded clip apply only to the image itself.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    top = CoralTheme.dimens.s,
                    end = CoralTheme.dimens.s
                )
                .shadow(
                    elevation = CoralTheme.dimens.line,
                    shape = CoralTheme.shapes.roundedSm
                )
                .clip(CoralTheme.shapes.roundedSm)
                .size(CoralTheme.dimens.supportAddTicket.fileSize),
            contentScale = ContentScale.Crop
        )
        // The remove badge is aligned to the top-end corner inside that padded strip, so it
        // overlaps the image's corner. Its ripple is clipped to a circle.
        Image(
            painter = painterResource(R.drawable.img_support_remove),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(CoralTheme.dimens.supportAddTicket.removeButtonSize)
                .rippleClickable(
                    shape = CoralTheme.shapes.circle,
                    onClick = onDelete
                )
        )
    }
}

/**
 * Renders Root with a one-element filesIcons list, so the preview shows a file tile next to the
 * add tile. The emitter here ignores every intent.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Root(
            state = State(
                filesIcons = listOf("")
            ),
            emitter = {}
        )
    }
}
