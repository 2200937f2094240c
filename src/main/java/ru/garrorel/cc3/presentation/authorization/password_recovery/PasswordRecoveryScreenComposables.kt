/*
 * Holds composable lambdas for the password recovery screen: a phone icon centred vertically in
 * its row, the support number text, and two previews. The root preview keeps the selected tab in
 * remembered Compose state and rebuilds State from it on each recomposition. It handles only
 * ClickTabIntent from Root, so tabs can be switched in the preview, and drops every other intent.
 * The success preview passes a sample address and an emitter that ignores all intents.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Each member is a stored composable lambda, built once with the object and reused wherever it is
 * passed.
 */
object PasswordRecoveryScreenComposables {
    // Phone icon shown next to the support number
    internal val `lambda$1480103268`: @Composable RowScope.() -> Unit = {
        Icon(
            modifier = Modifier.Companion.size(CoralTheme.dimens.common.iconSize)
                .align(Alignment.Companion.CenterVertically),
            painter = painterResource(R.drawable.ic_app_phone),
            contentDescription = null
        )
    }

    // Support number text
    internal val `lambda$_139078259`: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.password_recovery_success_support_number),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary
        )
    }

    // Preview of the root screen with switchable tabs
    internal val `lambda$_1039500143`: @Composable () -> Unit = {
        var currentTab: State.Tab by remember { mutableStateOf(State.Tab.PASSWORD) }
        val state = State(selectedTab = currentTab)
        Root(
            state = state,
            emitter = { intent: Intent ->
                if (intent is Intent.ClickTabIntent) {
                    // Writing the remembered tab triggers recomposition, which builds a new State
                    // with the tab that fromIndex gives for the clicked index.
                    currentTab = State.Tab.fromIndex(intent.index)
                }
            }
        )
    }

    // Preview of the success screen
    internal val `lambda$884348878`: @Composable () -> Unit = {
        SuccessScreen(
            "example@gg.gg",
            { _: Intent -> }
        )
    }
}
