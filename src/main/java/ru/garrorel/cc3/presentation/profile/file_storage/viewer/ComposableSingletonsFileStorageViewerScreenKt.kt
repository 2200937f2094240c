/*
 * Supplies a composable lambda for a SubcomposeAsyncImage scope that renders Placeholder whenever
 * the image painter is in its Loading state.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

object ComposableSingletonsFileStorageViewerScreenKt {

    // Content shown while the image is still loading
    internal val `lambda$112176814`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { Placeholder() }
}
