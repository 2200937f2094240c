package ru.garrorel.cc3.data.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.profile.DirectoryResponse
import ru.garrorel.cc3.data.network.responses.profile.StorageResponse

/**
 * Retrofit API service for file storage.
 */
interface FileStorageApiService {

    /**
     * Получение списка папок и файлов по пути [url].
     *
     * @param sessionToken Токен сессии.
     * @param url Путь к файлам и папкам.
     */
    @GET("v1/storage/list/{url}")
    suspend fun getDirectory(
        @Header("Authorization") sessionToken: String,
        @Path("url") url: String
    ): Response<StorageResponse>

    /**
     * Скачивание файла по полному адресу [fileUrl].
     *
     * @param fileUrl Полный адрес файла.
     */
    @Streaming
    @GET
    suspend fun getDownloadFile(@Url fileUrl: String): ResponseBody

    /**
     * Поиск папки/файла по id или идентификатору документа.
     *
     * @param sessionToken Токен сессии.
     * @param query Строка поиска.
     */
    @GET("v1/storage/find/{value}")
    suspend fun searchFiles(
        @Header("Authorization") sessionToken: String,
        @Path("value") query: String
    ): Response<List<DirectoryResponse>>

}
