package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// The support block: a tappable row with an icon, a title, a subtitle and an arrow.
@Composable
fun SupportBlock(onClickSupport: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth and rippleClickable come before padding, so the tap target and ripple cover
        // the whole row, padding included. Moving padding earlier would shrink both to the
        // content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .rippleClickable(CoralTheme.shapes.rectangle, onClick = { onClickSupport() })
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The Row aligns children to the top, so each child centers itself vertically. The
            // image is decorative, and the texts carry the meaning.
            Image(
                painter = painterResource(R.drawable.img_support),
                contentDescription = null,
                modifier = Modifier
                    .size(CoralTheme.dimens.main.supportIconSize)
                    .align(Alignment.CenterVertically)
            )
            // weight(1f) gives the texts all width left after the image and arrow. Long strings
            // then wrap here instead of pushing the arrow off the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = CoralTheme.dimens.m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.main_support_title),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg
                )
                Text(
                    text = stringResource(R.string.main_support_subtitle),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm
                )
            }
            // The arrow is decorative too; the row's click is the action.
            Icon(
                painter = painterResource(R.drawable.ic_app_arrow_forward),
                contentDescription = null,
                modifier = Modifier
                    .size(CoralTheme.dimens.common.iconSize)
                    .align(Alignment.CenterVertically),
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        }
    }
}
