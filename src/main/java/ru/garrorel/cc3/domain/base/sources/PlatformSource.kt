/*
 * Declares device and system services, each behind a Flow: zone id, file URIs and types, UUID
 * creation, system info, locale, permissions and contacts.
 */
package ru.garrorel.cc3.domain.base.sources

import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.profile.DeviceContact
import ru.garrorel.cc3.domain.base.entities.profile.SystemInfo

interface PlatformSource {
    /**
     * Emits a Long, while several NetworkSource calls take zoneId as a String, so callers convert
     * between the two.
     */
    fun getZoneId(): Flow<Long>
    fun getUriForFile(path: String): Flow<String>
    fun getPictureAttributes(uri: String): Flow<Pair<String?, Long>>
    fun getFileType(filePath: String): Flow<String?>
    fun createUuid(): Flow<String>
    fun getSystemInfo(): Flow<SystemInfo>
    fun getApplicationToken(): Flow<String>
    fun getSystemLocale(): Flow<Locale>
    fun setSystemLocale(locale: Locale): Flow<Unit>
    fun getMinutesUntilEndOfDay(): Flow<Long>
    /**
     * Emits a nullable stream, so a caller checks for null before passing it to
     * NetworkSource.uploadAvatar, which takes a non-null InputStream.
     */
    fun openInputStream(uri: String): Flow<InputStream?>
    fun checkPermission(permission: String): Flow<Boolean>
    fun getFilesType(filePaths: List<String>): Flow<List<String>>
    fun getDeviceContacts(): Flow<List<DeviceContact>>
}
