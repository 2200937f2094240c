package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/*
 * A card-style button composed of an icon and a caption inside a bordered,
 * clickable row.
 */
@Composable
fun CardButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    // Padding comes last so the click ripple and background fill the whole card, padded edges
    // included, not just the content area.
    Row(
        modifier
            .primaryBorder(CoralTheme.shapes.roundedLg)
            .rippleClickable(CoralTheme.shapes.roundedLg, onClick)
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.s),
        Arrangement.Start,
        Alignment.Top
    ) {
        // The icon has a null content description because the caption beside it gives the button's
        // meaning. It has no start padding because the row's horizontal padding already provides
        // it.
        Icon(
            painterResource(icon), null, Modifier
                .padding(top = CoralTheme.dimens.m, end = CoralTheme.dimens.m, bottom = CoralTheme.dimens.m)
                .size(CoralTheme.dimens.common.iconSize)
                .align(Alignment.CenterVertically), CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        // Each child centers itself vertically, overriding the row's top alignment. Captions
        // longer than two lines are cut off.
        Text(
            stringResource(text), Modifier
                .align(Alignment.CenterVertically),
            CoralTheme.colors.contentForegroundColorNeutralPrimary,
            maxLines = 2,
            style = CoralTheme.typography.bodyXs
        )
    }
}
