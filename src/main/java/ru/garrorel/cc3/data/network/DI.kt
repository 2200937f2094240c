package ru.garrorel.cc3.data.network

import android.app.DownloadManager
import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.annotation.Single
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.garrorel.cc3.data.network.utils.HttpExceptionCallAdapterFactory

/** Connect timeout in seconds. */
private const val CONNECT_TIMEOUT_SECONDS = 30L

/** Read timeout in seconds. */
private const val READ_TIMEOUT_SECONDS = CONNECT_TIMEOUT_SECONDS

/** Write timeout in seconds. */
private const val WRITE_TIMEOUT_SECONDS = CONNECT_TIMEOUT_SECONDS

/** Base url For Retrofit instance. */
private const val BASE_URL = "https://api-develop.example/api/"

/** Directory name for http cache. */
private const val CACHE_DIRECTORY = "http-cache"

/** 50 Mb - http cache size. */
private const val HTTP_CACHE_SIZE = 50L * 1024L * 1024L

/** Cache-Control header name. */
private const val CACHE_HEADER = "Cache-Control"

/** Pragma header name. */
private const val PRAGMA_HEADER = "Pragma"

/** Cache control header value that disables caching. */
private const val NO_CACHE = "no-cache, no-store, must-revalidate"

/** Application/json Content-Type header value. */
private const val CONTENT_TYPE_APPLICATION_JSON = "application/json"

/**
 * Json instance configuration.
 *
 * @return [Json] instance.
 */
@Single
internal fun json(): Json {
    return Json {
        // Lenient parsing and ignored unknown keys let responses with extra fields or loose syntax
        // decode instead of failing.
        isLenient = true
        ignoreUnknownKeys = true
    }
}

/**
 * [OkHttpClient] instance for provide in [apiService] (Retrofit API).
 *
 * @return [OkHttpClient] for [apiService] (Retrofit).
 */
@Single
internal fun okHttpClient(context: Context): OkHttpClient {
    val logging = HttpLoggingInterceptor().apply {
        level = if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
        // The session token stays out of the logs even at BODY level.
        redactHeader("Authorization")
    }
    return OkHttpClient.Builder()
        .cache(Cache(File(context.cacheDir, CACHE_DIRECTORY), HTTP_CACHE_SIZE))
        .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .followRedirects(true)
        .followSslRedirects(true)
        .addNetworkInterceptor(logging)
        .addNetworkInterceptor { chain ->
            val request = chain.request()
            // As a network interceptor this runs between the cache and the server, so the
            // rewritten headers are the ones the cache sees.
            val response = chain.proceed(request)
            val maxAge = request.header(CACHE_HEADER)
            if (maxAge != null) {
                response.newBuilder()
                    .header(CACHE_HEADER, maxAge)
                    .removeHeader(PRAGMA_HEADER)
                    .build()
            } else {
                // Without a request header, the server's own caching headers are replaced and the
                // response is never stored.
                response.newBuilder()
                    .header(CACHE_HEADER, NO_CACHE)
                    .build()
            }
        }
        .build()
}

@Single
internal fun httpExceptionCallAdapterFactory(json: Json) = HttpExceptionCallAdapterFactory(json)

/**
 * [ApiService] (Retrofit API) instance for provide in data sources.
 *
 * @return [ApiService] (Retrofit) api instance.
 */
@Single
internal fun apiService(
    json: Json,
    okHttpClient: OkHttpClient,
    httpExceptionCallAdapterFactory: HttpExceptionCallAdapterFactory
): ApiService {
    val converterFactory = json.asConverterFactory(CONTENT_TYPE_APPLICATION_JSON.toMediaType())
    return Retrofit.Builder()
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(httpExceptionCallAdapterFactory)
        .baseUrl(System.getProperty("cc3.base_url") ?: BASE_URL)
        .client(okHttpClient)
        .build()
        .create(ApiService::class.java)
}

@Single
internal fun downloadManager(context: Context): DownloadManager {
    // A null system service makes this cast throw.
    return context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
