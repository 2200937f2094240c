/*
 * Shows a centered empty-state placeholder: a decorative image above a title and a subtitle,
 * stacked in one column that fills the available space. Both texts are UiText values resolved
 * during composition, and spacing, colors and type styles are read from CoralTheme. The preview
 * wraps it in CoralTheme with dynamic strings.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * image is a drawable resource id; callers that omit it get the app's generic empty-state picture.
 */
@Composable
fun CoralEmpty(
    title: UiText,
    subtitle: UiText,
    image: Int = R.drawable.img_app_empty
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Horizontal padding keeps long titles wrapping inside the screen edges, and centered
        // alignment keeps each wrapped line centered.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.xxl),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so the picture is treated as decorative. fillMaxWidth
            // fixes the width first, so the fraction in fillMaxSize only limits the height to that
            // share of the space available.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(fraction = CoralTheme.dimens.transferDetails.imageSizeFraction)
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
            Text(
                text = title.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            // A secondary color and smaller body style set the subtitle apart from the title above
            // it.
            Text(
                text = subtitle.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // The image parameter is left out here, so the preview shows the default picture.
        CoralEmpty(
            title = UiText.Dynamic("Something interesting should be here"),
            subtitle = UiText.Dynamic("We will have it soon")
        )
    }
}
