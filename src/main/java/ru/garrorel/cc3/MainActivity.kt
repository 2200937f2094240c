/*
 * Hosts the app's whole Compose interface in one activity: it shows the splash screen, applies the
 * theme and a screen tied to MainActivityViewModel, then builds a navigation graph that starts at
 * Splash and fades between screens. Each feature adds its own destinations through an extension on
 * the graph builder, and each receives the same navController. That controller is also given to
 * the new-intent listener and to the back handler, so deep links and back presses act on one
 * shared back stack. Edge-to-edge drawing is turned on after the content is set.
 */
package ru.garrorel.cc3

import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.util.Consumer
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import ru.garrorel.cc3.dev_menu.presentation.devMenu
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.screens.Splash
import ru.garrorel.cc3.navigation.screens.authorization
import ru.garrorel.cc3.navigation.screens.calculator
import ru.garrorel.cc3.navigation.screens.citySearch
import ru.garrorel.cc3.navigation.screens.countries
import ru.garrorel.cc3.navigation.screens.dashboard
import ru.garrorel.cc3.navigation.screens.onboarding
import ru.garrorel.cc3.navigation.screens.phoneNumber
import ru.garrorel.cc3.navigation.screens.region
import ru.garrorel.cc3.navigation.screens.security
import ru.garrorel.cc3.navigation.screens.splash
import ru.garrorel.cc3.navigation.screens.stories
import ru.garrorel.cc3.navigation.screens.support
import ru.garrorel.cc3.navigation.screens.webview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContent {
            CoralTheme {
                ViewModelScreen(MainActivityViewModel::class) {
                    // rememberNavController keeps one controller across recompositions, so the
                    // listener, the back handler and every destination below share the same back
                    // stack.
                    val navController = rememberNavController()
                    AddOnIntentListener(navController)
                    HandleBackPress(navController)
                    NavHost(
                        navController = navController,
                        startDestination = Splash::class,
                        modifier = Modifier.background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
                        enterTransition = { fadeIn(animationSpec = tween(ANIMATION_DURATION)) },
                        exitTransition = { fadeOut(animationSpec = tween(ANIMATION_DURATION)) },
                        popEnterTransition = { fadeIn(animationSpec = tween(ANIMATION_DURATION)) },
                        popExitTransition = { fadeOut(animationSpec = tween(ANIMATION_DURATION)) },
                    ) {
                        // The order of these calls doesn't pick the first screen, because
                        // startDestination does that.
                        authorization(navController)
                        calculator(navController)
                        citySearch(navController)
                        countries(navController)
                        dashboard(navController)
                        devMenu(navController)
                        onboarding(navController)
                        phoneNumber(navController)
                        region(navController)
                        security(navController)
                        splash(navController)
                        stories(navController)
                        support(navController)
                        webview(navController)
                    }
                }
            }
        }
        enableEdgeToEdge()
    }

    // Transparent system bars with dark icons
    private fun enableEdgeToEdge() {
        // SystemBarStyle.light always draws dark icons, so passing transparent for both scrim
        // colors keeps the bars see-through in light and dark system themes.
        val barColor = Color.Transparent.toArgb()
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(barColor, barColor),
            navigationBarStyle = SystemBarStyle.light(barColor, barColor),
        )
    }

    @Composable
    fun AddOnIntentListener(navController: NavController) {
        // The Unit key registers the listener once while this composable stays in composition, and
        // onDispose unregisters it.
        DisposableEffect(Unit) {
            val listener = Consumer<Intent> { newIntent ->
                setIntent(newIntent)
                if (newIntent.data != null) {
                    navController.restartApp()
                }
            }
            addOnNewIntentListener(listener)
            onDispose {
                removeOnNewIntentListener(listener)
            }
        }
    }

    @Composable
    fun HandleBackPress(navController: NavController) {
        BackHandler(
            onBack = { navController.popBackStack().apply { if (!this) finish() } },
        )
    }

    companion object {
        /**
         * Milliseconds for all four fade transitions, on both forward and pop navigation.
         */
        private const val ANIMATION_DURATION = 150
    }
}
