package com.syrovik.kdjlds.jrtt;

public final class R {
    public static final class xml {
        public static int mg_file_paths = 2131165184;
        public static int network_security_config = 2131165185;

        public xml() {
        }
    }

    public static final class string {
        public static int app_name = 2131099648;

        public string() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131034112;
        public static int newIcon = 2131034113;

        public mipmap() {
        }
    }

    public static final class layout {
        public static int activity_demo = 2130968576;
        public static int activity_main = 2130968577;
        public static int activity_mg_webview = 2130968578;
        public static int dialog_mg_privacy = 2130968579;
        public static int mg_host_plugin_dialog_permision_tip = 2130968580;
        public static int applog_activity_simulate = 2130968581;

        public layout() {
        }
    }

    public static final class id {
        public static int btn_H5 = 2130903040;
        public static int btn_exit = 2130903041;
        public static int btn_init = 2130903042;
        public static int btn_login = 2130903043;
        public static int btn_logout = 2130903044;
        public static int btn_pay = 2130903045;
        public static int btn_upload = 2130903046;
        public static int iv_logo = 2130903047;
        public static int iv_sw_back = 2130903048;
        public static int tv_cancel = 2130903049;
        public static int tv_desc = 2130903050;
        public static int tv_enter = 2130903051;
        public static int tv_name = 2130903052;
        public static int tv_sp_cancel = 2130903053;
        public static int tv_sp_confirm = 2130903054;
        public static int tv_sp_content = 2130903055;
        public static int tv_title = 2130903056;
        public static int webview = 2130903057;
        public static int wv_sw_webview = 2130903058;
        public static int applog_tag_ignore = 2130903059;
        public static int applog_tag_view_id = 2130903060;
        public static int applog_tag_view_name = 2130903061;
        public static int text_tip = 2130903062;

        public id() {
        }
    }

    public static final class drawable {
        public static int mg_host_plugin_permission_button_bg = 2130837504;
        public static int mg_host_plugin_permission_button_bg_cancel = 2130837505;
        public static int mg_host_plugin_permission_imei = 2130837506;
        public static int mg_host_plugin_permission_tips_bg = 2130837507;
        public static int mg_ic_back_black = 2130837508;
        public static int shape_solid_4_efefef = 2130837509;

        public drawable() {
        }
    }

    public static final class color {
        public static int colorAccent = 2130771968;
        public static int colorPrimary = 2130771969;
        public static int colorPrimaryDark = 2130771970;

        public color() {
        }
    }

}
