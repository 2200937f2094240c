/*
 * Holds the app's size values as one immutable set: a one-pixel-wide line thickness, a spacing
 * scale, and one nested group per screen or feature. Every field has a default, so CoralDimens()
 * builds the complete set with no arguments, and each nested group comes from its own no-argument
 * constructor.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Being a data class, copy(l = 18.dp) changes one value and keeps the rest. The spacing doubles
 * from xxs 2dp to s 8dp, then grows by 4dp per step up to xxl 24dp.
 */
data class CoralDimens(
    val line: Dp = 1.dp,

    val xxs: Dp = 2.dp,
    val xs: Dp = 4.dp,
    val s: Dp = 8.dp,
    val m: Dp = 12.dp,
    val l: Dp = 16.dp,
    val xl: Dp = 20.dp,
    val xxl: Dp = 24.dp,

    val common: Common = Common(),
    val countries: Countries = Countries(),
    val authorization: Authorization = Authorization(),
    val passwordRecovery: PasswordRecovery = PasswordRecovery(),
    val registration: Registration = Registration(),
    val profileEdit: ProfileEdit = ProfileEdit(),
    val categories: Categories = Categories(),
    val productList: ProductList = ProductList(),
    val productDetails: ProductDetails = ProductDetails(),
    val transferAccount: TransferAccount = TransferAccount(),
    val transferDetails: TransferDetails = TransferDetails(),
    val supportTicketResult: SupportTicketResult = SupportTicketResult(),
    val supportAddTicket: SupportAddTicket = SupportAddTicket(),
    val myConsultants: MyConsultants = MyConsultants(),
    val contacts: Contacts = Contacts(),
    val salesOffices: SalesOffices = SalesOffices(),
    val officesAvailabilityList: OfficesAvailabilityList = OfficesAvailabilityList(),
    val groupReceivers: GroupReceivers = GroupReceivers(),
    val cart: Cart = Cart(),
    val orderHistory: OrderHistory = OrderHistory(),
    val main: Main = Main(),
)
