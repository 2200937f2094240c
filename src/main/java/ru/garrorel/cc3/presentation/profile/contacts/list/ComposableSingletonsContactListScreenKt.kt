/*
 * Holds three composable lambdas as fields of one internal object, so each block is created once
 * and can be reused wherever it is referenced. The first renders Root with a fixed sample State
 * and an emitter that does nothing. The second is a fixed-height gap with a LazyItemScope
 * receiver. The third is a plus icon. The object keeps no state beyond these fields. Because the
 * fields are var, any caller may reassign them, and later reads then see the new lambda.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Suppress("ktlint")
internal object ComposableSingletonsContactListScreenKt {
    /**
     * Sample state with three contacts: the first has an empty nextDate and the others a set one,
     * so both row variants render. Only the third has labels, nine of them, and some names repeat
     * while ids 0..8 stay distinct. emitter ignores every intent.
     */
    internal var `lambda$1298337191`: @Composable () -> Unit = { 
        Root(
            state = State(
                contacts = listOf(
                    State.ContactViewObject(
                        id = 0,
                        fullName = "Иванов Иван",
                        phone = "",
                        messengerContact = "@test",
                        messengerType = Messenger.Telegram,
                        note = "",
                        isActive = false,
                    ),
                    State.ContactViewObject(
                        id = 0,
                        fullName = "Степан",
                        phone = "",
                        messengerContact = "@test",
                        messengerType = Messenger.Viber,
                        note = "Связаться 20.05.2024 в 17:00",
                        isActive = false,
                    ),
                    State.ContactViewObject(
                        id = 0,
                        fullName = "Петров Петр",
                        phone = "",
                        messengerContact = "@test",
                        messengerType = Messenger.Whatsapp,
                        note = "Связаться 20.05.2024 в 17:00",
                        isActive = false,
                        labels = listOf(
                            State.ContactViewObject.LabelViewObject(id = 0, label = "Coral Mind Set"),
                            State.ContactViewObject.LabelViewObject(id = 1, label = "Colo Vada Buba"),
                            State.ContactViewObject.LabelViewObject(id = 2, label = "Test Coral"),
                            State.ContactViewObject.LabelViewObject(id = 3, label = "Pupa"),
                            State.ContactViewObject.LabelViewObject(id = 4, label = "Lupa"),
                            State.ContactViewObject.LabelViewObject(id = 5, label = "Test Coral"),
                            State.ContactViewObject.LabelViewObject(id = 6, label = "Coral"),
                            State.ContactViewObject.LabelViewObject(id = 7, label = "Mind"),
                            State.ContactViewObject.LabelViewObject(id = 8, label = "Test Coral"),
                        ),
                    ),
                ),
            ),
            emitter = {},
        )
    }
    /**
     * The LazyItemScope receiver means this lambda can only be invoked as the content of a lazy
     * list item. Its height comes from CoralTheme.dimens.xxl, so the gap follows the theme's
     * dimension value rather than a fixed number.
     */
    internal var `lambda$919022278`: @Composable LazyItemScope.() -> Unit = { 
        Spacer(
            modifier = Modifier.height(CoralTheme.dimens.xxl),
        )
    }
    /**
     * Passing a null contentDescription makes Compose treat the icon as decorative, so
     * accessibility services do not announce it. Any label for the surrounding control has to come
     * from that control.
     */
    internal var `lambda$-1152915771`: @Composable () -> Unit = { 
        Icon(
            painter = painterResource(id = R.drawable.ic_app_plus),
            contentDescription = null,
        )
    }
}
