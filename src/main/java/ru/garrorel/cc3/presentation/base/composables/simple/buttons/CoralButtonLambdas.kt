/*
 * Supplies shared composable lambdas that each draw one app drawable as an Icon stretched to fill
 * its parent. Callers can pass the same instance wherever a @Composable () -> Unit content slot is
 * expected.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import ru.garrorel.cc3.presentation.resources.R

object CoralButtonLambdas {
    /**
     * With contentDescription null, accessibility services skip the icon, and fillMaxSize makes
     * its size follow the bounds given to the slot.
     */
    val arrowBackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_app_arrow_back),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }

    val arrowForwardIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_app_arrow_forward),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }

    val cameraIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_app_camera),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
