package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// A single file row: its icon, name, size, date and action buttons, followed by a divider.
@Composable
fun FileItem(
    file: State.DirectoryViewObject,
    emitter: (Intent) -> Unit,
    onClick: () -> Unit
) {
    // A tap on the row body calls onClick, while the icons send their own intents through emitter.
    Row(
        modifier = Modifier.rippleClickable(
            shape = CoralTheme.shapes.rectangle,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(file.fileTypeIcon.iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.m
                )
                .size(CoralTheme.dimens.common.iconSize)
        )
        // Weight 1 gives the text column all leftover width, which pins the action icons to the
        // end and lets a long name ellipsize on one line.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The top padding here and the bottom padding on the date set the row's vertical
            // spacing.
            Text(
                text = file.name,
                modifier = Modifier.padding(top = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CoralTheme.typography.labelLg
            )
            Text(
                text = file.size.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                maxLines = 1,
                style = CoralTheme.typography.bodySm
            )
            Text(
                text = stringResource(
                    ru.garrorel.cc3.presentation.resources.R.string.file_storage_file_date,
                    file.createdAt
                ),
                modifier = Modifier.padding(bottom = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                maxLines = 1,
                style = CoralTheme.typography.bodySm
            )
        }

        // The download icon and its spacer appear or vanish together, so no stray gap is left when
        // the download button is hidden.
        if (file.downloadButtonIsVisible) {
            CoralIcon(
                icon = ru.garrorel.cc3.presentation.resources.R.drawable.ic_file_storage_download,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = {
                    emitter.invoke(
                        Intent.ClickButtonDownloadIntent(
                            id = file.id
                        )
                    )
                }
            )
            Spacer(modifier = Modifier.width(CoralTheme.dimens.s))
        }

        // Share is always shown and sends ClickButtonShareIntend with the same file id the
        // download button uses.
        CoralIcon(
            modifier = Modifier.padding(end = CoralTheme.dimens.s),
            icon = ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_share,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = {
                emitter.invoke(
                    Intent.ClickButtonShareIntend(
                        id = file.id
                    )
                )
            }
        )
    }
    // The divider sits outside the Row, so it is not part of the clickable area, and it lands
    // below the row only when the caller lays items out vertically.
    CoralHorizontalDivider()
}
