/*
 * Holds integer ids for drawable resources, one public static final int per name, so other code
 * can refer to a drawable by number. Nothing here computes anything: each field holds a fixed
 * value. All but one are compile-time constants, which javac copies into the classes that read
 * them. The exception is icon, which is set in the static initializer and so is read through the
 * field at run time, once the class is initialized. The class is final and has a private
 * constructor, so it serves only as a namespace for these values.
 */
package com.lannevo.forever;

/**
 * Every value listed shares the upper 16 bits 0x7f08 and differs only in the low half. Two ids can
 * therefore be told apart by their last four hex digits alone; for example,
 * abc_ab_share_pack_mtrl_alpha is 0x7f080007, with low half 0x0007.
 */
public final class R$drawable {
  /**
   * Because this is a compile-time constant, a caller can use it as a switch case label, and its
   * value is built into that caller's bytecode. If this number changes but the callers are not
   * rebuilt, they keep using 0x7f080007.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Ids rise with the alphabetical order of the names, from 0x7f080007 at the top to 0x7f0802c4 at
   * tooltip_frame_light, so a new entry's value can be checked against its neighbours. Only icon
   * is set apart, in the static block below.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  public static final int abc_vector_test = 0x7f080055;

  public static final int avd_hide_password = 0x7f08005a;

  public static final int avd_show_password = 0x7f08005b;

  /**
   * Nothing here depends on consecutive values, only on each value being distinct. The jump from
   * 0x7f08005b at avd_show_password to 0x7f0800c6 here therefore changes nothing about how either
   * id is used.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800c6;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c7;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c8;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c9;

  public static final int btn_radio_off_mtrl = 0x7f0800ca;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800cb;

  public static final int btn_radio_on_mtrl = 0x7f0800cc;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800cd;

  public static final int design_fab_background = 0x7f0800d0;

  public static final int design_ic_visibility = 0x7f0800d1;

  public static final int design_ic_visibility_off = 0x7f0800d2;

  public static final int design_password_eye = 0x7f0800d3;

  public static final int design_snackbar_background = 0x7f0800d4;

  /**
   * Java sees only an int here, so the compiler cannot tell this drawable id apart from any other
   * int passed in its place.
   */
  public static final int fragmentation_help = 0x7f0800d7;

  public static final int fragmentation_ic_expandable = 0x7f0800d8;

  public static final int fragmentation_ic_right = 0x7f0800d9;

  public static final int fragmentation_ic_stack = 0x7f0800da;

  public static final int ic_mtrl_checked_circle = 0x7f080115;

  public static final int ic_mtrl_chip_checked_black = 0x7f080116;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080117;

  public static final int ic_mtrl_chip_close_circle = 0x7f080118;

  public static final int mtrl_dialog_background = 0x7f080289;

  public static final int mtrl_dropdown_arrow = 0x7f08028a;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08028b;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08028c;

  public static final int mtrl_ic_cancel = 0x7f08028d;

  public static final int mtrl_ic_error = 0x7f08028e;

  public static final int mtrl_popupmenu_background = 0x7f080290;

  public static final int mtrl_popupmenu_background_dark = 0x7f080291;

  public static final int mtrl_tabs_default_indicator = 0x7f080292;

  public static final int navigation_empty_icon = 0x7f080293;

  public static final int notification_action_background = 0x7f080294;

  public static final int notification_bg = 0x7f080295;

  public static final int notification_bg_low = 0x7f080296;

  public static final int notification_bg_low_normal = 0x7f080297;

  public static final int notification_bg_low_pressed = 0x7f080298;

  public static final int notification_bg_normal = 0x7f080299;

  public static final int notification_bg_normal_pressed = 0x7f08029a;

  public static final int notification_icon_background = 0x7f08029b;

  public static final int notification_template_icon_bg = 0x7f08029c;

  public static final int notification_template_icon_low_bg = 0x7f08029d;

  public static final int notification_tile_bg = 0x7f08029e;

  public static final int notify_panel_notification_icon_bg = 0x7f08029f;

  /**
   * In decimal, 0x7f0802aa is 2131231402: 0x7f080000 is 2131230720, and 0x2aa adds 682. The
   * decimal form is what a log or debugger shows for this id.
   */
  public static final int selector_button_kitkat = 0x7f0802aa;

  public static final int selector_button_lollipop = 0x7f0802ab;

  public static final int selector_button_standard = 0x7f0802ac;

  public static final int shadow_bottom = 0x7f0802ad;

  public static final int shadow_left = 0x7f0802ae;

  public static final int shadow_right = 0x7f0802af;

  public static final int spiner_view_bottom_corner_selector = 0x7f0802bb;

  public static final int spiner_view_selector = 0x7f0802bc;

  public static final int spiner_view_top_coner_selector = 0x7f0802bd;

  public static final int spinner_form_bottom_content_corner = 0x7f0802be;

  public static final int test_custom_background = 0x7f0802c2;

  public static final int tooltip_frame_dark = 0x7f0802c3;

  public static final int tooltip_frame_light = 0x7f0802c4;

  /**
   * Declared final with no initializer, so Java requires it to be definitely assigned exactly once
   * in a static initializer. Its value, 0x7f08013b, falls between ic_mtrl_chip_close_circle
   * (0x7f080118) and mtrl_dialog_background (0x7f080289), the same place its name takes
   * alphabetically.
   */
  public static final int icon;

  // Assigned at class initialization, so it is not a compile-time constant.
  static {
    // Because this runs during class initialization, the first read of icon from another class
    // triggers that initialization, while reads of the constant fields are replaced by their
    // values at compile time and do not. It also means icon cannot be used as a switch case label
    // or as an annotation element value.
    icon = 0x7f08013b;
  }

  /**
   * Private and empty, so no code outside the class can create an instance. Together with the
   * final modifier, this leaves the static fields as the only use of the class.
   */
  private R$drawable() {}
}
