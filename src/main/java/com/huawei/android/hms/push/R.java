package com.huawei.android.hms.push;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int emui_color_gray_1 = 0x7f060072;
        public static final int emui_color_gray_10 = 0x7f060073;
        public static final int emui_color_gray_7 = 0x7f060074;
        public static final int upsdk_color_gray_1 = 0x7f0600f6;
        public static final int upsdk_color_gray_10 = 0x7f0600f7;
        public static final int upsdk_color_gray_7 = 0x7f0600f8;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int upsdk_margin_l = 0x7f07062b;
        public static final int upsdk_margin_m = 0x7f07062c;
        public static final int upsdk_margin_xs = 0x7f07062d;
        public static final int upsdk_master_body_2 = 0x7f07062e;
        public static final int upsdk_master_subtitle = 0x7f07062f;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int upsdk_cancel_bg = 0x7f0801f1;
        public static final int upsdk_cancel_normal = 0x7f0801f2;
        public static final int upsdk_cancel_pressed_bg = 0x7f0801f3;
        public static final int upsdk_third_download_bg = 0x7f0801f4;
    }

    public static final class id {
        private id() {
        }

        public static final int action = 0x7f090044;
        public static final int allsize_textview = 0x7f09005c;
        public static final int appsize_textview = 0x7f090060;
        public static final int cancel_bg = 0x7f09007d;
        public static final int cancel_imageview = 0x7f09007f;
        public static final int content_layout = 0x7f09009b;
        public static final int content_textview = 0x7f09009c;
        public static final int divider = 0x7f0900b7;
        public static final int download_info_progress = 0x7f0900bb;
        public static final int enable_service_text = 0x7f0900bf;
        public static final int hms_message_text = 0x7f090101;
        public static final int hms_progress_bar = 0x7f090102;
        public static final int hms_progress_text = 0x7f090103;
        public static final int name_layout = 0x7f0901f1;
        public static final int name_textview = 0x7f0901f2;
        public static final int scroll_layout = 0x7f090267;
        public static final int size_layout = 0x7f090283;
        public static final int third_app_dl_progress_text = 0x7f0902c3;
        public static final int third_app_dl_progressbar = 0x7f0902c4;
        public static final int third_app_warn_text = 0x7f0902c5;
        public static final int version_layout = 0x7f090436;
        public static final int version_textview = 0x7f090437;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_endisable_service = 0x7f0c003a;
        public static final int hms_download_progress = 0x7f0c00a6;
        public static final int hwpush_trans_activity = 0x7f0c00a7;
        public static final int upsdk_app_dl_progress_dialog = 0x7f0c0142;
        public static final int upsdk_ota_update_view = 0x7f0c0143;
    }

    public static final class string {
        private string() {
        }

        public static final int ag_sdk_cbg_root = 0x7f11002e;
        public static final int hms_abort = 0x7f110064;
        public static final int hms_abort_message = 0x7f110065;
        public static final int hms_bindfaildlg_message = 0x7f110066;
        public static final int hms_bindfaildlg_title = 0x7f110067;
        public static final int hms_cancel = 0x7f110068;
        public static final int hms_cancel_after_cancel = 0x7f110069;
        public static final int hms_cancel_install_message = 0x7f11006a;
        public static final int hms_check_failure = 0x7f11006b;
        public static final int hms_checking = 0x7f11006c;
        public static final int hms_confirm = 0x7f11006d;
        public static final int hms_download_failure = 0x7f11006e;
        public static final int hms_download_no_space = 0x7f11006f;
        public static final int hms_download_retry = 0x7f110070;
        public static final int hms_downloading_loading = 0x7f110071;
        public static final int hms_install = 0x7f110072;
        public static final int hms_install_after_cancel = 0x7f110073;
        public static final int hms_install_message = 0x7f110074;
        public static final int hms_is_spoof = 0x7f110075;
        public static final int hms_push_channel = 0x7f110076;
        public static final int hms_push_google = 0x7f110077;
        public static final int hms_push_vmall = 0x7f110078;
        public static final int hms_retry = 0x7f110079;
        public static final int hms_spoof_hints = 0x7f11007a;
        public static final int hms_update = 0x7f11007b;
        public static final int hms_update_continue = 0x7f11007c;
        public static final int hms_update_message = 0x7f11007d;
        public static final int hms_update_message_new = 0x7f11007e;
        public static final int hms_update_nettype = 0x7f11007f;
        public static final int hms_update_title = 0x7f110080;
        public static final int push_cat_body = 0x7f1100ba;
        public static final int push_cat_head = 0x7f1100bb;
        public static final int upsdk_app_download_info_new = 0x7f1100cb;
        public static final int upsdk_app_download_installing = 0x7f1100cc;
        public static final int upsdk_app_size = 0x7f1100cd;
        public static final int upsdk_app_version = 0x7f1100ce;
        public static final int upsdk_appstore_install = 0x7f1100cf;
        public static final int upsdk_cancel = 0x7f1100d0;
        public static final int upsdk_checking_update_prompt = 0x7f1100d1;
        public static final int upsdk_choice_update = 0x7f1100d2;
        public static final int upsdk_detail = 0x7f1100d3;
        public static final int upsdk_getting_message_fail_prompt_toast = 0x7f1100d4;
        public static final int upsdk_mobile_dld_warn = 0x7f1100d5;
        public static final int upsdk_no_available_network_prompt_toast = 0x7f1100d6;
        public static final int upsdk_ota_app_name = 0x7f1100d7;
        public static final int upsdk_ota_cancel = 0x7f1100d8;
        public static final int upsdk_ota_force_cancel_new = 0x7f1100d9;
        public static final int upsdk_ota_notify_updatebtn = 0x7f1100da;
        public static final int upsdk_ota_title = 0x7f1100db;
        public static final int upsdk_storage_utils = 0x7f1100dc;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f1100dd;
        public static final int upsdk_third_app_dl_install_failed = 0x7f1100de;
        public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f1100df;
        public static final int upsdk_update_check_no_new_version = 0x7f1100e0;
    }

    public static final class style {
        private style() {
        }

        public static final int Base_Translucent = 0x7f1200e4;
    }
}
