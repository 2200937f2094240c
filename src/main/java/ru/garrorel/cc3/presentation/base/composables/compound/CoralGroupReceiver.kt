/*
 * Renders a fixed-height row for one group receiver: an avatar that falls back to initials, the
 * receiver's name and id stacked in the middle, and a trailing "change" action. The middle column
 * takes weight 1f, so it absorbs the leftover width while the avatar and the action keep their
 * natural size. The composable holds no state; tapping the trailing row just invokes
 * onClickChange.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.extensions.noClickIndication
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The padding is applied after the height, so this 72dp includes it; the content area is 72dp
 * minus twice CoralTheme.dimens.l.
 */
val GROUP_RECEIVER_HEIGHT = 72.dp

@Composable
fun CoralGroupReceiver(
    modifier: Modifier = Modifier,
    receiver: GroupReceiverViewObject,
    onClickChange: () -> Unit,
) {
    Row(
        modifier = modifier.noClickIndication()
            .fillMaxWidth()
            .height(GROUP_RECEIVER_HEIGHT)
            .padding(CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Each initial comes from take(1), so name "Anna" and surname "Ivanova" give "AI", and an
        // empty name leaves only "I" instead of failing.
        CoralAvatarImage(
            modifier = Modifier.size(CoralTheme.dimens.common.avatarSize),
            model = receiver.avatar,
            // Initials shown when no avatar is available
            placeholderText = receiver.name.take(1) + receiver.surname.take(1),
            textStyle = CoralTheme.typography.bodyMd
        )
        Column(
            modifier = Modifier.weight(1f).padding(start = CoralTheme.dimens.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The format receives the surname first, then the name. One line with an ellipsis
            // keeps a long name from pushing the id down.
            Text(
                text = stringResource(R.string.app_format_join_words, receiver.surname, receiver.name),
                modifier = Modifier.wrapContentWidth(),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CoralTheme.typography.bodyMd
            )
            // The id has no maxLines, so a long id can wrap and press against the fixed row
            // height.
            Text(
                text = receiver.id,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm
            )
        }
        // The clickable modifier comes before the padding, so the ripple and the tap target cover
        // the horizontal padding too.
        Row(
            modifier = Modifier.rippleClickable(
                shape = CoralTheme.shapes.roundedMd,
                onClick = onClickChange
            ).padding(horizontal = CoralTheme.dimens.s),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.group_receivers_change_button).lowercase(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd,
            )

            Spacer(modifier = Modifier.width(CoralTheme.dimens.m))

            // A null contentDescription marks the arrow as decorative, because the "change" text
            // next to it already carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_app_arrow_forward),
                contentDescription = null,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {

    }
}
