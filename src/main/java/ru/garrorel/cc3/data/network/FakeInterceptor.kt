/*
 * Serves canned JSON for debugging: in debug builds, a request whose encoded path contains
 * "/v1/home" gets a local 200 response built from a raw resource, with no network call; every
 * other request goes down the chain unchanged.
 */
package ru.garrorel.cc3.data.network

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Используется для отладки запросов с помощью файлов в папке res/raw.
 *
 * @property context [Context]
 * @throws [IOException] чтение файла или любая сеть I/O проблемы
 */
internal class FakeInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Both checks must hold, so release builds always reach the network.
        val response: Response = if (BuildConfig.DEBUG &&
            chain.request().url.encodedPath.contains("/v1/home")
        ) {
            val inputStream = context.resources.openRawResource(R.raw.main)
            // use closes the reader and its stream after reading the whole resource, even if
            // reading throws.
            val body = inputStream.bufferedReader().use { it.readText() }
            // OkHttp's builder needs request, protocol, code and message set before build(); here
            // the message reuses the body text.
            Response.Builder()
                .code(200)
                .message(body)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .body(body.toResponseBody("application/json".toMediaTypeOrNull()))
                .addHeader("content-type", "application/json")
                .build()
        } else {
            chain.proceed(chain.request())
        }

        return response
    }
}
