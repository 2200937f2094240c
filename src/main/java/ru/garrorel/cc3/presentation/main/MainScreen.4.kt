/*
 * Renders a horizontally scrolling strip of story topics, each a round cropped image with an
 * optional unviewed marker and a one-line caption below. StoriesBlock takes the topic list and a
 * click callback. The LazyRow composes the nested TopicItem only for visible entries and gives
 * each a lambda that reports that topic's id through onClickTopic. Nothing is remembered here, so
 * the output depends only on the topics passed in.
 */
package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Diameter of the unviewed marker, which sits inside the topic image box.
 */
private val STORIES_INDICATOR_SIZE = 14.dp

/**
 * Width and height of the round topic image; the caption is laid out beneath it.
 */
private val STORIES_TOPIC_SIZE = 72.dp

@Composable
fun StoriesBlock(
    topics: List<State.StoriesViewObject.TopicViewObject>,
    onClickTopic: (Long) -> Unit,
) {
    // Local to StoriesBlock, so nothing outside can use it; it turns one topic into an
    // image-and-caption column and forwards taps through onClick.
    @Composable
    fun TopicItem(
        topic: State.StoriesViewObject.TopicViewObject,
        onClick: () -> Unit,
    ) {
        // The ripple modifier comes before the padding, so the tappable and highlighted area also
        // covers the horizontal gap of size s on each side.
        Column(
            modifier = Modifier
                .rippleClickable(
                    shape = CoralTheme.shapes.roundedXs,
                    onClick = onClick,
                )
                .padding(horizontal = CoralTheme.dimens.s),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .size(STORIES_TOPIC_SIZE),
            ) {
                // Shadow precedes clip so the elevation is drawn outside the circular clip instead
                // of being cut off by it. The border is then drawn on the clipped circle, and Crop
                // fills the square box before clipping.
                CoralAsyncImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .shadow(
                            elevation = CoralTheme.dimens.line,
                            shape = CoralTheme.shapes.circle,
                        )
                        .clip(shape = CoralTheme.shapes.circle)
                        .primaryBorder(
                            shape = CoralTheme.shapes.circle,
                            color = CoralTheme.colors.contentBorderColorDefaultNormal,
                        ),
                    url = topic.imageUrl,
                    contentScale = ContentScale.Crop,
                )

                // Marker in the top end corner for topics the user has not viewed yet
                if (topic.isUnviewed)
                    // Padding precedes border and background, so the marker is inset by xs from
                    // the top and end edges, and both its ring and its fill sit inside that inset.
                    Box(
                        modifier = Modifier
                            .padding(
                                top = CoralTheme.dimens.xs,
                                end = CoralTheme.dimens.xs,
                            )
                            .align(Alignment.TopEnd)
                            .border(
                                width = CoralTheme.dimens.xxs,
                                color = CoralTheme.colors.actionForegroundColorInvertNormal,
                                shape = CoralTheme.shapes.circle,
                            )
                            .background(
                                color = CoralTheme.colors.actionBackgroundColorNegativeNormal,
                                shape = CoralTheme.shapes.circle,
                            )
                            .size(STORIES_INDICATOR_SIZE),
                    )
            }
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            Text(
                text = topic.name,
                style = CoralTheme.typography.labelXs,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    // The same spacing l is used between items and as the side padding, so the edge gaps match the
    // gaps between topics.
    LazyRow(
        contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.l),
    ) {
        // Keying by topic id lets item state follow its topic when the list changes. LazyRow
        // throws on duplicate keys, so ids must be unique within topics.
        items(
            items = topics,
            key = { it.id },
        ) { topic ->
            TopicItem(
                topic = topic,
                onClick = { onClickTopic(topic.id) },
            )
        }
    }
}
