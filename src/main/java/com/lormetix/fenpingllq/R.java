package com.lormetix.fenpingllq;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int loading = 2130772029;

        private anim() {
        }
    }

    public static final class attr {
        public static int showBackButton = 2130903985;
        public static int showRightButton = 2130903990;
        public static int showRightImage = 2130903991;
        public static int titleText = 2130904212;

        private attr() {
        }
    }

    public static final class color {
        public static int F7F7F7 = 2131034112;
        public static int FF333333 = 2131034113;
        public static int FF999999 = 2131034114;
        public static int FFD8D8D8 = 2131034115;
        public static int FFF3F3F3 = 2131034116;
        public static int black = 2131034174;
        public static int bottom_nav_text_color = 2131034175;
        public static int clear = 2131034189;
        public static int main_color = 2131034275;
        public static int nav_text_not_selector = 2131034362;
        public static int purple_200 = 2131034374;
        public static int purple_500 = 2131034375;
        public static int purple_700 = 2131034376;
        public static int splash_line_bg = 2131034405;
        public static int teal_200 = 2131034412;
        public static int teal_700 = 2131034413;
        public static int white = 2131034492;

        private color() {
        }
    }

    public static final class drawable {
        public static int bookmark_bg = 2131165396;
        public static int dialog_privacy_bg = 2131165410;
        public static int index_bottom_bg = 2131165421;
        public static int index_top_bg = 2131165422;
        public static int line_index = 2131165668;
        public static int loading_bg = 2131165671;
        public static int loading_body = 2131165672;
        public static int q_button_select = 2131165706;
        public static int q_select_background = 2131165707;
        public static int select_background = 2131165838;
        public static int send_bg = 2131165839;
        public static int shadow_top = 2131165840;
        public static int splash_background = 2131165841;
        public static int splash_loading_line = 2131165842;
        public static int splash_loading_ll = 2131165843;
        public static int sure_bg = 2131165844;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomCollect = 2131230918;
        public static int bottomEt = 2131230919;
        public static int bottomHome = 2131230920;
        public static int bottomRefresh = 2131230921;
        public static int bottomRv = 2131230922;
        public static int bottomSearchBack = 2131230923;
        public static int bottomWebView = 2131230924;
        public static int bottom_bar = 2131230925;
        public static int bottom_bar_history = 2131230926;
        public static int bottom_bar_set = 2131230927;
        public static int bottom_bar_yuan = 2131230928;
        public static int bottom_layout = 2131230929;
        public static int btn1 = 2131230934;
        public static int btn2 = 2131230935;
        public static int btn3 = 2131230936;
        public static int btn_enter = 2131230938;
        public static int btn_exit = 2131230939;
        public static int cancle = 2131230950;
        public static int cardView = 2131230951;
        public static int customToolbar = 2131230992;
        public static int divider = 2131231017;
        public static int ed_name = 2131231031;
        public static int ed_phone = 2131231032;
        public static int ed_url = 2131231033;
        public static int feedback_text = 2131231045;
        public static int fragment_container = 2131231055;
        public static int image_edit_back = 2131231080;
        public static int img_switch2 = 2131231081;
        public static int img_switch3 = 2131231082;
        public static int img_switch4 = 2131231083;
        public static int img_switch5 = 2131231084;
        public static int img_switch6 = 2131231085;
        public static int img_url = 2131231086;
        public static int ip_name = 2131231092;
        public static int iv = 2131231095;
        public static int jump_img = 2131231101;
        public static int lLayout_bg = 2131231770;
        public static int layout_to_do = 2131231773;
        public static int line = 2131231778;
        public static int line_bottom = 2131231781;
        public static int line_center = 2131231782;
        public static int ll_bb = 2131231787;
        public static int ll_fk = 2131231789;
        public static int ll_kf = 2131231790;
        public static int ll_yh = 2131231791;
        public static int ll_ys = 2131231792;
        public static int ll_zc = 2131231793;
        public static int ll_zx = 2131231794;
        public static int loadingBg = 2131231795;
        public static int loadingShow = 2131231796;
        public static int loading_txt = 2131231797;
        public static int name = 2131231857;
        public static int native_ad_view = 2131231858;
        public static int navBack = 2131231859;
        public static int navRightButton = 2131231860;
        public static int navRightImage = 2131231861;
        public static int navRightImagell = 2131231862;
        public static int navTitle = 2131231863;
        public static int num_text = 2131231884;
        public static int rl1 = 2131231922;
        public static int rv = 2131231931;
        public static int splash_ad_show = 2131232241;
        public static int splash_loading_bg = 2131232244;
        public static int splash_loading_ll_bg = 2131232245;
        public static int splash_loading_ll_line = 2131232246;
        public static int submit_btn = 2131232276;
        public static int sure = 2131232278;
        public static int t10 = 2131232279;
        public static int t11 = 2131232280;
        public static int t12 = 2131232281;
        public static int t13 = 2131232282;
        public static int t14 = 2131232283;
        public static int t15 = 2131232284;
        public static int t16 = 2131232285;
        public static int t17 = 2131232286;
        public static int t18 = 2131232287;
        public static int t4 = 2131232288;
        public static int t5 = 2131232289;
        public static int t6 = 2131232290;
        public static int t7 = 2131232291;
        public static int t8 = 2131232292;
        public static int t9 = 2131232293;
        public static int title_tv = 2131232333;
        public static int topCollect = 2131232336;
        public static int topEt = 2131232337;
        public static int topHome = 2131232338;
        public static int topName = 2131232339;
        public static int topRefresh = 2131232341;
        public static int topRv = 2131232342;
        public static int topSearchBack = 2131232343;
        public static int topWebView = 2131232344;
        public static int top_layout = 2131232345;
        public static int top_ll = 2131232346;
        public static int tv = 2131232376;
        public static int tv_agree = 2131232377;
        public static int tv_build = 2131232383;
        public static int tv_content = 2131232384;
        public static int tv_disagree = 2131232385;
        public static int tv_name = 2131232388;
        public static int tv_note = 2131232389;
        public static int tv_privacy_tips = 2131232392;
        public static int tv_title = 2131232393;
        public static int tv_url = 2131232394;
        public static int webView = 2131232413;
        public static int ys_status = 2131232422;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_base_web = 2131427356;
        public static int activity_feedbacks = 2131427357;
        public static int activity_history = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_permission_setting = 2131427360;
        public static int activity_privacy_setting = 2131427361;
        public static int activity_setting = 2131427362;
        public static int activity_splash = 2131427363;
        public static int add_bookmark = 2131427364;
        public static int custom_toolbar = 2131427413;
        public static int dialog_privacy = 2131427429;
        public static int dialog_tip = 2131427430;
        public static int item_history = 2131427431;
        public static int item_main = 2131427432;
        public static int loading_layout_new = 2131427620;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int add_web = 2131492864;
        public static int aiqiyi = 2131492865;
        public static int back_black = 2131492866;
        public static int back_ll = 2131492867;
        public static int baidu = 2131492868;
        public static int collect = 2131492869;
        public static int dianying = 2131492870;
        public static int duanju = 2131492871;
        public static int fenping = 2131492872;
        public static int history = 2131492873;
        public static int home = 2131492874;
        public static int jump_more = 2131492875;
        public static int logo = 2131492878;
        public static int my = 2131492879;
        public static int q_close = 2131492880;
        public static int q_more = 2131492881;
        public static int q_open = 2131492882;
        public static int refresh = 2131492883;
        public static int resou = 2131492884;
        public static int search = 2131492885;
        public static int set_up = 2131492886;
        public static int split_screen = 2131492887;
        public static int taobao = 2131492888;
        public static int txsq = 2131492889;
        public static int weibo = 2131492890;
        public static int xiaohongshu = 2131492891;
        public static int xiaoshuo = 2131492892;
        public static int youdao = 2131492893;
        public static int zhihu = 2131492894;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689531;
        public static int hello_blank_fragment = 2131689548;
        public static int privacy_tips = 2131689654;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogStyle = 2131755010;
        public static int BottomNavTextActive = 2131755239;
        public static int BottomNavTextInactive = 2131755240;
        public static int LoadingDialog = 2131755260;
        public static int MyBottomNavStyle = 2131755271;
        public static int PrivacyThemeDialog = 2131755287;
        public static int Theme_Launcher = 2131755460;
        public static int Theme_MyApplication = 2131755510;
        public static int custom_dialog2 = 2131755786;

        private style() {
        }
    }

    public static final class styleable {
        public static int CustomToolbar_showBackButton = 0;
        public static int CustomToolbar_showRightButton = 1;
        public static int CustomToolbar_showRightImage = 2;
        public static int CustomToolbar_titleText = 3;
        public static int[] CustomToolbar = {2130903985, 2130903990, 2130903991, 2130904212};

        private styleable() {
        }
    }

    public static final class xml {
        public static int anythink_bk_gdt_file_path = 2131886080;
        public static int anythink_bk_tt_file_path = 2131886081;
        public static int backup_rules = 2131886082;
        public static int data_extraction_rules = 2131886084;
        public static int file_paths = 2131886085;
        public static int network_security_config = 2131886088;

        private xml() {
        }
    }
}
