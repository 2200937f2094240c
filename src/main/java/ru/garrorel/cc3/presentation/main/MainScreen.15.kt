package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Social block: a title with a button, then rows of up to three images.
@Composable
fun SocialBlock(social: State.SocialViewObject, onClickTitle: (Long) -> Unit) {
    Column {
        HeaderWithButton(
                text = social.title,
                buttonText = UiText(R.string.main_social_title_button)
        ) {
            // The callback gets the block's id, not a row or image index.
            onClickTitle(social.id)
        }
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CoralTheme.dimens.l)
        ) {
            // chunked(3) makes rows of three, and only the last row can be shorter: seven URLs
            // give rows of 3, 3 and 1. An empty list draws no rows, leaving only the header and
            // its spacer.
            social.imageUrls.chunked(3).forEach { rowImages ->
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
                        verticalAlignment = Alignment.Top
                ) {
                    rowImages.forEach { url ->
                        Box(
                                modifier = Modifier
                                        .weight(1f)
                                        .aspectRatio(1f)
                                        .clip(CoralTheme.shapes.roundedXs)
                        ) {
                            CoralAsyncImage(
                                    model = url,
                                    modifier = Modifier
                                            .fillMaxSize()
                            )
                        }
                    }
                    // Если в ряду меньше трёх — добавляем «пустые» веса, чтобы сохранить ширину колонок
                    repeat(3 - rowImages.size) {
                        // The filler spacers also get the spacedBy gaps, so a short row has the
                        // same cell width as a full one.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                // This gap follows every row, including the last one.
                Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            }
        }
    }
}
