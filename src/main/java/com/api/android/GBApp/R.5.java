package com.api.android.GBApp;

/**
 * Resource identifiers for drawables, dimensions, colors, attributes, arrays and animations.
 */
public final class R {
	

	
	public static final class color {

		public static final int jibo = 0x7f080017;
		public static final int grayback = 0x7f080018;
		public static final int background_bt_jibo = 0x7f080019;
		public static final int yellow_shit = 0x7f080016;
		public static final int graymask = 0x7f080015;
		public static final int mask = 0x7f080014;
		public static final int depth_blue = 0x7f080013;
		public static final int list_divider = 0x7f080012;
		public static final int light_blue = 0x7f080011;
		public static final int darkgreen = 0x7f080010;
		public static final int transparent_background = 0x7f08000f;
		public static final int lightblue = 0x7f08000e;
		public static final int darkblue = 0x7f08000d;
		public static final int title = 0x7f08000c;
		public static final int yellow = 0x7f08000b;
		public static final int white = 0x7f08000a;
		public static final int transparent = 0x7f080009;
		public static final int red = 0x7f080008;
		public static final int magenta = 0x7f080007;
		public static final int ltgray = 0x7f080006;
		public static final int green = 0x7f080005;
		public static final int gray = 0x7f080004;
		public static final int dkgray = 0x7f080003;
		public static final int cyan = 0x7f080002;
		public static final int blue = 0x7f080001;
		public static final int black = 0x7f080000;
		public static final int umeng_fb_color_btn_pressed = 0x7f08001a;
		public static final int umeng_fb_color_btn_normal = 0x7f08001b;
		public static final int text_num_gray = 0x7f08001c;
		public static final int dialog_title_blue = 0x7f08001d;
	}


	public static final class drawable {
		public static final int surveysharing_2 = 0x7f020206;
		public static final int qq_icon_press = 0x7f02017c;
		public static final int rcorner = 0x7f02017d;
		public static final int rcorner_friend = 0x7f02017e;
		public static final int rcorner_friend_frame = 0x7f02017f;
		public static final int rcorner_white = 0x7f020180;
		public static final int rcorner_white_friend = 0x7f020181;
		public static final int rcorner_white_friend_frame = 0x7f020182;
		public static final int recheck_error_btn = 0x7f020183;
		public static final int recheck_error_normal = 0x7f020184;
		public static final int recheck_error_press = 0x7f020185;
		public static final int redspot = 0x7f020186;
		public static final int reg_input_bg = 0x7f020187;
		public static final int reg_input_panel = 0x7f020188;
		public static final int register_btn_bg = 0x7f020189;
		public static final int register_btn_bg_normal = 0x7f02018a;
		public static final int registration_icon = 0x7f02018b;
		public static final int research = 0x7f02018c;
		public static final int research_browse_clc = 0x7f02018d;
		public static final int research_browse_department = 0x7f02018e;
		public static final int research_browse_department_v2 = 0x7f02018f;
		public static final int research_browse_journal = 0x7f020190;
		public static final int research_browse_journal_cn = 0x7f020191;
		public static final int research_browse_journal_en = 0x7f020192;
		public static final int research_browse_keywords = 0x7f020193;
		public static final int research_normal = 0x7f020194;
		public static final int research_paper_downloading = 0x7f020195;
		public static final int research_paper_failure = 0x7f020196;
		public static final int research_paper_pause = 0x7f020197;
		public static final int research_paper_pending = 0x7f020198;
		public static final int research_paper_ready = 0x7f020199;
		public static final int research_press = 0x7f02019a;
		public static final int right_arrow = 0x7f02019b;
		public static final int right_arrow_tips = 0x7f02019c;
		public static final int rx = 0x7f02019d;
		public static final int search_action = 0x7f02019e;
		public static final int search_common = 0x7f02019f;
		public static final int search_drop_down = 0x7f0201a0;
		public static final int search_input = 0x7f0201a1;
		public static final int search_input_action = 0x7f0201a2;
		public static final int search_input_bg = 0x7f0201a3;
		public static final int search_input_click = 0x7f0201a4;
		public static final int search_input_common = 0x7f0201a5;
		public static final int search_input_press = 0x7f0201a6;
		public static final int search_input_select = 0x7f0201a7;
		public static final int seekbar_bg = 0x7f0201a8;
		public static final int seekbar_bt = 0x7f0201a9;
		public static final int seekbar_bt_new = 0x7f0201aa;
		public static final int seekbar_fg = 0x7f0201ab;
		public static final int seekbar_fg_gray = 0x7f0201ac;
		public static final int seekbar_img = 0x7f0201ad;
		public static final int select_left = 0x7f0201ae;
		public static final int select_right = 0x7f0201af;
		public static final int selection_handle = 0x7f0201b0;
		public static final int selector_btn_cancel = 0x7f0201b1;
		public static final int selector_btn_tel = 0x7f0201b2;
		public static final int sent = 0x7f0201b3;
		public static final int sent_press = 0x7f0201b4;
		public static final int sent_select = 0x7f0201b5;
		public static final int set_up = 0x7f0201b6;
		public static final int set_up_about = 0x7f0201b7;
		public static final int set_up_aboutus = 0x7f0201b8;
		public static final int set_up_check = 0x7f0201b9;
		public static final int set_up_feedback = 0x7f0201ba;
		public static final int set_up_logout = 0x7f0201bb;
		public static final int set_up_normal = 0x7f0201bc;
		public static final int set_up_password = 0x7f0201bd;
		public static final int set_up_press = 0x7f0201be;
		public static final int set_up_pw = 0x7f0201bf;
		public static final int set_up_share = 0x7f0201c0;
		public static final int set_up_userinfo = 0x7f0201c1;
		public static final int set_up_validation = 0x7f0201c2;
		public static final int set_up_version = 0x7f0201c3;
		public static final int shape_vercolor_slide = 0x7f0201c4;
		public static final int share_survey = 0x7f0201c5;
		public static final int share_survey_normal = 0x7f0201c6;
		public static final int share_survey_press = 0x7f0201c7;
		public static final int sharebtn1 = 0x7f0201c8;
		public static final int sharebtn3 = 0x7f0201c9;
		public static final int shortcut = 0x7f0201ca;
		public static final int shortcut_icon = 0x7f0201cb;
		public static final int sina_back = 0x7f0201cc;
		public static final int sina_icon_default = 0x7f0201cd;
		public static final int sina_icon_press = 0x7f0201ce;
		public static final int sp_arrow = 0x7f0201cf;
		public static final int sp_bg = 0x7f0201d0;
		public static final int special_collecion = 0x7f0201d1;
		public static final int spinner = 0x7f0201d2;
		public static final int spinner_new = 0x7f0201d3;
		public static final int spinner_press = 0x7f0201d4;
		public static final int spinner_press_new = 0x7f0201d5;
		public static final int spinner_select = 0x7f0201d6;
		public static final int splash_screen_dot = 0x7f0201d7;
		public static final int splashstart_newuser_back = 0x7f0201d8;
		public static final int splashstart_newuser_default = 0x7f0201d9;
		public static final int splashstart_newuser_press = 0x7f0201da;
		public static final int splashstart_olduser_back = 0x7f0201db;
		public static final int splashstart_olduser_default = 0x7f0201dc;
		public static final int splashstart_olduser_press = 0x7f0201dd;
		public static final int sprhelp = 0x7f0201de;
		public static final int status_audit_fail = 0x7f0201df;
		public static final int status_auditing = 0x7f0201e0;
		public static final int status_pay_success = 0x7f0201e1;
		public static final int status_wait_audit = 0x7f0201e2;
		public static final int submit_survey = 0x7f0201e3;
		public static final int submit_survey_normal = 0x7f0201e4;
		public static final int submit_survey_press = 0x7f0201e5;
		public static final int survey = 0x7f0201e6;
		public static final int survey_history_bg = 0x7f0201e7;
		public static final int survey_history_bg_normal = 0x7f0201e8;
		public static final int survey_history_bg_press = 0x7f0201e9;
		public static final int survey_intro = 0x7f0201ea;
		public static final int survey_intro_normal = 0x7f0201eb;
		public static final int survey_intro_press = 0x7f0201ec;
		public static final int survey_list = 0x7f0201ed;
		public static final int survey_list_normal = 0x7f0201ee;

		public static final int survey_list_press = 0x7f0201ef;
		public static final int survey_mine = 0x7f0201f0;
		public static final int survey_mine_normal = 0x7f0201f1;
		public static final int survey_mine_press = 0x7f0201f2;
		public static final int survey_new = 0x7f0201f3;
		public static final int survey_new_icon = 0x7f0201f4;
		public static final int survey_new_normal = 0x7f0201f5;
		public static final int survey_new_process = 0x7f0201f6;
		public static final int survey_normal = 0x7f0201f7;
		public static final int survey_payment = 0x7f0201f8;
		public static final int survey_payment_btn = 0x7f0201f9;
		public static final int survey_payment_btn_normal = 0x7f0201fa;
		public static final int survey_payment_btn_press = 0x7f0201fb;
		public static final int survey_payment_normal = 0x7f0201fc;
		public static final int survey_payment_press = 0x7f0201fd;
		public static final int survey_pb = 0x7f0201fe;
		public static final int survey_pb_bg = 0x7f0201ff;
		public static final int survey_pb_progress = 0x7f020200;
		public static final int survey_press = 0x7f020201;
		public static final int survey_rb = 0x7f020202;
		public static final int survey_rb_normal = 0x7f020203;
		public static final int survey_rb_press = 0x7f020204;
		public static final int survey_title_panel = 0x7f020205;
		public static final int syncc = 0x7f020207;
		public static final int syncc2 = 0x7f020208;
		public static final int tab_market_focus = 0x7f020209;
		public static final int tab_market_normal = 0x7f02020a;
		public static final int tab_mine_normal = 0x7f02020b;
		public static final int tab_mine_press = 0x7f02020c;
		public static final int table_tips = 0x7f02020d;
		public static final int tables_calculations = 0x7f02020e;
		public static final int tables_calculations_normal = 0x7f02020f;
		public static final int tables_calculations_press = 0x7f020210;
		public static final int tabwidget_linesperater = 0x7f020211;
		public static final int tabwidget_select = 0x7f020212;
		public static final int tabwidget_select1 = 0x7f020213;

		public static final int tabwidget_select2 = 0x7f020214;
		public static final int tabwidget_select3 = 0x7f020215;
		public static final int tag1 = 0x7f020216;
		public static final int tag2 = 0x7f020217;
		public static final int take_photo_button_background = 0x7f020218;
		public static final int take_photo_icon = 0x7f020219;
		public static final int tb = 0x7f02021a;
		public static final int telphone = 0x7f02021b;
		public static final int text_action = 0x7f02021c;
		public static final int thumb_image = 0x7f02021d;
		public static final int tip_dialog_bg = 0x7f02021e;
		public static final int tipdialog_title_bg = 0x7f02021f;
		public static final int tit_bg = 0x7f020220;
		public static final int title_bg = 0x7f020221;
		public static final int title_logo = 0x7f020222;
		public static final int tool_ecg = 0x7f020223;
		public static final int tool_nccn = 0x7f020224;
		public static final int tool_nccn_heart = 0x7f020225;
		public static final int toolbar_bg = 0x7f020226;
		public static final int tools_icon = 0x7f020227;
		public static final int tools_icon_normal = 0x7f020228;
		public static final int tools_icon_press = 0x7f020229;
		public static final int triangle = 0x7f02022a;
		public static final int txt_yellow = 0x7f02022b;
		public static final int u_spot = 0x7f02022c;
		public static final int umeng_common_gradient_green = 0x7f02022d;
		public static final int umeng_common_gradient_orange = 0x7f02022e;
		public static final int umeng_common_gradient_red = 0x7f02022f;
		public static final int umeng_fb_arrow_right = 0x7f020230;
		public static final int umeng_fb_back_normal = 0x7f020231;
		public static final int umeng_fb_back_selected = 0x7f020232;
		public static final int umeng_fb_back_selector = 0x7f020233;
		public static final int umeng_fb_bar_bg = 0x7f020234;
		public static final int umeng_fb_blank_selector = 0x7f020235;
		public static final int umeng_fb_bottom_banner = 0x7f020236;
		public static final int umeng_fb_btn_bg_selector = 0x7f020237;
		public static final int umeng_fb_conversation_bg = 0x7f020238;
		public static final int umeng_fb_dev_bubble = 0x7f020239;
		public static final int umeng_fb_gradient_green = 0x7f02023a;
		public static final int umeng_fb_gradient_orange = 0x7f02023b;
		public static final int umeng_fb_gray_frame = 0x7f02023c;
		public static final int umeng_fb_list_item = 0x7f02023d;
		public static final int umeng_fb_list_item_pressed = 0x7f02023e;
		public static final int umeng_fb_list_item_selector = 0x7f02023f;
		public static final int umeng_fb_logo = 0x7f020240;
		public static final int umeng_fb_point_new = 0x7f020241;
		public static final int umeng_fb_point_normal = 0x7f020242;
		public static final int umeng_fb_reply_left_bg = 0x7f020243;
		public static final int umeng_fb_reply_right_bg = 0x7f020244;
		public static final int umeng_fb_see_list_normal = 0x7f020245;
		public static final int umeng_fb_see_list_pressed = 0x7f020246;
		public static final int umeng_fb_see_list_selector = 0x7f020247;
		public static final int umeng_fb_statusbar_icon = 0x7f020248;
		public static final int umeng_fb_submit_selector = 0x7f020249;
		public static final int umeng_fb_tick_normal = 0x7f02024a;
		public static final int umeng_fb_tick_selected = 0x7f02024b;
		public static final int umeng_fb_tick_selector = 0x7f02024c;
		public static final int umeng_fb_top_banner = 0x7f02024d;
		public static final int umeng_fb_user_bubble = 0x7f02024e;
		public static final int umeng_fb_write_normal = 0x7f02024f;
		public static final int umeng_fb_write_pressed = 0x7f020250;
		public static final int umeng_fb_write_selector = 0x7f020251;
		public static final int umeng_share_bg_gridview = 0x7f020252;
		public static final int umeng_share_bg_shareitem_nor = 0x7f020253;
		public static final int umeng_share_bg_shareitem_sel = 0x7f020254;
		public static final int umeng_share_face_01 = 0x7f020255;
		public static final int umeng_share_face_02 = 0x7f020256;
		public static final int umeng_share_face_03 = 0x7f020257;
		public static final int umeng_share_face_04 = 0x7f020258;
		public static final int umeng_share_face_05 = 0x7f020259;
		public static final int umeng_share_face_06 = 0x7f02025a;
		public static final int umeng_share_face_07 = 0x7f02025b;
		public static final int umeng_share_face_08 = 0x7f02025c;
		public static final int umeng_share_face_09 = 0x7f02025d;
		public static final int umeng_share_face_10 = 0x7f02025e;
		public static final int umeng_share_face_11 = 0x7f02025f;
		public static final int umeng_share_face_12 = 0x7f020260;
		public static final int umeng_share_gridview_item = 0x7f020261;
		public static final int umeng_share_gridview_item_sel = 0x7f020262;
		public static final int umeng_share_send = 0x7f020263;
		public static final int umeng_share_send_button_nor = 0x7f020264;
		public static final int umeng_share_send_button_sel = 0x7f020265;
		public static final int umeng_share_shareitem = 0x7f020266;
		public static final int umeng_share_shareto = 0x7f020267;
		public static final int umeng_share_shareto_stroke = 0x7f020268;
		public static final int umeng_share_shareto_title = 0x7f020269;
		public static final int umeng_share_update_bottom = 0x7f02026a;
		public static final int umeng_share_update_button = 0x7f02026b;
		public static final int umeng_share_update_button_nor = 0x7f02026c;
		public static final int umeng_share_update_button_sel = 0x7f02026d;
		public static final int umeng_share_update_main = 0x7f02026e;
		public static final int unverify = 0x7f02026f;
		public static final int up = 0x7f020270;
		public static final int updown72d1fb = 0x7f020271;
		public static final int validation = 0x7f020272;
		public static final int validation_0 = 0x7f020273;
		public static final int validation_1 = 0x7f020274;

		public static final int validation_2 = 0x7f020275;
		public static final int validation_3 = 0x7f020276;
		public static final int verified = 0x7f020277;
		public static final int verified_status_back = 0x7f020278;
		public static final int version_premium = 0x7f020279;
		public static final int version_premium_bg = 0x7f02027a;
		public static final int version_standard = 0x7f02027b;
		public static final int version_standard_bg = 0x7f02027c;
		public static final int view_favorite = 0x7f02027d;
		public static final int view_favorite_hover = 0x7f02027e;
		public static final int view_history = 0x7f02027f;
		public static final int view_history_hover = 0x7f020280;
		public static final int weibo_loginsuccess_qq = 0x7f020281;
		public static final int weibo_loginsuccess_sina = 0x7f020282;
		public static final int welcom_icon = 0x7f020283;
		public static final int wheel_bg = 0x7f020284;
		public static final int wheel_layout_bg = 0x7f020285;
		public static final int wheel_val = 0x7f020286;
		public static final int white_btn = 0x7f020287;
		public static final int white_button = 0x7f020288;
		public static final int yellow = 0x7f020289;
	}


	public static final class dimen {
		public static final int indicator_internal_padding = 0x7f090005;
		public static final int indicator_corner_radius = 0x7f090004;
		public static final int indicator_right_padding = 0x7f090003;

		public static final int header_footer_top_bottom_padding = 0x7f090007;
		public static final int header_footer_left_right_padding = 0x7f090006;

		public static final int splash_view_padding = 0x7f090001;
		public static final int splash_view_padding_bottom = 0x7f090002;

		public static final int login_font_size = 0x7f090000;

		public static final int dialog_top_margin = 0x7f090009;
		public static final int dialog_left_margin = 0x7f090008;
		public static final int dialog_right_margin = 0x7f09000a;
		public static final int dialog_bottom_margin = 0x7f09000b;
		public static final int dialog_title_height = 0x7f09000f;
		public static final int dialog_title_logo_left_margin = 0x7f09000e;
		public static final int dialog_btn_close_top_margin = 0x7f09000d;
		public static final int dialog_btn_close_right_margin = 0x7f09000c;
	}


	public static final class attr {
		public static final int sidebuffer = 0x7f010000;

		public static final int centered = 0x7f010004;
		public static final int fadeOut = 0x7f010005;
		public static final int activeType = 0x7f010007;
		public static final int inactiveType = 0x7f010006;
		public static final int radius = 0x7f010003;
		public static final int inactiveColor = 0x7f010002;
		public static final int activeColor = 0x7f010001;
		public static final int selectedBold = 0x7f01000b;
		public static final int selectedColor = 0x7f01000a;
		public static final int clipPadding = 0x7f010009;
		public static final int titlePadding = 0x7f010008;

		public static final int selectedSize = 0x7f01000c;
		public static final int textSize = 0x7f01000e;
		public static final int textColor = 0x7f01000d;
		public static final int footerLineHeight = 0x7f01000f;
		public static final int footerTriangleHeight = 0x7f010011;
		public static final int footerColor = 0x7f010010;
		public static final int customTypeface = 0x7f010012;

		public static final int ptrRefreshableViewBackground = 0x7f010018;
		public static final int ptrHeaderBackground = 0x7f010019;
		public static final int ptrHeaderTextColor = 0x7f01001a;
		public static final int ptrHeaderSubTextColor = 0x7f01001b;
		public static final int ptrMode = 0x7f01001c;

		public static final int ptrShowIndicator = 0x7f01001d;
		public static final int ptrDrawable = 0x7f01001e;
		public static final int ptrDrawableStart = 0x7f01001f;
		public static final int ptrDrawableEnd = 0x7f010020;
		public static final int ptrOverScroll = 0x7f010021;
		public static final int ptrHeaderTextAppearance = 0x7f010022;
		public static final int ptrSubHeaderTextAppearance = 0x7f010023;
		public static final int ptrAnimationStyle = 0x7f010024;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010025;
		public static final int ptrListViewExtrasEnabled = 0x7f010026;
		public static final int ptrRotateDrawableWhilePulling = 0x7f010027;
		public static final int ptrAdapterViewBackground = 0x7f010028;
		public static final int ptrDrawableTop = 0x7f010029;
		public static final int ptrDrawableBottom = 0x7f01002a;

		public static final int headerBackground = 0x7f01002c;
		public static final int headerTextColor = 0x7f01002d;

		public static final int mode = 0x7f01002e;



		public static final int expandImg = 0x7f010014;
		public static final int shrinkImg = 0x7f010015;
		public static final int textsize = 0x7f010016;
		public static final int textcolor = 0x7f010017;

		public static final int adapterViewBackground = 0x7f01002b;

		public static final int maxLines = 0x7f010013;


	}


	public static final class array {
		public static final int download_available = 0x7f050022;
		public static final int download_available_view = 0x7f050023;
		public static final int download_not_available = 0x7f050024;



		public static final int UMgenderList = 0x7f050026;
		public static final int UMageList = 0x7f050025;

		public static final int drop_down_list = 0x7f050000;
		public static final int prof_titles = 0x7f050005;
		public static final int researchCat = 0x7f050008;
		public static final int yearsOfGraduation = 0x7f050006;

		public static final int research_sub_dialog = 0x7f050001;
		public static final int event_sub_dialog = 0x7f050002;
		public static final int tabcalc = 0x7f050003;
		public static final int newsCat = 0x7f050004;
		public static final int researchid = 0x7f050007;
		public static final int licensecategory = 0x7f050009;
		public static final int drugitemsid = 0x7f05000a;
		public static final int drugitems = 0x7f05000b;
		public static final int share_1 = 0x7f05000c;
		public static final int share_2 = 0x7f05000d;
		public static final int events = 0x7f05000e;
		public static final int items = 0x7f05000f;
		public static final int items2 = 0x7f050010;
		public static final int drug_list = 0x7f050011;
		public static final int drug_list_id = 0x7f050012;
		public static final int brand_list = 0x7f050013;
		public static final int markets = 0x7f050014;
		public static final int ahfs_list = 0x7f050015;
		public static final int and_or = 0x7f050016;
		public static final int search_keywords = 0x7f050017;
		public static final int job_arr = 0x7f050018;
		public static final int job_arr_id = 0x7f050019;
		public static final int job_doctor_zh = 0x7f05001a;
		public static final int job_doctor_en = 0x7f05001b;
		public static final int job_nurse_zh = 0x7f05001c;
		public static final int job_nurse_en = 0x7f05001d;
		public static final int job_pharmacist_zh = 0x7f05001e;
		public static final int job_pharmacist_en = 0x7f05001f;
		public static final int job_technologist_zh = 0x7f050020;
		public static final int job_technologist_en = 0x7f050021;
	}

	public static final class anim {
		public static final int wave_scale = 0x7f040027;
		public static final int arrow_alpha_action = 0x7f040004;
		public static final int layout_wave_scale = 0x7f04000f;
		public static final int cycle_7 = 0x7f040005;
		public static final int shake = 0x7f040018;
		public static final int pophidden_anim = 0x7f040010;
		public static final int popshow_anim = 0x7f040011;
		public static final int push_left_in = 0x7f040014;
		public static final int push_left_out = 0x7f040015;
		public static final int push_right_in = 0x7f040016;
		public static final int push_right_out = 0x7f040017;

		public static final int grow_from_top = 0x7f04000c;
		public static final int grow_from_bottom = 0x7f040009;

		public static final int slide_out_to_top = 0x7f040022;
		public static final int slide_out_to_bottom = 0x7f040021;
		public static final int shrink_from_top = 0x7f04001c;
		public static final int shrink_from_bottom = 0x7f040019;
		public static final int shrink_from_topleft_to_bottomright = 0x7f04001d;
		public static final int grow_from_topleft_to_bottomright = 0x7f04000d;
		public static final int shrink_from_topright_to_bottomleft = 0x7f04001e;
		public static final int grow_from_topright_to_bottomleft = 0x7f04000e;
		public static final int grow_from_bottomright_to_topleft = 0x7f04000b;
		public static final int shrink_from_bottomright_to_topleft = 0x7f04001b;
		public static final int grow_from_bottomleft_to_topright = 0x7f04000a;
		public static final int shrink_from_bottomleft_to_topright = 0x7f04001a;
		public static final int pump_top = 0x7f040013;
		public static final int pump_bottom = 0x7f040012;
		public static final int disappear = 0x7f040008;
		public static final int animation_right_in = 0x7f040002;
		public static final int animation_right_out = 0x7f040003;
		public static final int animation_left_in = 0x7f040000;
		public static final int animation_left_out = 0x7f040001;
		public static final int dialog_enter_anim = 0x7f040006;
		public static final int dialog_exit_anim = 0x7f040007;

		public static final int slide_in_from_bottom = 0x7f04001f;
		public static final int slide_in_from_top = 0x7f040020;
		public static final int umeng_fb_slide_in_from_left = 0x7f040023;
		public static final int umeng_fb_slide_in_from_right = 0x7f040024;
		public static final int umeng_fb_slide_out_from_left = 0x7f040025;
		public static final int umeng_fb_slide_out_from_right = 0x7f040026;


	}
}
