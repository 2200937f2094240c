package ru.garrorel.cc3.domain.base.entities.pin_code

/**
 * Состояние биометрии.
 */
enum class BiometricStatus {
    /**
     * Доступен сканер отпечатков или другой сканер, поэтому пользователь может
     * пользоваться биометрической аутентификацией [BiometricManager.BIOMETRIC_SUCCESS]
     */
    READY,

    /**
     * В устройстве нет сканера отпечатков или другого сканера. В этом случае
     * пользователь не сможет пользоваться аутентификацией по отпечатку
     * [BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE]
     */
    NO_HARDWARE,

    /**
     * Сканер отпечатков сейчас недоступен
     * [BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE]
     */
    TEMPORARILY_UNAVAILABLE,

    /**
     * В устройстве нет ни одного сохраненного отпечатка.
     * [BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED]
     */
    NOT_ENROLLED,

    /**
     * Непредвиденная ошибка.
     * [BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED]
     * [BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED]
     * [BiometricManager.BIOMETRIC_STATUS_UNKNOWN]
     */
    UNKNOWN_ERROR
}
