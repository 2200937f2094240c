package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTooltip
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Profile information card: name, rank, id, birthday, location and identification number.
@Composable
fun ProfileInfo(profile: State.ProfileViewObject) {
    // Padding comes before primaryBorder, so the border sits inside an outer margin of l. Inner
    // rows add their own spacing.
    Column(modifier = Modifier
        .padding(CoralTheme.dimens.l)
        .primaryBorder(CoralTheme.shapes.roundedLg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // weight(1f) gives the text column all width the badge leaves over. This keeps the
            // badge at the row's end, and long names wrap instead of pushing it out.
            Column(modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)) {
                // Arguments go in surname, name, patronymic order. The string resource decides how
                // they are arranged on screen.
                Text(
                    stringResource(id = R.string.app_format_full_name,
                        profile.surname,
                        profile.name,
                        profile.patronymic),
                    modifier = Modifier
                        .padding(end = CoralTheme.dimens.m),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.labelLg)
                Text(profile.rank.asString(),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm)
                Text(profile.id,
                    color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                    style = CoralTheme.typography.bodySm)
            }

            Box(modifier = Modifier
                .align(Alignment.CenterVertically)) {
                // The content lambda is the tooltip body and the trailing lambda is its anchor.
                // Both read "Debug", with the tooltip in the smaller Xxs type.
                CoralTooltip(
                    content = {
                        Box(modifier = Modifier
                            .wrapContentSize()
                            .padding(CoralTheme.dimens.s)
                            .background(color = CoralTheme.colors.backgroundColorNeutralInverse2, shape = CoralTheme.shapes.roundedMd)) {
                            Text(modifier = Modifier.wrapContentSize().padding(CoralTheme.dimens.xs),
                                text = "Debug",
                                style = CoralTheme.typography.copyrightXxsBold,
                                color = CoralTheme.colors.contentForegroundColorNeutralInverse)
                        }
                    }
                ) {
                    // Padding comes before background, so the s spacing lies outside the filled
                    // shape.
                    Text(modifier = Modifier
                        .wrapContentSize()
                        .padding(CoralTheme.dimens.s)
                        .background(color = CoralTheme.colors.backgroundColorNeutralInverse2, shape = CoralTheme.shapes.roundedMd),
                        text = "Debug",
                        style = CoralTheme.typography.copyrightXsBold,
                        color = CoralTheme.colors.contentForegroundColorNeutralInverse)
                }
            }
        }

        CoralHorizontalDivider()

        // Top padding l separates the first detail row from the divider above it.
        Text(profile.birthday,
            modifier = Modifier
                .padding(start = CoralTheme.dimens.l, top = CoralTheme.dimens.l, bottom = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd)

        Text(profile.location.asString(),
            modifier = Modifier
                .padding(start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd)

        // The identification number row appears only when iin is non-empty, so the card may end at
        // the location row. That row's bottom padding is m, while this row uses l.
        if (profile.iin.isNotEmpty()) {
            Text(stringResource(id = R.string.profile_edit_identification_number, profile.iin),
                modifier = Modifier
                    .padding(start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                        bottom = CoralTheme.dimens.l),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd)
        }
    }
}
