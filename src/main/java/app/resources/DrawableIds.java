/*
 * Holds a flat table of 772 named int ids and nothing else: no methods, no lookups, no logic, so a
 * caller reads a field by name to get its id. Values rise by exactly one per field in declaration
 * order, from 2131230776 at the first field to 2131231547 at the last, so no two fields share a
 * value and each id maps back to one name. Names follow character-code order, which puts each
 * prefix family in one contiguous run of ids. The fields are static but not final, so they form
 * process-wide mutable state set once by the field initializers and visible to every reader
 * afterwards.
 */
package app.resources;

/**
 * Every member is static, so an instance would carry no state; no constructor is declared, so Java
 * supplies a public no-argument one, and final only blocks subclassing. The initializers run top
 * to bottom the first time any field is read or written, and each one is a plain literal, so
 * initialization cannot fail and no field depends on another.
 */
public final class DrawableIds {
	/**
	 * Base of the table: a field's value is 2131230776 plus its zero-based position. For example,
	 * abc_btn_check_material is the fourth field, at position 3, so 2131230776 + 3 = 2131230779.
	 * The abc_ family runs from here through abc_vector_test, 79 fields covering 2131230776 to
	 * 2131230854. Because these fields are not final, they are not constant expressions: they
	 * cannot be used as switch case labels, and each read fetches the current stored value rather
	 * than a value fixed when the reading code is compiled.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230776;

	public static int abc_action_bar_item_background_material = 2131230777;

	public static int abc_btn_borderless_material = 2131230778;

	/**
	 * Sorting puts a name before any longer name that starts with it, so abc_btn_check_material
	 * (2131230779) comes directly before abc_btn_check_material_anim (2131230780). The radio pair
	 * further down follows the same pattern.
	 */
	public static int abc_btn_check_material = 2131230779;

	public static int abc_btn_check_material_anim = 2131230780;

	/**
	 * Numeric suffixes here are compared as text, not as numbers; 000 and 015 happen to sort the
	 * same either way because they have equal length.
	 */
	public static int abc_btn_check_to_on_mtrl_000 = 2131230781;

	public static int abc_btn_check_to_on_mtrl_015 = 2131230782;

	public static int abc_btn_colored_material = 2131230783;

	public static int abc_btn_default_mtrl_shape = 2131230784;

	public static int abc_btn_radio_material = 2131230785;

	public static int abc_btn_radio_material_anim = 2131230786;

	public static int abc_btn_radio_to_on_mtrl_000 = 2131230787;

	public static int abc_btn_radio_to_on_mtrl_015 = 2131230788;

	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230789;

	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230790;

	public static int abc_cab_background_internal_bg = 2131230791;

	public static int abc_cab_background_top_material = 2131230792;

	public static int abc_cab_background_top_mtrl_alpha = 2131230793;

	public static int abc_control_background_material = 2131230794;

	public static int abc_dialog_material_background = 2131230795;

	public static int abc_edit_text_material = 2131230796;

	public static int abc_ic_ab_back_material = 2131230797;

	public static int abc_ic_arrow_drop_right_black_24dp = 2131230798;

	public static int abc_ic_clear_material = 2131230799;

	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230800;

	public static int abc_ic_go_search_api_material = 2131230801;

	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230802;

	public static int abc_ic_menu_cut_mtrl_alpha = 2131230803;

	public static int abc_ic_menu_overflow_material = 2131230804;

	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230805;

	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230806;

	public static int abc_ic_menu_share_mtrl_alpha = 2131230807;

	public static int abc_ic_search_api_material = 2131230808;

	public static int abc_ic_voice_search_api_material = 2131230809;

	public static int abc_item_background_holo_dark = 2131230810;

	public static int abc_item_background_holo_light = 2131230811;

	public static int abc_list_divider_material = 2131230812;

	public static int abc_list_divider_mtrl_alpha = 2131230813;

	public static int abc_list_focused_holo = 2131230814;

	public static int abc_list_longpressed_holo = 2131230815;

	public static int abc_list_pressed_holo_dark = 2131230816;

	public static int abc_list_pressed_holo_light = 2131230817;

	public static int abc_list_selector_background_transition_holo_dark = 2131230818;

	public static int abc_list_selector_background_transition_holo_light = 2131230819;

	public static int abc_list_selector_disabled_holo_dark = 2131230820;

	public static int abc_list_selector_disabled_holo_light = 2131230821;

	public static int abc_list_selector_holo_dark = 2131230822;

	public static int abc_list_selector_holo_light = 2131230823;

	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230824;

	public static int abc_popup_background_mtrl_mult = 2131230825;

	public static int abc_ratingbar_indicator_material = 2131230826;

	public static int abc_ratingbar_material = 2131230827;

	public static int abc_ratingbar_small_material = 2131230828;

	public static int abc_scrubber_control_off_mtrl_alpha = 2131230829;

	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230830;

	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230831;

	public static int abc_scrubber_primary_mtrl_alpha = 2131230832;

	public static int abc_scrubber_track_mtrl_alpha = 2131230833;

	public static int abc_seekbar_thumb_material = 2131230834;

	public static int abc_seekbar_tick_mark_material = 2131230835;

	public static int abc_seekbar_track_material = 2131230836;

	public static int abc_spinner_mtrl_am_alpha = 2131230837;

	public static int abc_spinner_textfield_background_material = 2131230838;

	public static int abc_star_black_48dp = 2131230839;

	public static int abc_star_half_black_48dp = 2131230840;

	public static int abc_switch_thumb_material = 2131230841;

	public static int abc_switch_track_mtrl_alpha = 2131230842;

	public static int abc_tab_indicator_material = 2131230843;

	public static int abc_tab_indicator_mtrl_alpha = 2131230844;

	public static int abc_text_cursor_material = 2131230845;

	public static int abc_text_select_handle_left_mtrl = 2131230846;

	public static int abc_text_select_handle_middle_mtrl = 2131230847;

	public static int abc_text_select_handle_right_mtrl = 2131230848;

	public static int abc_textfield_activated_mtrl_alpha = 2131230849;

	public static int abc_textfield_default_mtrl_alpha = 2131230850;

	public static int abc_textfield_search_activated_mtrl_alpha = 2131230851;

	public static int abc_textfield_search_default_mtrl_alpha = 2131230852;

	public static int abc_textfield_search_material = 2131230853;

	public static int abc_vector_test = 2131230854;

	/**
	 * The short, unprefixed names from here on sit in the same single numbering sequence as the
	 * prefixed families. Inserting a new name anywhere while keeping the one-step pattern would
	 * shift the value of every later field by one.
	 */
	public static int add_ic = 2131230855;

	public static int arrows_bottom_ic = 2131230856;

	public static int arrows_left_ic = 2131230857;

	public static int arrows_left_return_ic = 2131230858;

	public static int arrows_right_enter_ic = 2131230859;

	public static int arrows_right_ic = 2131230860;

	public static int arrows_top_ic = 2131230861;

	public static int avatar_placeholder_ic = 2131230862;

	public static int avd_hide_password = 2131230863;

	public static int avd_show_password = 2131230864;

	public static int background_music_icon = 2131230865;

	public static int background_music_off_icon = 2131230866;

	public static int bar_arrows_left_black = 2131230867;

	public static int bar_arrows_left_white = 2131230868;

	public static int bar_drawable_placeholder = 2131230869;

	public static int bg_default = 2131230870;

	public static int bgm_back_icon = 2131230871;

	public static int bgm_check_icon = 2131230872;

	public static int bgm_clock_icon = 2131230873;

	public static int bgm_play_button_icon = 2131230874;

	public static int block_icon = 2131230875;

	public static int btn_checkbox_checked_mtrl = 2131230876;

	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230877;

	public static int btn_checkbox_unchecked_mtrl = 2131230878;

	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230879;

	public static int btn_radio_off_mtrl = 2131230880;

	public static int btn_radio_off_to_on_mtrl_animation = 2131230881;

	public static int btn_radio_on_mtrl = 2131230882;

	public static int btn_radio_on_to_off_mtrl_animation = 2131230883;

	public static int button_circle_selector = 2131230884;

	public static int button_rect_selector = 2131230885;

	public static int camera_ic = 2131230886;

	/**
	 * The case_ family runs through case_volume_icon as 43 fields, covering 2131230887 to
	 * 2131230929. Each name must be written exactly as declared, since Java matches field names
	 * character for character; for example, case_createe_icon keeps its doubled e.
	 */
	public static int case_ai_spark_icon = 2131230887;

	public static int case_bgm_note_icon = 2131230888;

	public static int case_cover_remove_icon = 2131230889;

	public static int case_cover_upload_icon = 2131230890;

	public static int case_createe_icon = 2131230891;

	public static int case_drafts_icon = 2131230892;

	public static int case_edit_icon = 2131230893;

	public static int case_failure_icon = 2131230894;

	public static int case_fold_icon = 2131230895;

	public static int case_globe_icon = 2131230896;

	public static int case_help_icon = 2131230897;

	/**
	 * The three rule entries are consecutive: case_level_rule1_icon is 2131230898, so rule N for N
	 * from 1 to 3 equals 2131230898 + N − 1. For example, rule 3 is 2131230900.
	 */
	public static int case_level_rule1_icon = 2131230898;

	public static int case_level_rule2_icon = 2131230899;

	public static int case_level_rule3_icon = 2131230900;

	public static int case_loop_music_icon = 2131230901;

	public static int case_more_icon = 2131230902;

	public static int case_music_toggle_icon = 2131230903;

	public static int case_next_arrow_icon = 2131230904;

	public static int case_play_triangle_icon = 2131230905;

	public static int case_privacy_lock_icon = 2131230906;

	/**
	 * Within each pair, failed sorts before success, so the failed id is one lower: 2131230907
	 * against 2131230908 for the report badges, and 2131230918 against 2131230919 for the result
	 * stamps further down.
	 */
	public static int case_report_badge_failed = 2131230907;

	public static int case_report_badge_success = 2131230908;

	public static int case_report_clue_a_icon = 2131230909;

	public static int case_report_clue_b_icon = 2131230910;

	public static int case_report_flag_icon = 2131230911;

	public static int case_report_parallel_icon = 2131230912;

	public static int case_report_tip_icon = 2131230913;

	public static int case_result_bg_wall = 2131230914;

	public static int case_result_check_icon = 2131230915;

	public static int case_result_polaroid_frame = 2131230916;

	public static int case_result_red_lines = 2131230917;

	public static int case_result_stamp_failed = 2131230918;

	public static int case_result_stamp_success = 2131230919;

	public static int case_result_truth_icon = 2131230920;

	public static int case_save_draft_icon = 2131230921;

	public static int case_selected_icon = 2131230922;

	public static int case_skip_icon = 2131230923;

	public static int case_style_custom_icon = 2131230924;

	public static int case_style_preset_icon = 2131230925;

	public static int case_success_icon = 2131230926;

	public static int case_up_icon = 2131230927;

	public static int case_upload_icon = 2131230928;

	public static int case_volume_icon = 2131230929;

	public static int change_avatar_icon = 2131230930;

	public static int chat_resend_icon = 2131230931;

	public static int chat_rule_close_icon = 2131230932;

	public static int checkbox_checked_ic = 2131230933;

	public static int checkbox_disable_ic = 2131230934;

	public static int checkbox_selector = 2131230935;

	/**
	 * The name contains a double underscore and must be referenced exactly that way; its value,
	 * 2131230936, falls between chat_rule_close_icon and close_case_back_icon, as the sorted order
	 * requires.
	 */
	public static int clear__history_icon = 2131230936;

	/**
	 * The close_case_ family spans 13 fields, from 2131230937 to 2131230949. Evidence checked and
	 * unchecked are adjacent, with checked one lower at 2131230939, because "checked" sorts before
	 * "unchecked".
	 */
	public static int close_case_back_icon = 2131230937;

	public static int close_case_collapse_icon = 2131230938;

	public static int close_case_evidence_checked_icon = 2131230939;

	public static int close_case_evidence_unchecked_icon = 2131230940;

	public static int close_case_info_icon = 2131230941;

	public static int close_case_mention_evidence_icon = 2131230942;

	public static int close_case_mention_person_icon = 2131230943;

	public static int close_case_quote_evidence_icon = 2131230944;

	public static int close_case_quote_person_icon = 2131230945;

	public static int close_case_select_evidence_icon = 2131230946;

	public static int close_case_select_murderer_icon = 2131230947;

	public static int close_case_statement_icon = 2131230948;

	public static int close_case_unknown_person_icon = 2131230949;

	public static int close_ic = 2131230950;

	/**
	 * The coin_ family covers 9 fields, from 2131230951 to 2131230959. The five plan images inside
	 * it are consecutive.
	 */
	public static int coin_detail_img = 2131230951;

	public static int coin_first_charge_tag = 2131230952;

	public static int coin_insufficient_art = 2131230953;

	/**
	 * Plan N for N from 1 to 5 equals coin_plan_1_img + N − 1. For example, plan 4 is 2131230954 +
	 * 3 = 2131230957. With at most single-digit suffixes, text order and numeric order agree here.
	 */
	public static int coin_plan_1_img = 2131230954;

	public static int coin_plan_2_img = 2131230955;

	public static int coin_plan_3_img = 2131230956;

	public static int coin_plan_4_img = 2131230957;

	public static int coin_plan_5_img = 2131230958;

	public static int coin_recharge_title = 2131230959;

	/**
	 * The common_ family runs through the text_light_normal_background entry as 19 fields, from
	 * 2131230960 to 2131230978. The icon variants come before the text variants, and inside each
	 * group dark comes before disabled, which comes before light, all following character order.
	 */
	public static int common_full_open_on_phone = 2131230960;

	public static int common_google_signin_btn_icon_dark = 2131230961;

	public static int common_google_signin_btn_icon_dark_focused = 2131230962;

	public static int common_google_signin_btn_icon_dark_normal = 2131230963;

	public static int common_google_signin_btn_icon_dark_normal_background = 2131230964;

	public static int common_google_signin_btn_icon_disabled = 2131230965;

	public static int common_google_signin_btn_icon_light = 2131230966;

	public static int common_google_signin_btn_icon_light_focused = 2131230967;

	public static int common_google_signin_btn_icon_light_normal = 2131230968;

	public static int common_google_signin_btn_icon_light_normal_background = 2131230969;

	public static int common_google_signin_btn_text_dark = 2131230970;

	public static int common_google_signin_btn_text_dark_focused = 2131230971;

	public static int common_google_signin_btn_text_dark_normal = 2131230972;

	public static int common_google_signin_btn_text_dark_normal_background = 2131230973;

	public static int common_google_signin_btn_text_disabled = 2131230974;

	public static int common_google_signin_btn_text_light = 2131230975;

	public static int common_google_signin_btn_text_light_focused = 2131230976;

	public static int common_google_signin_btn_text_light_normal = 2131230977;

	public static int common_google_signin_btn_text_light_normal_background = 2131230978;

	public static int compound_normal_ic = 2131230979;

	public static int countdown_color_selector = 2131230980;

	public static int countdown_selector = 2131230981;

	public static int crop_cancel_icon = 2131230982;

	public static int crop_complete_icon = 2131230983;

	public static int crop_gesture_icon = 2131230984;

	public static int daily_checkin_img = 2131230985;

	public static int daily_checkin_title = 2131230986;

	/**
	 * The spelling deaft_edit_icon is the field's real name, and lookups must use it as declared.
	 */
	public static int deaft_edit_icon = 2131230987;

	public static int delete1_case_icon = 2131230988;

	public static int delete_ic = 2131230989;

	/**
	 * The design_ family takes five consecutive ids, from 2131230990 to 2131230994.
	 */
	public static int design_fab_background = 2131230990;

	public static int design_ic_visibility = 2131230991;

	public static int design_ic_visibility_off = 2131230992;

	public static int design_password_eye = 2131230993;

	public static int design_snackbar_background = 2131230994;

	/**
	 * The detail_comment_ group takes six consecutive ids, from 2131230995 to 2131231000. Its last
	 * entry, detail_comment_write_icon, lands on the round value 2131231000 simply because of its
	 * position in the table.
	 */
	public static int detail_comment_delete_icon = 2131230995;

	public static int detail_comment_expand_icon = 2131230996;

	public static int detail_comment_like_grey_icon = 2131230997;

	public static int detail_comment_like_icon = 2131230998;

	public static int detail_comment_reply_icon = 2131230999;

	public static int detail_comment_write_icon = 2131231000;

	public static int dialog_input_bg = 2131231001;

	public static int edit_case_selected_icon = 2131231002;

	public static int edit_mine_list_icon = 2131231003;

	public static int edit_profile_icon = 2131231004;

	public static int edit_work_icon = 2131231005;

	public static int enter_icon = 2131231006;

	public static int evidence_btn_frame = 2131231007;

	public static int evidence_paper_bg = 2131231008;

	/**
	 * The exo_ family runs through exo_styled_controls_vr as 81 fields, from 2131231009 to
	 * 2131231089. Sub-families follow in the order ic, icon, legacy_controls, notification,
	 * rounded_rectangle, styled_controls. exo_ic_ entries come before exo_icon_ because the
	 * underscore code (95) is lower than the code for o (111).
	 */
	public static int exo_edit_mode_logo = 2131231009;

	public static int exo_ic_audiotrack = 2131231010;

	public static int exo_ic_check = 2131231011;

	public static int exo_ic_chevron_left = 2131231012;

	public static int exo_ic_chevron_right = 2131231013;

	public static int exo_ic_default_album_image = 2131231014;

	public static int exo_ic_forward = 2131231015;

	public static int exo_ic_fullscreen_enter = 2131231016;

	public static int exo_ic_fullscreen_exit = 2131231017;

	public static int exo_ic_pause_circle_filled = 2131231018;

	public static int exo_ic_play_circle_filled = 2131231019;

	public static int exo_ic_rewind = 2131231020;

	public static int exo_ic_settings = 2131231021;

	public static int exo_ic_skip_next = 2131231022;

	public static int exo_ic_skip_previous = 2131231023;

	public static int exo_ic_speed = 2131231024;

	public static int exo_ic_subtitle_off = 2131231025;

	public static int exo_ic_subtitle_on = 2131231026;

	public static int exo_icon_circular_play = 2131231027;

	public static int exo_icon_fastforward = 2131231028;

	public static int exo_icon_fullscreen_enter = 2131231029;

	public static int exo_icon_fullscreen_exit = 2131231030;

	public static int exo_icon_next = 2131231031;

	public static int exo_icon_pause = 2131231032;

	public static int exo_icon_play = 2131231033;

	public static int exo_icon_previous = 2131231034;

	public static int exo_icon_repeat_all = 2131231035;

	public static int exo_icon_repeat_off = 2131231036;

	public static int exo_icon_repeat_one = 2131231037;

	public static int exo_icon_rewind = 2131231038;

	public static int exo_icon_shuffle_off = 2131231039;

	public static int exo_icon_shuffle_on = 2131231040;

	public static int exo_icon_stop = 2131231041;

	public static int exo_icon_vr = 2131231042;

	/**
	 * The legacy_controls entries take 14 consecutive ids, from 2131231043 to 2131231056. Their
	 * names mirror the exo_icon_ entries above but carry separate values, so the two sets cannot
	 * be swapped for each other.
	 */
	public static int exo_legacy_controls_fastforward = 2131231043;

	public static int exo_legacy_controls_fullscreen_enter = 2131231044;

	public static int exo_legacy_controls_fullscreen_exit = 2131231045;

	public static int exo_legacy_controls_next = 2131231046;

	public static int exo_legacy_controls_pause = 2131231047;

	public static int exo_legacy_controls_play = 2131231048;

	public static int exo_legacy_controls_previous = 2131231049;

	public static int exo_legacy_controls_repeat_all = 2131231050;

	public static int exo_legacy_controls_repeat_off = 2131231051;

	public static int exo_legacy_controls_repeat_one = 2131231052;

	public static int exo_legacy_controls_rewind = 2131231053;

	public static int exo_legacy_controls_shuffle_off = 2131231054;

	public static int exo_legacy_controls_shuffle_on = 2131231055;

	public static int exo_legacy_controls_vr = 2131231056;

	/**
	 * The notification entries take eight ids, from 2131231057 to 2131231064;
	 * exo_notification_small_icon is 2131231063.
	 */
	public static int exo_notification_fastforward = 2131231057;

	public static int exo_notification_next = 2131231058;

	public static int exo_notification_pause = 2131231059;

	public static int exo_notification_play = 2131231060;

	public static int exo_notification_previous = 2131231061;

	public static int exo_notification_rewind = 2131231062;

	public static int exo_notification_small_icon = 2131231063;

	public static int exo_notification_stop = 2131231064;

	public static int exo_rounded_rectangle = 2131231065;

	/**
	 * The styled_controls entries take 24 ids, from 2131231066 to 2131231089. Overflow hide
	 * (2131231072) sorts before overflow show (2131231073).
	 */
	public static int exo_styled_controls_audiotrack = 2131231066;

	public static int exo_styled_controls_check = 2131231067;

	public static int exo_styled_controls_fastforward = 2131231068;

	public static int exo_styled_controls_fullscreen_enter = 2131231069;

	public static int exo_styled_controls_fullscreen_exit = 2131231070;

	public static int exo_styled_controls_next = 2131231071;

	public static int exo_styled_controls_overflow_hide = 2131231072;

	public static int exo_styled_controls_overflow_show = 2131231073;

	public static int exo_styled_controls_pause = 2131231074;

	public static int exo_styled_controls_play = 2131231075;

	public static int exo_styled_controls_previous = 2131231076;

	public static int exo_styled_controls_repeat_all = 2131231077;

	public static int exo_styled_controls_repeat_off = 2131231078;

	public static int exo_styled_controls_repeat_one = 2131231079;

	public static int exo_styled_controls_rewind = 2131231080;

	public static int exo_styled_controls_settings = 2131231081;

	public static int exo_styled_controls_shuffle_off = 2131231082;

	public static int exo_styled_controls_shuffle_on = 2131231083;

	public static int exo_styled_controls_simple_fastforward = 2131231084;

	public static int exo_styled_controls_simple_rewind = 2131231085;

	public static int exo_styled_controls_speed = 2131231086;

	public static int exo_styled_controls_subtitle_off = 2131231087;

	public static int exo_styled_controls_subtitle_on = 2131231088;

	public static int exo_styled_controls_vr = 2131231089;

	public static int feedback_icon = 2131231090;

	public static int fingerprint_icon = 2131231091;

	public static int gold_icon = 2131231092;

	public static int googleg_disabled_color_18 = 2131231093;

	public static int googleg_standard_color_18 = 2131231094;

	/**
	 * The help_ family takes 21 fields, from 2131231095 to 2131231115. The five tab icons inside
	 * it are consecutive, from 2131231107 to 2131231111.
	 */
	public static int help_arrow_down_icon = 2131231095;

	public static int help_back_icon = 2131231096;

	public static int help_cta_icon = 2131231097;

	public static int help_example_icon = 2131231098;

	public static int help_faq_q_icon = 2131231099;

	public static int help_fixed_icon = 2131231100;

	public static int help_flow_icon = 2131231101;

	public static int help_gen_icon = 2131231102;

	public static int help_item_check_icon = 2131231103;

	public static int help_item_gen_icon = 2131231104;

	public static int help_principle_icon = 2131231105;

	public static int help_suggest_icon = 2131231106;

	public static int help_tab_case_icon = 2131231107;

	public static int help_tab_compare_icon = 2131231108;

	public static int help_tab_faq_icon = 2131231109;

	public static int help_tab_start_icon = 2131231110;

	public static int help_tab_steps_icon = 2131231111;

	public static int help_tip_gold_icon = 2131231112;

	public static int help_tip_gray_icon = 2131231113;

	public static int help_tip_map_icon = 2131231114;

	public static int help_what_icon = 2131231115;

	/**
	 * history_delete_iconj keeps its trailing j in the name. It comes before history_icon because
	 * d sorts before i.
	 */
	public static int history_delete_iconj = 2131231116;

	public static int history_icon = 2131231117;

	/**
	 * The home_ family repeats a triple of off, on and selector for each of found, main, message
	 * and mime, so within one triple the off id is the lowest, on is one higher and selector is
	 * two higher. For example, main is 2131231121, 2131231122 and 2131231123.
	 */
	public static int home_found_off_ic = 2131231118;

	public static int home_found_on_ic = 2131231119;

	public static int home_found_selector = 2131231120;

	public static int home_main_off_ic = 2131231121;

	public static int home_main_on_ic = 2131231122;

	public static int home_main_selector = 2131231123;

	public static int home_message_off_ic = 2131231124;

	public static int home_message_on_ic = 2131231125;

	public static int home_message_selector = 2131231126;

	public static int home_mime_off_ic = 2131231127;

	public static int home_mime_on_ic = 2131231128;

	public static int home_mime_selector = 2131231129;

	/**
	 * The ic_ family takes 31 fields, from 2131231130 to 2131231160. It sorts ahead of id_card_bg
	 * and the identity_ family because c is lower than d.
	 */
	public static int ic_arrow_back_black_24 = 2131231130;

	public static int ic_call_answer = 2131231131;

	public static int ic_call_answer_low = 2131231132;

	public static int ic_call_answer_video = 2131231133;

	public static int ic_call_answer_video_low = 2131231134;

	public static int ic_call_decline = 2131231135;

	public static int ic_call_decline_low = 2131231136;

	public static int ic_clear_black_24 = 2131231137;

	public static int ic_clock_black_24dp = 2131231138;

	public static int ic_expand_less_22px = 2131231139;

	public static int ic_expand_more_22px = 2131231140;

	public static int ic_keyboard_black_24dp = 2131231141;

	/**
	 * Level reach and unreach are adjacent, with reach at 2131231142 and unreach at 2131231143.
	 */
	public static int ic_level_reach = 2131231142;

	public static int ic_level_unreach = 2131231143;

	public static int ic_m3_chip_check = 2131231144;

	public static int ic_m3_chip_checked_circle = 2131231145;

	public static int ic_m3_chip_close = 2131231146;

	public static int ic_mtrl_arrow_circle = 2131231147;

	public static int ic_mtrl_checked_circle = 2131231148;

	public static int ic_mtrl_chip_checked_black = 2131231149;

	public static int ic_mtrl_chip_checked_circle = 2131231150;

	public static int ic_mtrl_chip_close_circle = 2131231151;

	/**
	 * The ic_realname_ group takes seven consecutive ids, from 2131231152 to 2131231158.
	 */
	public static int ic_realname_agreement_check = 2131231152;

	public static int ic_realname_error_format = 2131231153;

	public static int ic_realname_error_tip = 2131231154;

	public static int ic_realname_idcard = 2131231155;

	public static int ic_realname_protect = 2131231156;

	public static int ic_realname_success = 2131231157;

	public static int ic_realname_user = 2131231158;

	public static int ic_refresh = 2131231159;

	public static int ic_search_black_24 = 2131231160;

	public static int id_card_bg = 2131231161;

	/**
	 * The identity_ family takes 13 fields, from 2131231162 to 2131231174. Names that differ only
	 * by an inserted digit, such as identity_delete2_icon and identity_delete_icon, sort with the
	 * digit version first, because digits have lower codes than the underscore.
	 */
	public static int identity_add_avatar_icon = 2131231162;

	public static int identity_add_icon = 2131231163;

	public static int identity_avatar_edit_icon = 2131231164;

	public static int identity_chevron_icon = 2131231165;

	public static int identity_delete2_icon = 2131231166;

	public static int identity_delete_dialog_icon = 2131231167;

	public static int identity_delete_icon = 2131231168;

	public static int identity_edit2_icon = 2131231169;

	public static int identity_edit_icon = 2131231170;

	public static int identity_intro_icon = 2131231171;

	public static int identity_longpress_icon = 2131231172;

	public static int identity_save_icon = 2131231173;

	public static int identity_warn_icon = 2131231174;

	public static int image_error_ic = 2131231175;

	public static int image_loading_ic = 2131231176;

	public static int image_preview_indicator = 2131231177;

	public static int info_ic = 2131231178;

	public static int input_delete_ic = 2131231179;

	/**
	 * The invest_ family takes 52 fields, from 2131231180 to 2131231231. The map popup entries,
	 * the tab entries and the volume pair each form a consecutive sub-run inside it.
	 */
	public static int invest_action_option_icon = 2131231180;

	public static int invest_ask_track_icon = 2131231181;

	public static int invest_back_icon = 2131231182;

	public static int invest_cancel_icon = 2131231183;

	public static int invest_case_file_icon = 2131231184;

	public static int invest_case_seal_icon = 2131231185;

	public static int invest_chat_bg_icon = 2131231186;

	public static int invest_checked_icon = 2131231187;

	public static int invest_chevron_right_icon = 2131231188;

	public static int invest_click_sfx_icon = 2131231189;

	public static int invest_close_case_icon = 2131231190;

	public static int invest_close_icon = 2131231191;

	public static int invest_clue_wall_icon = 2131231192;

	public static int invest_delete_icon = 2131231193;

	public static int invest_detective_icon = 2131231194;

	public static int invest_edit_icon = 2131231195;

	public static int invest_env_icon = 2131231196;

	public static int invest_evidence_doc_icon = 2131231197;

	public static int invest_fold_icon = 2131231198;

	public static int invest_gender_icon = 2131231199;

	public static int invest_hint_icon = 2131231200;

	public static int invest_identity_icon = 2131231201;

	public static int invest_info_icon = 2131231202;

	public static int invest_input_edit_icon = 2131231203;

	public static int invest_intro_icon = 2131231204;

	public static int invest_map_icon = 2131231205;

	public static int invest_map_next_icon = 2131231206;

	public static int invest_map_popup_close_icon = 2131231207;

	public static int invest_map_popup_goto_icon = 2131231208;

	public static int invest_map_popup_location_icon = 2131231209;

	public static int invest_map_prev_icon = 2131231210;

	public static int invest_present_evidence_icon = 2131231211;

	public static int invest_present_icon = 2131231212;

	public static int invest_profile_deco = 2131231213;

	public static int invest_profile_icon = 2131231214;

	public static int invest_progress_close_icon = 2131231215;

	/**
	 * The radio pair is adjacent, with off at 2131231216 and on at 2131231217, so on equals off +
	 * 1 here. The same holds for the model_switch_ radio pair further down, at 2131231313 and
	 * 2131231314.
	 */
	public static int invest_radio_off_icon = 2131231216;

	public static int invest_radio_on_icon = 2131231217;

	public static int invest_regenerate_icon = 2131231218;

	public static int invest_send_icon = 2131231219;

	public static int invest_sheet_close_icon = 2131231220;

	public static int invest_switch_model_icon = 2131231221;

	/**
	 * The five invest_tab_ entries are consecutive, from 2131231222 to 2131231226, and the
	 * clue_wall_badge entry comes first.
	 */
	public static int invest_tab_clue_wall_badge = 2131231222;

	public static int invest_tab_evidence_icon = 2131231223;

	public static int invest_tab_interrogate_icon = 2131231224;

	public static int invest_tab_scene_icon = 2131231225;

	public static int invest_tab_settings_icon = 2131231226;

	public static int invest_track_icon = 2131231227;

	public static int invest_voice_icon = 2131231228;

	/**
	 * High sorts before low, so the high volume id, 2131231229, is one below the low one,
	 * 2131231230.
	 */
	public static int invest_volume_high_icon = 2131231229;

	public static int invest_volume_low_icon = 2131231230;

	public static int invest_write_icon = 2131231231;

	/**
	 * The invite_ family takes 12 fields, from 2131231232 to 2131231243.
	 */
	public static int invite_btn = 2131231232;

	public static int invite_copy_icon = 2131231233;

	public static int invite_empty_img = 2131231234;

	public static int invite_friend_art = 2131231235;

	public static int invite_friend_btn = 2131231236;

	public static int invite_friend_coin = 2131231237;

	public static int invite_gift_img = 2131231238;

	public static int invite_poster_arrow_icon = 2131231239;

	public static int invite_poster_card = 2131231240;

	public static int invite_poster_deco = 2131231241;

	public static int invite_poster_icon = 2131231242;

	public static int invite_top_banner_bg = 2131231243;

	public static int label_delete_icon = 2131231244;

	public static int label_dropdown_icon = 2131231245;

	/**
	 * The level_ family takes 12 fields, from 2131231246 to 2131231257. Because suffixes compare
	 * as text, the lv10 entries come before lv1: level_lv10_img is 2131231247 and level_lv1_img is
	 * 2131231248. Level N for N from 1 to 9 equals 2131231248 + N − 1, so level 5 is 2131231252,
	 * but level 10 sits below level 1 and falls outside that formula.
	 */
	public static int level_lv10_bj = 2131231246;

	public static int level_lv10_img = 2131231247;

	public static int level_lv1_img = 2131231248;

	public static int level_lv2_img = 2131231249;

	public static int level_lv3_img = 2131231250;

	public static int level_lv4_img = 2131231251;

	public static int level_lv5_img = 2131231252;

	public static int level_lv6_img = 2131231253;

	public static int level_lv7_img = 2131231254;

	public static int level_lv8_img = 2131231255;

	public static int level_lv9_img = 2131231256;

	public static int level_rule_icon = 2131231257;

	public static int library_check_icon = 2131231258;

	public static int library_confirm_icon = 2131231259;

	public static int library_upload_icon = 2131231260;

	/**
	 * The login_ family takes 13 fields, from 2131231261 to 2131231273. The agree pair puts
	 * checked (2131231261) before unchecked (2131231262).
	 */
	public static int login_agree_checked_icon = 2131231261;

	public static int login_agree_unchecked_icon = 2131231262;

	public static int login_confirm_password_icon = 2131231263;

	public static int login_display_icon = 2131231264;

	public static int login_graphic_code_icon = 2131231265;

	public static int login_hide_icon = 2131231266;

	public static int login_invitation_code_icon = 2131231267;

	public static int login_logo = 2131231268;

	public static int login_message_code_icon = 2131231269;

	public static int login_password_icon = 2131231270;

	public static int login_qq_ic = 2131231271;

	public static int login_telephone_icon = 2131231272;

	public static int login_wechat_ic = 2131231273;

	public static int logo_big_ic = 2131231274;

	public static int lose_games_icon = 2131231275;

	/**
	 * The m3_ family takes 12 fields, from 2131231276 to 2131231287. m3_ sorts before map_ and
	 * material_ because the digit 3 has a lower code than any letter.
	 */
	public static int m3_avd_hide_password = 2131231276;

	public static int m3_avd_show_password = 2131231277;

	public static int m3_bottom_sheet_drag_handle = 2131231278;

	public static int m3_password_eye = 2131231279;

	public static int m3_popupmenu_background_overlay = 2131231280;

	public static int m3_radiobutton_ripple = 2131231281;

	public static int m3_selection_control_ripple = 2131231282;

	public static int m3_split_button_chevron_avd = 2131231283;

	public static int m3_tabs_background = 2131231284;

	public static int m3_tabs_line_indicator = 2131231285;

	public static int m3_tabs_rounded_line_indicator = 2131231286;

	public static int m3_tabs_transparent_background = 2131231287;

	/**
	 * The map_ family takes seven consecutive ids, from 2131231288 to 2131231294.
	 */
	public static int map_clear_icon = 2131231288;

	public static int map_delete_icon = 2131231289;

	public static int map_edit_icon = 2131231290;

	public static int map_generating_icon = 2131231291;

	public static int map_pin_icon = 2131231292;

	public static int map_replace_icon = 2131231293;

	public static int map_upload_icon = 2131231294;

	/**
	 * The material_ family takes 10 fields, from 2131231295 to 2131231304.
	 */
	public static int material_cursor_drawable = 2131231295;

	public static int material_ic_calendar_black_24dp = 2131231296;

	public static int material_ic_clear_black_24dp = 2131231297;

	public static int material_ic_edit_black_24dp = 2131231298;

	public static int material_ic_keyboard_arrow_left_black_24dp = 2131231299;

	public static int material_ic_keyboard_arrow_next_black_24dp = 2131231300;

	public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231301;

	public static int material_ic_keyboard_arrow_right_black_24dp = 2131231302;

	public static int material_ic_menu_arrow_down_black_24dp = 2131231303;

	public static int material_ic_menu_arrow_up_black_24dp = 2131231304;

	public static int message_icon = 2131231305;

	public static int mine_empty_creation = 2131231306;

	public static int mine_review_ic_pwd = 2131231307;

	public static int mine_review_ic_realname = 2131231308;

	public static int mine_review_ic_teen = 2131231309;

	/**
	 * The model_ family takes seven fields, from 2131231310 to 2131231316. The two tag entries end
	 * the run.
	 */
	public static int model_switch_chevron_icon = 2131231310;

	public static int model_switch_coin_icon = 2131231311;

	public static int model_switch_confirm_icon = 2131231312;

	public static int model_switch_radio_off_icon = 2131231313;

	public static int model_switch_radio_on_icon = 2131231314;

	public static int model_tag_free_chat = 2131231315;

	public static int model_tag_vip_only = 2131231316;

	/**
	 * The msg_ family takes nine fields, from 2131231317 to 2131231325. The three badge entries
	 * inside it are consecutive.
	 */
	public static int msg_all_read_icon = 2131231317;

	public static int msg_back_icon = 2131231318;

	public static int msg_badge_comment_icon = 2131231319;

	public static int msg_badge_like_icon = 2131231320;

	public static int msg_badge_reply_icon = 2131231321;

	public static int msg_case_icon = 2131231322;

	public static int msg_link_arrow_icon = 2131231323;

	public static int msg_report_icon = 2131231324;

	public static int msg_review_icon = 2131231325;

	/**
	 * The mtrl_ family takes 37 fields, from 2131231326 to 2131231362. The checkbox, switch thumb
	 * and switch track groups each form a consecutive sub-run.
	 */
	public static int mtrl_bottomsheet_drag_handle = 2131231326;

	public static int mtrl_checkbox_button = 2131231327;

	public static int mtrl_checkbox_button_checked_unchecked = 2131231328;

	public static int mtrl_checkbox_button_icon = 2131231329;

	public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231330;

	public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231331;

	public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231332;

	public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231333;

	public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231334;

	public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231335;

	public static int mtrl_checkbox_button_unchecked_checked = 2131231336;

	public static int mtrl_dialog_background = 2131231337;

	public static int mtrl_dropdown_arrow = 2131231338;

	public static int mtrl_ic_arrow_drop_down = 2131231339;

	public static int mtrl_ic_arrow_drop_up = 2131231340;

	public static int mtrl_ic_cancel = 2131231341;

	public static int mtrl_ic_check_mark = 2131231342;

	public static int mtrl_ic_checkbox_checked = 2131231343;

	public static int mtrl_ic_checkbox_unchecked = 2131231344;

	public static int mtrl_ic_error = 2131231345;

	public static int mtrl_ic_indeterminate = 2131231346;

	public static int mtrl_navigation_bar_item_background = 2131231347;

	public static int mtrl_popupmenu_background = 2131231348;

	public static int mtrl_popupmenu_background_overlay = 2131231349;

	/**
	 * The switch thumb group takes 10 ids, from 2131231350 to 2131231359. Each state-pair name,
	 * such as checked_unchecked versus unchecked_checked, is its own field with its own value, so
	 * the order of words in the name picks a different id.
	 */
	public static int mtrl_switch_thumb = 2131231350;

	public static int mtrl_switch_thumb_checked = 2131231351;

	public static int mtrl_switch_thumb_checked_pressed = 2131231352;

	public static int mtrl_switch_thumb_checked_unchecked = 2131231353;

	public static int mtrl_switch_thumb_pressed = 2131231354;

	public static int mtrl_switch_thumb_pressed_checked = 2131231355;

	public static int mtrl_switch_thumb_pressed_unchecked = 2131231356;

	public static int mtrl_switch_thumb_unchecked = 2131231357;

	public static int mtrl_switch_thumb_unchecked_checked = 2131231358;

	public static int mtrl_switch_thumb_unchecked_pressed = 2131231359;

	public static int mtrl_switch_track = 2131231360;

	public static int mtrl_switch_track_decoration = 2131231361;

	public static int mtrl_tabs_default_indicator = 2131231362;

	/**
	 * The badge series follows the same text ordering as the levels. my_badge10_img is 2131231363,
	 * just below my_badge1_img at 2131231364, and badge N for N from 1 to 9 equals 2131231364 + N
	 * − 1; for example, badge 9 is 2131231372.
	 */
	public static int my_badge10_img = 2131231363;

	public static int my_badge1_img = 2131231364;

	public static int my_badge2_img = 2131231365;

	public static int my_badge3_img = 2131231366;

	public static int my_badge4_img = 2131231367;

	public static int my_badge5_img = 2131231368;

	public static int my_badge6_img = 2131231369;

	public static int my_badge7_img = 2131231370;

	public static int my_badge8_img = 2131231371;

	public static int my_badge9_img = 2131231372;

	public static int navigation_empty_icon = 2131231373;

	/**
	 * The notification_ family takes 12 fields, from 2131231374 to 2131231385.
	 * notify_panel_notification_icon_bg follows it, because i sorts before y.
	 */
	public static int notification_action_background = 2131231374;

	public static int notification_bg = 2131231375;

	public static int notification_bg_low = 2131231376;

	public static int notification_bg_low_normal = 2131231377;

	public static int notification_bg_low_pressed = 2131231378;

	public static int notification_bg_normal = 2131231379;

	public static int notification_bg_normal_pressed = 2131231380;

	public static int notification_icon_background = 2131231381;

	public static int notification_oversize_large_icon_bg = 2131231382;

	public static int notification_template_icon_bg = 2131231383;

	public static int notification_template_icon_low_bg = 2131231384;

	public static int notification_tile_bg = 2131231385;

	public static int notify_panel_notification_icon_bg = 2131231386;

	public static int official_msg_avatar_img = 2131231387;

	/**
	 * The password pair puts off at 2131231388 and on at 2131231389, so on equals off + 1.
	 */
	public static int password_off_ic = 2131231388;

	public static int password_on_ic = 2131231389;

	public static int phone_ic = 2131231390;

	public static int play_quantity_icon = 2131231391;

	public static int popular_case_icon = 2131231392;

	public static int progress_gradient_bg = 2131231393;

	public static int pwd_change_tip_icon = 2131231394;

	public static int radiobutton_checked_ic = 2131231395;

	public static int radiobutton_disable_ic = 2131231396;

	public static int radiobutton_selector = 2131231397;

	/**
	 * The rank_rule_ group takes four consecutive ids, from 2131231398 to 2131231401, and sorts
	 * before ranking_ because the underscore code is lower than i.
	 */
	public static int rank_rule_creator_icon = 2131231398;

	public static int rank_rule_heat_icon = 2131231399;

	public static int rank_rule_level_icon = 2131231400;

	public static int rank_rule_note_icon = 2131231401;

	/**
	 * The three ranking entries are consecutive, so rank N for N from 1 to 3 equals 2131231402 + N
	 * − 1; for example, rank 3 is 2131231404.
	 */
	public static int ranking_1_bj = 2131231402;

	public static int ranking_2_bj = 2131231403;

	public static int ranking_3_bj = 2131231404;

	/**
	 * The rating star set runs fill, half, off, at 2131231405, 2131231406 and 2131231407.
	 */
	public static int rating_star_fill_ic = 2131231405;

	public static int rating_star_half_ic = 2131231406;

	public static int rating_star_off_ic = 2131231407;

	public static int reboot_ic = 2131231408;

	/**
	 * The report_ family takes seven consecutive ids, from 2131231409 to 2131231415.
	 */
	public static int report_add_picture_icon = 2131231409;

	public static int report_case_icon = 2131231410;

	public static int report_close_icon = 2131231411;

	public static int report_info_icon = 2131231412;

	public static int report_picture_icon = 2131231413;

	public static int report_select_icon = 2131231414;

	public static int report_work_icon = 2131231415;

	public static int return_icon = 2131231416;

	/**
	 * The role_ family takes 15 fields, from 2131231417 to 2131231431. The chevron entries run
	 * down, right, up in consecutive order.
	 */
	public static int role_add_icon = 2131231417;

	public static int role_ai_robot_icon = 2131231418;

	public static int role_ai_spark_icon = 2131231419;

	public static int role_avatar_switch_icon = 2131231420;

	public static int role_avatar_upload_icon = 2131231421;

	public static int role_chevron_down_icon = 2131231422;

	public static int role_chevron_right_icon = 2131231423;

	public static int role_chevron_up_icon = 2131231424;

	public static int role_create_voice_play_icon = 2131231425;

	public static int role_delete_icon = 2131231426;

	public static int role_minus_icon = 2131231427;

	public static int role_person_icon = 2131231428;

	public static int role_plus_icon = 2131231429;

	public static int role_step_check_icon = 2131231430;

	public static int role_voice_icon = 2131231431;

	public static int roll_accent_bg = 2131231432;

	public static int safe_ic = 2131231433;

	/**
	 * search_ic (2131231434) and search_icon (2131231435) are separate fields with adjacent ids;
	 * the shorter name sorts first.
	 */
	public static int search_ic = 2131231434;

	public static int search_icon = 2131231435;

	public static int search_input_clear = 2131231436;

	public static int search_yellow_icon = 2131231437;

	/**
	 * The setting_ family takes 12 fields, from 2131231438 to 2131231449.
	 */
	public static int setting_blacklist_icon = 2131231438;

	public static int setting_change_pwd = 2131231439;

	public static int setting_enter_icon = 2131231440;

	public static int setting_icon = 2131231441;

	public static int setting_invite_code_icon = 2131231442;

	public static int setting_logout_icon = 2131231443;

	public static int setting_phone_icon = 2131231444;

	public static int setting_privacy_policy_icon = 2131231445;

	public static int setting_realname_auth_icon = 2131231446;

	public static int setting_teen_mode_icon = 2131231447;

	public static int setting_user_agreement_icon = 2131231448;

	public static int setting_version_update_icon = 2131231449;

	public static int shape_view_placeholder = 2131231450;

	/**
	 * The share_ family takes 12 fields, from 2131231451 to 2131231462. share_link_ic and
	 * share_link_icon are distinct entries at 2131231454 and 2131231455.
	 */
	public static int share_cancel_icon = 2131231451;

	public static int share_case_icon = 2131231452;

	public static int share_ic = 2131231453;

	public static int share_link_ic = 2131231454;

	public static int share_link_icon = 2131231455;

	public static int share_moment_ic = 2131231456;

	public static int share_poster_download_icon = 2131231457;

	public static int share_poster_logo = 2131231458;

	public static int share_qq_ic = 2131231459;

	public static int share_qzone_ic = 2131231460;

	public static int share_wechat_ic = 2131231461;

	public static int share_work_icon = 2131231462;

	public static int shop_pay_success_coin = 2131231463;

	public static int shop_pay_success_vip = 2131231464;

	public static int solve_case_icon = 2131231465;

	public static int solve_rate_icon = 2131231466;

	public static int sound_select_mix_icon = 2131231467;

	public static int sound_select_tab_icon = 2131231468;

	public static int splash_img = 2131231469;

	public static int square_menu_level = 2131231470;

	public static int square_menu_rank = 2131231471;

	/**
	 * The star pair puts grey at 2131231473 and light at 2131231474.
	 */
	public static int stamp_passed = 2131231472;

	public static int star_grey = 2131231473;

	public static int star_light = 2131231474;

	/**
	 * The four status_ entries are consecutive, from 2131231475 to 2131231478.
	 */
	public static int status_empty_ic = 2131231475;

	public static int status_error_ic = 2131231476;

	public static int status_network_ic = 2131231477;

	public static int status_order_ic = 2131231478;

	/**
	 * The submit_ group takes four ids, from 2131231479 to 2131231482, and its empty star sorts
	 * before its filled star.
	 */
	public static int submit_paper_bg = 2131231479;

	public static int submit_stamp = 2131231480;

	public static int submit_star_empty_icon = 2131231481;

	public static int submit_star_filled_icon = 2131231482;

	public static int succeed_ic = 2131231483;

	/**
	 * The tab_ family pairs off and on for case, home, mine, square and store in ten consecutive
	 * ids, from 2131231484 to 2131231493. For each tab, on equals off + 1; for example,
	 * tab_mine_off is 2131231488 and tab_mine_on is 2131231489.
	 */
	public static int tab_case_off = 2131231484;

	public static int tab_case_on = 2131231485;

	public static int tab_home_off = 2131231486;

	public static int tab_home_on = 2131231487;

	public static int tab_mine_off = 2131231488;

	public static int tab_mine_on = 2131231489;

	public static int tab_square_off = 2131231490;

	public static int tab_square_on = 2131231491;

	public static int tab_store_off = 2131231492;

	public static int tab_store_on = 2131231493;

	public static int teen_key_delete_icon = 2131231494;

	/**
	 * The teen mode pair puts off at 2131231495 and on at 2131231496.
	 */
	public static int teen_mode_off_img = 2131231495;

	public static int teen_mode_on_img = 2131231496;

	public static int test_level_drawable = 2131231497;

	/**
	 * The three tips_ entries run error, finish, warning, at 2131231498 to 2131231500.
	 */
	public static int tips_error_ic = 2131231498;

	public static int tips_finish_ic = 2131231499;

	public static int tips_warning_ic = 2131231500;

	public static int tooltip_frame_dark = 2131231501;

	public static int tooltip_frame_light = 2131231502;

	public static int total_games_icon = 2131231503;

	public static int transparent_selector = 2131231504;

	public static int update_popup_img = 2131231505;

	public static int update_progress_bg = 2131231506;

	public static int usr_classic_arrow = 2131231507;

	public static int usr_classic_spinner = 2131231508;

	/**
	 * The video_ family takes 13 fields, from 2131231509 to 2131231521. Within the brightness
	 * group and within the volume group, high, low and medium come in that text order rather than
	 * by level, so medium is not the middle id; for example, brightness is 2131231509, 2131231510
	 * and 2131231511. videocam_ic follows at 2131231522 because c sorts after the underscore.
	 */
	public static int video_brightness_high_ic = 2131231509;

	public static int video_brightness_low_ic = 2131231510;

	public static int video_brightness_medium_ic = 2131231511;

	public static int video_lock_close_ic = 2131231512;

	public static int video_lock_open_ic = 2131231513;

	public static int video_progress_ball_bg = 2131231514;

	public static int video_progress_bg = 2131231515;

	public static int video_schedule_forward_ic = 2131231516;

	public static int video_schedule_rewind_ic = 2131231517;

	public static int video_volume_high_ic = 2131231518;

	public static int video_volume_low_ic = 2131231519;

	public static int video_volume_medium_ic = 2131231520;

	public static int video_volume_mute_ic = 2131231521;

	public static int videocam_ic = 2131231522;

	/**
	 * The vip_ family takes 20 fields, from 2131231523 to 2131231542. Each grey entry sorts before
	 * its plain counterpart, because vip_character_grey_img is compared with vip_character_img at
	 * the character after the underscore, and g sorts before i.
	 */
	public static int vip_character_grey_img = 2131231523;

	public static int vip_character_img = 2131231524;

	public static int vip_detail_avatar_img = 2131231525;

	public static int vip_detail_diamond_icon = 2131231526;

	public static int vip_detail_grey_icon = 2131231527;

	public static int vip_detail_grey_img = 2131231528;

	public static int vip_detail_img = 2131231529;

	public static int vip_diamond_gold = 2131231530;

	public static int vip_diamond_silver = 2131231531;

	/**
	 * The equity entries carry a trailing underscore in their names, which references must
	 * include. Equity N for N from 1 to 6 equals 2131231532 + N − 1; for example, equity 6 is
	 * 2131231537.
	 */
	public static int vip_equity_1_icon_ = 2131231532;

	public static int vip_equity_2_icon_ = 2131231533;

	public static int vip_equity_3_icon_ = 2131231534;

	public static int vip_equity_4_icon_ = 2131231535;

	public static int vip_equity_5_icon_ = 2131231536;

	public static int vip_equity_6_icon_ = 2131231537;

	public static int vip_identification_grey_img = 2131231538;

	public static int vip_identification_img = 2131231539;

	/**
	 * vip_not_open (2131231540) comes before vip_open (2131231541) because n sorts before o.
	 */
	public static int vip_not_open = 2131231540;

	public static int vip_open = 2131231541;

	public static int vip_plan_select_icon = 2131231542;

	public static int welfare_activity_tag_icon = 2131231543;

	public static int welfare_audit_tip_icon = 2131231544;

	public static int white_radius = 2131231545;

	public static int white_selector = 2131231546;

	/**
	 * Last field and highest value, 2131231547, which is 2131230776 plus 771, the zero-based
	 * position of the 772nd field. Every value in the table is positive and far below the int
	 * maximum of 2147483647, so no value overflows or becomes negative.
	 */
	public static int win_games_icon = 2131231547;
}
