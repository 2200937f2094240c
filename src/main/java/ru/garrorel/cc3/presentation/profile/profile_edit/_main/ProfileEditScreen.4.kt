package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Bottom sheet with three choices: camera, photo pick and avatar removal. Each choice and the
 * dismissal are sent out as an Intent through emitter.
 */
@Composable
fun SelectPhotoDialog(
    emitter: (Intent) -> Unit
) {
    // Each handler is remembered with emitter as the key, so the lambda is rebuilt only when
    // emitter changes, and the sheet and items get the same reference across recompositions.
    val onDismiss = remember(emitter) {
        { emitter(Intent.DismissDialogSelectPhotoIntent) }
    }

    CoralBottomSheet(
        onDismiss = onDismiss
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.profile_edit_dialog_title),
                style = CoralTheme.typography.labelLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = CoralTheme.dimens.l),
            )
        }

        // Padding comes before the border, so the border sits inside the inset. Clipping comes
        // after it, so the item rows are cut to the rounded shape.
        Column(
            modifier = Modifier
                .padding(all = CoralTheme.dimens.l)
                .primaryBorder(
                    shape = CoralTheme.shapes.roundedLg,
                )
                .clip(CoralTheme.shapes.roundedMd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val onOpenCameraClick = remember(emitter) {
                { emitter(Intent.ClickButtonOpenCameraIntent) }
            }
            SelectItem(
                iconResId = R.drawable.ic_app_camera,
                title = stringResource(id = R.string.profile_edit_dialog_open_camera),
                onClick = onOpenCameraClick
            )
            CoralHorizontalDivider()
            val onSelectPhotoClick = remember(emitter) {
                { emitter(Intent.ClickButtonSelectPhotoIntent) }
            }
            SelectItem(
                iconResId = R.drawable.ic_app_files,
                title = stringResource(id = R.string.profile_edit_dialog_select_photo),
                onClick = onSelectPhotoClick
            )
            CoralHorizontalDivider()
            val onRemoveAvatarClick = remember(emitter) {
                { emitter(Intent.ClickButtonRemoveAvatarIntent) }
            }
            // Only the remove action passes an explicit color, setting it apart from the other two
            // choices.
            SelectItem(
                iconResId = R.drawable.ic_app_delete,
                title = stringResource(id = R.string.profile_edit_dialog_remove_photo),
                color = CoralTheme.colors.actionBackgroundColorPrimarySolidNormal,
                onClick = onRemoveAvatarClick
            )
        }
    }
}
