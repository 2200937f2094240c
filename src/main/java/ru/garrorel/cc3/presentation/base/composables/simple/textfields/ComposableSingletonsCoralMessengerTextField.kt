/*
 * Composable lambda that stacks three CoralMessengerTextField instances in a column with 16 dp
 * padding, spaced 24 dp apart. Each field has its own pair of remembered states. A field reads its
 * contact text and active flag from that pair and writes back through onValueChanged and
 * onCheckedChanged, so edits and toggles appear on the next recomposition.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.base.utils.UiText

val coralMessengerTextFieldLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Telegram starts active with a prefilled contact, covering the filled, enabled case.
        var isActiveTelegram by remember { mutableStateOf(true) }
        var contactTelegram by remember { mutableStateOf("@username_telegram") }
        CoralMessengerTextField(
            name = "Telegram",
            contact = contactTelegram,
            isActive = isActiveTelegram,
            hintText = UiText("Введите ваш контакт Telegram"),
            onValueChanged = { contactTelegram = it },
            onCheckedChanged = { isActiveTelegram = it },
        )

        // WhatsApp starts inactive with an empty contact, covering the opposite case to Telegram.
        var isActiveWhatsApp by remember { mutableStateOf(false) }
        var contactWhatsApp by remember { mutableStateOf("") }
        CoralMessengerTextField(
            name = "WhatsApp",
            contact = contactWhatsApp,
            isActive = isActiveWhatsApp,
            hintText = UiText("Введите ваш номер WhatsApp"),
            onValueChanged = { contactWhatsApp = it },
            onCheckedChanged = { isActiveWhatsApp = it },
        )

        // Email starts active and prefilled. The three state pairs are independent, so toggling or
        // editing one field leaves the other two unchanged.
        var isActiveEmail by remember { mutableStateOf(true) }
        var contactEmail by remember { mutableStateOf("test@example.com") }
        CoralMessengerTextField(
            name = "Электронная почта",
            contact = contactEmail,
            isActive = isActiveEmail,
            hintText = UiText("Введите email"),
            onValueChanged = { contactEmail = it },
            onCheckedChanged = { isActiveEmail = it },
        )
    }
}
