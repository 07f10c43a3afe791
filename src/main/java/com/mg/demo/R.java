package com.mg.demo;

public final class R {
    public static final class layout {
        public static final int activity_mg_webview = 2130903040;
        public static final int dialog_mg_privacy = 2130903041;
        public static final int mg_host_plugin_dialog_permision_tip = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2130903040;
    }

    public static final class id {
        public static final int iv_logo = 2130837504;
        public static final int iv_sw_back = 2130837505;
        public static final int tv_cancel = 2130837506;
        public static final int tv_desc = 2130837507;
        public static final int tv_enter = 2130837508;
        public static final int tv_name = 2130837509;
        public static final int tv_sp_cancel = 2130837510;
        public static final int tv_sp_confirm = 2130837511;
        public static final int tv_sp_content = 2130837512;
        public static final int tv_title = 2130837513;
        public static final int wv_sw_webview = 2130837514;
    }

    public static final class drawable {
        public static final int mg_host_plugin_permission_button_bg = 2130771968;
        public static final int mg_host_plugin_permission_button_bg_cancel = 2130771969;
        public static final int mg_host_plugin_permission_imei = 2130771970;
        public static final int mg_host_plugin_permission_tips_bg = 2130771971;
        public static final int mg_ic_back_black = 2130771972;
        public static final int shape_solid_4_efefef = 2130771973;
    }

}
