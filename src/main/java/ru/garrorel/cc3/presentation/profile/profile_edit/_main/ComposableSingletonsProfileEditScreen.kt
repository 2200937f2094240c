/*
 * Holds the composable pieces of the profile edit screen as lambda values on a single object, so
 * each lambda is built once when the object is first used and the same instance is reused on every
 * recomposition. The screen passes these values as slot content to buttons, tooltips and the cover
 * area. Two of them take arguments, a cover state and a click handler, which lets each caller
 * supply its own data.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsProfileEditScreen {
    /**
     * RowScope receiver lets this be passed straight as the content of a Row-based button such as
     * the OK action.
     */
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.app_ok),
            style = CoralTheme.typography.labelSm,
            color = CoralTheme.colors.actionForegroundColorNeutralNormal
        )
    }

    /**
     * contentDescription is null, so accessibility services treat the arrow as decoration and skip
     * it.
     */
    val arrowIconContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_app_arrow_forward),
            contentDescription = null,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
    }

    /**
     * Builds one fixed profile and renders Content with the size dialog and bottom sheet hidden,
     * and with an emitter that ignores every event, so the screen shows its resting layout with no
     * actions handled.
     */
    val previewContent: @Composable () -> Unit = {
        val profile = State.ProfileViewObject(
            id = "2804051",
            iin = "23456",
            surname = "Петрова",
            name = "Мария",
            patronymic = "Ивановна",
            rank = UiText("Директор"),
            communicationLanguage = "Русский",
            phoneNumber = "123456789012",
            birthday = "20.03.2001",
            location = UiText("Россия, Москва")
        )
        Content(
            profile = profile,
            isSizeDialogVisible = false,
            bottomSheetIsActive = false,
            emitter = {}
        )
    }

    /**
     * The title sits above the message, with xs padding between them and m padding around the
     * whole tooltip.
     */
    val tooltipContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(CoralTheme.dimens.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Заголовок
            Text(
                modifier = Modifier.padding(bottom = CoralTheme.dimens.xs),
                text = stringResource(R.string.profile_edit_info_tooltip_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelXs
            )
            // Описание
            Text(
                modifier = Modifier.align(Alignment.Start),
                text = stringResource(R.string.profile_edit_info_tooltip_message),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyXs
            )
        }
    }

    val changePhotoButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(CoralTheme.dimens.xs),
            text = stringResource(R.string.profile_edit_button_change_photo),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.actionForegroundColorPrimaryNormal
        )
    }

    /**
     * Draws CoralProgress for Loading; the when has no other branch, so any other value draws
     * nothing.
     */
    val coverStateContent: @Composable (State.CoverState) -> Unit = { state ->
        when (state) {
            is State.CoverState.Loading -> {
                CoralProgress()
            }
        }
    }

    /**
     * The click handler comes in as a parameter instead of being captured, so this one shared
     * lambda serves any caller's action.
     */
    val infoIconContent: @Composable (() -> Unit) -> Unit = { onClick ->
        CoralIcon(
            icon = R.drawable.ic_app_info,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = onClick
        )
    }

}
