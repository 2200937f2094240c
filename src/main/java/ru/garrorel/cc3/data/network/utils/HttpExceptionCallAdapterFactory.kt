/*
 * Hooks into Retrofit as a call adapter factory. For each service method that returns Call<T>, get
 * wraps the real call in HttpExceptionCall, which forwards every request, cancel and clone call to
 * it but rewrites the outcome. In enqueue, a non-2xx response is sent to onFailure; in execute, it
 * is thrown. Both build the exception through toHttpException, which reads the error body once and
 * parses it with the injected Json. Transport failures pass through unchanged.
 */
package ru.garrorel.cc3.data.network.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import ru.garrorel.cc3.domain.base.utils.HttpException

/**
 * Turns every non-2xx response into [HttpException] (status code and the "message" of the JSON
 * error body, or an empty message), so callers branch on [HttpException.code] without Retrofit types.
 */
class HttpExceptionCallAdapterFactory(private val json: Json) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Anything that is not a parameterized Call is declined, so Retrofit tries its other
        // factories. For Call<User>, the adapter reports User as the body type.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any>): Call<Any> = HttpExceptionCall(call, json)
        }
    }

    private class HttpExceptionCall<T>(private val delegate: Call<T>, private val json: Json) : Call<T> {

        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        callback.onResponse(this@HttpExceptionCall, response)
                    } else {
                        // Failed statuses reach the callback as onFailure with an HttpException,
                        // so onResponse only ever sees 2xx responses.
                        callback.onFailure(this@HttpExceptionCall, response.toHttpException())
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@HttpExceptionCall, t)
                }
            })
        }

        override fun execute(): Response<T> {
            val response = delegate.execute()
            if (!response.isSuccessful) throw response.toHttpException()
            return response
        }

        private fun Response<T>.toHttpException(): HttpException {
            val body = errorBody()?.string().orEmpty()
            // Any parse or cast failure yields an empty message, for example an HTML body, a JSON
            // array or a missing message key.
            val message = runCatching {
                ((json.parseToJsonElement(body) as JsonObject)["message"] as JsonPrimitive).content
            }.getOrDefault("")
            return HttpException(code = code(), message = message)
        }

        /**
         * A clone wraps the cloned delegate, so a retried call keeps the same error mapping.
         */
        override fun clone(): Call<T> = HttpExceptionCall(delegate.clone(), json)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
