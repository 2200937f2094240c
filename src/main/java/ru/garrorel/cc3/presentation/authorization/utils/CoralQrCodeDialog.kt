/*
 * Shows a dialog with a title bar and a close icon above a square QR code for the given string.
 * generateQrCode encodes the string into a black-on-white bitmap, 1024 pixels a side by default,
 * and returns null if encoding fails. In that case the dialog shows only the app bar. Both ways of
 * closing, the platform dismiss request and the close icon, call the same onDismiss.
 */
package ru.garrorel.cc3.presentation.authorization.utils

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralQrCodeDialog(
    @StringRes titleId: Int,
    link: String,
    onDismiss: () -> Unit,
) {
    // Dialog calls onDismissRequest on back press or an outside tap. It does not hide itself, so
    // the caller must stop composing it.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            shape = RoundedCornerShape(CoralTheme.dimens.l),
            color = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CoralTheme.dimens.l),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CoralRegularAppBar(
                    title = stringResource(id = titleId),
                    navigationIcon = {
                        CoralIcon(
                            modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                            icon = R.drawable.ic_app_close_sm,
                            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                            onClick = {
                                onDismiss()
                            },
                        )
                    },
                )
                // QR bitmap is regenerated only when the link changes
                val qrCodeBitmap = remember(link) { generateQrCode(link = link) }
                // A null bitmap means encoding failed, and the image is then left out.
                qrCodeBitmap?.let {
                    val imageBitmap = it.asImageBitmap()
                    // aspectRatio(1f) makes the height equal the full width, so the square bitmap
                    // is scaled without distortion.
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f),
                    )
                }
            }
        }
    }
}

/**
 * The same size is used for both the matrix and the bitmap, so their pixel indices line up one to
 * one.
 */
fun generateQrCode(link: String, size: Int = QR_SIZE): Bitmap? {
    // Any exception from encoding or bitmap creation, such as content too long for a QR code,
    // becomes null here.
    return runCatching {
        val bitMatrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size, size)
        // RGB_565 stores no alpha at two bytes per pixel, so the default 1024 by 1024 bitmap takes
        // about 2 MB.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        // This makes one setPixel call per pixel, 1,048,576 at the default size.
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(
                    x,
                    y,
                    if (bitMatrix[x, y]) QR_FOREGROUND_COLOR else QR_BACKGROUND_COLOR,
                )
            }
        }
        bitmap
    }.getOrNull()
}

/**
 * This is the default side length in pixels.
 */
private const val QR_SIZE = 1024
const val QR_BACKGROUND_COLOR = Color.WHITE
const val QR_FOREGROUND_COLOR = Color.BLACK

/**
 * CoralTheme must wrap the dialog, because the dialog reads dimens and colors from it.
 */
@Composable
private fun Preview() {
    CoralTheme {
        CoralQrCodeDialog(
            titleId = R.string.registration_options_dialog_title,
            link = "https://www.youtube.com/watch?v=dQw4w9WgXcQ",
            onDismiss = {},
        )
    }
}
