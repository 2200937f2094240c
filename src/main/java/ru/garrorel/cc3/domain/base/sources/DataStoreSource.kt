/*
 * Declares stored settings: onboarding version, session token, credentials, uuid, delivery id,
 * notification token, flags, group receiver, PIN and quick actions. Every setting has a getter or
 * subscriber plus a setter that returns Flow<Unit>. Some settings also have a clear or delete
 * call.
 */
package ru.garrorel.cc3.domain.base.sources

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

interface DataStoreSource {
    companion object {
        /**
         * The constant 1 sits on the interface so that callers can compare it with
         * getOnboardingVersion and pass it to setOnboardingVersion.
         */
        const val ONBOARDING_VERSION: Int = 1
    }

    fun getOnboardingVersion(): Flow<Int>
    fun setOnboardingVersion(version: Int): Flow<Unit>
    fun getSessionToken(): Flow<String>
    fun setSessionToken(token: String): Flow<Unit>
    fun clearSessionToken(): Flow<Unit>
    /**
     * The pair is nullable, so a collector must handle a null emission. clearCredentials is the
     * matching removal call.
     */
    fun getCredentials(): Flow<Pair<String, String>?>
    fun setCredentials(login: String, password: String): Flow<Unit>
    fun clearCredentials(): Flow<Unit>
    fun getUuid(): Flow<String>
    fun setUuid(uuid: String): Flow<Unit>
    fun getDeliveryId(): Flow<DeliveryId?>
    fun setDeliveryId(deliveryId: DeliveryId): Flow<Unit>
    fun getNotificationToken(): Flow<String>
    fun setNotificationToken(token: String): Flow<Unit>
    fun subscribeBiometricEnabled(): Flow<Boolean>
    fun setBiometricEnabled(isEnabled: Boolean): Flow<Unit>
    fun subscribeBalanceMasked(): Flow<Boolean>
    fun setBalanceMasked(isBalanceMasked: Boolean): Flow<Unit>
    fun subscribeGroupReceiver(): Flow<GroupReceiver?>
    fun getGroupReceiver(): Flow<GroupReceiver?>
    /**
     * This is the only setter here that accepts null, so the receiver can be reset to none through
     * this call.
     */
    fun setGroupReceiver(receiver: GroupReceiver?): Flow<Unit>
    fun getPinCode(): Flow<String>
    fun setPinCode(code: String): Flow<Unit>
    fun deletePinCode(): Flow<Unit>
    /**
     * The list is nullable, so null and an empty list are distinct emissions for collectors.
     */
    fun subscribeQuickActionsSettings(): Flow<List<QuickActionType>?>
    fun getQuickActionsSettings(): Flow<List<QuickActionType>?>
    fun setQuickActions(actions: List<QuickActionType>): Flow<Unit>
}
