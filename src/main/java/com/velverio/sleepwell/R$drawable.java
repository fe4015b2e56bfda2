package com.velverio.sleepwell;

/**
 * Every field here is a compile-time constant, so javac copies the number straight into each class
 * that reads it. A class compiled against an older copy of this file keeps the old number until it
 * is recompiled too, so renumbering here without rebuilding every user makes them load the wrong
 * drawable.
 */
public final class R$drawable {
    /**
     * Worked example: 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006. The next
     * field is entry 0x0007, and the step stays one through the whole class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * Names ending in a frame number, such as _000 and _015, are separate drawables with separate
     * IDs. They sort by their digits as text, so _000 comes before _015.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * The five-digit suffixes _00001 and _00012 also sort as text. Their IDs follow that order,
     * 0x...11 and then 0x...12.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_material = 0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    /**
     * Sorting compares character by character, so every abc_ name comes before above_shadow. At
     * the fourth character, '_' sorts before 'o'.
     */
    public static final int abc_vector_test = 0x7f080059;
    /**
     * This is the first name that does not start with abc_. Its entry 0x005a follows directly
     * after abc_vector_test at 0x0059, with no gap between the prefix groups.
     */
    public static final int above_shadow = 0x7f08005a;
    public static final int ad_bg_clean_result = 0x7f08005b;
    public static final int ad_bg_install = 0x7f08005c;
    public static final int ad_bg_rect_white = 0x7f08005d;
    public static final int ad_black_bg_20 = 0x7f08005e;
    public static final int ad_btn_bg_green = 0x7f08005f;
    public static final int ad_btn_install = 0x7f080060;
    public static final int ad_btn_unlock = 0x7f080061;
    public static final int ad_button_bottom_page = 0x7f080062;
    public static final int ad_button_screen_lock_2 = 0x7f080063;
    public static final int ad_dialog_sign_in_line = 0x7f080064;
    public static final int ad_down_bt_bg = 0x7f080065;
    public static final int ad_ic_gift_box = 0x7f080066;
    public static final int agreement_privacy = 0x7f080067;
    public static final int agreement_privacy_bg2 = 0x7f080068;
    public static final int alive_icon_keep = 0x7f080069;
    public static final int app_lock_error = 0x7f08006a;
    public static final int app_lock_normal = 0x7f08006b;
    public static final int app_lock_press = 0x7f08006c;
    public static final int app_lock_setting = 0x7f08006d;
    public static final int app_lock_setting_bg = 0x7f08006e;
    public static final int app_rec_checkbox_off = 0x7f08006f;
    public static final int app_rec_checkbox_on = 0x7f080070;
    public static final int app_test_icon = 0x7f080071;
    public static final int app_title = 0x7f080072;
    public static final int arrow_down = 0x7f080073;
    public static final int arrow_left = 0x7f080074;
    public static final int arrow_play_txt_tips = 0x7f080075;
    public static final int arrow_up = 0x7f080076;
    public static final int arrows_back = 0x7f080077;
    public static final int avd_hide_password = 0x7f080078;
    public static final int avd_show_password = 0x7f080079;
    public static final int banner_indicator_normal = 0x7f08007a;
    public static final int banner_indicator_select = 0x7f08007b;
    public static final int below_shadow = 0x7f08007c;
    public static final int bg_anim = 0x7f08007d;
    public static final int bg_applocker_permission = 0x7f08007e;
    public static final int bg_btn_clean_home = 0x7f08007f;
    public static final int bg_btn_continue_retain = 0x7f080080;
    public static final int bg_btn_net_safe_result_page = 0x7f080081;
    public static final int bg_btn_wallpaper_guide = 0x7f080082;
    public static final int bg_card = 0x7f080083;
    public static final int bg_clean_result = 0x7f080084;
    public static final int bg_clean_result_float = 0x7f080085;
    public static final int bg_clear_normal = 0x7f080086;
    public static final int bg_clear_warn = 0x7f080087;
    public static final int bg_coin_idiom = 0x7f080088;
    public static final int bg_connect_cancel_btn = 0x7f080089;
    public static final int bg_connect_confirm_btn = 0x7f08008a;
    public static final int bg_connect_edit = 0x7f08008b;
    public static final int bg_cooling_normal = 0x7f08008c;
    public static final int bg_cooling_warn = 0x7f08008d;
    public static final int bg_count_down_circle_white = 0x7f08008e;
    public static final int bg_count_down_round = 0x7f08008f;
    public static final int bg_detect_btn = 0x7f080090;
    public static final int bg_dialog_wifi_connect = 0x7f080091;
    public static final int bg_float_ball_item = 0x7f080092;
    public static final int bg_float_ball_panel = 0x7f080093;
    public static final int bg_float_ball_panel_top = 0x7f080094;
    public static final int bg_float_view = 0x7f080095;
    public static final int bg_float_view2 = 0x7f080096;
    public static final int bg_get_lock = 0x7f080097;
    public static final int bg_get_lock_unselect = 0x7f080098;
    public static final int bg_get_money_count_down = 0x7f080099;
    public static final int bg_history_item = 0x7f08009a;
    public static final int bg_home_bottom_fun = 0x7f08009b;
    public static final int bg_home_bottom_fun_no_radius = 0x7f08009c;
    public static final int bg_home_top = 0x7f08009d;
    public static final int bg_idiom = 0x7f08009e;
    public static final int bg_install_result = 0x7f08009f;
    public static final int bg_install_task_bottom = 0x7f0800a0;
    public static final int bg_msg_hint = 0x7f0800a1;
    public static final int bg_music_list = 0x7f0800a2;
    public static final int bg_net_safe_result_page = 0x7f0800a3;
    public static final int bg_net_speed_test_normal = 0x7f0800a4;
    public static final int bg_net_speed_test_warn = 0x7f0800a5;
    public static final int bg_news_type_indicator = 0x7f0800a6;
    public static final int bg_no_thanks = 0x7f0800a7;
    public static final int bg_open_wifi_btn = 0x7f0800a8;
    public static final int bg_open_wifi_tip = 0x7f0800a9;
    public static final int bg_other_device_login = 0x7f0800aa;
    public static final int bg_permission_hint = 0x7f0800ab;
    public static final int bg_permission_select = 0x7f0800ac;
    public static final int bg_permission_unselect = 0x7f0800ad;
    public static final int bg_question_task_rules = 0x7f0800ae;
    public static final int bg_radio_icon = 0x7f0800af;
    public static final int bg_radio_item = 0x7f0800b0;
    public static final int bg_radio_play = 0x7f0800b1;
    public static final int bg_radio_white_txt = 0x7f0800b2;
    public static final int bg_round_black = 0x7f0800b3;
    public static final int bg_round_blue = 0x7f0800b4;
    public static final int bg_round_red = 0x7f0800b5;
    public static final int bg_rules = 0x7f0800b6;
    public static final int bg_rules_got = 0x7f0800b7;
    public static final int bg_scrap_card_detail = 0x7f0800b8;
    public static final int bg_scrap_card_item = 0x7f0800b9;
    public static final int bg_seekbar_music_style = 0x7f0800ba;
    public static final int bg_speed_up_continue_btn = 0x7f0800bb;
    public static final int bg_storage_usage_blue = 0x7f0800bc;
    public static final int bg_storage_usage_blue_inner = 0x7f0800bd;
    public static final int bg_storage_usage_high = 0x7f0800be;
    public static final int bg_storage_usage_normal = 0x7f0800bf;
    public static final int bg_storage_usage_red = 0x7f0800c0;
    public static final int bg_storage_usage_red_inner = 0x7f0800c1;
    public static final int bg_tab = 0x7f0800c2;
    public static final int bg_title_see_world = 0x7f0800c3;
    public static final int bg_top_backgrond = 0x7f0800c4;
    public static final int bg_tv_clean_float_ball = 0x7f0800c5;
    public static final int bg_wallpaper = 0x7f0800c6;
    public static final int bg_wallpaper_setting = 0x7f0800c7;
    public static final int bg_wallpaper_toast = 0x7f0800c8;
    public static final int bg_wave = 0x7f0800c9;
    public static final int bg_white_conner_12 = 0x7f0800ca;
    public static final int bg_wifi_btn_select = 0x7f0800cb;
    public static final int bg_wifi_item = 0x7f0800cc;
    public static final int bg_wifi_list_icon_lock = 0x7f0800cd;
    public static final int bg_wifi_list_icon_unlock = 0x7f0800ce;
    public static final int bg_wifi_safe_normal = 0x7f0800cf;
    public static final int bg_wifi_safe_warn = 0x7f0800d0;
    public static final int bg_wifi_speed_up_container = 0x7f0800d1;
    public static final int bg_wifi_speed_up_normal = 0x7f0800d2;
    public static final int bg_wifi_speed_up_warn = 0x7f0800d3;
    public static final int bin = 0x7f0800d4;
    public static final int biz_video_list_play_icon_big = 0x7f0800d5;
    public static final int bottom_navigation_bg = 0x7f0800d6;
    public static final int bottom_navigation_red_dot = 0x7f0800d7;
    public static final int browser_progressbar_drawable = 0x7f0800d8;
    public static final int brvah_sample_footer_loading = 0x7f0800d9;
    public static final int brvah_sample_footer_loading_progress = 0x7f0800da;
    public static final int bt_bg = 0x7f0800db;
    public static final int bt_clear_blue = 0x7f0800dc;
    public static final int bt_clear_red = 0x7f0800dd;
    public static final int bt_clear_yellow = 0x7f0800de;
    public static final int bt_continue_bg = 0x7f0800df;
    public static final int bt_refuse_bg = 0x7f0800e0;
    public static final int btn_square_round_corner_blue = 0x7f0800e1;
    public static final int cancel_bg = 0x7f0800e2;
    public static final int checkbox_garbage_off = 0x7f0800e3;
    public static final int checkbox_garbage_on = 0x7f0800e4;
    /**
     * checkbox_lcok_off, checkbox_lcok_on and checkbox_lock_on are three distinct drawables,
     * numbered 0x...e5, 0x...e6 and 0x...e7. The names must be used exactly as written. Choosing
     * one spelling over the other selects a different resource.
     */
    public static final int checkbox_lcok_off = 0x7f0800e5;
    public static final int checkbox_lcok_on = 0x7f0800e6;
    public static final int checkbox_lock_on = 0x7f0800e7;
    public static final int checkbox_on = 0x7f0800e8;
    /**
     * checkbox_style sorts before checkboxlock_style because '_' (0x5F) comes before 'l' (0x6C) in
     * character order. That is why the two style entries sit next to each other at 0x...e9 and
     * 0x...ea.
     */
    public static final int checkbox_style = 0x7f0800e9;
    public static final int checkboxlock_style = 0x7f0800ea;
    public static final int clean_up_immediately_shape = 0x7f0800eb;
    public static final int clean_wx_icon = 0x7f0800ec;
    public static final int close_icon = 0x7f0800ed;
    public static final int commercialize_ad_button_bg_normal = 0x7f0800ee;
    public static final int commercialize_ad_button_bg_pressed = 0x7f0800ef;
    public static final int commercialize_ad_button_bg_selector = 0x7f0800f0;
    public static final int commercialize_ad_coin_result_bg = 0x7f0800f1;
    public static final int commercialize_ad_coin_result_btn_bg_empty = 0x7f0800f2;
    public static final int commercialize_ad_coin_result_btn_bg_full = 0x7f0800f3;
    public static final int cooling_scan_line = 0x7f0800f4;
    public static final int cooling_scan_phone = 0x7f0800f5;
    /**
     * defalt_icon and default_image are separate entries, 0x...f6 and 0x...f7. They are placed by
     * their literal spelling, and defalt sorts before default because 'a' comes before 'u' at the
     * fourth character.
     */
    public static final int defalt_icon = 0x7f0800f6;
    public static final int default_image = 0x7f0800f7;
    public static final int default_scroll_handle_bottom = 0x7f0800f8;
    public static final int default_scroll_handle_left = 0x7f0800f9;
    public static final int default_scroll_handle_right = 0x7f0800fa;
    public static final int default_scroll_handle_top = 0x7f0800fb;
    public static final int default_tab_icon = 0x7f0800fc;
    public static final int design_bottom_navigation_item_background = 0x7f0800fd;
    public static final int design_fab_background = 0x7f0800fe;
    public static final int design_ic_visibility = 0x7f0800ff;
    public static final int design_ic_visibility_off = 0x7f080100;
    public static final int design_password_eye = 0x7f080101;
    public static final int design_snackbar_background = 0x7f080102;
    public static final int dialog_agreement_privacy_bg = 0x7f080103;
    public static final int dialog_bg = 0x7f080104;
    public static final int dialog_bg_black = 0x7f080105;
    public static final int dialog_bg_white_rectangle = 0x7f080106;
    public static final int dialog_btn_bg_highlight = 0x7f080107;
    public static final int dialog_button_bg_blue_rectangle = 0x7f080108;
    public static final int dialog_icon_guarantee = 0x7f080109;
    public static final int dialog_icon_privacy = 0x7f08010a;
    public static final int dialog_loading_img = 0x7f08010b;
    public static final int dialog_suspension_ball_bg = 0x7f08010c;
    public static final int dialog_turntable_and_idiom_confirm_shape = 0x7f08010d;
    public static final int dialog_turntable_and_idiom_giveup_shape = 0x7f08010e;
    public static final int dim_transparent = 0x7f08010f;
    public static final int finish_clean_bg1 = 0x7f080110;
    public static final int finish_clean_bg2 = 0x7f080111;
    public static final int finish_clean_bg3 = 0x7f080112;
    public static final int finish_clean_close = 0x7f080113;
    public static final int float_ball_logo = 0x7f080114;
    public static final int float_ball_more = 0x7f080115;
    public static final int float_banner = 0x7f080116;
    public static final int function_application = 0x7f080117;
    public static final int function_lock = 0x7f080118;
    public static final int function_storage = 0x7f080119;
    public static final int functionbg = 0x7f08011a;
    public static final int get_money_bt_bg = 0x7f08011b;
    public static final int get_money_dialog_bg_ok = 0x7f08011c;
    public static final int get_money_dialog_btn_bg = 0x7f08011d;
    public static final int get_money_dialog_btn_disable_bg = 0x7f08011e;
    public static final int get_promission_close = 0x7f08011f;
    public static final int get_promission_key = 0x7f080120;
    public static final int group_adapter_empty_view_image = 0x7f080121;
    public static final int guide_icon = 0x7f080122;
    public static final int home_function_bg = 0x7f080123;
    public static final int home_icon_shortvideo_blue = 0x7f080124;
    public static final int home_icon_shortvideo_red = 0x7f080125;
    public static final int home_icon_wechat_red = 0x7f080126;
    public static final int home_round_bg = 0x7f080127;
    public static final int home_tab = 0x7f080128;
    public static final int home_toast_more_step_bg = 0x7f080129;
    /**
     * A name that is a prefix of another sorts first. ic_add_a_photo_black_24dp is 0x...12a and
     * the same name with a trailing 2 is 0x...12b. The same rule puts ic_child_friendly_black_24dp
     * just before its 24dp2 form.
     */
    public static final int ic_add_a_photo_black_24dp = 0x7f08012a;
    public static final int ic_add_a_photo_black_24dp2 = 0x7f08012b;
    public static final int ic_all_right = 0x7f08012c;
    public static final int ic_arrow_back_black_24dp = 0x7f08012d;
    public static final int ic_arrow_guide = 0x7f08012e;
    public static final int ic_arrow_left_black = 0x7f08012f;
    public static final int ic_arrow_left_white = 0x7f080130;
    public static final int ic_arrow_right = 0x7f080131;
    public static final int ic_arrow_right_white_10dp = 0x7f080132;
    public static final int ic_back_stay = 0x7f080133;
    public static final int ic_bling = 0x7f080134;
    public static final int ic_book_all = 0x7f080135;
    public static final int ic_book_hot = 0x7f080136;
    public static final int ic_book_more = 0x7f080137;
    public static final int ic_btn_center_red = 0x7f080138;
    public static final int ic_category_play = 0x7f080139;
    public static final int ic_child_friendly_black_24dp = 0x7f08013a;
    public static final int ic_child_friendly_black_24dp2 = 0x7f08013b;
    public static final int ic_clean_float_ball = 0x7f08013c;
    public static final int ic_clear = 0x7f08013d;
    public static final int ic_clear_black_24dp = 0x7f08013e;
    public static final int ic_close_guide = 0x7f08013f;
    public static final int ic_close_install_result = 0x7f080140;
    public static final int ic_close_speed = 0x7f080141;
    public static final int ic_cooling = 0x7f080142;
    public static final int ic_decoration_float_ball_panel = 0x7f080143;
    public static final int ic_deep_clean_float_ball = 0x7f080144;
    public static final int ic_empty_wifi_item = 0x7f080145;
    public static final int ic_feed_refresh = 0x7f080146;
    public static final int ic_feed_top = 0x7f080147;
    public static final int ic_fun_app = 0x7f080148;
    public static final int ic_fun_app_blue = 0x7f080149;
    public static final int ic_fun_app_red = 0x7f08014a;
    public static final int ic_fun_cool = 0x7f08014b;
    public static final int ic_fun_cool_blue = 0x7f08014c;
    public static final int ic_fun_cool_red = 0x7f08014d;
    public static final int ic_fun_deep_clean = 0x7f08014e;
    public static final int ic_fun_deep_clean_blue = 0x7f08014f;
    public static final int ic_fun_deep_clean_red = 0x7f080150;
    public static final int ic_fun_speedup = 0x7f080151;
    public static final int ic_fun_speedup_blue = 0x7f080152;
    public static final int ic_fun_speedup_red = 0x7f080153;
    public static final int ic_fun_super_clean = 0x7f080154;
    public static final int ic_fun_super_clean_grey = 0x7f080155;
    public static final int ic_fun_super_speed = 0x7f080156;
    public static final int ic_fun_video_clean = 0x7f080157;
    public static final int ic_fun_video_clean_blue = 0x7f080158;
    public static final int ic_fun_video_clean_red = 0x7f080159;
    public static final int ic_fun_wifi_cooling = 0x7f08015a;
    public static final int ic_fun_wifi_cooling_grey = 0x7f08015b;
    public static final int ic_fun_wifi_ip = 0x7f08015c;
    public static final int ic_fun_wifi_ip_grey = 0x7f08015d;
    public static final int ic_fun_wifi_speed_test = 0x7f08015e;
    public static final int ic_fun_wx_clean = 0x7f08015f;
    public static final int ic_fun_wx_clean_blue = 0x7f080160;
    public static final int ic_fun_wx_clean_red = 0x7f080161;
    public static final int ic_gou_checked = 0x7f080162;
    public static final int ic_gou_un_check = 0x7f080163;
    public static final int ic_guide_acceleration = 0x7f080164;
    public static final int ic_guide_clean = 0x7f080165;
    public static final int ic_guide_deep_clean = 0x7f080166;
    public static final int ic_home_scan_line = 0x7f080167;
    public static final int ic_home_speed_red = 0x7f080168;
    public static final int ic_install = 0x7f080169;
    public static final int ic_ip_home_icon = 0x7f08016a;
    public static final int ic_launcher = 0x7f08016b;
    public static final int ic_launcher_background = 0x7f08016c;
    public static final int ic_mtrl_chip_checked_black = 0x7f08016d;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08016e;
    public static final int ic_mtrl_chip_close_circle = 0x7f08016f;
    public static final int ic_music_guess_like = 0x7f080170;
    public static final int ic_music_play = 0x7f080171;
    public static final int ic_music_stop = 0x7f080172;
    public static final int ic_net_speed = 0x7f080173;
    public static final int ic_net_speed_test = 0x7f080174;
    public static final int ic_network_wifi_black_24dp = 0x7f080175;
    public static final int ic_news = 0x7f080176;
    public static final int ic_news_selected = 0x7f080177;
    public static final int ic_permission_hint = 0x7f080178;
    public static final int ic_permission_hint_mainpage = 0x7f080179;
    public static final int ic_permission_warn = 0x7f08017a;
    public static final int ic_permission_warn_tips = 0x7f08017b;
    public static final int ic_play_bg = 0x7f08017c;
    public static final int ic_play_count = 0x7f08017d;
    public static final int ic_play_last = 0x7f08017e;
    public static final int ic_play_next = 0x7f08017f;
    public static final int ic_play_pause = 0x7f080180;
    public static final int ic_play_runing = 0x7f080181;
    public static final int ic_play_un = 0x7f080182;
    public static final int ic_playing = 0x7f080183;
    public static final int ic_priority_high = 0x7f080184;
    public static final int ic_priority_high_white_24dp = 0x7f080185;
    public static final int ic_radio_bg2 = 0x7f080186;
    public static final int ic_radio_play_icon = 0x7f080187;
    public static final int ic_redio_more_arrow = 0x7f080188;
    public static final int ic_seekbar_music_progress = 0x7f080189;
    public static final int ic_seekbar_music_style = 0x7f08018a;
    public static final int ic_seekbar_music_style_2 = 0x7f08018b;
    public static final int ic_setting_white = 0x7f08018c;
    public static final int ic_signal_wifi_3_bar_black_24dp = 0x7f08018d;
    public static final int ic_speedup_float_ball = 0x7f08018e;
    public static final int ic_splash_logo2 = 0x7f08018f;
    public static final int ic_star1 = 0x7f080190;
    public static final int ic_star2 = 0x7f080191;
    public static final int ic_star3 = 0x7f080192;
    public static final int ic_top_net_safe_guide = 0x7f080193;
    public static final int ic_track_category = 0x7f080194;
    public static final int ic_track_records = 0x7f080195;
    public static final int ic_video = 0x7f080196;
    public static final int ic_video_selected = 0x7f080197;
    public static final int ic_wallpaper_bg = 0x7f080198;
    public static final int ic_wallpaper_content = 0x7f080199;
    public static final int ic_wallpaper_content_land = 0x7f08019a;
    public static final int ic_wallpaper_guide = 0x7f08019b;
    public static final int ic_whtie_scroll = 0x7f08019c;
    public static final int ic_wifi = 0x7f08019d;
    public static final int ic_wifi_list_close_tip = 0x7f08019e;
    public static final int ic_wifi_list_more = 0x7f08019f;
    public static final int ic_wifi_safe = 0x7f0801a0;
    public static final int ic_wifi_selected = 0x7f0801a1;
    public static final int ic_wifi_speed_dashboard = 0x7f0801a2;
    public static final int ic_wifi_speed_item_succ = 0x7f0801a3;
    public static final int ic_wifi_speed_needle = 0x7f0801a4;
    public static final int ic_wifi_speed_test_rocket = 0x7f0801a5;
    public static final int ic_wifi_status_bg = 0x7f0801a6;
    public static final int icon_back = 0x7f0801a7;
    public static final int icon_back_black = 0x7f0801a8;
    public static final int icon_back_gray = 0x7f0801a9;
    public static final int icon_back_white = 0x7f0801aa;
    public static final int icon_clean = 0x7f0801ab;
    public static final int icon_clean_done = 0x7f0801ac;
    public static final int icon_close = 0x7f0801ad;
    public static final int icon_close_unlock_guide = 0x7f0801ae;
    public static final int icon_close_white = 0x7f0801af;
    public static final int icon_fast_clean_off = 0x7f0801b0;
    public static final int icon_laji = 0x7f0801b1;
    public static final int icon_next = 0x7f0801b2;
    public static final int icon_nofication_software = 0x7f0801b3;
    public static final int icon_notification_acceletate = 0x7f0801b4;
    public static final int icon_notification_flash = 0x7f0801b5;
    public static final int icon_notification_home = 0x7f0801b6;
    public static final int icon_notification_qili = 0x7f0801b7;
    public static final int icon_notification_wx = 0x7f0801b8;
    public static final int icon_off = 0x7f0801b9;
    public static final int icon_permission = 0x7f0801ba;
    public static final int icon_phone_acceleration = 0x7f0801bb;
    public static final int icon_phone_acceleration_red = 0x7f0801bc;
    public static final int icon_phone_cooling = 0x7f0801bd;
    public static final int icon_phone_cooling_red = 0x7f0801be;
    public static final int icon_play_duration = 0x7f0801bf;
    /**
     * icon_pulldow_off comes before icon_pulldown_on because '_' sorts before 'n' at the position
     * where the two names first differ.
     */
    public static final int icon_pulldow_off = 0x7f0801c0;
    public static final int icon_pulldown_on = 0x7f0801c1;
    public static final int icon_software_manager = 0x7f0801c2;
    public static final int icon_temperature = 0x7f0801c3;
    public static final int icon_update_dialog = 0x7f0801c4;
    public static final int icon_video_cache = 0x7f0801c5;
    public static final int icon_video_garbage = 0x7f0801c6;
    public static final int icon_wifi_lock_level0 = 0x7f0801c7;
    public static final int icon_wifi_lock_level1 = 0x7f0801c8;
    public static final int icon_wifi_lock_level2 = 0x7f0801c9;
    public static final int icon_wifi_lock_level3 = 0x7f0801ca;
    public static final int icon_wifi_unlock_level0 = 0x7f0801cb;
    public static final int icon_wifi_unlock_level1 = 0x7f0801cc;
    public static final int icon_wifi_unlock_level2 = 0x7f0801cd;
    public static final int icon_wifi_unlock_level3 = 0x7f0801ce;
    public static final int icon_wx_android = 0x7f0801cf;
    public static final int icon_wx_cache = 0x7f0801d0;
    public static final int icon_wx_clean = 0x7f0801d1;
    public static final int icon_wx_picture = 0x7f0801d2;
    public static final int idiom_bg_box = 0x7f0801d3;
    public static final int idiom_bg_word_question = 0x7f0801d4;
    public static final int install_software_icon = 0x7f0801d5;
    public static final int item_color_1 = 0x7f0801d6;
    public static final int item_color_2 = 0x7f0801d7;
    public static final int item_color_3 = 0x7f0801d8;
    public static final int item_color_4 = 0x7f0801d9;
    public static final int item_color_5 = 0x7f0801da;
    public static final int item_color_6 = 0x7f0801db;
    public static final int item_color_7 = 0x7f0801dc;
    public static final int item_color_8 = 0x7f0801dd;
    public static final int item_rv_bg = 0x7f0801de;
    public static final int iv_finish_clean = 0x7f0801df;
    public static final int iv_need_clean = 0x7f0801e0;
    public static final int launch_splash_bg = 0x7f0801e1;
    public static final int launch_splash_bg2 = 0x7f0801e2;
    public static final int layer_list_progress_drawable = 0x7f0801e3;
    public static final int loading_bg = 0x7f0801e4;
    public static final int lock_acce_clean_bg = 0x7f0801e5;
    public static final int lock_lottie_bg = 0x7f0801e6;
    public static final int lock_off = 0x7f0801e7;
    public static final int lock_on = 0x7f0801e8;
    public static final int lock_result_battery = 0x7f0801e9;
    public static final int lock_result_clean = 0x7f0801ea;
    public static final int lock_screen_scan_bg = 0x7f0801eb;
    public static final int look_ad_first = 0x7f0801ec;
    public static final int look_ad_first_giveup = 0x7f0801ed;
    /**
     * The main_tab_btn entries cover 1, 2, 4 and 5, each with a _normal and a _select form. Each
     * pair sits on two adjacent IDs, and the numbers run on without a gap from one pair to the
     * next.
     */
    public static final int main_tab_btn1_normal = 0x7f0801ee;
    public static final int main_tab_btn1_select = 0x7f0801ef;
    public static final int main_tab_btn2_normal = 0x7f0801f0;
    public static final int main_tab_btn2_select = 0x7f0801f1;
    public static final int main_tab_btn4_normal = 0x7f0801f2;
    public static final int main_tab_btn4_select = 0x7f0801f3;
    public static final int main_tab_btn5_normal = 0x7f0801f4;
    public static final int main_tab_btn5_select = 0x7f0801f5;
    public static final int make_money_progressbar_shape = 0x7f0801f6;
    public static final int make_money_progressbar_shape_custom = 0x7f0801f7;
    public static final int menu_red_dot = 0x7f0801f8;
    public static final int mine_top_bg = 0x7f0801f9;
    public static final int mob_adicon_2x = 0x7f0801fa;
    public static final int mtrl_snackbar_background = 0x7f0801fb;
    public static final int mtrl_tabs_default_indicator = 0x7f0801fc;
    public static final int navigation_empty_icon = 0x7f0801fd;
    public static final int new_bg_logo = 0x7f0801fe;
    public static final int notification_action_background = 0x7f0801ff;
    public static final int notification_bg = 0x7f080200;
    public static final int notification_bg_low = 0x7f080201;
    public static final int notification_bg_low_normal = 0x7f080202;
    public static final int notification_bg_low_pressed = 0x7f080203;
    public static final int notification_bg_normal = 0x7f080204;
    public static final int notification_bg_normal_pressed = 0x7f080205;
    public static final int notification_button = 0x7f080206;
    public static final int notification_icon_background = 0x7f080207;
    public static final int notification_template_icon_bg = 0x7f080208;
    public static final int notification_template_icon_low_bg = 0x7f080209;
    public static final int notification_tile_bg = 0x7f08020a;
    public static final int notify_panel_notification_icon_bg = 0x7f08020b;
    public static final int open_permission = 0x7f08020c;
    public static final int permission_bt_bg = 0x7f08020d;
    public static final int permission_guide_icon = 0x7f08020e;
    public static final int positive_bg = 0x7f08020f;
    public static final int progress_color_splash = 0x7f080210;
    public static final int progress_splash = 0x7f080211;
    public static final int progressbar_update = 0x7f080212;
    public static final int progressbar_update_shape = 0x7f080213;
    public static final int pulldown_off = 0x7f080214;
    public static final int question_progressbar_shape = 0x7f080215;
    public static final int question_progressbar_shape_custom = 0x7f080216;
    public static final int radio_dushi = 0x7f080217;
    public static final int radio_fangyan = 0x7f080218;
    public static final int radio_jiaotong = 0x7f080219;
    public static final int radio_jingji = 0x7f08021a;
    public static final int radio_lvyou = 0x7f08021b;
    public static final int radio_qita = 0x7f08021c;
    public static final int radio_quyi = 0x7f08021d;
    public static final int radio_shenghuo = 0x7f08021e;
    public static final int radio_tiyu = 0x7f08021f;
    public static final int radio_waiyu = 0x7f080220;
    public static final int radio_wenyi = 0x7f080221;
    public static final int radio_xinwen = 0x7f080222;
    public static final int radio_yingyue = 0x7f080223;
    public static final int radio_zhonghe = 0x7f080224;
    public static final int rldownload_square_bg_gray = 0x7f080225;
    public static final int selector_ic_gou = 0x7f080226;
    public static final int setting = 0x7f080227;
    public static final int setting_red_dot = 0x7f080228;
    public static final int settings_button_press_effect = 0x7f080229;
    public static final int shape_album_bg = 0x7f08022a;
    public static final int shape_app_update_bt = 0x7f08022b;
    public static final int shape_bind_phone_off = 0x7f08022c;
    public static final int shape_bind_phone_on = 0x7f08022d;
    /**
     * The trailing numbers in the shape_blue_ names are compared as text, not as values. The order
     * is 16, 19, 22, then 4, giving 0x...22e, 0x...22f, 0x...230 and 0x...231. A new shape_blue_8
     * would land after _4 and push every later ID up by one.
     */
    public static final int shape_blue_16 = 0x7f08022e;
    public static final int shape_blue_19 = 0x7f08022f;
    public static final int shape_blue_22 = 0x7f080230;
    public static final int shape_blue_4 = 0x7f080231;
    /**
     * shape_blue_blue_12 sorts after shape_blue_4 because 'b' comes after '4' in character order.
     * Its ID 0x...232 reflects that position rather than any link to the numbered entries above
     * it.
     */
    public static final int shape_blue_blue_12 = 0x7f080232;
    public static final int shape_breathe_login = 0x7f080233;
    public static final int shape_bt_sign_remide = 0x7f080234;
    public static final int shape_category_icon = 0x7f080235;
    public static final int shape_clean_bg = 0x7f080236;
    public static final int shape_first_guide_next = 0x7f080237;
    public static final int shape_gitf_bg = 0x7f080238;
    public static final int shape_gray_16 = 0x7f080239;
    public static final int shape_green_19 = 0x7f08023a;
    public static final int shape_guide_bt = 0x7f08023b;
    public static final int shape_item_used = 0x7f08023c;
    public static final int shape_item_used_all = 0x7f08023d;
    public static final int shape_look_detail = 0x7f08023e;
    public static final int shape_notification = 0x7f08023f;
    public static final int shape_orage_19 = 0x7f080240;
    public static final int shape_permission_bg = 0x7f080241;
    public static final int shape_phone_login = 0x7f080242;
    public static final int shape_play_20 = 0x7f080243;
    public static final int shape_play_8 = 0x7f080244;
    public static final int shape_progressbar_bg = 0x7f080245;
    public static final int shape_progressbar_progress = 0x7f080246;
    public static final int shape_r13_white = 0x7f080247;
    public static final int shape_save_not_null = 0x7f080248;
    public static final int shape_save_null = 0x7f080249;
    public static final int shape_send_code_off = 0x7f08024a;
    public static final int shape_send_code_on = 0x7f08024b;
    public static final int shape_sign_remide_bg = 0x7f08024c;
    public static final int shape_tap_bg = 0x7f08024d;
    public static final int shape_task_coin = 0x7f08024e;
    public static final int shape_turntable_gift_bg = 0x7f08024f;
    public static final int shape_unintall_bt = 0x7f080250;
    public static final int shape_unintall_bt_red = 0x7f080251;
    public static final int shape_weixin_login = 0x7f080252;
    /**
     * The shape_white_ entries follow the same text ordering: 12, 20, 30, then 7.
     */
    public static final int shape_white_12 = 0x7f080253;
    public static final int shape_white_20 = 0x7f080254;
    public static final int shape_white_30 = 0x7f080255;
    public static final int shape_white_7 = 0x7f080256;
    /**
     * splash_bg and splashbg are two separate drawables at adjacent IDs. splash_bg comes first
     * because '_' sorts before 'b'.
     */
    public static final int splash_bg = 0x7f080257;
    public static final int splashbg = 0x7f080258;
    public static final int suspension_ball_permission_tvbg = 0x7f080259;
    public static final int suspension_permission_banner = 0x7f08025a;
    /**
     * Each switch part has an _off form, an _on form and a _selector form. The selector entry
     * takes the last ID of its three because 's' sorts after 'o'.
     */
    public static final int switch_thumb_off = 0x7f08025b;
    public static final int switch_thumb_on = 0x7f08025c;
    public static final int switch_thumb_selector = 0x7f08025d;
    public static final int switch_track_off = 0x7f08025e;
    public static final int switch_track_on = 0x7f08025f;
    public static final int switch_track_selector = 0x7f080260;
    public static final int tab_icon_earn_off = 0x7f080261;
    public static final int tab_icon_earn_on = 0x7f080262;
    public static final int tab_icon_mine_off = 0x7f080263;
    public static final int tab_icon_mine_on = 0x7f080264;
    public static final int tab_icon_walk_off = 0x7f080265;
    public static final int tab_icon_walk_on = 0x7f080266;
    public static final int temp_icon = 0x7f080267;
    public static final int textview2_bg = 0x7f080268;
    public static final int textview_bg = 0x7f080269;
    public static final int tooltip_frame_dark = 0x7f08026a;
    public static final int tooltip_frame_light = 0x7f08026b;
    public static final int turntable_progressbar_shape = 0x7f08026c;
    public static final int turntable_progressbar_shape_custom = 0x7f08026d;
    public static final int uninstall_software_shape = 0x7f08026e;
    public static final int update_dialog_bg = 0x7f08026f;
    public static final int upsdk_btn_emphasis_normal_layer = 0x7f080270;
    public static final int upsdk_cancel_bg = 0x7f080271;
    public static final int upsdk_cancel_normal = 0x7f080272;
    public static final int upsdk_cancel_pressed_bg = 0x7f080273;
    public static final int upsdk_third_download_bg = 0x7f080274;
    public static final int upsdk_update_all_button = 0x7f080275;
    public static final int video_clean_bg = 0x7f080276;
    /**
     * This is the highest entry in the class, at 0x...277, with x2 one above it at 0x...278.
     */
    public static final int x1 = 0x7f080277;
    public static final int x2 = 0x7f080278;
}
