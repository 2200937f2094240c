/*
 * Adapts Android platform services and injected helper providers to the domain PlatformSource
 * contract, wrapping each result in a Flow. Methods built with flowOf compute their value when
 * invoked, not when collected. The flow { } builders (picture attributes, MIME lookups, contacts,
 * minutes until midnight) defer their work until collection. Locale reads and writes go through
 * the shared LocaleManager.
 */
package ru.garrorel.cc3.data.platform

import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import java.io.InputStream
import java.time.Duration
import java.time.LocalTime
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

import ru.garrorel.cc3.domain.base.entities.profile.DeviceContact
import ru.garrorel.cc3.domain.base.entities.profile.SystemInfo
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Single
class PlatformSourceImpl(
    private val resourcesProvider: ResourcesProvider,
    private val fileProvider: FileProvider,
    private val permissionChecker: PermissionChecker,
    private val localeManager: LocaleManager,
    private val contentResolver: ContentResolver,
    private val contactProvider: ContactProvider,
    private val appInfoProvider: AppInfoProvider,
    @Named("string.application_token")
    private val applicationToken: Int,
) : PlatformSource {

    /**
     * applicationToken is a string resource id bound by the Koin name string.application_token,
     * resolved in the per-app language context.
     */
    override fun getApplicationToken(): Flow<String> =
        flowOf(resourcesProvider.getString(applicationToken))

    override fun getUriForFile(path: String): Flow<String> = flowOf(
        fileProvider.getUriForFile(path).toString()
    ).flowOn(Dispatchers.Main.immediate)

    override fun getPictureAttributes(uri: String): Flow<Pair<String, Long>> {
        return flow {
            // A null cursor or an empty result falls through to the ("" to 0L) default below, and
            // use closes the cursor either way.
            val assetFileOpt =
                contentResolver.query(Uri.parse(uri), null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        var fileName = ""
                        var sizeBytes = 0L
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // getColumnIndex returns -1 when the provider lacks the column, so that
                        // attribute keeps its default.
                        if (nameIndex >= 0) {
                            fileName = cursor.getString(nameIndex) ?: fileName
                        }
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (sizeIndex >= 0) {
                            sizeBytes = cursor.getLong(sizeIndex)
                        }
                        fileName to sizeBytes
                    } else null
                }
            emit(assetFileOpt ?: ("" to 0L))
        }.flowOn(Dispatchers.Main.immediate)
    }

    /**
     * The stream is opened on call and may be null; the collector must close it.
     */
    override fun openInputStream(uri: String): Flow<InputStream?> = flowOf(
        contentResolver.openInputStream(Uri.parse(uri))
    )

    override fun getFilesType(filePaths: List<String>): Flow<List<String>> {
        return flow {
            // Output keeps the order and length of filePaths, with "" where no type was found.
            val mimeTypesList = filePaths.map { path ->
                getFileMimeType(Uri.parse(path))
            }
            emit(mimeTypesList)
        }.flowOn(Dispatchers.Main.immediate)
    }

    override fun getFileType(filePath: String): Flow<String> {
        return flow {
            val mimeType = getFileMimeType(Uri.parse(filePath))
            emit(mimeType)
        }.flowOn(Dispatchers.Main.immediate)
    }

    /**
     * The resolver answers first, then the extension is tried: ".../photo.jpg" gives "jpg", then
     * "image/jpeg". No match yields "".
     */
    private fun getFileMimeType(uri: Uri): String =
        contentResolver.getType(uri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        ) ?: ""

    override fun checkPermission(permission: String): Flow<Boolean> = flowOf(
        permissionChecker.check(permission)
    ).flowOn(Dispatchers.Main.immediate)

    override fun getSystemLocale(): Flow<Locale> = flowOf(
        localeManager.getSystemLocale()
    ).flowOn(Dispatchers.Main.immediate)

    /**
     * The locale changes immediately on call, before anything collects the returned flow.
     */
    override fun setSystemLocale(locale: Locale): Flow<Unit> {
        localeManager.setSystemLocale(locale)
        return flowOf(Unit).flowOn(Dispatchers.Main.immediate)
    }

    /**
     * rawOffset ignores daylight saving and is truncated to minutes, e.g. 10800000 ms becomes 180.
     */
    override fun getZoneId(): Flow<Long> = flowOf(
        TimeZone.getDefault().rawOffset.toDuration(DurationUnit.MILLISECONDS).inWholeMinutes
    )

    override fun createUuid(): Flow<String> = flowOf(
        UUID.randomUUID().toString()
    )

    /**
     * The contact read runs only on collection, on the IO dispatcher.
     */
    override fun getDeviceContacts(): Flow<List<DeviceContact>> = flow {
        emit(contactProvider.getDeviceContacts())
    }.flowOn(Dispatchers.IO)

    override fun getSystemInfo(): Flow<SystemInfo> = flowOf(
        SystemInfo(
            appVersion = appInfoProvider.getAppVersion(),
            osVersion = Build.VERSION.RELEASE,
            brand = Build.MANUFACTURER,
            model = Build.MODEL,
            country = localeManager.getSystemLocale().displayCountry,
        )
    )

    // The span from now to midnight is negative; adding one day gives the time left today.
    override fun getMinutesUntilEndOfDay(): Flow<Long> = flow {
        // At 22:30 the span is -22h30m, and adding one day gives 1h30m, emitted as 90; leftover
        // seconds are truncated.
        emit(
            Duration.between(LocalTime.now(), LocalTime.MIDNIGHT).plusDays(1).toMinutes()
        )
    }

}
