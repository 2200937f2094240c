package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val AVATAR_SIZE = 0.dp

/**
 * Bordered profile card: a header with avatar, name, rank and actions above a row of account
 * blocks. Clicks go out only through emitter.
 */
@Composable
fun ProfileInfo(
    profile: State.ProfileViewObject,
    emitter: (Intent) -> Unit,
) = Column(
    modifier = Modifier
        .padding(horizontal = CoralTheme.dimens.l)
        .primaryBorder(
            shape = CoralTheme.shapes.roundedLg,
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.xs,
                bottom = CoralTheme.dimens.m,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        CoralAvatarImage(
            modifier = Modifier
                .size(AVATAR_SIZE)
                .align(Alignment.CenterVertically),
            uri = profile.avatar,
            placeholder = profile.avatarPlaceholder,
        )

        // weight(1f) gives the text column all width left over from the avatar and icons, which
        // keeps both icons at the end edge.
        Column(
            modifier = Modifier
                .padding(start = CoralTheme.dimens.m)
                .align(Alignment.CenterVertically)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Surname goes before name in the join format.
            Text(
                text = stringResource(
                    id = R.string.app_format_join_words,
                    profile.surname,
                    profile.name,
                ),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
            Text(
                text = profile.rank.asString(),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            )
            // The format receives the profile id first and the position name second.
            Text(
                text = stringResource(
                    id = R.string.profile_format_position,
                    profile.id,
                    profile.positionName.asString(),
                ),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
            )
        }

        CoralIcon(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            icon = if (profile.isBalanceMasked) {
                R.drawable.ic_app_password_eye
            } else {
                R.drawable.ic_app_password_crossed_eye
            },
            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = remember(emitter) {
                { emitter(Intent.ClickButtonAmountVisibilityIntent) }
            },
        )

        CoralIcon(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            icon = R.drawable.ic_app_edit,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = remember(emitter) {
                { emitter(Intent.ClickBlockProfileInfoIntent) }
            },
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.l,
            ),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
        verticalAlignment = Alignment.Top,
    ) {
        // Both cells weigh 1f, so they share the row equally when the transfer block is shown, and
        // the current account fills the whole width when it is hidden.
        if (profile.isTransferBonusVisible) {
            TransferAccount(
                modifier = Modifier.weight(1f),
                profile = profile,
            )
        }
        CurrentAccount(
            modifier = Modifier.weight(1f),
            profile = profile,
        )
    }
}
