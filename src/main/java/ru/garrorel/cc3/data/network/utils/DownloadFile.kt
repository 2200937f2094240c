/*
 * Copies a downloaded response body to a local file in buffer-sized chunks and emits a running
 * (written, total) pair after each write, so a collector can show progress. flowOn moves the
 * request, the reads and the writes onto the IO dispatcher; collection itself can stay on the
 * caller's thread.
 */
package ru.garrorel.cc3.data.network.utils

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.garrorel.cc3.data.network.ApiService

/**
 * Streams [fileUrl] into [outputFilePath] and emits (bytes written, total bytes) after each chunk;
 * the total is null when the server sends no content length.
 */
internal fun ApiService.downloadFile(fileUrl: String, outputFilePath: String): Flow<Pair<Long, Long?>> = flow {
    val body = getDownloadFile(fileUrl)
    val total = body.contentLength().takeIf { it >= 0 }
    body.byteStream().use { input ->
        File(outputFilePath).outputStream().use { output ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var written = 0L
            while (true) {
                val read = input.read(buffer)
                // read returns -1 only at end of stream, so an empty body leaves an empty file and
                // emits nothing.
                if (read == -1) break
                output.write(buffer, 0, read)
                written += read
                emit(written to total)
            }
        }
    }
}.flowOn(Dispatchers.IO)
