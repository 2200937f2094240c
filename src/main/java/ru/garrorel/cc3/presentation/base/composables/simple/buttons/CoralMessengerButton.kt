/*
 * Renders a messenger logo as a round image on a brand-coloured circular background. Both the
 * colour and the drawable are chosen from the Messenger case. A disabled button gets a grey
 * background, and a circular ripple click is attached only when the button is enabled and has a
 * callback.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralMessengerButton(
    modifier: Modifier = Modifier,
    messenger: Messenger,
    isEnable: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The disabled check comes first, so it wins over the messenger type: Telegram with isEnable
    // false gets COLOR_DISABLE, not COLOR_TELEGRAM. This when has no subject, so it needs an else.
    val color = when {
        !isEnable -> COLOR_DISABLE
        messenger is Messenger.Telegram -> COLOR_TELEGRAM
        messenger is Messenger.Viber -> COLOR_VIBER
        messenger is Messenger.Whatsapp -> COLOR_WHATSAPP
        else -> COLOR_DISABLE
    }
    // This when covers Telegram, Whatsapp and Viber with no else, so every Messenger case must map
    // to a drawable here.
    val icon = when (messenger) {
        Messenger.Telegram -> R.drawable.ic_messenger_telegram
        Messenger.Whatsapp -> R.drawable.ic_messenger_whatsapp
        Messenger.Viber -> R.drawable.ic_messenger_viber
    }
    val clickModifier = if (isEnable && onClick != null) {
        // remember keyed on onClick keeps the same wrapper lambda across recompositions until a
        // different callback is passed.
        Modifier.rippleClickable(
            shape = CoralTheme.shapes.circle,
            onClick = remember(onClick) { { onClick() } }
        )
    } else {
        Modifier
    }
    // Built but never applied to the image
    val onClickModifier = onClick?.let {
        Modifier.rippleClickable(
            shape = CoralTheme.shapes.circle,
            onClick = remember(onClick) { { it() } }
        )
    } ?: Modifier
    // The size is applied before the background and the click modifier, so the circular fill and
    // the clickable area both span the large icon size.
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = modifier.then(
            Modifier
                .size(CoralTheme.dimens.common.iconLargeSize)
                .background(
                    color = color,
                    shape = CoralTheme.shapes.circle
                )
                .then(clickModifier)
        )
    )
}


@Composable
@Preview
private fun Preview() {
    CoralTheme {
        Column(modifier = Modifier.background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)) {
        }
    }
}

/**
 * The disabled colour has a partly transparent alpha, while the three brand colours are opaque.
 */
private val COLOR_DISABLE = Color(0xAA8E9AA4)
private val COLOR_TELEGRAM = Color(0xFF039BE5)
private val COLOR_WHATSAPP = Color(0xFF4CAF50)
private val COLOR_VIBER = Color(0xFF6F3FAA)
