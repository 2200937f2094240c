package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.garrorel.cc3.presentation.base.composables.compound.bottomsheet.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Stateless sheet that shows the consultant to be confirmed; both buttons only emit an Intent
 * through emitter and never close the sheet here, so dismissal depends on how the Intent is
 * handled.
 */
@Composable
private fun ConsultantBottomSheet(
    emitter: (Intent) -> Unit,
    consultant: State.ConsultantViewObject,
) {
    CoralBottomSheet {
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.m,
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            text = stringResource(R.string.registration_step1_consultant_dialog_title),
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.labelLg,
        )

        // Top padding of dimens.l adds to the title's bottom padding of dimens.m and sets the gap
        // between the title and the first paragraph.
        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.s,
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            text = stringResource(R.string.registration_step1_consultant_dialog_subtitle_first),
            style = CoralTheme.typography.bodyMd,
        )

        Text(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.l,
                    end = CoralTheme.dimens.l,
                    bottom = CoralTheme.dimens.s,
                ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            text = stringResource(R.string.registration_step1_consultant_dialog_subtitle_second),
            style = CoralTheme.typography.bodyMd,
        )

        // Padding comes before background so the rounded card is drawn inside the horizontal
        // margin and the margin stays transparent; fillMaxWidth then fills only the width left
        // after that padding.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m,
                )
                .background(
                    color = CoralTheme.colors.actionBackgroundColorNeutralGhostHover,
                    shape = CoralTheme.shapes.roundedLg,
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // contentDescription is the first character of the consultant name; take(1) on an
                // empty name gives an empty string rather than throwing.
                CoralAvatarImage(
                    modifier = Modifier.size(
                        CoralTheme.dimens.registration.consultantAvatarSize,
                    ),
                    data = consultant.avatar,
                    contentDescription = consultant.name.take(1),
                    style = CoralTheme.typography.bodyMd,
                )
                Column(
                    modifier = Modifier.padding(
                        horizontal = CoralTheme.dimens.m,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        text = stringResource(R.string.registration_step1_consultant_dialog_consultant_title),
                        style = CoralTheme.typography.bodyMd,
                    )
                    Text(
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        text = consultant.name,
                        style = CoralTheme.typography.labelLg,
                    )
                    // The id is shown as given, in smaller secondary text under the name.
                    Text(
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        text = consultant.id,
                        style = CoralTheme.typography.bodySm,
                    )
                }
            }
        }

        // fillMaxWidth runs before padding, so the button keeps the full sheet width while its
        // drawn area is inset by dimens.l on each side.
        CoralButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(
                    horizontal = CoralTheme.dimens.l,
                ),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(R.string.registration_step1_consultant_dialog_button_cancel),
            onClick = {
                emitter(Intent.ClickButtonCancelIntent)
            },
        )
        // The confirm button uses the default appearance, and its vertical padding also sets the
        // gap after the cancel button and the space at the bottom of the sheet.
        CoralButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.s,
                ),
            text = stringResource(R.string.registration_step1_consultant_dialog_button_confirm),
            onClick = {
                emitter(Intent.ClickButtonConfirmIntent)
            },
        )
    }
}
