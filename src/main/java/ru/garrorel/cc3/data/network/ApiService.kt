package ru.garrorel.cc3.data.network

/**
 * Retrofit API services.
 */
interface ApiService :
    AuthApiService,
    AccountApiService,
    CatalogApiService,
    GroupReceiversApiService,
    ContactsApiService,
    FileStorageApiService,
    StatementsApiService,
    SupportApiService,
    TransferApiService,
    FavoritesApiService,
    OthersApiService,
    CartApiService,
    NotificationsApiService,
    OldMethods
