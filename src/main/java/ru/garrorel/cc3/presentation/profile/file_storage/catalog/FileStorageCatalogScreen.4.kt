package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun DirectoryList(
    state: State,
    emitter: (Intent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(top = CoralTheme.dimens.s),
    ) {
        // Items have no explicit key, so they are tracked by position.
        items(state.directories) { directory ->
            FolderItem(
                directory = directory,
                onClick = { emitter(Intent(Intent.Type.OnFolderClick, directory.id)) },
            )
        }

        // Trailing space at the end of the list
        item {
            // heightIn sets only a minimum height; with no content the spacer measures exactly
            // 64dp, so the last folder row can scroll clear of anything drawn over the list's
            // bottom edge.
            Spacer(modifier = Modifier.heightIn((64).dp))
        }
    }
}

@Composable
fun FolderItem(
    directory: State.DirectoryViewObject,
    onClick: () -> Unit,
) {
    // Row aligns children to the top, but image and arrow override this to centre vertically
    // against the two text lines.
    Row(
        modifier = Modifier.rippleClickable(
            shape = CoralTheme.shapes.rectangle,
            onClick = onClick,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_file_storage_folder),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.m,
                ),
        )
        // weight(1f) gives the text column all width left between folder image and arrow, keeping
        // the arrow at the end edge; long names are cut with an ellipsis on one line.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top padding here and bottom padding on the count set the row's vertical padding.
            Text(
                text = directory.name,
                modifier = Modifier.padding(top = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = CoralTheme.typography.labelLg,
            )
            Text(
                text = directory.quantityFile.asString(),
                modifier = Modifier.padding(bottom = CoralTheme.dimens.l),
                color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = CoralTheme.typography.bodyMd,
            )
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_app_arrow_forward),
            contentDescription = null,
            modifier = Modifier
                .padding(end = CoralTheme.dimens.l)
                .align(Alignment.CenterVertically)
                .size(CoralTheme.dimens.common.iconSize),
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }
    // The divider follows every folder row, the last included.
    CoralHorizontalDivider()
}
