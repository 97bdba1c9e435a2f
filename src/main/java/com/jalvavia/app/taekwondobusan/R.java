package com.jalvavia.app.taekwondobusan;

public final class R {

    public static final class anim {
        public static final int from_left = 2130771968;
        public static final int from_right = 2130771969;
        public static final int slide_in_left = 2130771970;
        public static final int slide_in_right = 2130771971;
        public static final int slide_out_left = 2130771972;
        public static final int slide_out_right = 2130771973;
        public static final int to_left = 2130771974;
        public static final int to_right = 2130771975;

        private anim() {
        }
    }

    public static final class attr {
        public static final int barColor = 2130837504;
        public static final int barLength = 2130837505;
        public static final int barWidth = 2130837506;
        public static final int buttonSize = 2130837507;
        public static final int circleColor = 2130837508;
        public static final int circleCrop = 2130837509;
        public static final int colorScheme = 2130837510;
        public static final int contourColor = 2130837511;
        public static final int contourSize = 2130837512;
        public static final int coordinatorLayoutStyle = 2130837513;
        public static final int delayMillis = 2130837514;
        public static final int font = 2130837515;
        public static final int fontProviderAuthority = 2130837516;
        public static final int fontProviderCerts = 2130837517;
        public static final int fontProviderFetchStrategy = 2130837518;
        public static final int fontProviderFetchTimeout = 2130837519;
        public static final int fontProviderPackage = 2130837520;
        public static final int fontProviderQuery = 2130837521;
        public static final int fontStyle = 2130837522;
        public static final int fontWeight = 2130837523;
        public static final int imageAspectRatio = 2130837524;
        public static final int imageAspectRatioAdjust = 2130837525;
        public static final int keylines = 2130837526;
        public static final int layout_anchor = 2130837527;
        public static final int layout_anchorGravity = 2130837528;
        public static final int layout_behavior = 2130837529;
        public static final int layout_dodgeInsetEdges = 2130837530;
        public static final int layout_insetEdge = 2130837531;
        public static final int layout_keyline = 2130837532;
        public static final int radius = 2130837533;
        public static final int rimColor = 2130837534;
        public static final int rimWidth = 2130837535;
        public static final int scopeUris = 2130837536;
        public static final int spinSpeed = 2130837537;
        public static final int statusBarBackground = 2130837538;
        public static final int text = 2130837539;
        public static final int textColor = 2130837540;
        public static final int textSize = 2130837541;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class color {
        public static final int bg_list_item = 2130968576;
        public static final int black = 2130968577;
        public static final int btn_top_txt = 2130968578;
        public static final int common_google_signin_btn_text_dark = 2130968579;
        public static final int common_google_signin_btn_text_dark_default = 2130968580;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968581;
        public static final int common_google_signin_btn_text_dark_focused = 2130968582;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968583;
        public static final int common_google_signin_btn_text_light = 2130968584;
        public static final int common_google_signin_btn_text_light_default = 2130968585;
        public static final int common_google_signin_btn_text_light_disabled = 2130968586;
        public static final int common_google_signin_btn_text_light_focused = 2130968587;
        public static final int common_google_signin_btn_text_light_pressed = 2130968588;
        public static final int common_google_signin_btn_tint = 2130968589;
        public static final int coupon_bg_1 = 2130968590;
        public static final int coupon_bg_2 = 2130968591;
        public static final int coupon_bg_3 = 2130968592;
        public static final int coupon_btn_nor = 2130968593;
        public static final int coupon_btn_select = 2130968594;
        public static final int dark_blue = 2130968595;
        public static final int dark_gray = 2130968596;
        public static final int dark_red = 2130968597;
        public static final int dim = 2130968598;
        public static final int gray = 2130968599;
        public static final int light_blue = 2130968600;
        public static final int light_gray = 2130968601;
        public static final int light_light_gray = 2130968602;
        public static final int login_bg = 2130968603;
        public static final int menu_text_color = 2130968604;
        public static final int menu_top_bg = 2130968605;
        public static final int menu_topbtn_bg_nor = 2130968606;
        public static final int menu_topbtn_bg_touch = 2130968607;
        public static final int menu_topbtn_txt_color = 2130968608;
        public static final int menu_topbtn_txt_color_t = 2130968609;
        public static final int notification_action_color_filter = 2130968610;
        public static final int notification_icon_bg_color = 2130968611;
        public static final int notification_material_background_media_default_color = 2130968612;
        public static final int primary_text_default_material_dark = 2130968613;
        public static final int red = 2130968614;
        public static final int ripple_material_light = 2130968615;
        public static final int secondary_text_default_material_dark = 2130968616;
        public static final int secondary_text_default_material_light = 2130968617;
        public static final int stamp_bg = 2130968618;
        public static final int t1_btn_menu_txt = 2130968619;
        public static final int t1_btn_top_txt = 2130968620;
        public static final int t1_child_menu_bg = 2130968621;
        public static final int t1_group_menu_bg = 2130968622;
        public static final int t1_list_bg = 2130968623;
        public static final int t1_list_bg_touch = 2130968624;
        public static final int t1_list_text = 2130968625;
        public static final int t1_list_text_touch = 2130968626;
        public static final int t1_menu_bg = 2130968627;
        public static final int t1_menu_bg_touch = 2130968628;
        public static final int t1_menu_text = 2130968629;
        public static final int t1_menu_text_touch = 2130968630;
        public static final int t1_top_menu_bg = 2130968631;
        public static final int t1_top_menu_bg_touch = 2130968632;
        public static final int t1_top_under_bar = 2130968633;
        public static final int t2_menu_line_1 = 2130968634;
        public static final int t2_menu_line_2 = 2130968635;
        public static final int t2_menu_nor_bg = 2130968636;
        public static final int t2_menu_sec_bg = 2130968637;
        public static final int t2_menu_txt = 2130968638;
        public static final int t2_top_bg = 2130968639;
        public static final int topbar_bg = 2130968640;
        public static final int white = 2130968641;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034112;
        public static final int compat_button_inset_vertical_material = 2131034113;
        public static final int compat_button_padding_horizontal_material = 2131034114;
        public static final int compat_button_padding_vertical_material = 2131034115;
        public static final int compat_control_corner_material = 2131034116;
        public static final int coupon_btn_height = 2131034117;
        public static final int coupon_detail_bottom_height = 2131034118;
        public static final int coupon_detail_close_size = 2131034119;
        public static final int coupon_detail_top_height = 2131034120;
        public static final int coupon_detail_width = 2131034121;
        public static final int coupon_icon_width = 2131034122;
        public static final int coupon_item_height = 2131034123;
        public static final int drawer_layout_width = 2131034124;
        public static final int drawer_login_btn_height = 2131034125;
        public static final int drawer_login_btn_width = 2131034126;
        public static final int drawer_menu_center_width = 2131034127;
        public static final int drawer_menu_item_header_height = 2131034128;
        public static final int drawer_menu_item_height = 2131034129;
        public static final int drawer_menu_right_width = 2131034130;
        public static final int drawer_top_bar_height = 2131034131;
        public static final int drawer_topbar_menu_logo_margin = 2131034132;
        public static final int drawer_topbtn_height = 2131034133;
        public static final int drawer_topbtn_line_width = 2131034134;
        public static final int drawer_topbtn_width = 2131034135;
        public static final int exmenu_height_1 = 2131034136;
        public static final int exmenu_icon_width = 2131034137;
        public static final int exmenu_sns_txt_height = 2131034138;
        public static final int login_button_height = 2131034139;
        public static final int login_button_width = 2131034140;
        public static final int login_edittext_height = 2131034141;
        public static final int login_edittext_width = 2131034142;
        public static final int menu_basic_item_height = 2131034143;
        public static final int notification_action_icon_size = 2131034144;
        public static final int notification_action_text_size = 2131034145;
        public static final int notification_big_circle_margin = 2131034146;
        public static final int notification_content_margin_start = 2131034147;
        public static final int notification_height = 2131034148;
        public static final int notification_large_icon_height = 2131034149;
        public static final int notification_large_icon_width = 2131034150;
        public static final int notification_main_column_padding_top = 2131034151;
        public static final int notification_media_narrow_margin = 2131034152;
        public static final int notification_msg_height = 2131034153;
        public static final int notification_right_icon_size = 2131034154;
        public static final int notification_right_side_padding_top = 2131034155;
        public static final int notification_small_icon_background_padding = 2131034156;
        public static final int notification_small_icon_size_as_large = 2131034157;
        public static final int notification_subtext_size = 2131034158;
        public static final int notification_title_height = 2131034159;
        public static final int notification_top_pad = 2131034160;
        public static final int notification_top_pad_large_text = 2131034161;
        public static final int setting_menu_height = 2131034162;
        public static final int setting_menu_with_detail_height = 2131034163;
        public static final int stamp_item_size = 2131034164;
        public static final int stamp_qr_bg_height = 2131034165;
        public static final int stamp_qr_bg_height_ex = 2131034166;
        public static final int stamp_qr_bg_width = 2131034167;
        public static final int stamp_qr_bg_width_ex = 2131034168;
        public static final int stamp_qr_height = 2131034169;
        public static final int stamp_qr_height_ex = 2131034170;
        public static final int stamp_qr_width = 2131034171;
        public static final int stamp_qr_width_ex = 2131034172;
        public static final int t1_drawer_topbtn_height = 2131034173;
        public static final int t1_exmenu_height_1 = 2131034174;
        public static final int t2_menu_item_height = 2131034175;
        public static final int top_bar_func_btn_height = 2131034176;
        public static final int top_bar_func_btn_width = 2131034177;
        public static final int top_bar_height = 2131034178;
        public static final int top_bar_hidden_menu_btn_width = 2131034179;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bell_off = 2131099648;
        public static final int bell_on = 2131099649;
        public static final int btn_b = 2131099650;
        public static final int btn_b_off = 2131099651;
        public static final int btn_band = 2131099652;
        public static final int btn_band_off = 2131099653;
        public static final int btn_c = 2131099654;
        public static final int btn_c_off = 2131099655;
        public static final int btn_cp = 2131099656;
        public static final int btn_cp_click = 2131099657;
        public static final int btn_face = 2131099658;
        public static final int btn_face_off = 2131099659;
        public static final int btn_home = 2131099660;
        public static final int btn_input = 2131099661;
        public static final int btn_join_1 = 2131099662;
        public static final int btn_join_selector = 2131099663;
        public static final int btn_kakao = 2131099664;
        public static final int btn_kakao_off = 2131099665;
        public static final int btn_login = 2131099666;
        public static final int btn_login_selector = 2131099667;
        public static final int btn_menu_basic_selector = 2131099668;
        public static final int btn_menu_login = 2131099669;
        public static final int btn_menu_off = 2131099670;
        public static final int btn_menu_on = 2131099671;
        public static final int btn_menu_second_selector = 2131099672;
        public static final int btn_menu_top_coupon = 2131099673;
        public static final int btn_menu_top_setting = 2131099674;
        public static final int btn_menu_top_stamp = 2131099675;
        public static final int btn_on = 2131099676;
        public static final int btn_set = 2131099677;
        public static final int btn_set_click = 2131099678;
        public static final int btn_setting_menu = 2131099679;
        public static final int btn_sns = 2131099680;
        public static final int btn_sns_b = 2131099681;
        public static final int btn_sns_band = 2131099682;
        public static final int btn_sns_cafe = 2131099683;
        public static final int btn_sns_facebook = 2131099684;
        public static final int btn_sns_kakao = 2131099685;
        public static final int btn_sns_off = 2131099686;
        public static final int btn_sns_sms = 2131099687;
        public static final int btn_sns_twitter = 2131099688;
        public static final int btn_stamp = 2131099689;
        public static final int btn_stamp_click = 2131099690;
        public static final int btn_t = 2131099691;
        public static final int btn_t_off = 2131099692;
        public static final int check_a = 2131099693;
        public static final int check_b = 2131099694;
        public static final int common_full_open_on_phone = 2131099695;
        public static final int common_google_signin_btn_icon_dark = 2131099696;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099697;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099698;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131099699;
        public static final int common_google_signin_btn_icon_disabled = 2131099700;
        public static final int common_google_signin_btn_icon_light = 2131099701;
        public static final int common_google_signin_btn_icon_light_focused = 2131099702;
        public static final int common_google_signin_btn_icon_light_normal = 2131099703;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131099704;
        public static final int common_google_signin_btn_text_dark = 2131099705;
        public static final int common_google_signin_btn_text_dark_focused = 2131099706;
        public static final int common_google_signin_btn_text_dark_normal = 2131099707;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131099708;
        public static final int common_google_signin_btn_text_disabled = 2131099709;
        public static final int common_google_signin_btn_text_light = 2131099710;
        public static final int common_google_signin_btn_text_light_focused = 2131099711;
        public static final int common_google_signin_btn_text_light_normal = 2131099712;
        public static final int common_google_signin_btn_text_light_normal_background = 2131099713;
        public static final int coupon_bg_1 = 2131099714;
        public static final int coupon_bg_2 = 2131099715;
        public static final int coupon_bg_3 = 2131099716;
        public static final int coupon_bg_bottom = 2131099717;
        public static final int cp_btn_01 = 2131099718;
        public static final int cp_btn_close = 2131099719;
        public static final int cp_icon_01 = 2131099720;
        public static final int cp_icon_02 = 2131099721;
        public static final int cp_icon_03 = 2131099722;
        public static final int cp_icon_off = 2131099723;
        public static final int demo_frame_holo = 2131099724;
        public static final int demo_stamp = 2131099725;
        public static final int dot = 2131099726;
        public static final int googleg_disabled_color_18 = 2131099727;
        public static final int googleg_standard_color_18 = 2131099728;
        public static final int ic_launcher = 2131099729;
        public static final int icon_back = 2131099730;
        public static final int list_btn_01 = 2131099731;
        public static final int list_btn_02 = 2131099732;
        public static final int list_btn_03 = 2131099733;
        public static final int list_btn_right = 2131099734;
        public static final int list_off = 2131099735;
        public static final int list_on = 2131099736;
        public static final int login_img1 = 2131099737;
        public static final int login_img2 = 2131099738;
        public static final int login_line = 2131099739;
        public static final int logo = 2131099740;
        public static final int logout_bg_off = 2131099741;
        public static final int logout_bg_on = 2131099742;
        public static final int notification_action_background = 2131099743;
        public static final int notification_bg = 2131099744;
        public static final int notification_bg_low = 2131099745;
        public static final int notification_bg_low_normal = 2131099746;
        public static final int notification_bg_low_pressed = 2131099747;
        public static final int notification_bg_normal = 2131099748;
        public static final int notification_bg_normal_pressed = 2131099749;
        public static final int notification_icon_background = 2131099750;
        public static final int notification_template_icon_bg = 2131099751;
        public static final int notification_template_icon_low_bg = 2131099752;
        public static final int notification_tile_bg = 2131099753;
        public static final int notify_panel_notification_icon_bg = 2131099754;
        public static final int round_rect = 2131099755;
        public static final int s_logo = 2131099756;
        public static final int setting = 2131099757;
        public static final int shadow = 2131099758;
        public static final int splash = 2131099759;
        public static final int stamp = 2131099760;
        public static final int stamp_0 = 2131099761;
        public static final int stamp_1 = 2131099762;
        public static final int stamp_2 = 2131099763;
        public static final int stamp_3 = 2131099764;
        public static final int stamp_4 = 2131099765;
        public static final int stamp_5 = 2131099766;
        public static final int stamp_6 = 2131099767;
        public static final int stamp_7 = 2131099768;
        public static final int stamp_8 = 2131099769;
        public static final int stamp_9 = 2131099770;
        public static final int stamp_bg = 2131099771;
        public static final int t1_btn_coupon = 2131099772;
        public static final int t1_btn_cp = 2131099773;
        public static final int t1_btn_cp_click = 2131099774;
        public static final int t1_btn_home = 2131099775;
        public static final int t1_btn_list_item = 2131099776;
        public static final int t1_btn_login = 2131099777;
        public static final int t1_btn_menu_coupon = 2131099778;
        public static final int t1_btn_menu_stamp = 2131099779;
        public static final int t1_btn_menu_top_home = 2131099780;
        public static final int t1_btn_menu_top_loginout = 2131099781;
        public static final int t1_btn_menu_top_setting = 2131099782;
        public static final int t1_btn_set = 2131099783;
        public static final int t1_btn_stamp = 2131099784;
        public static final int t1_btn_stamp_click = 2131099785;
        public static final int t1_dot = 2131099786;
        public static final int t2_app_menu = 2131099787;
        public static final int t2_btn_coupon2 = 2131099788;
        public static final int t2_btn_coupon_selector = 2131099789;
        public static final int t2_btn_home_selector = 2131099790;
        public static final int t2_btn_login_selector = 2131099791;
        public static final int t2_btn_logout = 2131099792;
        public static final int t2_btn_mclose = 2131099793;
        public static final int t2_btn_mopen = 2131099794;
        public static final int t2_btn_move = 2131099795;
        public static final int t2_btn_option = 2131099796;
        public static final int t2_btn_people = 2131099797;
        public static final int t2_btn_stamp = 2131099798;
        public static final int t2_btn_stamp_selector = 2131099799;
        public static final int t2_btn_thome = 2131099800;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131165184;
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int adjust_height = 2131165190;
        public static final int adjust_width = 2131165191;
        public static final int all = 2131165192;
        public static final int async = 2131165193;
        public static final int auto = 2131165194;
        public static final int blocking = 2131165195;
        public static final int bottom = 2131165196;
        public static final int btn_OpenDrawer = 2131165197;
        public static final int btn_add = 2131165198;
        public static final int btn_all = 2131165199;
        public static final int btn_back = 2131165200;
        public static final int btn_coupon = 2131165201;
        public static final int btn_done = 2131165202;
        public static final int btn_first = 2131165203;
        public static final int btn_help = 2131165204;
        public static final int btn_home = 2131165205;
        public static final int btn_login = 2131165206;
        public static final int btn_mine = 2131165207;
        public static final int btn_policy = 2131165208;
        public static final int btn_provision = 2131165209;
        public static final int btn_push = 2131165210;
        public static final int btn_push_box = 2131165211;
        public static final int btn_second = 2131165212;
        public static final int btn_setting = 2131165213;
        public static final int btn_skip = 2131165214;
        public static final int btn_special_layout = 2131165215;
        public static final int btn_stamp = 2131165216;
        public static final int btn_stamp_0 = 2131165217;
        public static final int btn_stamp_1 = 2131165218;
        public static final int btn_stamp_2 = 2131165219;
        public static final int btn_stamp_3 = 2131165220;
        public static final int btn_stamp_4 = 2131165221;
        public static final int btn_stamp_5 = 2131165222;
        public static final int btn_stamp_6 = 2131165223;
        public static final int btn_stamp_7 = 2131165224;
        public static final int btn_stamp_8 = 2131165225;
        public static final int btn_stamp_9 = 2131165226;
        public static final int btn_sub = 2131165227;
        public static final int btn_third = 2131165228;
        public static final int btn_use = 2131165229;
        public static final int btn_version = 2131165230;
        public static final int cancel_action = 2131165231;
        public static final int center = 2131165232;
        public static final int center_horizontal = 2131165233;
        public static final int center_vertical = 2131165234;
        public static final int chrome_custom_layout = 2131165235;
        public static final int chronometer = 2131165236;
        public static final int clip_horizontal = 2131165237;
        public static final int clip_vertical = 2131165238;
        public static final int coupon_desc = 2131165239;
        public static final int coupon_detail_amount = 2131165240;
        public static final int coupon_detail_btn_exit = 2131165241;
        public static final int coupon_detail_layout = 2131165242;
        public static final int coupon_detail_title = 2131165243;
        public static final int coupon_detail_top = 2131165244;
        public static final int coupon_empty = 2131165245;
        public static final int coupon_list = 2131165246;
        public static final int coupon_qrcode = 2131165247;
        public static final int dark = 2131165248;
        public static final int dialog_view = 2131165249;
        public static final int drawer_item_header = 2131165250;
        public static final int drawer_item_header_icon = 2131165251;
        public static final int drawer_item_header_title = 2131165252;
        public static final int drawer_item_title = 2131165253;
        public static final int drawer_layout_layout = 2131165254;
        public static final int drawer_layout_list = 2131165255;
        public static final int drawer_layout_menu = 2131165256;
        public static final int drawer_layout_webview = 2131165257;
        public static final int end = 2131165258;
        public static final int end_padder = 2131165259;
        public static final int fill = 2131165260;
        public static final int fill_horizontal = 2131165261;
        public static final int fill_vertical = 2131165262;
        public static final int forever = 2131165263;
        public static final int group_indicator = 2131165264;
        public static final int group_layout = 2131165265;
        public static final int group_line = 2131165266;
        public static final int icon = 2131165267;
        public static final int icon_group = 2131165268;
        public static final int icon_only = 2131165269;
        public static final int img_icon = 2131165270;
        public static final int img_progress = 2131165271;
        public static final int info = 2131165272;
        public static final int italic = 2131165273;
        public static final int item_layout = 2131165274;
        public static final int left = 2131165275;
        public static final int light = 2131165276;
        public static final int line1 = 2131165277;
        public static final int line3 = 2131165278;
        public static final int list_thumb_coupon = 2131165279;
        public static final int loading_progress = 2131165280;
        public static final int login_btn_done = 2131165281;
        public static final int login_container = 2131165282;
        public static final int login_edit_id = 2131165283;
        public static final int login_edit_passwd = 2131165284;
        public static final int media_actions = 2131165285;
        public static final int menu_icon = 2131165286;
        public static final int menu_title = 2131165287;
        public static final int none = 2131165288;
        public static final int normal = 2131165289;
        public static final int notification_background = 2131165290;
        public static final int notification_main_column = 2131165291;
        public static final int notification_main_column_container = 2131165292;
        public static final int progress = 2131165293;
        public static final int progress_indicator = 2131165294;
        public static final int qr_expand_layout = 2131165295;
        public static final int qrreader_view = 2131165296;
        public static final int right = 2131165297;
        public static final int right_icon = 2131165298;
        public static final int right_side = 2131165299;
        public static final int stamp_adjust = 2131165300;
        public static final int stamp_qrcode = 2131165301;
        public static final int stamp_qrcode_ex = 2131165302;
        public static final int stamp_total = 2131165303;
        public static final int standard = 2131165304;
        public static final int start = 2131165305;
        public static final int status_bar_latest_event_content = 2131165306;
        public static final int tag_transition_group = 2131165307;
        public static final int text = 2131165308;
        public static final int text2 = 2131165309;
        public static final int time = 2131165310;
        public static final int title = 2131165311;
        public static final int top = 2131165312;
        public static final int top_open_menu = 2131165313;
        public static final int topbar = 2131165314;
        public static final int topbar_layout = 2131165315;
        public static final int txt_child_title = 2131165316;
        public static final int txt_coupon_amount = 2131165317;
        public static final int txt_coupon_period = 2131165318;
        public static final int txt_coupon_title = 2131165319;
        public static final int txt_group_title = 2131165320;
        public static final int txt_name = 2131165321;
        public static final int txt_title = 2131165322;
        public static final int txt_use_count = 2131165323;
        public static final int webview = 2131165324;
        public static final int webview_progress = 2131165325;
        public static final int wide = 2131165326;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int google_play_services_version = 2131230721;
        public static final int status_bar_notification_info_maxnum = 2131230722;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_push_dialog = 2131296256;
        public static final int activity_splash = 2131296257;
        public static final int base_activity = 2131296258;
        public static final int coupon_list_activity = 2131296259;
        public static final int coupon_list_item = 2131296260;
        public static final int drawer_layout_activity = 2131296261;
        public static final int drawer_layout_activity_1 = 2131296262;
        public static final int drawer_layout_activity_2 = 2131296263;
        public static final int imageview_with_download = 2131296264;
        public static final int listviewex_item = 2131296265;
        public static final int listviewex_item_nor = 2131296266;
        public static final int listviewex_item_nor_1 = 2131296267;
        public static final int listviewex_item_sns = 2131296268;
        public static final int listviewex_item_t1_child = 2131296269;
        public static final int listviewex_item_t1_group = 2131296270;
        public static final int listviewex_item_t2_child = 2131296271;
        public static final int listviewex_item_t2_group = 2131296272;
        public static final int login_activity = 2131296273;
        public static final int no_drawer_layout_activity = 2131296274;
        public static final int notification_action = 2131296275;
        public static final int notification_action_tombstone = 2131296276;
        public static final int notification_media_action = 2131296277;
        public static final int notification_media_cancel_action = 2131296278;
        public static final int notification_template_big_media = 2131296279;
        public static final int notification_template_big_media_custom = 2131296280;
        public static final int notification_template_big_media_narrow = 2131296281;
        public static final int notification_template_big_media_narrow_custom = 2131296282;
        public static final int notification_template_custom_big = 2131296283;
        public static final int notification_template_icon_group = 2131296284;
        public static final int notification_template_lines_media = 2131296285;
        public static final int notification_template_media = 2131296286;
        public static final int notification_template_media_custom = 2131296287;
        public static final int notification_template_part_chronometer = 2131296288;
        public static final int notification_template_part_time = 2131296289;
        public static final int qrreader_layout = 2131296290;
        public static final int setting_activity = 2131296291;
        public static final int simple_webview_activity = 2131296292;
        public static final int stamp_admin_activity = 2131296293;
        public static final int stamp_button = 2131296294;
        public static final int stamp_client_activity = 2131296295;
        public static final int topbar_view = 2131296296;
        public static final int video_progress = 2131296297;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131361792;
        public static final int common_google_play_services_enable_button = 2131361793;
        public static final int common_google_play_services_enable_text = 2131361794;
        public static final int common_google_play_services_enable_title = 2131361795;
        public static final int common_google_play_services_install_button = 2131361796;
        public static final int common_google_play_services_install_text = 2131361797;
        public static final int common_google_play_services_install_title = 2131361798;
        public static final int common_google_play_services_notification_channel_name = 2131361799;
        public static final int common_google_play_services_notification_ticker = 2131361800;
        public static final int common_google_play_services_unknown_issue = 2131361801;
        public static final int common_google_play_services_unsupported_text = 2131361802;
        public static final int common_google_play_services_update_button = 2131361803;
        public static final int common_google_play_services_update_text = 2131361804;
        public static final int common_google_play_services_update_title = 2131361805;
        public static final int common_google_play_services_updating_text = 2131361806;
        public static final int common_google_play_services_wear_update_text = 2131361807;
        public static final int common_open_on_phone = 2131361808;
        public static final int common_signin_button_text = 2131361809;
        public static final int common_signin_button_text_long = 2131361810;
        public static final int gcm_fallback_notification_channel_label = 2131361811;
        public static final int status_bar_notification_info_overflow = 2131361812;
        public static final int str_alert_no = 2131361813;
        public static final int str_alert_yes = 2131361814;
        public static final int str_basic_setting = 2131361815;
        public static final int str_be_login = 2131361816;
        public static final int str_cancel = 2131361817;
        public static final int str_choose_image = 2131361818;
        public static final int str_close = 2131361819;
        public static final int str_coupon = 2131361820;
        public static final int str_coupon_all = 2131361821;
        public static final int str_coupon_mine = 2131361822;
        public static final int str_coupon_res_0 = 2131361823;
        public static final int str_coupon_res_1 = 2131361824;
        public static final int str_coupon_res_2 = 2131361825;
        public static final int str_coupon_res_3 = 2131361826;
        public static final int str_coupon_res_4 = 2131361827;
        public static final int str_coupon_sale = 2131361828;
        public static final int str_coupon_sale_F = 2131361829;
        public static final int str_coupon_sale_P = 2131361830;
        public static final int str_coupon_title = 2131361831;
        public static final int str_empty_coupon = 2131361832;
        public static final int str_err_etc = 2131361833;
        public static final int str_err_login = 2131361834;
        public static final int str_err_network = 2131361835;
        public static final int str_err_parse = 2131361836;
        public static final int str_err_send = 2131361837;
        public static final int str_err_server = 2131361838;
        public static final int str_expire = 2131361839;
        public static final int str_failed_title = 2131361840;
        public static final int str_help = 2131361841;
        public static final int str_home = 2131361842;
        public static final int str_info = 2131361843;
        public static final int str_join = 2131361844;
        public static final int str_loading = 2131361845;
        public static final int str_login = 2131361846;
        public static final int str_logout = 2131361847;
        public static final int str_menu_calendar = 2131361848;
        public static final int str_menu_event = 2131361849;
        public static final int str_menu_gallery = 2131361850;
        public static final int str_menu_guestbook = 2131361851;
        public static final int str_menu_map = 2131361852;
        public static final int str_menu_reg = 2131361853;
        public static final int str_menu_sns = 2131361854;
        public static final int str_menu_thumbnail = 2131361855;
        public static final int str_name_login = 2131361856;
        public static final int str_nfc_notavailable = 2131361857;
        public static final int str_notice = 2131361858;
        public static final int str_notice_detail = 2131361859;
        public static final int str_ok = 2131361860;
        public static final int str_policy = 2131361861;
        public static final int str_provision = 2131361862;
        public static final int str_push_admin = 2131361863;
        public static final int str_push_attendance = 2131361864;
        public static final int str_push_reply = 2131361865;
        public static final int str_push_stamp = 2131361866;
        public static final int str_push_write = 2131361867;
        public static final int str_qrcode = 2131361868;
        public static final int str_question_call = 2131361869;
        public static final int str_quit = 2131361870;
        public static final int str_quit_app = 2131361871;
        public static final int str_setting = 2131361872;
        public static final int str_skip = 2131361873;
        public static final int str_stamp = 2131361874;
        public static final int str_stamp_bottom_msg1 = 2131361875;
        public static final int str_stamp_bottom_msg2 = 2131361876;
        public static final int str_stamp_err_1 = 2131361877;
        public static final int str_stamp_err_2 = 2131361878;
        public static final int str_stamp_msg = 2131361879;
        public static final int str_stamp_send = 2131361880;
        public static final int str_stamp_send_fail = 2131361881;
        public static final int str_stamp_send_ok = 2131361882;
        public static final int str_stamp_use_count = 2131361883;
        public static final int str_under_consruction = 2131361884;
        public static final int str_version = 2131361885;
        public static final int str_view = 2131361886;
        public static final int str_write_id = 2131361887;
        public static final int str_write_passwd = 2131361888;

        private string() {
        }
    }

    public static final class style {
        public static final int Progress_spin = 2131427328;
        public static final int Progress_spin_thumbnail = 2131427329;
        public static final int TextAppearance_Compat_Notification = 2131427330;
        public static final int TextAppearance_Compat_Notification_Info = 2131427331;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427332;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427333;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427334;
        public static final int TextAppearance_Compat_Notification_Media = 2131427335;
        public static final int TextAppearance_Compat_Notification_Time = 2131427336;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427337;
        public static final int TextAppearance_Compat_Notification_Title = 2131427338;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427339;
        public static final int Widget_Compat_NotificationActionContainer = 2131427340;
        public static final int Widget_Compat_NotificationActionText = 2131427341;
        public static final int Widget_Support_CoordinatorLayout = 2131427342;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = {R.attr.keylines, R.attr.statusBarBackground};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {16842931, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, R.attr.font, R.attr.fontStyle, R.attr.fontWeight};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] ProgressWheel = {R.attr.barColor, R.attr.barLength, R.attr.barWidth, R.attr.circleColor, R.attr.contourColor, R.attr.contourSize, R.attr.delayMillis, R.attr.radius, R.attr.rimColor, R.attr.rimWidth, R.attr.spinSpeed, R.attr.text, R.attr.textColor, R.attr.textSize};
        public static final int ProgressWheel_barColor = 0;
        public static final int ProgressWheel_barLength = 1;
        public static final int ProgressWheel_barWidth = 2;
        public static final int ProgressWheel_circleColor = 3;
        public static final int ProgressWheel_contourColor = 4;
        public static final int ProgressWheel_contourSize = 5;
        public static final int ProgressWheel_delayMillis = 6;
        public static final int ProgressWheel_radius = 7;
        public static final int ProgressWheel_rimColor = 8;
        public static final int ProgressWheel_rimWidth = 9;
        public static final int ProgressWheel_spinSpeed = 10;
        public static final int ProgressWheel_text = 11;
        public static final int ProgressWheel_textColor = 12;
        public static final int ProgressWheel_textSize = 13;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }

    private R() {
    }
}
