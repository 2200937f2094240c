package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
private fun RadioRow(gender: Gender, isChecked: Boolean, onClick: () -> Unit) {
    // The click modifier comes before padding, so the ripple and tap area cover the padded bounds.
    Row(
        modifier = Modifier
            .rippleClickable(onClick = onClick, shape = CoralTheme.shapes.rectangle)
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An exhaustive when over Gender, so adding a Gender value fails to compile until it gets
        // a label here.
        val titleId = when (gender) {
            Gender.MALE -> R.string.app_person_sex_male
            Gender.FEMALE -> R.string.app_person_sex_female
            Gender.OTHER -> R.string.app_person_sex_non_binary
        }
        // With fill = false the label takes only the width it needs, up to the space left after
        // the radio image. A long label wraps instead of pushing the image out of the row.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(weight = 1f, fill = false),
            text = stringResource(titleId),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
        val radio = if (isChecked) {
            R.drawable.img_app_radio_checked_red
        } else {
            R.drawable.img_app_radio_unchecked
        }
        // A null description makes the image decorative to accessibility services.
        Image(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(id = radio),
            contentDescription = null
        )
    }
}

/**
 * Previews use default state and an emitter that ignores all events.
 */
@PreviewLightDark
@Composable
private fun PreviewContent() {
    CoralTheme {
        Content(
            state = State(),
            emitter = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewBottomSheet() {
    CoralTheme {
        ConsultantBottomSheet(
            consultant = State.ConsultantViewObject(),
            emitter = {}
        )
    }
}
