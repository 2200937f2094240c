package ru.garrorel.cc3.presentation.resources;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int catalog_search_examples = 0x7f030001;

        public static final int statement_to_distributor_faq_answers = 0x7f030006;

        public static final int statement_to_distributor_faq_questions = 0x7f030007;

        private array() {
        }
    }

    public static final class color {
        public static final int app_bg_error_10 = 0x7f060000;

        public static final int app_bg_success_10 = 0x7f060001;

        public static final int app_red = 0x7f060002;

        public static final int app_success_5 = 0x7f060003;

        public static final int color_green_100 = 0x7f060004;

        public static final int color_orange_100 = 0x7f060005;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_bonuses_unauthorized = 0x7f0801e9;

        public static final int flag_en = 0x7f0801ea;

        public static final int ic_app_add = 0x7f0801eb;

        public static final int ic_app_arrow_back = 0x7f080174;

        public static final int ic_app_arrow_down = 0x7f080175;

        public static final int ic_app_arrow_forward = 0x7f080176;

        public static final int ic_app_arrow_up = 0x7f080177;

        public static final int ic_app_attention = 0x7f080178;

        public static final int ic_app_bell = 0x7f080179;

        public static final int ic_app_bonus = 0x7f08017a;

        public static final int ic_app_bookmark = 0x7f08017b;

        public static final int ic_app_camera = 0x7f08017c;

        public static final int ic_app_card = 0x7f0801ec;

        public static final int ic_app_cart = 0x7f08017d;

        public static final int ic_app_check = 0x7f08017e;

        public static final int ic_app_clock = 0x7f08017f;

        public static final int ic_app_close_circle = 0x7f080180;

        public static final int ic_app_close_m = 0x7f080181;

        public static final int ic_app_close_sm = 0x7f080182;

        public static final int ic_app_copy = 0x7f080183;

        public static final int ic_app_delete = 0x7f080184;

        public static final int ic_app_edit = 0x7f080185;

        public static final int ic_app_email = 0x7f0801ed;

        public static final int ic_app_favorite_checked = 0x7f080186;

        public static final int ic_app_favorite_unchecked = 0x7f080187;

        public static final int ic_app_files = 0x7f080188;

        public static final int ic_app_help = 0x7f080189;

        public static final int ic_app_info = 0x7f08018a;

        public static final int ic_app_link = 0x7f08018b;

        public static final int ic_app_mail = 0x7f08018c;

        public static final int ic_app_minus = 0x7f08018d;

        public static final int ic_app_more = 0x7f08018e;

        public static final int ic_app_notification = 0x7f08018f;

        public static final int ic_app_offices = 0x7f080190;

        public static final int ic_app_password_crossed_eye = 0x7f080191;

        public static final int ic_app_password_eye = 0x7f080192;

        public static final int ic_app_phone = 0x7f080193;

        public static final int ic_app_plus = 0x7f080194;

        public static final int ic_app_plus_sm = 0x7f0801ee;

        public static final int ic_app_profile_unauthorized = 0x7f080195;

        public static final int ic_app_qr = 0x7f080196;

        public static final int ic_app_region = 0x7f080197;

        public static final int ic_app_search = 0x7f080198;

        public static final int ic_app_share = 0x7f080199;

        public static final int ic_app_sort = 0x7f08019a;

        public static final int ic_app_transfer_bonus = 0x7f08019b;

        public static final int ic_app_transfer_points = 0x7f0801ef;

        public static final int ic_arrow_right = 0x7f0801f0;

        public static final int ic_call = 0x7f0801f1;

        public static final int ic_cc_app_card_bonus_24px = 0x7f0801f2;

        public static final int ic_contacts_filter_settings = 0x7f0801a2;

        public static final int ic_currency_eur = 0x7f0801f3;

        public static final int ic_file_storage_download = 0x7f0801a3;

        public static final int ic_image_placeholder = 0x7f0801a4;

        public static final int ic_launcher_background = 0x7f0801a5;

        public static final int ic_launcher_foreground = 0x7f0801a6;

        public static final int ic_mail = 0x7f0801f4;

        public static final int ic_main_contacts = 0x7f0801a7;

        public static final int ic_main_coral_wallet = 0x7f0801a8;

        public static final int ic_main_file_storage = 0x7f0801a9;

        public static final int ic_main_group_recipient = 0x7f0801aa;

        public static final int ic_main_markup = 0x7f0801ab;

        public static final int ic_main_order_history = 0x7f0801ac;

        public static final int ic_main_transfer_details = 0x7f0801ad;

        public static final int ic_main_transfer_manager = 0x7f0801ae;

        public static final int ic_messenger_telegram = 0x7f0801af;

        public static final int ic_messenger_viber = 0x7f0801b0;

        public static final int ic_messenger_whatsapp = 0x7f0801b1;

        public static final int ic_more = 0x7f0801f5;

        public static final int ic_nav_catalog = 0x7f0801b2;

        public static final int ic_nav_favorite = 0x7f0801b3;

        public static final int ic_nav_main = 0x7f0801b4;

        public static final int ic_nav_profile = 0x7f0801b5;

        public static final int ic_notifications_read_all = 0x7f0801b6;

        public static final int ic_profile_calendar = 0x7f0801b7;

        public static final int ic_profile_delivery = 0x7f0801b8;

        public static final int ic_profile_edit_address = 0x7f0801b9;

        public static final int ic_profile_edit_communication = 0x7f0801ba;

        public static final int ic_profile_fund = 0x7f0801bb;

        public static final int ic_profile_registration = 0x7f0801bc;

        public static final int ic_profile_researches = 0x7f0801bd;

        public static final int ic_profile_tools = 0x7f0801be;

        public static final int ic_profile_user_id = 0x7f0801bf;

        public static final int image_flag_by = 0x7f0801f6;

        public static final int image_flag_ru = 0x7f0801f7;

        public static final int img_app_biometric = 0x7f0801c1;

        public static final int img_app_checkbox_checked = 0x7f0801c2;

        public static final int img_app_checkbox_unchecked = 0x7f0801c3;

        public static final int img_app_empty = 0x7f0801c4;

        public static final int img_app_failure = 0x7f0801c5;

        public static final int img_app_global_delivery = 0x7f0801c6;

        public static final int img_app_logo = 0x7f0801c7;

        public static final int img_app_phone = 0x7f0801c8;

        public static final int img_app_radio_checked_green = 0x7f0801c9;

        public static final int img_app_radio_checked_red = 0x7f0801ca;

        public static final int img_app_radio_unchecked = 0x7f0801cb;

        public static final int img_app_success = 0x7f0801cc;

        public static final int img_code_successful = 0x7f0801cd;

        public static final int img_delivery_calculator = 0x7f0801ce;

        public static final int img_file_storage_file_audio = 0x7f0801cf;

        public static final int img_file_storage_file_doc = 0x7f0801d0;

        public static final int img_file_storage_file_image = 0x7f0801d1;

        public static final int img_file_storage_file_other = 0x7f0801d2;

        public static final int img_file_storage_file_pdf = 0x7f0801d3;

        public static final int img_file_storage_file_ppt = 0x7f0801d4;

        public static final int img_file_storage_file_video = 0x7f0801d5;

        public static final int img_file_storage_file_xls = 0x7f0801d6;

        public static final int img_file_storage_file_zip = 0x7f0801d7;

        public static final int img_file_storage_folder = 0x7f0801d8;

        public static final int img_notifications = 0x7f0801d9;

        public static final int img_onboarding_jungle = 0x7f0801da;

        public static final int img_onboarding_people = 0x7f0801db;

        public static final int img_onboarding_phone = 0x7f0801dc;

        public static final int img_onboarding_sea = 0x7f0801dd;

        public static final int img_pin_disable = 0x7f0801de;

        public static final int img_pin_enable = 0x7f0801df;

        public static final int img_profile_temp = 0x7f0801e0;

        public static final int img_registration_options = 0x7f0801e1;

        public static final int img_sales_offices_cluster_distributor = 0x7f0801e2;

        public static final int img_sales_offices_cluster_mixed = 0x7f0801e3;

        public static final int img_sales_offices_cluster_sales = 0x7f0801e4;

        public static final int img_sales_offices_map_distributor = 0x7f0801e5;

        public static final int img_sales_offices_map_sales = 0x7f0801e6;

        public static final int img_support = 0x7f0801e7;

        public static final int img_support_remove = 0x7f0801e8;

        public static final int stub_shop_alkotraktor = 0x7f0801f8;

        private drawable() {
        }
    }

    public static final class font {
        public static final int inter_bold = 0x7f090000;

        public static final int inter_medium = 0x7f090001;

        public static final int inter_regular = 0x7f090002;

        private font() {
        }
    }

    public static final class plurals {
        public static final int app_product_count = 0x7f0f0000;

        public static final int bonus_transfer_completed_body = 0x7f0f0001;

        public static final int bonus_transfer_error_maximum_points = 0x7f0f0002;

        public static final int catalog_search_products_count = 0x7f0f0003;

        public static final int code_password_setup_recovery_subtitle_seconds = 0x7f0f0004;

        public static final int delivery_calculator_days = 0x7f0f0005;

        public static final int favorite_products_count = 0x7f0f000b;

        public static final int file_storage_folder_subtitle = 0x7f0f0006;

        public static final int transfer_account_completed_body = 0x7f0f0007;

        public static final int transfer_account_item_warning = 0x7f0f0008;

        public static final int transfer_account_points = 0x7f0f0009;

        public static final int transfer_account_reserved_points = 0x7f0f000a;

        private plurals() {
        }
    }

    public static final class string {
        public static final int address_button_accept = 0x7f11001b;

        public static final int address_reason_label = 0x7f11001c;

        public static final int address_text_error = 0x7f11001d;

        public static final int address_text_hint = 0x7f11001e;

        public static final int address_text_label = 0x7f11001f;

        public static final int address_title = 0x7f110020;

        public static final int app_application_token = 0x7f110022;

        public static final int app_cancel = 0x7f110023;

        public static final int app_choose_city = 0x7f110024;

        public static final int app_country_city_format = 0x7f110025;

        public static final int app_date_dialog_confirm_button = 0x7f110026;

        public static final int app_date_text_field_hint = 0x7f110027;

        public static final int app_dot = 0x7f110028;

        public static final int app_email = 0x7f110029;

        public static final int app_error_common = 0x7f11002a;

        public static final int app_error_forbidden = 0x7f11002b;

        public static final int app_error_title = 0x7f11002c;

        public static final int app_format_discount = 0x7f11002d;

        public static final int app_format_full_name = 0x7f11002e;

        public static final int app_format_join_words = 0x7f11002f;

        public static final int app_name = 0x7f110030;

        public static final int app_no = 0x7f110031;

        public static final int app_notification_channel_name = 0x7f110032;

        public static final int app_ok = 0x7f110033;

        public static final int app_os_version = 0x7f110034;

        public static final int app_person_address = 0x7f110035;

        public static final int app_person_birthday = 0x7f110036;

        public static final int app_person_city = 0x7f110037;

        public static final int app_person_coral_id = 0x7f110038;

        public static final int app_person_country = 0x7f110039;

        public static final int app_person_email = 0x7f11003a;

        public static final int app_person_name = 0x7f11003b;

        public static final int app_person_patronymic = 0x7f11003c;

        public static final int app_person_phone_number = 0x7f11003d;

        public static final int app_person_sex = 0x7f11003e;

        public static final int app_person_sex_female = 0x7f11003f;

        public static final int app_person_sex_male = 0x7f110040;

        public static final int app_person_sex_non_binary = 0x7f110041;

        public static final int app_person_surname = 0x7f110042;

        public static final int app_person_zipcode = 0x7f110043;

        public static final int app_search_hint = 0x7f110044;

        public static final int app_support_phone = 0x7f110414;

        public static final int app_yes = 0x7f110045;

        public static final int application_version_app_version = 0x7f110046;

        public static final int application_version_button = 0x7f110047;

        public static final int application_version_device = 0x7f110048;

        public static final int application_version_os = 0x7f110049;

        public static final int application_version_region = 0x7f11004a;

        public static final int application_version_support = 0x7f110415;

        public static final int application_version_title = 0x7f11004b;

        public static final int authorization_error_dialog_auth_details = 0x7f11004c;

        public static final int authorization_error_dialog_title = 0x7f11004d;

        public static final int authorization_login_label = 0x7f11004e;

        public static final int authorization_password_label = 0x7f11004f;

        public static final int authorization_recover_password_button = 0x7f110050;

        public static final int authorization_remember_password_checkbox = 0x7f110051;

        public static final int authorization_sign_in_button = 0x7f110052;

        public static final int authorization_sign_up_button = 0x7f110053;

        public static final int authorization_skip_button = 0x7f110054;

        public static final int authorization_title = 0x7f110055;

        public static final int bonus_account_card_comment = 0x7f110057;

        public static final int bonus_account_card_substring = 0x7f110058;

        public static final int bonus_account_card_title = 0x7f110059;

        public static final int bonus_account_category_accrual = 0x7f11005a;

        public static final int bonus_account_category_compensation_of_payment_for_event = 0x7f11005b;

        public static final int bonus_account_category_issuing = 0x7f11005c;

        public static final int bonus_account_category_payment_for_another_person = 0x7f11005d;

        public static final int bonus_account_category_payment_for_event = 0x7f11005e;

        public static final int bonus_account_category_refund_of_payment_for_event = 0x7f11005f;

        public static final int bonus_account_category_transfer_from_another_person = 0x7f110060;

        public static final int bonus_account_category_transfer_to_another_person = 0x7f110061;

        public static final int bonus_account_category_unknown = 0x7f110062;

        public static final int bonus_account_category_without = 0x7f110063;

        public static final int bonus_account_notification_text = 0x7f110064;

        public static final int bonus_account_title = 0x7f110065;

        public static final int bonus_transfer_card_substring = 0x7f110066;

        public static final int bonus_transfer_card_title = 0x7f110067;

        public static final int bonus_transfer_completed_title = 0x7f110068;

        public static final int bonus_transfer_error_body = 0x7f110069;

        public static final int bonus_transfer_error_button = 0x7f11006a;

        public static final int bonus_transfer_error_currency_zone = 0x7f11006b;

        public static final int bonus_transfer_error_currency_zone_mismatch = 0x7f110416;

        public static final int bonus_transfer_error_is_digit = 0x7f11006c;

        public static final int bonus_transfer_error_load = 0x7f11006d;

        public static final int bonus_transfer_error_minimum_points = 0x7f11006e;

        public static final int bonus_transfer_error_recipient_is_blocked = 0x7f11006f;

        public static final int bonus_transfer_error_recipient_not_found = 0x7f110070;

        public static final int bonus_transfer_error_title = 0x7f110071;

        public static final int bonus_transfer_label_field_id = 0x7f110072;

        public static final int bonus_transfer_label_points = 0x7f110073;

        public static final int bonus_transfer_notification_text = 0x7f110074;

        public static final int bonus_transfer_points_hint = 0x7f110075;

        public static final int bonus_transfer_send_button = 0x7f110076;

        public static final int bonus_transfer_title = 0x7f110077;

        public static final int bottom_bar_cart = 0x7f110078;

        public static final int bottom_bar_catalog = 0x7f110079;

        public static final int bottom_bar_favorite = 0x7f11007a;

        public static final int bottom_bar_main = 0x7f11007b;

        public static final int bottom_bar_profile_authorized = 0x7f11007c;

        public static final int bottom_bar_profile_unauthorized = 0x7f11007d;

        public static final int call_112 = 0x7f110417;

        public static final int call_locator = 0x7f110418;

        public static final int call_sms = 0x7f110419;

        public static final int cart_adding_failed = 0x7f110085;

        public static final int cart_button_order_checkout = 0x7f110086;

        public static final int cart_dialog_delete_message_cart_product = 0x7f110087;

        public static final int cart_dialog_delete_message_cart_product_by_member = 0x7f110088;

        public static final int cart_dialog_delete_message_recommended_all = 0x7f110089;

        public static final int cart_dialog_delete_message_recommended_product = 0x7f11008a;

        public static final int cart_dialog_delete_title = 0x7f11008b;

        public static final int cart_empty_button = 0x7f11008c;

        public static final int cart_empty_subtitle = 0x7f11008d;

        public static final int cart_empty_title = 0x7f11008e;

        public static final int cart_error_change_cart = 0x7f11008f;

        public static final int cart_recommended_button_add = 0x7f110090;

        public static final int cart_recommended_button_add_all = 0x7f110091;

        public static final int cart_recommended_header_title = 0x7f110092;

        public static final int cart_success_product_removed_message = 0x7f11041a;

        public static final int cart_summary_bonus_points = 0x7f110093;

        public static final int cart_summary_discount = 0x7f110094;

        public static final int cart_summary_total_amount = 0x7f110095;

        public static final int cart_summary_transfer_bonus_points = 0x7f110096;

        public static final int cart_summary_weight = 0x7f110097;

        public static final int cart_summary_weight_value = 0x7f110098;

        public static final int cart_tab_recommended = 0x7f110099;

        public static final int cart_tab_user_owned = 0x7f11009a;

        public static final int cart_title = 0x7f11009b;

        public static final int cart_transfer_subtitle = 0x7f11041b;

        public static final int cart_transfer_title = 0x7f11009c;

        public static final int cart_user_owned_order = 0x7f11009d;

        public static final int catalog = 0x7f11041c;

        public static final int catalog_product_details_bonuses = 0x7f11009e;

        public static final int catalog_product_details_recent_title = 0x7f11009f;

        public static final int catalog_product_details_similar_title = 0x7f1100a0;

        public static final int catalog_product_list_without_auth = 0x7f1100a1;

        public static final int catalog_search_empty_subtitle = 0x7f1100a2;

        public static final int catalog_search_empty_title = 0x7f1100a3;

        public static final int catalog_search_examples_title = 0x7f1100a4;

        public static final int catalog_search_history_clear_button = 0x7f1100a5;

        public static final int catalog_search_history_less = 0x7f1100a6;

        public static final int catalog_search_history_more = 0x7f1100a7;

        public static final int catalog_search_history_title = 0x7f1100a8;

        public static final int catalog_sections_title = 0x7f1100a9;

        public static final int cc_ok = 0x7f11041d;

        public static final int code_password_input_code_error = 0x7f1100ac;

        public static final int code_password_input_code_title = 0x7f1100ad;

        public static final int code_password_input_error_subtitle = 0x7f1100ae;

        public static final int code_password_input_reset_button = 0x7f1100af;

        public static final int code_password_input_title = 0x7f1100b0;

        public static final int code_password_setup_confirm_button = 0x7f1100b1;

        public static final int code_password_setup_confirm_code_title = 0x7f1100b2;

        public static final int code_password_setup_confirm_subtitle = 0x7f1100b3;

        public static final int code_password_setup_confirm_title = 0x7f1100b4;

        public static final int code_password_setup_create_code_title = 0x7f1100b5;

        public static final int code_password_setup_enable_button = 0x7f1100b6;

        public static final int code_password_setup_enable_subtitle = 0x7f1100b7;

        public static final int code_password_setup_enable_title = 0x7f1100b8;

        public static final int code_password_setup_error_subtitle = 0x7f1100b9;

        public static final int code_password_setup_error_title = 0x7f1100ba;

        public static final int code_password_setup_recovery_button = 0x7f1100bb;

        public static final int code_password_setup_recovery_error = 0x7f1100bc;

        public static final int code_password_setup_recovery_length_error = 0x7f1100bd;

        public static final int code_password_setup_recovery_subtitle = 0x7f1100be;

        public static final int code_password_setup_recovery_title = 0x7f1100bf;

        public static final int code_password_setup_reset_first_subtitle = 0x7f1100c0;

        public static final int code_password_setup_reset_second_subtitle = 0x7f1100c1;

        public static final int code_password_setup_reset_title = 0x7f1100c2;

        public static final int code_password_setup_title = 0x7f1100c3;

        public static final int communication_languages_button_accept = 0x7f1100d8;

        public static final int communication_languages_title = 0x7f1100d9;

        public static final int consultation_languages_button_accept = 0x7f1100db;

        public static final int consultation_languages_title = 0x7f1100dc;

        public static final int contact_add_note_hint = 0x7f1100dd;

        public static final int contact_add_note_save_button = 0x7f1100de;

        public static final int contact_add_note_title = 0x7f1100df;

        public static final int contact_details_active_switch = 0x7f1100e0;

        public static final int contact_details_address = 0x7f1100e1;

        public static final int contact_details_birthday = 0x7f1100e2;

        public static final int contact_details_copy_email = 0x7f1100e3;

        public static final int contact_details_labels_edit = 0x7f1100e4;

        public static final int contact_details_labels_header = 0x7f1100e5;

        public static final int contact_details_labels_text = 0x7f1100e6;

        public static final int contact_details_notes_add_button = 0x7f1100e7;

        public static final int contact_details_notes_edit = 0x7f1100e8;

        public static final int contact_details_notes_header = 0x7f1100e9;

        public static final int contact_details_notes_text = 0x7f1100ea;

        public static final int contact_details_title = 0x7f1100eb;

        public static final int contact_device_button = 0x7f1100ec;

        public static final int contact_device_search = 0x7f1100ed;

        public static final int contact_device_select_all_checkbox = 0x7f1100ee;

        public static final int contact_device_title = 0x7f1100ef;

        public static final int contact_device_title_list = 0x7f1100f0;

        public static final int contact_edit_add_button = 0x7f1100f1;

        public static final int contact_edit_additional_information = 0x7f1100f2;

        public static final int contact_edit_address = 0x7f1100f3;

        public static final int contact_edit_error_alphabet = 0x7f1100f4;

        public static final int contact_edit_error_length = 0x7f1100f5;

        public static final int contact_edit_error_phone_number = 0x7f1100f6;

        public static final int contact_edit_messenger_hint = 0x7f1100f7;

        public static final int contact_edit_new_title = 0x7f1100f8;

        public static final int contact_edit_required_information = 0x7f1100f9;

        public static final int contact_edit_update_title = 0x7f1100fa;

        public static final int contact_labels_add_button = 0x7f1100fb;

        public static final int contact_labels_empty_list = 0x7f1100fc;

        public static final int contact_labels_error_field = 0x7f1100fd;

        public static final int contact_labels_hint = 0x7f1100fe;

        public static final int contact_labels_title = 0x7f1100ff;

        public static final int contact_labels_title_bottom_sheet = 0x7f110100;

        public static final int contact_notes_add_button = 0x7f110101;

        public static final int contact_notes_error_field = 0x7f110102;

        public static final int contact_notes_title = 0x7f110103;

        public static final int contacts_add_button = 0x7f110104;

        public static final int contacts_add_from_address_book_button = 0x7f110105;

        public static final int contacts_search = 0x7f110106;

        public static final int contacts_stub_text = 0x7f110107;

        public static final int contacts_stub_title = 0x7f110108;

        public static final int contacts_tag_active = 0x7f110109;

        public static final int contacts_tag_all = 0x7f11010a;

        public static final int contacts_tag_inactive = 0x7f11010b;

        public static final int contacts_title = 0x7f11010c;

        public static final int deliveries_global_description = 0x7f110110;

        public static final int deliveries_global_title = 0x7f110111;

        public static final int deliveries_location_error = 0x7f110112;

        public static final int deliveries_search_hint = 0x7f110113;

        public static final int deliveries_title = 0x7f110114;

        public static final int delivery_calculator_address_title = 0x7f110115;

        public static final int delivery_calculator_city_title = 0x7f110116;

        public static final int delivery_calculator_country_title = 0x7f110117;

        public static final int delivery_calculator_courier = 0x7f110118;

        public static final int delivery_calculator_day_by_day = 0x7f110119;

        public static final int delivery_calculator_delivery_period = 0x7f11011a;

        public static final int delivery_calculator_empty_list_title = 0x7f11011b;

        public static final int delivery_calculator_label_above_threshold = 0x7f11011c;

        public static final int delivery_calculator_label_below_threshold = 0x7f11011d;

        public static final int delivery_calculator_label_threshold_is_empty = 0x7f11011e;

        public static final int delivery_calculator_message = 0x7f11011f;

        public static final int delivery_calculator_options_title = 0x7f110120;

        public static final int delivery_calculator_pick_point = 0x7f110121;

        public static final int delivery_calculator_post = 0x7f110122;

        public static final int delivery_calculator_title = 0x7f110123;

        public static final int delivery_calculator_value_free = 0x7f110124;

        public static final int dev_menu_title = 0x7f110125;

        public static final int email_button_accept = 0x7f110127;

        public static final int email_text_error = 0x7f110128;

        public static final int email_text_hint = 0x7f110129;

        public static final int email_text_label = 0x7f11012a;

        public static final int email_text_title = 0x7f11012b;

        public static final int email_title = 0x7f11012c;

        public static final int emergency_title = 0x7f11041e;

        public static final int error_activity_not_found = 0x7f11012d;

        public static final int error_button_retry = 0x7f11012e;

        public static final int error_http_error = 0x7f11012f;

        public static final int error_http_error_code = 0x7f110130;

        public static final int error_internet_error = 0x7f110131;

        public static final int error_json_error = 0x7f110132;

        public static final int error_unknown = 0x7f110133;

        public static final int favorite_empty_button = 0x7f110134;

        public static final int favorite_empty_subtitle = 0x7f110135;

        public static final int favorite_empty_subtitle_no_auth = 0x7f110136;

        public static final int favorite_empty_title = 0x7f110137;

        public static final int favorite_title = 0x7f110138;

        public static final int file_storage_cancel_button = 0x7f11013a;

        public static final int file_storage_download_button = 0x7f11013b;

        public static final int file_storage_empty_list_subtitle = 0x7f11013c;

        public static final int file_storage_empty_list_title = 0x7f11013d;

        public static final int file_storage_file_date = 0x7f11013e;

        public static final int file_storage_file_size = 0x7f11013f;

        public static final int file_storage_open_app_not_found = 0x7f110140;

        public static final int file_storage_open_button = 0x7f110141;

        public static final int file_storage_progress_title = 0x7f110142;

        public static final int file_storage_progress_value = 0x7f110143;

        public static final int file_storage_search = 0x7f110144;

        public static final int file_storage_share_button = 0x7f110145;

        public static final int file_storage_sort_by_date = 0x7f110146;

        public static final int file_storage_sort_by_name = 0x7f110147;

        public static final int file_storage_sort_title = 0x7f110148;

        public static final int file_storage_title = 0x7f110149;

        public static final int google_map_api_key = 0x7f110158;

        public static final int grif_chats = 0x7f11041f;

        public static final int group_receivers_change_button = 0x7f11015a;

        public static final int group_receivers_confirm_button = 0x7f11015b;

        public static final int group_receivers_edit_add_button = 0x7f11015c;

        public static final int group_receivers_edit_add_input_error = 0x7f11015d;

        public static final int group_receivers_edit_add_input_hint = 0x7f11015e;

        public static final int group_receivers_edit_add_input_label = 0x7f11015f;

        public static final int group_receivers_edit_add_title = 0x7f110160;

        public static final int group_receivers_edit_delete_text = 0x7f110161;

        public static final int group_receivers_edit_delete_title = 0x7f110162;

        public static final int group_receivers_edit_list_title = 0x7f110163;

        public static final int group_receivers_edit_title = 0x7f110164;

        public static final int group_receivers_search_hint = 0x7f110165;

        public static final int group_receivers_switch_title = 0x7f110166;

        public static final int group_receivers_title = 0x7f110167;

        public static final int information_about_company = 0x7f11016a;

        public static final int information_company_rules = 0x7f11016b;

        public static final int information_online_accreditation = 0x7f11016c;

        public static final int information_possibilities = 0x7f11016d;

        public static final int information_terms_of_sale = 0x7f11016e;

        public static final int information_title = 0x7f11016f;

        public static final int languages_accept_button = 0x7f110170;

        public static final int languages_header_delivery = 0x7f110171;

        public static final int languages_header_language = 0x7f110172;

        public static final int languages_title = 0x7f110173;

        public static final int main_bonus_movement = 0x7f1101b6;

        public static final int main_contacts = 0x7f1101b7;

        public static final int main_coral_wallet = 0x7f1101b8;

        public static final int main_file_storage = 0x7f1101b9;

        public static final int main_group_receivers = 0x7f1101ba;

        public static final int main_indicators_tab = 0x7f1101bb;

        public static final int main_markup = 0x7f1101bc;

        public static final int main_order_history = 0x7f1101bd;

        public static final int main_popular_categories = 0x7f1101be;

        public static final int main_quick_actions_categories = 0x7f1101bf;

        public static final int main_registration = 0x7f1101c0;

        public static final int main_sales_offices = 0x7f1101c1;

        public static final int main_services_tab = 0x7f1101c2;

        public static final int main_social_title_button = 0x7f1101c3;

        public static final int main_support_subtitle = 0x7f1101c4;

        public static final int main_support_title = 0x7f1101c5;

        public static final int main_transfer_account = 0x7f1101c6;

        public static final int main_transfer_account_details = 0x7f1101c7;

        public static final int main_transfer_account_manager = 0x7f1101c8;

        public static final int main_transfer_bonuses = 0x7f1101c9;

        public static final int main_transfer_help_tooltip_message = 0x7f1101ca;

        public static final int main_transfer_help_tooltip_title = 0x7f1101cb;

        public static final int main_volume_indicator_go = 0x7f1101cc;

        public static final int main_volume_indicator_lo = 0x7f1101cd;

        public static final int main_volume_indicator_sop = 0x7f1101ce;

        public static final int main_volume_indicator_sop2 = 0x7f1101cf;

        public static final int main_volume_separator = 0x7f1101d0;

        public static final int main_wallet_help_tooltip_message = 0x7f1101d1;

        public static final int main_wallet_help_tooltip_title = 0x7f1101d2;

        public static final int masks_search_hint = 0x7f1101d3;

        public static final int move_to_account_number_confirm_label = 0x7f1101d5;

        public static final int move_to_account_number_label = 0x7f1101d6;

        public static final int move_to_account_type2_checking = 0x7f1101d7;

        public static final int move_to_account_type2_savings = 0x7f1101d8;

        public static final int move_to_account_type2_title = 0x7f1101d9;

        public static final int move_to_account_type_business = 0x7f1101da;

        public static final int move_to_account_type_personal = 0x7f1101db;

        public static final int move_to_account_type_title = 0x7f1101dc;

        public static final int move_to_address_line1_hint = 0x7f1101dd;

        public static final int move_to_agreement_text = 0x7f1101de;

        public static final int move_to_allow_deposit = 0x7f1101df;

        public static final int move_to_bank_data_title = 0x7f1101e0;

        public static final int move_to_bank_label = 0x7f1101e1;

        public static final int move_to_canada_account_number_hint = 0x7f1101e2;

        public static final int move_to_canada_bank_hint = 0x7f1101e3;

        public static final int move_to_canada_button_text = 0x7f1101e4;

        public static final int move_to_canada_postal_code_hint = 0x7f1101e5;

        public static final int move_to_canada_postal_code_label = 0x7f1101e6;

        public static final int move_to_canada_routing_number_hint = 0x7f1101e7;

        public static final int move_to_canada_sin_label = 0x7f1101e8;

        public static final int move_to_canada_title = 0x7f1101e9;

        public static final int move_to_mailing_data_title = 0x7f1101ea;

        public static final int move_to_personal_data_title = 0x7f1101eb;

        public static final int move_to_processed_caution = 0x7f1101ec;

        public static final int move_to_routing_number_label = 0x7f1101ed;

        public static final int move_to_state_label = 0x7f1101ee;

        public static final int move_to_usa_account_number_hint = 0x7f1101ef;

        public static final int move_to_usa_bank_hint = 0x7f1101f0;

        public static final int move_to_usa_button_text = 0x7f1101f1;

        public static final int move_to_usa_description_not_distributor = 0x7f1101f2;

        public static final int move_to_usa_reach_out = 0x7f1101f3;

        public static final int move_to_usa_routing_number_hint = 0x7f1101f4;

        public static final int move_to_usa_ssn_label = 0x7f1101f5;

        public static final int move_to_usa_tax_notion = 0x7f1101f6;

        public static final int move_to_usa_title = 0x7f1101f7;

        public static final int move_to_usa_zipcode_hint = 0x7f1101f8;

        public static final int my_consultants_consultant = 0x7f1101f9;

        public static final int my_consultants_empty = 0x7f1101fa;

        public static final int my_consultants_info_tooltip_message = 0x7f1101fb;

        public static final int my_consultants_info_tooltip_title = 0x7f1101fc;

        public static final int my_consultants_recommender = 0x7f1101fd;

        public static final int my_consultants_title = 0x7f1101fe;

        public static final int notifications_confirm_dialog_message = 0x7f110201;

        public static final int notifications_confirm_dialog_title = 0x7f110202;

        public static final int notifications_empty_message = 0x7f110203;

        public static final int notifications_empty_title = 0x7f110204;

        public static final int notifications_title = 0x7f110205;

        public static final int offices_availability_little = 0x7f110206;

        public static final int offices_availability_medium = 0x7f110207;

        public static final int offices_availability_much = 0x7f110208;

        public static final int offices_availability_none = 0x7f110209;

        public static final int offices_availability_search_hint = 0x7f11020a;

        public static final int offices_availability_title = 0x7f11020b;

        public static final int onboarding_auth_button = 0x7f11020c;

        public static final int onboarding_continue_button = 0x7f11020d;

        public static final int onboarding_first_subtitle = 0x7f11020e;

        public static final int onboarding_first_title = 0x7f11020f;

        public static final int onboarding_fourth_subtitle = 0x7f110210;

        public static final int onboarding_fourth_title = 0x7f110211;

        public static final int onboarding_guest_button = 0x7f110212;

        public static final int onboarding_next_button = 0x7f110213;

        public static final int onboarding_second_subtitle = 0x7f110214;

        public static final int onboarding_second_title = 0x7f110215;

        public static final int onboarding_third_subtitle = 0x7f110216;

        public static final int onboarding_third_title = 0x7f110217;

        public static final int orders_details_appbar = 0x7f110218;

        public static final int orders_details_cancel_button = 0x7f110219;

        public static final int orders_details_cancel_confirm = 0x7f11021a;

        public static final int orders_details_cancel_input_hint = 0x7f11021b;

        public static final int orders_details_cancel_reason_change_mind = 0x7f11021c;

        public static final int orders_details_cancel_reason_change_order = 0x7f11021d;

        public static final int orders_details_cancel_reason_delivery = 0x7f11021e;

        public static final int orders_details_cancel_reason_other = 0x7f11021f;

        public static final int orders_details_cancel_reason_sale = 0x7f110220;

        public static final int orders_details_cancel_title = 0x7f110221;

        public static final int orders_details_date_creation = 0x7f110222;

        public static final int orders_details_delivery_price_title = 0x7f110223;

        public static final int orders_details_delivery_service_title = 0x7f110224;

        public static final int orders_details_feedback_button = 0x7f110225;

        public static final int orders_details_order_type_group = 0x7f110226;

        public static final int orders_details_order_type_simple = 0x7f110227;

        public static final int orders_details_order_type_title = 0x7f110228;

        public static final int orders_details_order_weight = 0x7f110229;

        public static final int orders_details_paid_products_count = 0x7f11022a;

        public static final int orders_details_pay_button = 0x7f11022b;

        public static final int orders_details_payment_title = 0x7f11022c;

        public static final int orders_details_points_title = 0x7f11022d;

        public static final int orders_details_products_title = 0x7f11022e;

        public static final int orders_details_promo_amount = 0x7f11022f;

        public static final int orders_details_promo_discount_title = 0x7f110230;

        public static final int orders_details_promo_title = 0x7f110231;

        public static final int orders_details_receiver_products_count = 0x7f110232;

        public static final int orders_details_recipient_title = 0x7f110233;

        public static final int orders_details_repeat_button = 0x7f110234;

        public static final int orders_details_title = 0x7f110235;

        public static final int orders_history_empty_go_to_catalog_button = 0x7f110236;

        public static final int orders_history_empty_offline_description = 0x7f110237;

        public static final int orders_history_empty_offline_title = 0x7f110238;

        public static final int orders_history_empty_online_description = 0x7f110239;

        public static final int orders_history_empty_online_title = 0x7f11023a;

        public static final int orders_history_order_bonuses_title = 0x7f11023b;

        public static final int orders_history_order_bonuses_transfer_value = 0x7f11023c;

        public static final int orders_history_order_date = 0x7f11023d;

        public static final int orders_history_order_price_title = 0x7f11023e;

        public static final int orders_history_order_review_button = 0x7f11023f;

        public static final int orders_history_order_status_canceled = 0x7f110240;

        public static final int orders_history_order_status_delivered = 0x7f110241;

        public static final int orders_history_order_status_paid = 0x7f110242;

        public static final int orders_history_order_status_sent = 0x7f110243;

        public static final int orders_history_order_status_waiting_payment = 0x7f110244;

        public static final int orders_history_order_type_none = 0x7f110245;

        public static final int orders_history_order_type_simple = 0x7f110246;

        public static final int orders_history_order_type_simple_and_transfer = 0x7f110247;

        public static final int orders_history_order_type_title = 0x7f110248;

        public static final int orders_history_order_type_transfer = 0x7f110249;

        public static final int orders_history_order_unpaid_title = 0x7f11024a;

        public static final int orders_history_tab_offline = 0x7f11024b;

        public static final int orders_history_tab_online = 0x7f11024c;

        public static final int orders_history_title = 0x7f11024d;

        public static final int orders_history_unpaid_text = 0x7f110420;

        public static final int password_recovery_button_text_id = 0x7f11024e;

        public static final int password_recovery_button_text_password = 0x7f11024f;

        public static final int password_recovery_email_hint = 0x7f110250;

        public static final int password_recovery_header_id = 0x7f110251;

        public static final int password_recovery_header_password = 0x7f110252;

        public static final int password_recovery_success_confirm_button = 0x7f110253;

        public static final int password_recovery_success_message_bottom = 0x7f110254;

        public static final int password_recovery_success_message_top = 0x7f110255;

        public static final int password_recovery_success_support_number = 0x7f110256;

        public static final int password_recovery_success_support_title = 0x7f110257;

        public static final int password_recovery_success_title = 0x7f110258;

        public static final int password_recovery_tab_id = 0x7f110259;

        public static final int password_recovery_tab_password = 0x7f11025a;

        public static final int password_recovery_title = 0x7f11025b;

        public static final int phone_edit_confirm_button_text = 0x7f11025c;

        public static final int phone_edit_current_number_title = 0x7f11025d;

        public static final int phone_edit_new_number_label = 0x7f11025e;

        public static final int phone_edit_title = 0x7f11025f;

        public static final int pin_code_input_biometric_cancel = 0x7f110260;

        public static final int pin_code_input_biometric_subtitle = 0x7f110261;

        public static final int pin_code_input_biometric_title = 0x7f110262;

        public static final int pin_code_input_code_error = 0x7f110263;

        public static final int pin_code_input_code_title = 0x7f110264;

        public static final int pin_code_input_error_subtitle = 0x7f110265;

        public static final int pin_code_input_length_error = 0x7f110266;

        public static final int pin_code_input_reset_button = 0x7f110267;

        public static final int pin_code_input_title = 0x7f110268;

        public static final int pin_code_setup_biometric_button = 0x7f110269;

        public static final int pin_code_setup_biometric_subtitle = 0x7f11026a;

        public static final int pin_code_setup_biometric_title = 0x7f11026b;

        public static final int pin_code_setup_biometrics_switch = 0x7f11026c;

        public static final int pin_code_setup_confirm_button = 0x7f11026d;

        public static final int pin_code_setup_confirm_code_title = 0x7f11026e;

        public static final int pin_code_setup_confirm_subtitle = 0x7f11026f;

        public static final int pin_code_setup_confirm_title = 0x7f110270;

        public static final int pin_code_setup_create_code_title = 0x7f110271;

        public static final int pin_code_setup_enable_button = 0x7f110272;

        public static final int pin_code_setup_enable_subtitle = 0x7f110273;

        public static final int pin_code_setup_error_subtitle = 0x7f110274;

        public static final int pin_code_setup_error_title = 0x7f110275;

        public static final int pin_code_setup_pin_code_switch = 0x7f110276;

        public static final int pin_code_setup_title = 0x7f110277;

        public static final int position_candidate = 0x7f110278;

        public static final int position_consumer = 0x7f110279;

        public static final int position_distributor = 0x7f11027a;

        public static final int privacy_security_deny_registration_by_phone = 0x7f11027b;

        public static final int privacy_security_header_safety = 0x7f11027c;

        public static final int privacy_security_header_settings = 0x7f11027d;

        public static final int privacy_security_hide_email = 0x7f11027e;

        public static final int privacy_security_hide_messengers = 0x7f11027f;

        public static final int privacy_security_hide_phone = 0x7f110280;

        public static final int privacy_security_hide_purchases = 0x7f110281;

        public static final int privacy_security_pin_code = 0x7f110282;

        public static final int privacy_security_title = 0x7f110283;

        public static final int product_details_additional = 0x7f110284;

        public static final int product_details_availability_title = 0x7f110285;

        public static final int product_details_button_add_to_cart = 0x7f110286;

        public static final int product_details_button_go_to_cart = 0x7f110287;

        public static final int product_details_button_register = 0x7f110288;

        public static final int product_details_club_price = 0x7f110289;

        public static final int product_details_components_title = 0x7f11028a;

        public static final int product_details_composition_title = 0x7f11028b;

        public static final int product_details_contraindications_title = 0x7f11028c;

        public static final int product_details_country_of_origin_title = 0x7f11028d;

        public static final int product_details_delivery_calculator_title = 0x7f11028e;

        public static final int product_details_description_less = 0x7f11028f;

        public static final int product_details_description_more = 0x7f110290;

        public static final int product_details_detailed_information_title = 0x7f110291;

        public static final int product_details_option_color_title = 0x7f110292;

        public static final int product_details_option_design_title = 0x7f110293;

        public static final int product_details_option_kind_title = 0x7f110294;

        public static final int product_details_option_size_title = 0x7f110295;

        public static final int product_details_option_taste_title = 0x7f110296;

        public static final int product_details_regular_price = 0x7f110297;

        public static final int product_details_release_form_title = 0x7f110298;

        public static final int product_details_savings = 0x7f110299;

        public static final int product_details_shelf_life_title = 0x7f11029a;

        public static final int product_details_storage_method_title = 0x7f11029b;

        public static final int profile_button_logout_text = 0x7f11029c;

        public static final int profile_button_sign_in_text = 0x7f11029d;

        public static final int profile_button_sign_up_text = 0x7f11029e;

        public static final int profile_content_unauthorized_bonuses_text = 0x7f110421;

        public static final int profile_current_account = 0x7f11029f;

        public static final int profile_edit_address_empty = 0x7f1102a0;

        public static final int profile_edit_button_add_label = 0x7f1102a1;

        public static final int profile_edit_button_change_photo = 0x7f1102a2;

        public static final int profile_edit_button_photo = 0x7f110422;

        public static final int profile_edit_button_save = 0x7f1102a3;

        public static final int profile_edit_communication_language_title = 0x7f1102a4;

        public static final int profile_edit_consultation_language_title = 0x7f1102a5;

        public static final int profile_edit_dialog_open_camera = 0x7f1102a6;

        public static final int profile_edit_dialog_remove_photo = 0x7f1102a7;

        public static final int profile_edit_dialog_select_photo = 0x7f1102a8;

        public static final int profile_edit_dialog_title = 0x7f1102a9;

        public static final int profile_edit_email_empty = 0x7f1102aa;

        public static final int profile_edit_field_telegram_hint = 0x7f1102ab;

        public static final int profile_edit_field_viber_hint = 0x7f1102ac;

        public static final int profile_edit_field_whatsapp_hint = 0x7f1102ad;

        public static final int profile_edit_identification_number = 0x7f1102ae;

        public static final int profile_edit_info_tooltip_message = 0x7f1102af;

        public static final int profile_edit_info_tooltip_title = 0x7f1102b0;

        public static final int profile_edit_languages_empty = 0x7f1102b1;

        public static final int profile_edit_phone_empty = 0x7f1102b2;

        public static final int profile_edit_size_dialog_message = 0x7f1102b3;

        public static final int profile_edit_title = 0x7f1102b4;

        public static final int profile_format_position = 0x7f1102b5;

        public static final int profile_menu_header_events = 0x7f1102b6;

        public static final int profile_menu_header_fund = 0x7f1102b7;

        public static final int profile_menu_header_personal_account = 0x7f1102b8;

        public static final int profile_menu_header_purchases = 0x7f1102b9;

        public static final int profile_menu_header_structure = 0x7f1102ba;

        public static final int profile_menu_header_support = 0x7f1102bb;

        public static final int profile_menu_header_tools = 0x7f1102bc;

        public static final int profile_menu_header_transfer = 0x7f1102bd;

        public static final int profile_menu_header_wallet = 0x7f1102be;

        public static final int profile_menu_item_abandoned_carts = 0x7f1102bf;

        public static final int profile_menu_item_about_application = 0x7f1102c0;

        public static final int profile_menu_item_action_help = 0x7f1102c1;

        public static final int profile_menu_item_auto_distribution = 0x7f1102c2;

        public static final int profile_menu_item_become_distributor = 0x7f1102c3;

        public static final int profile_menu_item_become_distributor_canada = 0x7f1102c4;

        public static final int profile_menu_item_become_distributor_usa = 0x7f1102c5;

        public static final int profile_menu_item_bonus_account = 0x7f1102c6;

        public static final int profile_menu_item_bonus_details_by_country = 0x7f1102c7;

        public static final int profile_menu_item_bonus_discount_calculation = 0x7f1102c8;

        public static final int profile_menu_item_bonus_transfer = 0x7f1102c9;

        public static final int profile_menu_item_change_status = 0x7f1102ca;

        public static final int profile_menu_item_change_status_canada = 0x7f1102cb;

        public static final int profile_menu_item_change_status_usa = 0x7f1102cc;

        public static final int profile_menu_item_contacts_structure = 0x7f1102cd;

        public static final int profile_menu_item_coral_safe = 0x7f1102ce;

        public static final int profile_menu_item_delivery_calculation = 0x7f1102cf;

        public static final int profile_menu_item_email_subscription = 0x7f1102d0;

        public static final int profile_menu_item_file_storage = 0x7f1102d1;

        public static final int profile_menu_item_group_receivers = 0x7f1102d2;

        public static final int profile_menu_item_information = 0x7f1102d3;

        public static final int profile_menu_item_markup = 0x7f1102d4;

        public static final int profile_menu_item_my_consultants = 0x7f1102d5;

        public static final int profile_menu_item_my_promo_title = 0x7f1102d6;

        public static final int profile_menu_item_need_help = 0x7f1102d7;

        public static final int profile_menu_item_new_ranks_report = 0x7f1102d8;

        public static final int profile_menu_item_offices = 0x7f1102d9;

        public static final int profile_menu_item_participants = 0x7f1102da;

        public static final int profile_menu_item_partnership = 0x7f1102db;

        public static final int profile_menu_item_privacy_security = 0x7f1102dc;

        public static final int profile_menu_item_registration = 0x7f1102dd;

        public static final int profile_menu_item_relocation_to_canada = 0x7f1102de;

        public static final int profile_menu_item_relocation_to_usa = 0x7f1102df;

        public static final int profile_menu_item_researches = 0x7f1102e0;

        public static final int profile_menu_item_structure_reports = 0x7f1102e1;

        public static final int profile_menu_item_support = 0x7f1102e2;

        public static final int profile_menu_item_transfer_details = 0x7f1102e3;

        public static final int profile_menu_item_transfer_manage = 0x7f1102e4;

        public static final int profile_menu_item_wallet_payout = 0x7f1102e5;

        public static final int profile_menu_items_orders = 0x7f1102e6;

        public static final int profile_telegram = 0x7f1102e7;

        public static final int profile_title = 0x7f1102e8;

        public static final int profile_title_unauthorized_bonuses_text = 0x7f110423;

        public static final int profile_transfer_account = 0x7f1102e9;

        public static final int profile_viber = 0x7f1102ea;

        public static final int profile_whatsapp = 0x7f1102eb;

        public static final int quick_actions_accept_button = 0x7f1102ed;

        public static final int quick_actions_bonus_movement = 0x7f1102ee;

        public static final int quick_actions_contacts = 0x7f1102ef;

        public static final int quick_actions_coral_wallet = 0x7f1102f0;

        public static final int quick_actions_emergency_sub_title = 0x7f110424;

        public static final int quick_actions_file_storage = 0x7f1102f1;

        public static final int quick_actions_group_receivers = 0x7f1102f2;

        public static final int quick_actions_indicators_subtitle = 0x7f1102f3;

        public static final int quick_actions_indicators_title = 0x7f1102f4;

        public static final int quick_actions_markup = 0x7f1102f5;

        public static final int quick_actions_offices = 0x7f1102f6;

        public static final int quick_actions_order_history = 0x7f1102f7;

        public static final int quick_actions_registration = 0x7f1102f8;

        public static final int quick_actions_services_subtitle = 0x7f1102f9;

        public static final int quick_actions_services_title = 0x7f1102fa;

        public static final int quick_actions_social_media_sub_title = 0x7f110425;

        public static final int quick_actions_subtitle = 0x7f1102fb;

        public static final int quick_actions_title = 0x7f1102fc;

        public static final int quick_actions_transfer_account = 0x7f1102fd;

        public static final int quick_actions_transfer_account_details = 0x7f1102fe;

        public static final int quick_actions_transfer_account_manager = 0x7f1102ff;

        public static final int quick_actions_transfer_bonuses = 0x7f110300;

        public static final int rank_assistant = 0x7f110303;

        public static final int rank_customer = 0x7f110304;

        public static final int rank_diamond_director = 0x7f110305;

        public static final int rank_diamond_director_plus = 0x7f110306;

        public static final int rank_director = 0x7f110307;

        public static final int rank_double_silver_executive = 0x7f110308;

        public static final int rank_emerald_director = 0x7f110309;

        public static final int rank_executive = 0x7f11030a;

        public static final int rank_five_star = 0x7f11030b;

        public static final int rank_gold_director = 0x7f11030c;

        public static final int rank_gold_executive = 0x7f11030d;

        public static final int rank_gold_executive_1 = 0x7f11030e;

        public static final int rank_gold_executive_2 = 0x7f11030f;

        public static final int rank_junior_assistant = 0x7f110310;

        public static final int rank_platinum_executive = 0x7f110311;

        public static final int rank_platinum_executive_1 = 0x7f110312;

        public static final int rank_platinum_executive_2 = 0x7f110313;

        public static final int rank_platinum_executive_3 = 0x7f110314;

        public static final int rank_premium_customer = 0x7f110315;

        public static final int rank_silver_director = 0x7f110316;

        public static final int rank_silver_executive = 0x7f110317;

        public static final int rank_star_executive = 0x7f110318;

        public static final int registration_button_find = 0x7f110319;

        public static final int registration_button_next = 0x7f11031a;

        public static final int registration_cities_empty_subtitle = 0x7f11031b;

        public static final int registration_cities_empty_title = 0x7f11031c;

        public static final int registration_cities_fail_subtitle = 0x7f11031d;

        public static final int registration_cities_fail_title = 0x7f11031e;

        public static final int registration_cities_search_hint = 0x7f11031f;

        public static final int registration_cities_title = 0x7f110320;

        public static final int registration_form_button_confirm = 0x7f110321;

        public static final int registration_form_city_title = 0x7f110322;

        public static final int registration_form_country_title = 0x7f110323;

        public static final int registration_form_error_email_duplicate = 0x7f110324;

        public static final int registration_form_header = 0x7f110325;

        public static final int registration_form_rules = 0x7f110326;

        public static final int registration_form_subtitle = 0x7f110327;

        public static final int registration_form_title = 0x7f110328;

        public static final int registration_new_header_end = 0x7f110329;

        public static final int registration_options_button_link = 0x7f11032a;

        public static final int registration_options_button_manual = 0x7f11032b;

        public static final int registration_options_button_qr = 0x7f11032c;

        public static final int registration_options_dialog_title = 0x7f11032d;

        public static final int registration_options_subtitle = 0x7f11032e;

        public static final int registration_options_title = 0x7f11032f;

        public static final int registration_referral_header_end = 0x7f110330;

        public static final int registration_step1_city_title = 0x7f110331;

        public static final int registration_step1_consultant_dialog_button_cancel = 0x7f110332;

        public static final int registration_step1_consultant_dialog_button_confirm = 0x7f110333;

        public static final int registration_step1_consultant_dialog_consultant_title = 0x7f110334;

        public static final int registration_step1_consultant_dialog_subtitle_first = 0x7f110335;

        public static final int registration_step1_consultant_dialog_subtitle_second = 0x7f110336;

        public static final int registration_step1_consultant_dialog_title = 0x7f110337;

        public static final int registration_step1_consultant_subtitle = 0x7f110338;

        public static final int registration_step1_country_title = 0x7f110339;

        public static final int registration_step1_data_subtitle = 0x7f11033a;

        public static final int registration_step1_error_alphabet = 0x7f11033b;

        public static final int registration_step1_error_birthday = 0x7f11033c;

        public static final int registration_step1_error_email = 0x7f11033d;

        public static final int registration_step1_error_email_duplicate = 0x7f11033e;

        public static final int registration_step1_error_length = 0x7f11033f;

        public static final int registration_step1_error_phone_field = 0x7f110340;

        public static final int registration_step1_error_phone_number = 0x7f110341;

        public static final int registration_step1_error_text_field = 0x7f110342;

        public static final int registration_step1_header_start = 0x7f110343;

        public static final int registration_step1_title = 0x7f110344;

        public static final int registration_step2_city_title = 0x7f110345;

        public static final int registration_step2_consultant_change = 0x7f110346;

        public static final int registration_step2_consultant_description = 0x7f110347;

        public static final int registration_step2_consultant_error_title = 0x7f110348;

        public static final int registration_step2_consultant_id_title = 0x7f110349;

        public static final int registration_step2_consultant_loading = 0x7f11034a;

        public static final int registration_step2_consultant_phone_subtitle = 0x7f11034b;

        public static final int registration_step2_consultant_phone_title = 0x7f11034c;

        public static final int registration_step2_consultant_refresh = 0x7f11034d;

        public static final int registration_step2_consultant_search_error_subtitle = 0x7f11034e;

        public static final int registration_step2_country_title = 0x7f11034f;

        public static final int registration_step2_has_consultant = 0x7f110350;

        public static final int registration_step2_has_not_consultant = 0x7f110351;

        public static final int registration_step2_header_start = 0x7f110352;

        public static final int registration_step2_language_title = 0x7f110353;

        public static final int registration_step2_title = 0x7f110354;

        public static final int registration_step3_agreement_marketing = 0x7f110355;

        public static final int registration_step3_agreement_policy = 0x7f110356;

        public static final int registration_step3_agreement_rules = 0x7f110357;

        public static final int registration_step3_button_make_changes = 0x7f110358;

        public static final int registration_step3_button_register = 0x7f110359;

        public static final int registration_step3_button_restore_access = 0x7f11035a;

        public static final int registration_step3_duplicate_dialog_subtitle_first = 0x7f11035b;

        public static final int registration_step3_duplicate_dialog_subtitle_second = 0x7f11035c;

        public static final int registration_step3_duplicate_dialog_subtitle_third = 0x7f11035d;

        public static final int registration_step3_duplicate_dialog_support = 0x7f11035e;

        public static final int registration_step3_duplicate_dialog_title = 0x7f11035f;

        public static final int registration_step3_header_start = 0x7f110360;

        public static final int registration_step3_password_error = 0x7f110361;

        public static final int registration_step3_password_hint = 0x7f110362;

        public static final int registration_step3_password_rules = 0x7f110363;

        public static final int registration_step3_title = 0x7f110364;

        public static final int registration_success_button = 0x7f110365;

        public static final int registration_success_subtitle = 0x7f110366;

        public static final int registration_success_title = 0x7f110367;

        public static final int sales_offices_list_button = 0x7f110368;

        public static final int sales_offices_list_empty = 0x7f110369;

        public static final int sales_offices_maps_button = 0x7f11036a;

        public static final int sales_offices_office_company_title = 0x7f11036b;

        public static final int sales_offices_office_distributor2_title = 0x7f11036c;

        public static final int sales_offices_office_distributor_title = 0x7f11036d;

        public static final int sales_offices_office_id_title = 0x7f11036e;

        public static final int sales_offices_search = 0x7f11036f;

        public static final int sales_offices_title = 0x7f110370;

        public static final int social_media_title = 0x7f110426;

        public static final int statement_to_consumer_agreement = 0x7f110377;

        public static final int statement_to_consumer_button = 0x7f110378;

        public static final int statement_to_consumer_contact_info_title = 0x7f110379;

        public static final int statement_to_consumer_info_description = 0x7f11037a;

        public static final int statement_to_consumer_main_description = 0x7f11037b;

        public static final int statement_to_consumer_personal_info_title = 0x7f11037c;

        public static final int statement_to_consumer_rule_1 = 0x7f11037d;

        public static final int statement_to_consumer_rule_2 = 0x7f11037e;

        public static final int statement_to_consumer_rule_3 = 0x7f11037f;

        public static final int statement_to_consumer_title = 0x7f110380;

        public static final int statement_to_distributor_city_title = 0x7f110381;

        public static final int statement_to_distributor_data_caution = 0x7f110382;

        public static final int statement_to_distributor_faq_title = 0x7f110383;

        public static final int statement_to_distributor_iin_field_error = 0x7f110384;

        public static final int statement_to_distributor_iin_label = 0x7f110385;

        public static final int statement_to_distributor_kit_1 = 0x7f110386;

        public static final int statement_to_distributor_kit_2 = 0x7f110387;

        public static final int statement_to_distributor_kit_3 = 0x7f110388;

        public static final int statement_to_distributor_kit_4 = 0x7f110389;

        public static final int statement_to_distributor_kit_5 = 0x7f11038a;

        public static final int statement_to_distributor_kit_title = 0x7f11038b;

        public static final int statement_to_distributor_main_description = 0x7f11038c;

        public static final int statement_to_distributor_rules = 0x7f11038d;

        public static final int statement_to_distributor_status_caution = 0x7f11038e;

        public static final int statement_to_distributor_street_label = 0x7f11038f;

        public static final int statement_to_distributor_text_filed_error = 0x7f110390;

        public static final int statement_to_distributor_title = 0x7f110391;

        public static final int statement_to_distributor_zipcode_label = 0x7f110392;

        public static final int statement_to_transfer_title = 0x7f110393;

        public static final int statements_button_consumer = 0x7f110394;

        public static final int statements_button_distributor = 0x7f110395;

        public static final int statements_description_consumer = 0x7f110396;

        public static final int statements_description_distributor = 0x7f110397;

        public static final int statements_empty_subtitle = 0x7f110398;

        public static final int statements_empty_title = 0x7f110399;

        public static final int statements_header_consumer = 0x7f11039a;

        public static final int statements_header_distributor = 0x7f11039b;

        public static final int statements_item_description_free = 0x7f11039c;

        public static final int statements_item_description_month_free = 0x7f11039d;

        public static final int statements_item_description_month_paid = 0x7f11039e;

        public static final int statements_item_description_paid = 0x7f11039f;

        public static final int statements_item_status_approved = 0x7f1103a0;

        public static final int statements_item_status_rejected = 0x7f1103a1;

        public static final int statements_item_to_consumer_header = 0x7f1103a2;

        public static final int statements_item_to_distributor_header = 0x7f1103a3;

        public static final int statements_success_button = 0x7f1103a4;

        public static final int statements_success_date = 0x7f1103a5;

        public static final int statements_success_month = 0x7f1103a6;

        public static final int statements_success_title = 0x7f1103a7;

        public static final int statements_title = 0x7f1103a8;

        public static final int subscription_email_error_not_found = 0x7f1103aa;

        public static final int subscription_email_error_unsubscribed_from_all = 0x7f1103ab;

        public static final int subscription_email_event = 0x7f1103ac;

        public static final int subscription_email_notice = 0x7f1103ad;

        public static final int subscription_email_special = 0x7f1103ae;

        public static final int subscription_email_status = 0x7f1103af;

        public static final int subscription_email_title = 0x7f1103b0;

        public static final int support_add_files_title = 0x7f1103b1;

        public static final int support_add_ticket_add_button = 0x7f1103b2;

        public static final int support_add_ticket_enter_title_error = 0x7f110427;

        public static final int support_add_ticket_error_field = 0x7f1103b3;

        public static final int support_add_ticket_label_body = 0x7f1103b4;

        public static final int support_add_ticket_label_title = 0x7f1103b5;

        public static final int support_add_ticket_title = 0x7f1103b6;

        public static final int support_contacts_add_button = 0x7f1103b7;

        public static final int support_contacts_email = 0x7f1103b8;

        public static final int support_contacts_mobile_phone = 0x7f1103b9;

        public static final int support_contacts_primary_hotline = 0x7f1103ba;

        public static final int support_contacts_secondary_hotline = 0x7f1103bb;

        public static final int support_contacts_telegram = 0x7f1103bc;

        public static final int support_contacts_telegram_bot = 0x7f1103bd;

        public static final int support_contacts_title = 0x7f1103be;

        public static final int support_contacts_whatsapp = 0x7f1103bf;

        public static final int support_contacts_work_schedule = 0x7f1103c0;

        public static final int support_ticket_result_success = 0x7f1103c1;

        public static final int text_name = 0x7f110428;

        public static final int transfer_account_add_recipient_button = 0x7f1103c7;

        public static final int transfer_account_alert_dialog_body = 0x7f1103c8;

        public static final int transfer_account_alert_dialog_remove_button = 0x7f1103c9;

        public static final int transfer_account_alert_dialog_title = 0x7f1103ca;

        public static final int transfer_account_card_title = 0x7f1103cb;

        public static final int transfer_account_completed_title = 0x7f1103cc;

        public static final int transfer_account_confirm_button = 0x7f1103cd;

        public static final int transfer_account_dialog_body_deadlines = 0x7f1103ce;

        public static final int transfer_account_dialog_body_recipient = 0x7f1103cf;

        public static final int transfer_account_dialog_body_rules = 0x7f1103d0;

        public static final int transfer_account_dialog_note_recipient = 0x7f1103d1;

        public static final int transfer_account_dialog_subtitle_recipient = 0x7f1103d2;

        public static final int transfer_account_dialog_subtitle_rules = 0x7f1103d3;

        public static final int transfer_account_dialog_title_deadlines = 0x7f1103d4;

        public static final int transfer_account_error_body = 0x7f1103d5;

        public static final int transfer_account_error_button = 0x7f1103d6;

        public static final int transfer_account_error_load = 0x7f1103d7;

        public static final int transfer_account_error_recipient_not_found = 0x7f1103d8;

        public static final int transfer_account_error_request_validation = 0x7f1103d9;

        public static final int transfer_account_error_title = 0x7f1103da;

        public static final int transfer_account_item_month = 0x7f1103db;

        public static final int transfer_account_recipient_format = 0x7f110429;

        public static final int transfer_account_success_button = 0x7f1103dc;

        public static final int transfer_account_title = 0x7f1103dd;

        public static final int transfer_account_transfer_points = 0x7f1103de;

        public static final int transfer_add_error_load = 0x7f1103df;

        public static final int transfer_add_recipient_add_button = 0x7f1103e0;

        public static final int transfer_add_recipient_error_is_digit = 0x7f1103e1;

        public static final int transfer_add_recipient_error_maximum_points = 0x7f1103e2;

        public static final int transfer_add_recipient_error_minimum_points = 0x7f1103e3;

        public static final int transfer_add_recipient_error_recipient_not_found = 0x7f1103e4;

        public static final int transfer_add_recipient_error_request_validation = 0x7f1103e5;

        public static final int transfer_add_recipient_error_transfer_is_not_possible = 0x7f1103e6;

        public static final int transfer_add_recipient_hint_field_id = 0x7f1103e7;

        public static final int transfer_add_recipient_label_field_id = 0x7f1103e8;

        public static final int transfer_add_recipient_label_field_points = 0x7f1103e9;

        public static final int transfer_add_recipient_substring_field_points = 0x7f1103ea;

        public static final int transfer_add_recipient_title = 0x7f1103eb;

        public static final int transfer_details_empty_list_subtitle = 0x7f1103ec;

        public static final int transfer_details_empty_list_title = 0x7f1103ed;

        public static final int transfer_details_search_branch = 0x7f1103ee;

        public static final int transfer_details_search_order = 0x7f1103ef;

        public static final int transfer_details_title = 0x7f1103f0;

        public static final int transfer_details_transfer_account_button = 0x7f1103f1;

        public static final int transfer_details_transfer_branch_button = 0x7f1103f2;

        public static final int transfer_details_type_auto_downs = 0x7f1103f3;

        public static final int transfer_details_type_correction = 0x7f1103f4;

        public static final int transfer_details_type_return_goods = 0x7f1103f5;

        public static final int transfer_details_type_transfer = 0x7f1103f6;

        public static final int transfer_details_type_transfer_order = 0x7f1103f7;

        public static final int webview_abandoned_carts_title = 0x7f1103f8;

        public static final int webview_about_company = 0x7f1103f9;

        public static final int webview_action_help = 0x7f1103fa;

        public static final int webview_auto_distribution = 0x7f1103fb;

        public static final int webview_bonus_details_title = 0x7f1103fc;

        public static final int webview_bonus_discount_calculation_title = 0x7f1103fd;

        public static final int webview_bonus_payment = 0x7f1103fe;

        public static final int webview_company_rules = 0x7f1103ff;

        public static final int webview_contacts_structure = 0x7f110400;

        public static final int webview_coral_safe_title = 0x7f110401;

        public static final int webview_download_error = 0x7f110402;

        public static final int webview_indicators = 0x7f110403;

        public static final int webview_markup_title = 0x7f110404;

        public static final int webview_my_promo_title = 0x7f110405;

        public static final int webview_need_help = 0x7f110406;

        public static final int webview_new_ranks_report = 0x7f110407;

        public static final int webview_news_title = 0x7f110408;

        public static final int webview_online_accreditation = 0x7f110409;

        public static final int webview_order_checkout_title = 0x7f11040a;

        public static final int webview_orders_title = 0x7f11040b;

        public static final int webview_participants_events = 0x7f11040c;

        public static final int webview_personal_data = 0x7f11040d;

        public static final int webview_possibilities = 0x7f11040e;

        public static final int webview_researches = 0x7f11040f;

        public static final int webview_structure_reports_title = 0x7f110410;

        public static final int webview_terms_of_sale = 0x7f110411;

        public static final int webview_tools_getting_reward_title = 0x7f110412;

        public static final int webview_workshop_holidays = 0x7f110413;

        private string() {
        }
    }

    public static final class xml {
        public static final int file_paths = 0x7f140000;

        private xml() {
        }
    }
}
