package ru.garrorel.cc3.data.network

import java.io.InputStream
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun FlowCollector<Unit>.uploadAvatar(
    impl: NetworkSourceImpl,
    inputStream: InputStream,
    name: String,
    sessionToken: String
) {
    // use closes the stream even when reading or the request throws.
    inputStream.use {
        val requestFile = it.readBytes().toRequestBody("image/*".toMediaTypeOrNull())
        // Known image extensions keep the lowercased name, anything else gets ".jpg" appended
        val fileName = if (name.lowercase().matches(Regex(".*\\.(jpg|jpeg|png|webp)$")))
            // For example, Photo.PNG becomes photo.png, while Pic.GIF becomes Pic.GIF.jpg without
            // being lowercased.
            name.lowercase() else "$name.jpg"
        val imageMultipartBody = MultipartBody.Part.createFormData(
            "file", fileName, requestFile
        )
        impl.apiService.uploadAvatar(
            sessionToken = with(impl) { sessionToken.toAuthorization() },
            file = imageMultipartBody
        )

        emit(Unit)
    }
}
