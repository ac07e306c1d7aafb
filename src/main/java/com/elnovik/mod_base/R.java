package com.elnovik.mod_base;

public final class R {

    public static final class anim {
        public static int dialog_scale_in = 2130772010;
        public static int dialog_scale_out = 2130772011;
        public static int slide_in_bottom = 2130772049;
        public static int slide_in_popup_bottom = 2130772050;
        public static int slide_out_bottom = 2130772051;
        public static int slide_out_popup_bottom = 2130772052;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131099684;
        public static int black_040330 = 2131099685;
        public static int black_1A1A1A = 2131099686;
        public static int black_212121 = 2131099687;
        public static int black_222836 = 2131099688;
        public static int black_333333 = 2131099689;
        public static int black_424242 = 2131099690;
        public static int blue_004186 = 2131099695;
        public static int blue_005470 = 2131099696;
        public static int blue_DAE3FF = 2131099697;
        public static int colorGrayTextLight9E = 2131099738;
        public static int colorPrimaryText21 = 2131099744;
        public static int colorSecondaryText42 = 2131099753;
        public static int colorThemeEnd = 2131099757;
        public static int colorThemeStart = 2131099758;
        public static int colorThirdText61 = 2131099760;
        public static int colorWhiteTextFa = 2131099761;
        public static int gray_4E4E4E = 2131099843;
        public static int gray_666666 = 2131099844;
        public static int gray_999999 = 2131099845;
        public static int gray_9E9E9E = 2131099846;
        public static int gray_ABABAB = 2131099847;
        public static int gray_BDBDBD = 2131099848;
        public static int gray_D9D9D9_30 = 2131099849;
        public static int gray_F2F2F2 = 2131099850;
        public static int gray_F6F5FA = 2131099851;
        public static int gray_F8F8F8 = 2131099852;
        public static int green_005F38 = 2131099853;
        public static int green_00864E = 2131099854;
        public static int green_01D380 = 2131099855;
        public static int green_02ECA3 = 2131099856;
        public static int green_1CC978 = 2131099857;
        public static int green_1CC978_10 = 2131099858;
        public static int green_1CC978_30 = 2131099859;
        public static int green_1CC978_alpha10 = 2131099860;
        public static int green_E5FEF5 = 2131099861;
        public static int orange_C15000 = 2131100695;
        public static int orange_FFB236 = 2131100696;
        public static int purple_3C0080 = 2131100709;
        public static int purple_7B5BDC = 2131100712;
        public static int purple_8888FF = 2131100713;
        public static int purple_B9BEF8 = 2131100714;
        public static int purple_E4E3FF = 2131100715;
        public static int purple_E6E0FC = 2131100716;
        public static int teal_200 = 2131100730;
        public static int teal_700 = 2131100731;
        public static int transparent = 2131100746;
        public static int white = 2131100824;
        public static int yellow_E6C494 = 2131100828;
        public static int yellow_E7C596 = 2131100829;
        public static int yellow_E9BF83 = 2131100830;
        public static int yellow_F6DFBF = 2131100831;
        public static int yellow_FCEFE0 = 2131100832;
        public static int yellow_FFDAC6 = 2131100833;
        public static int yellow_FFF0E6 = 2131100834;

        private color() {
        }
    }

    public static final class dimen {
        public static int dimen_20dp = 2131165329;
        public static int dimen_24dp = 2131165330;
        public static int dp_20 = 2131165334;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131231051;
        public static int ic_launcher_foreground = 2131231052;
        public static int shape_dialog_common_bg = 2131231344;
        public static int shape_loading_bg = 2131231386;
        public static int shape_location_search_bg = 2131231387;
        public static int shape_normal_bottom_dialog_bg = 2131231397;
        public static int shape_normal_cancel_bg = 2131231398;
        public static int shape_normal_confirm_gradient_bg = 2131231400;

        private drawable() {
        }
    }

    public static final class id {
        public static int cl_empty = 2131361966;
        public static int iv_back = 2131362257;
        public static int iv_hand = 2131362288;
        public static int iv_head = 2131362289;
        public static int iv_img = 2131362298;
        public static int iv_loading = 2131362308;
        public static int layout_title = 2131362403;
        public static int ll_common_choose = 2131362433;
        public static int load_more_loading = 2131362464;
        public static int load_more_loading_complete = 2131362465;
        public static int load_more_loading_end = 2131362466;
        public static int load_more_loading_fail = 2131362467;
        public static int spacer = 2131362723;
        public static int tv_content = 2131362903;
        public static int tv_know = 2131362950;
        public static int tv_message = 2131362968;
        public static int tv_negative = 2131362978;
        public static int tv_notify = 2131362988;
        public static int tv_positive = 2131362998;
        public static int tv_tips = 2131363095;
        public static int tv_title = 2131363096;
        public static int tv_title_right = 2131363098;
        public static int view_progress = 2131363179;
        public static int web_view = 2131363195;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_web = 2131558481;
        public static int dialog_common = 2131558506;
        public static int dialog_loading = 2131558512;
        public static int include_title_layout = 2131558560;
        public static int include_title_transparent_layout = 2131558561;
        public static int refresh_header = 2131558700;
        public static int view_empty_list = 2131558720;
        public static int view_load_more = 2131558721;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int empty_icon = 2131689473;
        public static int ic_arrow_left_black = 2131689478;
        public static int ic_arrow_left_white = 2131689479;
        public static int ic_car_type_bus = 2131689482;
        public static int ic_car_type_car = 2131689483;
        public static int ic_car_type_motorbike = 2131689484;
        public static int ic_car_type_trucks = 2131689485;
        public static int ic_launcher = 2131689517;
        public static int ic_launcher_round = 2131689518;
        public static int refresh_default = 2131689621;
        public static int refresh_shadow = 2131689622;

        private mipmap() {
        }
    }

    public static final class string {
        public static int base_load_more_complete = 2131886116;
        public static int base_load_more_end = 2131886117;
        public static int base_load_more_fail = 2131886118;
        public static int base_load_more_loading = 2131886119;
        public static int cancel = 2131886137;
        public static int cancel_no = 2131886139;
        public static int confirm = 2131886145;
        public static int confirm_yes = 2131886146;
        public static int data_empty = 2131886147;
        public static int error_handler_server = 2131886159;
        public static int loading = 2131886226;
        public static int lost_login = 2131886233;
        public static int message_empty = 2131886273;
        public static int network_error = 2131886346;
        public static int network_error_notify = 2131886347;
        public static int network_http_error = 2131886348;
        public static int network_parse_error = 2131886349;
        public static int network_sql_error = 2131886350;
        public static int network_ssl_error = 2131886351;
        public static int network_time_out = 2131886352;
        public static int network_unknown_error = 2131886353;
        public static int open_vip = 2131886358;
        public static int retry = 2131886372;
        public static int sign_in_failed = 2131886399;
        public static int sign_in_success = 2131886400;
        public static int sign_out_success = 2131886401;
        public static int tips = 2131886435;
        public static int watch_ad = 2131886624;

        private string() {
        }
    }

    public static final class style {
        public static int BottomDialogAnimation = 2131951910;
        public static int CenterDialogTheme = 2131951915;
        public static int DialogScaleAnim = 2131951918;
        public static int DialogStyle = 2131951919;
        public static int Theme_MJDrvice = 2131952303;

        private style() {
        }
    }
}
