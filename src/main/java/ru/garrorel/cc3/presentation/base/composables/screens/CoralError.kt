/*
 * Renders a full-screen error state: a failure illustration in the upper part and, below it, the
 * error's title, a message and a retry button that calls the caller's onRetry. CoralError reads
 * the title and message of ErrorData, turning each UiText into a string with asString(). It takes
 * its colours, spacing and text styles from CoralTheme, which the preview wraps it in.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Longer messages are cut at this many lines and end with an ellipsis.
 */
const val DESCRIPTION_MAX_LINE_COUNT = 4
/**
 * Used against the text column's weight of 1f, so the image area gets 1.3 / 2.3, about 57% of the
 * screen height, and the text area about 43%.
 */
const val IMAGE_VERTICAL_WEIGHT = 1.3f
/**
 * Fraction of the image Box's height that the illustration fills.
 */
const val IMAGE_SIZE_FRACTION = 0.45f
/**
 * Caps only the message width, so long messages wrap into a narrow centred block on wide screens.
 */
val CONTENT_MAX_WIDTH = 320.dp

@Composable
fun CoralError(
    errorData: ErrorData,
    onRetry: () -> Unit,
) {
    Column(
        Modifier
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The image sits at the Box's bottom centre, so it rests just above the text column
        // whatever the screen height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(IMAGE_VERTICAL_WEIGHT),
            contentAlignment = Alignment.TopStart
        ) {
            // contentDescription is null, so accessibility services skip the illustration.
            Image(
                painter = painterResource(R.drawable.img_app_failure),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .fillMaxSize(fraction = IMAGE_SIZE_FRACTION)
            )
        }

        // The lower weighted part, laid out after the image area's share of the height is set.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = CoralTheme.dimens.xxl)
                .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title has no line limit and no width cap, unlike the message below.
            Text(
                text = errorData.title.asString(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelMd
            )

            Spacer(modifier = Modifier.size(CoralTheme.dimens.s))

            Text(
                text = errorData.message.asString(),
                modifier = Modifier
                    .widthIn(max = CONTENT_MAX_WIDTH)
                    .align(Alignment.CenterHorizontally),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = DESCRIPTION_MAX_LINE_COUNT,
                style = CoralTheme.typography.bodySm
            )

            // Takes all height left in the column, which pushes the retry button to the bottom
            // edge.
            Spacer(Modifier.weight(1f))
            // The button label comes from resources, while the title and message come from
            // ErrorData.
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CoralTheme.dimens.l)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.error_button_retry),
                onClick = onRetry
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Box {
            // onRetry is passed as an empty trailing lambda, so tapping retry in the preview does
            // nothing.
            CoralError(
                errorData = ErrorData(
                    UiText("Ошибка авторизации"),
                    UiText("Проверьте данные для авторизации и повторите вход"),
                )
            ) { }
        }
    }
}
