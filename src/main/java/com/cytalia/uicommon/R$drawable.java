/*
 * Provides a fixed table of named int constants in a final class that cannot be instantiated, so
 * callers only read its static fields and never create or extend it. Each field is static final
 * with a literal initializer, which makes it a compile-time constant that Java copies into any
 * class reading it. A changed value here therefore reaches an already-compiled reader only after
 * that reader is rebuilt. Values rise strictly in declaration order, so every one is distinct, but
 * they are not consecutive.
 */
package com.cytalia.uicommon;

/**
 * Being final and having only a private constructor, the class cannot be subclassed or
 * instantiated from outside, so its public static fields are its whole contract.
 */
public final class R$drawable {
    /**
     * This is the smallest value in the table. From here through
     * abc_spinner_textfield_background_material the values rise by exactly one per entry: 63
     * fields running from 2131230727 to 2131230789.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The sequence skips from 2131230789 to 2131230792 here. Code must never derive one constant
     * by adding an offset to another and should always refer to each by its field name.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * There is another skip here, from 2131230796 to 2131230800. The six abc_textfield and
     * abc_vector entries then run consecutively up to 2131230805.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The value jumps from 2131230805 to 2131230810, while these two adjacent fields stay one
     * apart at 2131230810 and 2131230811.
     */
    public static final int avd_hide_password = 2131230810;
    public static final int avd_show_password = 2131230811;
    /**
     * The value jumps from 2131230811 to 2131230918. The eight btn_ entries below are consecutive
     * again and end at 2131230925.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230918;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230919;
    public static final int btn_checkbox_unchecked_mtrl = 2131230920;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230921;
    public static final int btn_radio_off_mtrl = 2131230922;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230923;
    public static final int btn_radio_on_mtrl = 2131230924;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230925;
    /**
     * After a gap of two unused values, the table resumes at 2131230928, and the five design_
     * entries run consecutively to 2131230932.
     */
    public static final int design_fab_background = 2131230928;
    public static final int design_ic_visibility = 2131230929;
    public static final int design_ic_visibility_off = 2131230930;
    public static final int design_password_eye = 2131230931;
    public static final int design_snackbar_background = 2131230932;
    /**
     * The four fragmentation_ entries run from 2131230935 to 2131230938, after skipping 2131230933
     * and 2131230934.
     */
    public static final int fragmentation_help = 2131230935;
    public static final int fragmentation_ic_expandable = 2131230936;
    public static final int fragmentation_ic_right = 2131230937;
    public static final int fragmentation_ic_stack = 2131230938;
    /**
     * The value jumps from 2131230938 to 2131230997. These four entries are consecutive and end at
     * 2131231000.
     */
    public static final int ic_mtrl_checked_circle = 2131230997;
    public static final int ic_mtrl_chip_checked_black = 2131230998;
    public static final int ic_mtrl_chip_checked_circle = 2131230999;
    public static final int ic_mtrl_chip_close_circle = 2131231000;
    /**
     * This is the widest jump in the table, from 2131231000 to 2131231369. The six mtrl_ entries
     * from here run consecutively to 2131231374.
     */
    public static final int mtrl_dialog_background = 2131231369;
    public static final int mtrl_dropdown_arrow = 2131231370;
    public static final int mtrl_ic_arrow_drop_down = 2131231371;
    public static final int mtrl_ic_arrow_drop_up = 2131231372;
    public static final int mtrl_ic_cancel = 2131231373;
    public static final int mtrl_ic_error = 2131231374;
    /**
     * The value 2131231375 is skipped, so this field is two above mtrl_ic_error rather than one.
     */
    public static final int mtrl_popupmenu_background = 2131231376;
    public static final int mtrl_popupmenu_background_dark = 2131231377;
    public static final int mtrl_tabs_default_indicator = 2131231378;
    /**
     * From navigation_empty_icon through notify_panel_notification_icon_bg the values again rise
     * by one per entry: sixteen fields from 2131231379 to 2131231391.
     */
    public static final int navigation_empty_icon = 2131231379;
    public static final int notification_action_background = 2131231380;
    public static final int notification_bg = 2131231381;
    public static final int notification_bg_low = 2131231382;
    public static final int notification_bg_low_normal = 2131231383;
    public static final int notification_bg_low_pressed = 2131231384;
    public static final int notification_bg_normal = 2131231385;
    public static final int notification_bg_normal_pressed = 2131231386;
    public static final int notification_icon_background = 2131231387;
    public static final int notification_template_icon_bg = 2131231388;
    public static final int notification_template_icon_low_bg = 2131231389;
    public static final int notification_tile_bg = 2131231390;
    public static final int notify_panel_notification_icon_bg = 2131231391;
    /**
     * After a gap from 2131231391, the three selector_button_ and three shadow_ entries run
     * consecutively from 2131231402 to 2131231407.
     */
    public static final int selector_button_kitkat = 2131231402;
    public static final int selector_button_lollipop = 2131231403;
    public static final int selector_button_standard = 2131231404;
    public static final int shadow_bottom = 2131231405;
    public static final int shadow_left = 2131231406;
    public static final int shadow_right = 2131231407;
    /**
     * The four spiner and spinner entries run from 2131231419 to 2131231422. Their names are kept
     * exactly as declared, because callers bind to them by those names.
     */
    public static final int spiner_view_bottom_corner_selector = 2131231419;
    public static final int spiner_view_selector = 2131231420;
    public static final int spiner_view_top_coner_selector = 2131231421;
    public static final int spinner_form_bottom_content_corner = 2131231422;
    /**
     * The last three entries run from 2131231426 to 2131231428, which is the largest value in the
     * table.
     */
    public static final int test_custom_background = 2131231426;
    public static final int tooltip_frame_dark = 2131231427;
    public static final int tooltip_frame_light = 2131231428;

    /**
     * The constructor is private and empty so that no instance can be created outside the class.
     * No behaviour depends on an instance, because every other member is static.
     */
    private R$drawable() {
    }
}
