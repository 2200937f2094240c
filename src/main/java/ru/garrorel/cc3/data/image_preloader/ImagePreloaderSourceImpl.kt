/*
 * Loads a list of image URLs concurrently through the shared Coil image loader on the IO
 * dispatcher, then emits a single value to signal that loading has finished.
 */
package ru.garrorel.cc3.data.image_preloader

import android.content.Context
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single
import ru.garrorel.cc3.domain.base.sources.ImagePreloaderSource

@Single
class ImagePreloaderSourceImpl(
	private val context: Context,
) : ImagePreloaderSource {

	override fun preload(urls: List<String>): Flow<Unit> = flow {
		coroutineScope {
			// Every request starts before any is awaited, so all load in parallel; awaiting them
			// in order only sets when completion is reported.
			urls
				.map { url ->
					val request = ImageRequest.Builder(context)
						.data(url)
						.build()
					async { SingletonImageLoader.get(context).execute(request) }
				}
				.forEach { it.await() }
		}
		// Emitted once, after every request completes; an empty list emits immediately.
		emit(Unit)
	}.flowOn(Dispatchers.IO)
}
