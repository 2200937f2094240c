package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Warning banner shown when the consultant search fails: an info icon on the left, a title and
 * subtitle stacked on the right. It takes no parameters, and both texts come from string
 * resources.
 */
@Composable
fun ConsultantSearchError() {
    // Modifier order matters here. The padding comes before background and border, so the l-sized
    // gaps sit outside the rounded box. Background and border share roundedLg so the fill and
    // outline line up. The icon overrides the Row's top alignment to stay centred, while the texts
    // start at the top. The icon has no content description, so accessibility services treat it as
    // decorative.
    Row(
        modifier = Modifier
            .padding(
                horizontal = CoralTheme.dimens.l,
            )
            .padding(
                top = CoralTheme.dimens.l,
            )
            .fillMaxWidth()
            .background(
                shape = CoralTheme.shapes.roundedLg,
                color = CoralTheme.colors.contentBackgroundColorWarningSubtle,
            )
            .primaryBorder(
                shape = CoralTheme.shapes.roundedLg,
                shadeColor = CoralTheme.colors.contentBorderColorWarningImplicit,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_app_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = CoralTheme.dimens.xl,
                    )
                    .align(
                        alignment = Alignment.CenterVertically,
                    ),
                tint = CoralTheme.colors.contentBackgroundColorWarningExplicit,
            )
            Column(
                modifier = Modifier
                    .padding(
                        vertical = CoralTheme.dimens.m,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = stringResource(id = R.string.registration_step2_consultant_error_title),
                        modifier = Modifier
                            .padding(
                                start = CoralTheme.dimens.l,
                                bottom = CoralTheme.dimens.xs,
                            ),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.labelMd,
                    )
                    Text(
                        text = stringResource(id = R.string.registration_step2_consultant_search_error_subtitle),
                        modifier = Modifier
                            .padding(
                                horizontal = CoralTheme.dimens.l,
                            ),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodySm,
                    )
                },
            )
        },
    )
}

@Preview(
    showBackground = true,
)
@Composable
private fun PreviewInputs() {
    CoralTheme {
    }
}
