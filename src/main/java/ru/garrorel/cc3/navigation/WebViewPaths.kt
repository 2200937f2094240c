package ru.garrorel.cc3.navigation

///////////////////////
// "МОЙ БИЗНЕС" -> "ПРОФИЛЬ" / "МОИ ОТЧЕТЫ"
///////////////////////
/** Офис партнера */
internal const val PATH_POSSIBILITIES = "possibilities"

/** Структура / Обзор */
internal const val PATH_INDICATORS = ""

/** Структура / рабочие праздники */
internal const val PATH_WORKSHOP_HOLIDAYS = ""

/** Структура / контакты */
internal const val PATH_CONTACTS_STRUCTURE = "structure/reports/CoRep"

/** Структура / мероприятия */
internal const val PATH_PARTICIPANTS_EVENTS = "structure/eventMembers"

/** Структура / автораспределение */
internal const val PATH_AUTO_DISTRIBUTION = "recommended"

/** Структура / отчеты */
internal const val PATH_STRUCTURE_REPORTS = "structure/reports"

/** Структура / Наценки на комиссионные */
internal const val PATH_MARKUP = "structure/markup"

/** Структура / Незавершенные корзины */
internal const val PATH_ABANDONED_CARTS = "structure/abandoned_cart"

/** Структура / новые ранги */
internal const val PATH_NEW_RANKS_REPORT = "structure/newRank"

/** Корзина */
internal const val PATH_CART = "basket"

/** Мои заказы */
internal const val PATH_ORDERS = "shop/orders"

/** Онлайн аккредитация */
internal const val PATH_ONLINE_ACCREDITATION = "smi"

/** Мои исследования */
internal const val PATH_RESEARCHES = "research"

/** Мои промо */
internal const val PATH_MY_PROMO = "personal_promo"

/** Мои новости */
internal const val PATH_NEWS = "personal_news"

///////////////////////
// ПАРТНЕРСКИЕ ПРАВИЛА / ИНФОРМАЦИОННЫЕ БЛОКИ
///////////////////////
/** Бонусы, различные инструменты получения вознаграждения */
internal const val PATH_TOOLS_GETTING_REWARD = "faq/ip"

/** Все о Компании */
internal const val PATH_ABOUT_COMPANY = "company"

/** Правила участия в бизнесе */
internal const val PATH_RULES = "faq/conditionofregistration"

/** Правила Компании */
internal const val PATH_COMPANY_RULES ="success-rules"

///////////////////////
// ФОНД ГЕЕД
///////////////////////
/** Обращения в Hеed помощь */
internal const val PATH_ACTION_HELP = "fund/want-help"

/** Как работает Hеed */
internal const val PATH_HEED_HELP = "fund/help"

///////////////////////
// КОШЕЛЕК
///////////////////////
/** Отчет по начислению бонусов */
internal const val PATH_BONUS_PAYMENT = "wallet/assetDistributor"

/** Расчет накопительной скидки на заказ */
internal const val PATH_BONUS_DISCOUNT_CALCULATION = "wallet/bp_report"

/** Выплата бонусов по предъявительскому образцу */
internal const val PATH_BONUS_DETAILS = "wallet/bonus_report"

/** Коралл Сейф™ */
internal const val PATH_WALLET_CORAL_SAFE = "wallet/coral_safe"

///////////////////////
// ИНФОРМАЦИОННЫЙ ЦЕНТР / "Официальные документы"
///////////////////////
/** Оплатить заказ */
internal const val PATH_ORDER_PAYMENT = "pay_order/%d"

/** Политика конфиденциальности */
internal const val PATH_POLICY = "faq/personalinformation"

/** Правила продажи */
internal const val PATH_TERMS_OF_SALE = "faq/terms"
