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
internal object `ComposableSingletons$ContactListScreenKt` {
    /**
     * Sample state with three contacts: the first has an empty nextDate and the others a set one,
     * so both row variants render. Only the third has labels, nine of them, and some names repeat
     * while ids 0..8 stay distinct. onAction ignores every action.
     */
    internal var `lambda$1298337191`: @Composable () -> Unit = { 
        Root(
            state = State(
                contacts = listOf(
                    State.ContactViewObject(
                        id = 0,
                        name = "Иванов Иван",
                        gradientColor = "",
                        messenger = "@test",
                        typeMessenger = Messenger.Telegram,
                        nextDate = "",
                        isNotTrust = true,
                    ),
                    State.ContactViewObject(
                        id = 0,
                        name = "Степан",
                        gradientColor = "",
                        messenger = "@test",
                        typeMessenger = Messenger.Viber,
                        nextDate = "Связаться 20.05.2024 в 17:00",
                        isNotTrust = true,
                    ),
                    State.ContactViewObject(
                        id = 0,
                        name = "Петров Петр",
                        gradientColor = "",
                        messenger = "@test",
                        typeMessenger = Messenger.Whatsapp,
                        nextDate = "Связаться 20.05.2024 в 17:00",
                        isNotTrust = true,
                        labels = listOf(
                            State.ContactViewObject.LabelViewObject(id = 0, name = "Coral Mind Set"),
                            State.ContactViewObject.LabelViewObject(id = 1, name = "Colo Vada Buba"),
                            State.ContactViewObject.LabelViewObject(id = 2, name = "Test Coral"),
                            State.ContactViewObject.LabelViewObject(id = 3, name = "Pupa"),
                            State.ContactViewObject.LabelViewObject(id = 4, name = "Lupa"),
                            State.ContactViewObject.LabelViewObject(id = 5, name = "Test Coral"),
                            State.ContactViewObject.LabelViewObject(id = 6, name = "Coral"),
                            State.ContactViewObject.LabelViewObject(id = 7, name = "Mind"),
                            State.ContactViewObject.LabelViewObject(id = 8, name = "Test Coral"),
                        ),
                    ),
                ),
            ),
            onAction = {},
        )
    }
    /**
     * A single lazy-list item that only adds vertical space of CoralTheme.dimens.xxl.
     */
    internal var `lambda$919022278`: @Composable LazyItemScope.() -> Unit = { 
        Spacer(
            modifier = Modifier.height(CoralTheme.dimens.xxl),
        )
    }
    /**
     * contentDescription is null, so accessibility services get no label from this icon itself.
     */
    internal var `lambda$-1152915771`: @Composable () -> Unit = { 
        Icon(
            painter = painterResource(id = R.drawable.ic_app_plus),
            contentDescription = null,
        )
    }
}
