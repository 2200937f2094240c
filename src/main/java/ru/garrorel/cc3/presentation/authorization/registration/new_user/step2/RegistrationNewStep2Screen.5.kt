package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.text.take
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Consultant block of the registration step 2 screen: the consultant's avatar, name and id,
// a button to change or refresh the consultant, and a description. Shows nothing without a consultant.

@Composable
private fun ConsultantContent(consultant: State.ConsultantViewObject?, hasConsultant: Boolean, onClickChangeConsultant: () -> Unit) {
    // A null consultant renders nothing at all. When one is present, hasConsultant only chooses
    // the button label: "change" when true, "refresh" otherwise. Both labels call the same
    // onClickChangeConsultant, so a shown consultant can still get the refresh label.
    consultant?.let {
        // In the description below, modifier order matters. The first padding is the outer margin,
        // then the background and border are drawn inside it, and the last padding insets the text
        // within the border.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The text column takes weight(1f), so it fills whatever width the avatar and button
            // leave. A long name or id narrows that column, and the button stays at the row's end.
            // The avatar initials are the first character of the name, and an empty name gives
            // empty initials rather than an error.
            Row(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Изображение аватара
                CoralAvatarImage(
                    modifier = Modifier.size(CoralTheme.dimens.registration.consultantAvatarSize),
                    avatar = consultant.avatar,
                    initials = consultant.name.take(1),
                    textStyle = CoralTheme.typography.bodyMd
                )

                // Текстовая информация
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = CoralTheme.dimens.m, vertical = 0.dp),
                ) {
                    // Имя консультанта
                    Text(
                        text = consultant.name,
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodyMd
                    )

                    // ID консультанта
                    Text(
                        text = consultant.id,
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        style = CoralTheme.typography.bodySm
                    )
                }

                // Кнопка действия
                CoralButton(
                    size = ButtonSize.Xxs,
                    appearance = ButtonAppearance.SecondaryNeutral,
                    text = stringResource(if (hasConsultant) R.string.registration_step2_consultant_change else R.string.registration_step2_consultant_refresh),
                    onClick = onClickChangeConsultant
                )
            }

            // Текст с описанием
            Text(
                modifier = Modifier
                    .padding(CoralTheme.dimens.l)
                    .background(CoralTheme.colors.contentBackgroundColorInfoSubtle)
                    .primaryBorder(
                        shape = CoralTheme.shapes.roundedMd,
                        color = CoralTheme.colors.contentBorderColorInfoImplicit
                    )
                    .padding(CoralTheme.dimens.l),
                text = stringResource(R.string.registration_step2_consultant_description),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodySm
            )
        }
    }
}
