/*
 * Holds 750 int constants, one per named color resource, each an Android resource identifier to be
 * resolved through the platform's resources rather than a color value itself. The values form one
 * run from 0x7f060000 to 0x7f0602ed, one apart in declaration order. That order follows the
 * character codes of the names: digits sort before uppercase letters, uppercase before the
 * underscore, and the underscore before lowercase. Each field is a static final int set from a
 * literal, so Java treats it as a compile-time constant and copies the number into any class that
 * reads it. A class compiled against these values keeps those numbers until it is itself
 * recompiled. There are no methods and no mutable state; the class is only a namespace.
 */
package com.selravia.business_manager;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated, and its fields are reached through the class name: R$color.white yields
 * 0x7f0602eb. Because every field is a constant variable, a switch statement can use these names
 * as case labels. A reader of a field is bound to its number at compile time, not at run time.
 */
public final class R$color {
  /**
   * BFBFBF_50 takes the lowest value, 0x7f060000, because its name starts with an uppercase
   * letter, and 'B' (0x42) sorts ahead of the lowercase 'a' (0x61) that begins the next names. The
   * field holds an identifier, not the color its name spells out. Nothing in this class states
   * what color it resolves to.
   */
  public static final int BFBFBF_50=0x7f060000;

  /**
   * The abc_ names take 0x7f060001 through 0x7f060019, 25 consecutive identifiers. Where a stem
   * has _dark and _light forms, the _dark form comes first because 'd' sorts before 'l'. This one
   * is therefore 0x7f060001 and its _light partner 0x7f060002.
   */
  public static final int abc_background_cache_hint_selector_material_dark=0x7f060001;

  public static final int abc_background_cache_hint_selector_material_light=0x7f060002;

  public static final int abc_btn_colored_borderless_text_material=0x7f060003;

  public static final int abc_btn_colored_text_material=0x7f060004;

  public static final int abc_color_highlight_material=0x7f060005;

  public static final int abc_decor_view_status_guard=0x7f060006;

  public static final int abc_decor_view_status_guard_light=0x7f060007;

  public static final int abc_hint_foreground_material_dark=0x7f060008;

  public static final int abc_hint_foreground_material_light=0x7f060009;

  public static final int abc_primary_text_disable_only_material_dark=0x7f06000a;

  public static final int abc_primary_text_disable_only_material_light=0x7f06000b;

  public static final int abc_primary_text_material_dark=0x7f06000c;

  public static final int abc_primary_text_material_light=0x7f06000d;

  /**
   * abc_search_url_text (0x7f06000e) precedes abc_search_url_text_normal (0x7f06000f) because a
   * name that is a prefix of another sorts first. The _normal, _pressed and _selected forms then
   * follow in letter order n, p, s, ending at 0x7f060011.
   */
  public static final int abc_search_url_text=0x7f06000e;

  public static final int abc_search_url_text_normal=0x7f06000f;

  public static final int abc_search_url_text_pressed=0x7f060010;

  public static final int abc_search_url_text_selected=0x7f060011;

  public static final int abc_secondary_text_material_dark=0x7f060012;

  public static final int abc_secondary_text_material_light=0x7f060013;

  public static final int abc_tint_btn_checkable=0x7f060014;

  public static final int abc_tint_default=0x7f060015;

  public static final int abc_tint_edittext=0x7f060016;

  public static final int abc_tint_seek_thumb=0x7f060017;

  public static final int abc_tint_spinner=0x7f060018;

  public static final int abc_tint_switch_track=0x7f060019;

  /**
   * The value 0x7f06001a comes right after the last abc_ entry: "abc" and "abi" first differ at
   * the third character, where 'c' sorts before 'i'.
   */
  public static final int ability_result_text_color=0x7f06001a;

  public static final int accent=0x7f06001b;

  public static final int accent_material_dark=0x7f06001c;

  public static final int accent_material_light=0x7f06001d;

  public static final int androidx_core_ripple_material_light=0x7f06001e;

  public static final int androidx_core_secondary_text_default_material_light=0x7f06001f;

  public static final int background_floating_material_dark=0x7f060020;

  public static final int background_floating_material_light=0x7f060021;

  public static final int background_material_dark=0x7f060022;

  public static final int background_material_light=0x7f060023;

  /**
   * base_color (0x7f060024) is a separate identifier from the point_..._base_color fields at
   * 0x7f06028e to 0x7f060293. A shared name fragment does not tie their values together. Any link
   * between the colors they resolve to is not visible here.
   */
  public static final int base_color=0x7f060024;

  public static final int bezierView_blue=0x7f060025;

  public static final int bezierView_red=0x7f060026;

  public static final int bg_color_0=0x7f060027;

  public static final int bg_color_1=0x7f060028;

  /**
   * The black names run from 0x7f060029 to 0x7f06002e. black_50_252525 (0x7f06002d) sorts after
   * black_262626 (0x7f06002c) because at the seventh character '5' follows '2'. Names are compared
   * character by character, not by the numbers embedded in them.
   */
  public static final int black=0x7f060029;

  public static final int black_252525=0x7f06002a;

  public static final int black_252525_60=0x7f06002b;

  public static final int black_262626=0x7f06002c;

  public static final int black_50_252525=0x7f06002d;

  public static final int black_80_252525=0x7f06002e;

  public static final int blue=0x7f06002f;

  public static final int blue_tab_select=0x7f060030;

  public static final int blue_tab_select_9p=0x7f060031;

  public static final int bottom_container_bg=0x7f060032;

  public static final int bright_foreground_disabled_material_dark=0x7f060033;

  public static final int bright_foreground_disabled_material_light=0x7f060034;

  public static final int bright_foreground_inverse_material_dark=0x7f060035;

  public static final int bright_foreground_inverse_material_light=0x7f060036;

  public static final int bright_foreground_material_dark=0x7f060037;

  public static final int bright_foreground_material_light=0x7f060038;

  /**
   * brown_996D54 (0x7f060039) precedes browser_actions_bg_grey (0x7f06003a) because "brown" and
   * "brows" differ at the fifth character, and 'n' sorts before 's'. The hex-looking suffix only
   * affects where the name falls in the order.
   */
  public static final int brown_996D54=0x7f060039;

  public static final int browser_actions_bg_grey=0x7f06003a;

  public static final int browser_actions_divider_color=0x7f06003b;

  public static final int browser_actions_text_color=0x7f06003c;

  public static final int browser_actions_title_color=0x7f06003d;

  public static final int button_material_dark=0x7f06003e;

  public static final int button_material_light=0x7f06003f;

  public static final int button_result_text_color=0x7f060040;

  public static final int cardview_dark_background=0x7f060041;

  public static final int cardview_light_background=0x7f060042;

  public static final int cardview_shadow_end_color=0x7f060043;

  public static final int cardview_shadow_start_color=0x7f060044;

  public static final int check_bt_text=0x7f060045;

  public static final int checkbox_themeable_attribute_color=0x7f060046;

  /**
   * colorAccent (0x7f060047) and the other camel-case color names come before color_00ff00
   * (0x7f06004b). Uppercase letters, codes 0x41 to 0x5A, sort before the underscore at 0x5F.
   * colorPrimaryDark (0x7f060049) precedes colorPrimaryLight (0x7f06004a) because 'D' precedes
   * 'L'.
   */
  public static final int colorAccent=0x7f060047;

  public static final int colorPrimary=0x7f060048;

  public static final int colorPrimaryDark=0x7f060049;

  public static final int colorPrimaryLight=0x7f06004a;

  public static final int color_00ff00=0x7f06004b;

  /**
   * color_202235 and its suffixed forms _10, _20, _30, _50 and _70 occupy six values, 0x7f06004c
   * to 0x7f060051. The bare name is first because it is a prefix of the other five.
   */
  public static final int color_202235=0x7f06004c;

  public static final int color_202235_10=0x7f06004d;

  public static final int color_202235_20=0x7f06004e;

  public static final int color_202235_30=0x7f06004f;

  public static final int color_202235_50=0x7f060050;

  public static final int color_202235_70=0x7f060051;

  /**
   * color_22A2E4 (0x7f060052) and color_22a2e4 (0x7f060053) are two distinct fields, because Java
   * identifiers are case-sensitive. They get adjacent but different identifiers, with uppercase
   * 'A' sorting before lowercase 'a'. Swapping one name for the other changes the identifier a
   * caller passes on.
   */
  public static final int color_22A2E4=0x7f060052;

  public static final int color_22a2e4=0x7f060053;

  /**
   * color_DDDFE2 (0x7f060054) lands after color_22a2e4 because digits, codes 0x30 to 0x39, sort
   * before uppercase letters. In the same way, color_f77a20 (0x7f060057) lands after color_F7F7F8
   * (0x7f060056) because uppercase sorts before lowercase.
   */
  public static final int color_DDDFE2=0x7f060054;

  public static final int color_E5F4FC=0x7f060055;

  public static final int color_F7F7F8=0x7f060056;

  public static final int color_f77a20=0x7f060057;

  public static final int color_ff4646=0x7f060058;

  public static final int color_ff9133=0x7f060059;

  /**
   * colorheise (0x7f06005a) comes after the color_ names, the last of which is color_ff9133 at
   * 0x7f060059. Lowercase 'h' (0x68) sorts after the underscore (0x5F), the opposite side from
   * colorAccent, whose 'A' sorts before it.
   */
  public static final int colorheise=0x7f06005a;

  public static final int common_pressed=0x7f06005b;

  public static final int cover_gray=0x7f06005c;

  public static final int create_task_text_selector=0x7f06005d;

  /**
   * The design_ names span 38 identifiers, 0x7f06005e to 0x7f060083. The design_dark_default_
   * entries (0x7f060060 to 0x7f06006c) precede the design_default_ entries (0x7f06006d to
   * 0x7f060079) because 'a' sorts before 'e' at the eighth character.
   */
  public static final int design_bottom_navigation_shadow_color=0x7f06005e;

  public static final int design_box_stroke_color=0x7f06005f;

  public static final int design_dark_default_color_background=0x7f060060;

  public static final int design_dark_default_color_error=0x7f060061;

  public static final int design_dark_default_color_on_background=0x7f060062;

  public static final int design_dark_default_color_on_error=0x7f060063;

  public static final int design_dark_default_color_on_primary=0x7f060064;

  public static final int design_dark_default_color_on_secondary=0x7f060065;

  public static final int design_dark_default_color_on_surface=0x7f060066;

  public static final int design_dark_default_color_primary=0x7f060067;

  public static final int design_dark_default_color_primary_dark=0x7f060068;

  public static final int design_dark_default_color_primary_variant=0x7f060069;

  public static final int design_dark_default_color_secondary=0x7f06006a;

  public static final int design_dark_default_color_secondary_variant=0x7f06006b;

  public static final int design_dark_default_color_surface=0x7f06006c;

  public static final int design_default_color_background=0x7f06006d;

  public static final int design_default_color_error=0x7f06006e;

  public static final int design_default_color_on_background=0x7f06006f;

  public static final int design_default_color_on_error=0x7f060070;

  public static final int design_default_color_on_primary=0x7f060071;

  public static final int design_default_color_on_secondary=0x7f060072;

  public static final int design_default_color_on_surface=0x7f060073;

  public static final int design_default_color_primary=0x7f060074;

  public static final int design_default_color_primary_dark=0x7f060075;

  public static final int design_default_color_primary_variant=0x7f060076;

  public static final int design_default_color_secondary=0x7f060077;

  public static final int design_default_color_secondary_variant=0x7f060078;

  public static final int design_default_color_surface=0x7f060079;

  public static final int design_error=0x7f06007a;

  public static final int design_fab_shadow_end_color=0x7f06007b;

  public static final int design_fab_shadow_mid_color=0x7f06007c;

  public static final int design_fab_shadow_start_color=0x7f06007d;

  public static final int design_fab_stroke_end_inner_color=0x7f06007e;

  public static final int design_fab_stroke_end_outer_color=0x7f06007f;

  public static final int design_fab_stroke_top_inner_color=0x7f060080;

  public static final int design_fab_stroke_top_outer_color=0x7f060081;

  public static final int design_icon_tint=0x7f060082;

  public static final int design_snackbar_background_color=0x7f060083;

  /**
   * The dialog_ names take seven values, 0x7f060084 to 0x7f06008a. The dialog_bg_, dialog_font_
   * and dialog_title_ groups follow one another in letter order b, f, t.
   */
  public static final int dialog_bg_color=0x7f060084;

  public static final int dialog_bg_color_white=0x7f060085;

  public static final int dialog_font_b_color=0x7f060086;

  public static final int dialog_font_color=0x7f060087;

  public static final int dialog_title_bg_color=0x7f060088;

  public static final int dialog_title_font_b_color=0x7f060089;

  public static final int dialog_title_font_color=0x7f06008a;

  public static final int dim_foreground_disabled_material_dark=0x7f06008b;

  public static final int dim_foreground_disabled_material_light=0x7f06008c;

  public static final int dim_foreground_material_dark=0x7f06008d;

  public static final int dim_foreground_material_light=0x7f06008e;

  public static final int divier_color=0x7f06008f;

  /**
   * end_1 through end_4 (0x7f060090 to 0x7f060093) are far from start_1 through start_4
   * (0x7f0602ad to 0x7f0602b0). The offset of 0x21d between them comes only from alphabetical
   * position. Arithmetic that derives one family's identifiers from the other's rests on how the
   * names happen to sort, not on any relation stated here.
   */
  public static final int end_1=0x7f060090;

  public static final int end_2=0x7f060091;

  public static final int end_3=0x7f060092;

  public static final int end_4=0x7f060093;

  public static final int error_color_material_dark=0x7f060094;

  public static final int error_color_material_light=0x7f060095;

  /**
   * The exo_ names take eight consecutive values, 0x7f060096 to 0x7f06009d, between
   * error_color_material_light and font_color_subtitle.
   */
  public static final int exo_black_opacity_60=0x7f060096;

  public static final int exo_black_opacity_70=0x7f060097;

  public static final int exo_bottom_bar_background=0x7f060098;

  public static final int exo_edit_mode_background_color=0x7f060099;

  public static final int exo_error_message_background_color=0x7f06009a;

  public static final int exo_styled_error_message_background=0x7f06009b;

  public static final int exo_white=0x7f06009c;

  public static final int exo_white_opacity_70=0x7f06009d;

  public static final int font_color_subtitle=0x7f06009e;

  public static final int font_color_text=0x7f06009f;

  public static final int font_color_title=0x7f0600a0;

  public static final int foreground_material_dark=0x7f0600a1;

  public static final int foreground_material_light=0x7f0600a2;

  /**
   * gray_ddddddd holds 0x7f0600a3. Its suffix plays no part beyond placing the name between
   * foreground_material_light (0x7f0600a2) and green (0x7f0600a4) in the order.
   */
  public static final int gray_ddddddd=0x7f0600a3;

  public static final int green=0x7f0600a4;

  public static final int green_0aa70b=0x7f0600a5;

  public static final int highlighted_text_material_dark=0x7f0600a6;

  public static final int highlighted_text_material_light=0x7f0600a7;

  /**
   * The image_color_ names take nine identifiers, 0x7f0600a8 to 0x7f0600b0, ordered by suffix
   * letter from accent to yellow.
   */
  public static final int image_color_accent=0x7f0600a8;

  public static final int image_color_black=0x7f0600a9;

  public static final int image_color_blue=0x7f0600aa;

  public static final int image_color_cyan=0x7f0600ab;

  public static final int image_color_primary=0x7f0600ac;

  public static final int image_color_red=0x7f0600ad;

  public static final int image_color_text=0x7f0600ae;

  public static final int image_color_white=0x7f0600af;

  public static final int image_color_yellow=0x7f0600b0;

  /**
   * The ksw_md_ names occupy 0x7f0600b1 to 0x7f0600b8. ksw_md_solid_checked_disable (0x7f0600b5)
   * directly follows ksw_md_solid_checked (0x7f0600b4) because the shorter name is a prefix of the
   * longer one.
   */
  public static final int ksw_md_back_color=0x7f0600b1;

  public static final int ksw_md_ripple_checked=0x7f0600b2;

  public static final int ksw_md_ripple_normal=0x7f0600b3;

  public static final int ksw_md_solid_checked=0x7f0600b4;

  public static final int ksw_md_solid_checked_disable=0x7f0600b5;

  public static final int ksw_md_solid_disable=0x7f0600b6;

  public static final int ksw_md_solid_normal=0x7f0600b7;

  public static final int ksw_md_solid_shadow=0x7f0600b8;

  /**
   * The lb_ names form a run of 53 identifiers, 0x7f0600b9 to 0x7f0600ed, two more than the mtrl_
   * run and second in size only to the md_ run.
   */
  public static final int lb_action_text_color=0x7f0600b9;

  public static final int lb_background_protection=0x7f0600ba;

  public static final int lb_basic_card_bg_color=0x7f0600bb;

  public static final int lb_basic_card_content_text_color=0x7f0600bc;

  public static final int lb_basic_card_info_bg_color=0x7f0600bd;

  public static final int lb_basic_card_title_text_color=0x7f0600be;

  public static final int lb_browse_header_color=0x7f0600bf;

  public static final int lb_browse_header_description_color=0x7f0600c0;

  public static final int lb_browse_title_color=0x7f0600c1;

  public static final int lb_control_button_color=0x7f0600c2;

  public static final int lb_control_button_text=0x7f0600c3;

  public static final int lb_default_brand_color=0x7f0600c4;

  public static final int lb_default_brand_color_dark=0x7f0600c5;

  public static final int lb_default_search_color=0x7f0600c6;

  public static final int lb_default_search_icon_color=0x7f0600c7;

  public static final int lb_details_description_body_color=0x7f0600c8;

  public static final int lb_details_description_color=0x7f0600c9;

  public static final int lb_details_overview_bg_color=0x7f0600ca;

  public static final int lb_error_background_color_opaque=0x7f0600cb;

  public static final int lb_error_background_color_translucent=0x7f0600cc;

  public static final int lb_error_message=0x7f0600cd;

  public static final int lb_grey=0x7f0600ce;

  public static final int lb_guidedactions_background=0x7f0600cf;

  public static final int lb_guidedactions_background_dark=0x7f0600d0;

  public static final int lb_guidedactions_item_unselected_text_color=0x7f0600d1;

  public static final int lb_list_item_unselected_text_color=0x7f0600d2;

  public static final int lb_media_background_color=0x7f0600d3;

  public static final int lb_page_indicator_arrow_background=0x7f0600d4;

  public static final int lb_page_indicator_arrow_shadow=0x7f0600d5;

  public static final int lb_page_indicator_dot=0x7f0600d6;

  public static final int lb_playback_background_progress_color=0x7f0600d7;

  public static final int lb_playback_controls_background_dark=0x7f0600d8;

  public static final int lb_playback_controls_background_light=0x7f0600d9;

  public static final int lb_playback_controls_time_text_color=0x7f0600da;

  public static final int lb_playback_icon_highlight_no_theme=0x7f0600db;

  public static final int lb_playback_media_row_highlight_color=0x7f0600dc;

  public static final int lb_playback_media_row_separator_highlight_color=0x7f0600dd;

  public static final int lb_playback_now_playing_bar_color=0x7f0600de;

  public static final int lb_playback_progress_color_no_theme=0x7f0600df;

  public static final int lb_playback_progress_secondary_color_no_theme=0x7f0600e0;

  public static final int lb_playback_secondary_progress_color=0x7f0600e1;

  public static final int lb_preference_item_category_text_color=0x7f0600e2;

  public static final int lb_search_bar_hint=0x7f0600e3;

  public static final int lb_search_bar_hint_speech_mode=0x7f0600e4;

  public static final int lb_search_bar_text=0x7f0600e5;

  public static final int lb_search_bar_text_speech_mode=0x7f0600e6;

  public static final int lb_search_plate_hint_text_color=0x7f0600e7;

  /**
   * The three lb_speech_orb_not_recording entries (0x7f0600e8 to 0x7f0600ea) come before
   * lb_speech_orb_recording (0x7f0600eb) because 'n' sorts before 'r'.
   */
  public static final int lb_speech_orb_not_recording=0x7f0600e8;

  public static final int lb_speech_orb_not_recording_icon=0x7f0600e9;

  public static final int lb_speech_orb_not_recording_pulsed=0x7f0600ea;

  public static final int lb_speech_orb_recording=0x7f0600eb;

  public static final int lb_tv_white=0x7f0600ec;

  public static final int lb_view_dim_mask_color=0x7f0600ed;

  /**
   * light_gray (0x7f0600ee) directly follows the lb_ run because "lb" and "li" differ at the
   * second character, with 'b' before 'i'.
   */
  public static final int light_gray=0x7f0600ee;

  public static final int line=0x7f0600ef;

  public static final int line_color=0x7f0600f0;

  /**
   * The material_ names run from 0x7f0600f1 to 0x7f06010c, and the materialize_ names follow at
   * 0x7f06010d to 0x7f060110. "material_" sorts before "materialize" because '_' (0x5F) precedes
   * 'i' (0x69).
   */
  public static final int material_blue_grey_800=0x7f0600f1;

  public static final int material_blue_grey_900=0x7f0600f2;

  public static final int material_blue_grey_950=0x7f0600f3;

  public static final int material_deep_teal_200=0x7f0600f4;

  public static final int material_deep_teal_500=0x7f0600f5;

  public static final int material_grey_100=0x7f0600f6;

  public static final int material_grey_300=0x7f0600f7;

  /**
   * material_grey_50 (0x7f0600f8) sits between material_grey_300 (0x7f0600f7) and
   * material_grey_600 (0x7f0600f9). "5" follows "3" and precedes "6" as a character, so shade
   * numbers do not appear in numeric order.
   */
  public static final int material_grey_50=0x7f0600f8;

  public static final int material_grey_600=0x7f0600f9;

  public static final int material_grey_800=0x7f0600fa;

  public static final int material_grey_850=0x7f0600fb;

  public static final int material_grey_900=0x7f0600fc;

  public static final int material_on_background_disabled=0x7f0600fd;

  public static final int material_on_background_emphasis_high_type=0x7f0600fe;

  public static final int material_on_background_emphasis_medium=0x7f0600ff;

  public static final int material_on_primary_disabled=0x7f060100;

  public static final int material_on_primary_emphasis_high_type=0x7f060101;

  public static final int material_on_primary_emphasis_medium=0x7f060102;

  public static final int material_on_surface_disabled=0x7f060103;

  public static final int material_on_surface_emphasis_high_type=0x7f060104;

  public static final int material_on_surface_emphasis_medium=0x7f060105;

  public static final int material_on_surface_stroke=0x7f060106;

  public static final int material_slider_active_tick_marks_color=0x7f060107;

  public static final int material_slider_active_track_color=0x7f060108;

  public static final int material_slider_halo_color=0x7f060109;

  public static final int material_slider_inactive_tick_marks_color=0x7f06010a;

  public static final int material_slider_inactive_track_color=0x7f06010b;

  public static final int material_slider_thumb_color=0x7f06010c;

  public static final int materialize_accent=0x7f06010d;

  public static final int materialize_primary=0x7f06010e;

  public static final int materialize_primary_dark=0x7f06010f;

  public static final int materialize_primary_light=0x7f060110;

  /**
   * The md_ names form the largest run, 277 identifiers from 0x7f060111 to 0x7f060225. Within a
   * hue the order is 100, 200, 300, 400, 50, 500 and upward. md_amber_50 is 0x7f060115, one past
   * md_amber_400 and one before md_amber_500. The A-suffixed entries come after the 900 entry
   * because uppercase 'A' sorts after digits.
   */
  public static final int md_amber_100=0x7f060111;

  public static final int md_amber_200=0x7f060112;

  public static final int md_amber_300=0x7f060113;

  public static final int md_amber_400=0x7f060114;

  public static final int md_amber_50=0x7f060115;

  public static final int md_amber_500=0x7f060116;

  public static final int md_amber_600=0x7f060117;

  public static final int md_amber_700=0x7f060118;

  public static final int md_amber_800=0x7f060119;

  public static final int md_amber_900=0x7f06011a;

  public static final int md_amber_A100=0x7f06011b;

  public static final int md_amber_A200=0x7f06011c;

  public static final int md_amber_A400=0x7f06011d;

  public static final int md_amber_A700=0x7f06011e;

  /**
   * md_black_1000 (0x7f06011f) sits between the amber and blue runs by letter order. The
   * md_blue_grey_ entries (from 0x7f06012e) follow md_blue_A700 (0x7f06012d) because uppercase 'A'
   * sorts before lowercase 'g'.
   */
  public static final int md_black_1000=0x7f06011f;

  public static final int md_blue_100=0x7f060120;

  public static final int md_blue_200=0x7f060121;

  public static final int md_blue_300=0x7f060122;

  public static final int md_blue_400=0x7f060123;

  public static final int md_blue_50=0x7f060124;

  public static final int md_blue_500=0x7f060125;

  public static final int md_blue_600=0x7f060126;

  public static final int md_blue_700=0x7f060127;

  public static final int md_blue_800=0x7f060128;

  public static final int md_blue_900=0x7f060129;

  public static final int md_blue_A100=0x7f06012a;

  public static final int md_blue_A200=0x7f06012b;

  public static final int md_blue_A400=0x7f06012c;

  public static final int md_blue_A700=0x7f06012d;

  /**
   * The md_blue_grey_ run has ten entries, 0x7f06012e to 0x7f060137, and no A-suffixed entries.
   * The md_brown_ run that follows (0x7f060138 to 0x7f060141) has the same shape.
   */
  public static final int md_blue_grey_100=0x7f06012e;

  public static final int md_blue_grey_200=0x7f06012f;

  public static final int md_blue_grey_300=0x7f060130;

  public static final int md_blue_grey_400=0x7f060131;

  public static final int md_blue_grey_50=0x7f060132;

  public static final int md_blue_grey_500=0x7f060133;

  public static final int md_blue_grey_600=0x7f060134;

  public static final int md_blue_grey_700=0x7f060135;

  public static final int md_blue_grey_800=0x7f060136;

  public static final int md_blue_grey_900=0x7f060137;

  public static final int md_brown_100=0x7f060138;

  public static final int md_brown_200=0x7f060139;

  public static final int md_brown_300=0x7f06013a;

  public static final int md_brown_400=0x7f06013b;

  public static final int md_brown_50=0x7f06013c;

  public static final int md_brown_500=0x7f06013d;

  public static final int md_brown_600=0x7f06013e;

  public static final int md_brown_700=0x7f06013f;

  public static final int md_brown_800=0x7f060140;

  public static final int md_brown_900=0x7f060141;

  public static final int md_cyan_100=0x7f060142;

  public static final int md_cyan_200=0x7f060143;

  public static final int md_cyan_300=0x7f060144;

  public static final int md_cyan_400=0x7f060145;

  public static final int md_cyan_50=0x7f060146;

  public static final int md_cyan_500=0x7f060147;

  public static final int md_cyan_600=0x7f060148;

  public static final int md_cyan_700=0x7f060149;

  public static final int md_cyan_800=0x7f06014a;

  public static final int md_cyan_900=0x7f06014b;

  public static final int md_cyan_A100=0x7f06014c;

  public static final int md_cyan_A200=0x7f06014d;

  public static final int md_cyan_A400=0x7f06014e;

  public static final int md_cyan_A700=0x7f06014f;

  /**
   * The md_dark_ names (0x7f060150 to 0x7f060159) fall between md_cyan_ and md_deep_orange_
   * because "da" sorts before "de". Name order interleaves them with the hue runs rather than
   * placing them next to the md_light_ names.
   */
  public static final int md_dark_appbar=0x7f060150;

  public static final int md_dark_background=0x7f060151;

  public static final int md_dark_cards=0x7f060152;

  public static final int md_dark_dialogs=0x7f060153;

  public static final int md_dark_disabled=0x7f060154;

  public static final int md_dark_dividers=0x7f060155;

  public static final int md_dark_primary_icon=0x7f060156;

  public static final int md_dark_primary_text=0x7f060157;

  public static final int md_dark_secondary=0x7f060158;

  public static final int md_dark_statusbar=0x7f060159;

  public static final int md_deep_orange_100=0x7f06015a;

  public static final int md_deep_orange_200=0x7f06015b;

  public static final int md_deep_orange_300=0x7f06015c;

  public static final int md_deep_orange_400=0x7f06015d;

  public static final int md_deep_orange_50=0x7f06015e;

  public static final int md_deep_orange_500=0x7f06015f;

  public static final int md_deep_orange_600=0x7f060160;

  public static final int md_deep_orange_700=0x7f060161;

  public static final int md_deep_orange_800=0x7f060162;

  public static final int md_deep_orange_900=0x7f060163;

  public static final int md_deep_orange_A100=0x7f060164;

  public static final int md_deep_orange_A200=0x7f060165;

  public static final int md_deep_orange_A400=0x7f060166;

  public static final int md_deep_orange_A700=0x7f060167;

  public static final int md_deep_purple_100=0x7f060168;

  public static final int md_deep_purple_200=0x7f060169;

  public static final int md_deep_purple_300=0x7f06016a;

  public static final int md_deep_purple_400=0x7f06016b;

  public static final int md_deep_purple_50=0x7f06016c;

  public static final int md_deep_purple_500=0x7f06016d;

  public static final int md_deep_purple_600=0x7f06016e;

  public static final int md_deep_purple_700=0x7f06016f;

  public static final int md_deep_purple_800=0x7f060170;

  public static final int md_deep_purple_900=0x7f060171;

  public static final int md_deep_purple_A100=0x7f060172;

  public static final int md_deep_purple_A200=0x7f060173;

  public static final int md_deep_purple_A400=0x7f060174;

  public static final int md_deep_purple_A700=0x7f060175;

  public static final int md_green_100=0x7f060176;

  public static final int md_green_200=0x7f060177;

  public static final int md_green_300=0x7f060178;

  public static final int md_green_400=0x7f060179;

  public static final int md_green_50=0x7f06017a;

  public static final int md_green_500=0x7f06017b;

  public static final int md_green_600=0x7f06017c;

  public static final int md_green_700=0x7f06017d;

  public static final int md_green_800=0x7f06017e;

  public static final int md_green_900=0x7f06017f;

  public static final int md_green_A100=0x7f060180;

  public static final int md_green_A200=0x7f060181;

  public static final int md_green_A400=0x7f060182;

  public static final int md_green_A700=0x7f060183;

  public static final int md_grey_100=0x7f060184;

  public static final int md_grey_200=0x7f060185;

  public static final int md_grey_300=0x7f060186;

  public static final int md_grey_400=0x7f060187;

  public static final int md_grey_50=0x7f060188;

  public static final int md_grey_500=0x7f060189;

  public static final int md_grey_600=0x7f06018a;

  public static final int md_grey_700=0x7f06018b;

  public static final int md_grey_800=0x7f06018c;

  /**
   * md_grey_850 (0x7f06018d) gives the md_grey_ run eleven numbered shades and no A-suffixed
   * entries. Its one extra entry is why that run ends at 0x7f06018e rather than one value earlier.
   */
  public static final int md_grey_850=0x7f06018d;

  public static final int md_grey_900=0x7f06018e;

  public static final int md_indigo_100=0x7f06018f;

  public static final int md_indigo_200=0x7f060190;

  public static final int md_indigo_300=0x7f060191;

  public static final int md_indigo_400=0x7f060192;

  public static final int md_indigo_50=0x7f060193;

  public static final int md_indigo_500=0x7f060194;

  public static final int md_indigo_600=0x7f060195;

  public static final int md_indigo_700=0x7f060196;

  public static final int md_indigo_800=0x7f060197;

  public static final int md_indigo_900=0x7f060198;

  public static final int md_indigo_A100=0x7f060199;

  public static final int md_indigo_A200=0x7f06019a;

  public static final int md_indigo_A400=0x7f06019b;

  public static final int md_indigo_A700=0x7f06019c;

  /**
   * md_light_appbar and md_light_background (0x7f06019d and 0x7f06019e) precede the md_light_blue_
   * entries, and md_light_cards (0x7f0601ad) follows md_light_blue_A700. Character comparison puts
   * "ap" before "ba" before "bl", and "bl" before "ca".
   */
  public static final int md_light_appbar=0x7f06019d;

  public static final int md_light_background=0x7f06019e;

  public static final int md_light_blue_100=0x7f06019f;

  public static final int md_light_blue_200=0x7f0601a0;

  public static final int md_light_blue_300=0x7f0601a1;

  public static final int md_light_blue_400=0x7f0601a2;

  public static final int md_light_blue_50=0x7f0601a3;

  public static final int md_light_blue_500=0x7f0601a4;

  public static final int md_light_blue_600=0x7f0601a5;

  public static final int md_light_blue_700=0x7f0601a6;

  public static final int md_light_blue_800=0x7f0601a7;

  public static final int md_light_blue_900=0x7f0601a8;

  public static final int md_light_blue_A100=0x7f0601a9;

  public static final int md_light_blue_A200=0x7f0601aa;

  public static final int md_light_blue_A400=0x7f0601ab;

  public static final int md_light_blue_A700=0x7f0601ac;

  public static final int md_light_cards=0x7f0601ad;

  public static final int md_light_dialogs=0x7f0601ae;

  public static final int md_light_disabled=0x7f0601af;

  public static final int md_light_dividers=0x7f0601b0;

  public static final int md_light_green_100=0x7f0601b1;

  public static final int md_light_green_200=0x7f0601b2;

  public static final int md_light_green_300=0x7f0601b3;

  public static final int md_light_green_400=0x7f0601b4;

  public static final int md_light_green_50=0x7f0601b5;

  public static final int md_light_green_500=0x7f0601b6;

  public static final int md_light_green_600=0x7f0601b7;

  public static final int md_light_green_700=0x7f0601b8;

  public static final int md_light_green_800=0x7f0601b9;

  public static final int md_light_green_900=0x7f0601ba;

  public static final int md_light_green_A100=0x7f0601bb;

  public static final int md_light_green_A200=0x7f0601bc;

  public static final int md_light_green_A400=0x7f0601bd;

  public static final int md_light_green_A700=0x7f0601be;

  /**
   * md_light_primary_icon through md_light_statusbar (0x7f0601bf to 0x7f0601c2) come after the
   * md_light_green_ run, since 'g' sorts before 'p' and 's'. The md_lime_ run follows because
   * "lig" sorts before "lim".
   */
  public static final int md_light_primary_icon=0x7f0601bf;

  public static final int md_light_primary_text=0x7f0601c0;

  public static final int md_light_secondary=0x7f0601c1;

  public static final int md_light_statusbar=0x7f0601c2;

  public static final int md_lime_100=0x7f0601c3;

  public static final int md_lime_200=0x7f0601c4;

  public static final int md_lime_300=0x7f0601c5;

  public static final int md_lime_400=0x7f0601c6;

  public static final int md_lime_50=0x7f0601c7;

  public static final int md_lime_500=0x7f0601c8;

  public static final int md_lime_600=0x7f0601c9;

  public static final int md_lime_700=0x7f0601ca;

  public static final int md_lime_800=0x7f0601cb;

  public static final int md_lime_900=0x7f0601cc;

  public static final int md_lime_A100=0x7f0601cd;

  public static final int md_lime_A200=0x7f0601ce;

  public static final int md_lime_A400=0x7f0601cf;

  public static final int md_lime_A700=0x7f0601d0;

  public static final int md_orange_100=0x7f0601d1;

  public static final int md_orange_200=0x7f0601d2;

  public static final int md_orange_300=0x7f0601d3;

  public static final int md_orange_400=0x7f0601d4;

  public static final int md_orange_50=0x7f0601d5;

  public static final int md_orange_500=0x7f0601d6;

  public static final int md_orange_600=0x7f0601d7;

  public static final int md_orange_700=0x7f0601d8;

  public static final int md_orange_800=0x7f0601d9;

  public static final int md_orange_900=0x7f0601da;

  public static final int md_orange_A100=0x7f0601db;

  public static final int md_orange_A200=0x7f0601dc;

  public static final int md_orange_A400=0x7f0601dd;

  public static final int md_orange_A700=0x7f0601de;

  public static final int md_pink_100=0x7f0601df;

  public static final int md_pink_200=0x7f0601e0;

  public static final int md_pink_300=0x7f0601e1;

  public static final int md_pink_400=0x7f0601e2;

  public static final int md_pink_50=0x7f0601e3;

  public static final int md_pink_500=0x7f0601e4;

  public static final int md_pink_600=0x7f0601e5;

  public static final int md_pink_700=0x7f0601e6;

  public static final int md_pink_800=0x7f0601e7;

  public static final int md_pink_900=0x7f0601e8;

  public static final int md_pink_A100=0x7f0601e9;

  public static final int md_pink_A200=0x7f0601ea;

  public static final int md_pink_A400=0x7f0601eb;

  public static final int md_pink_A700=0x7f0601ec;

  public static final int md_purple_100=0x7f0601ed;

  public static final int md_purple_200=0x7f0601ee;

  public static final int md_purple_300=0x7f0601ef;

  public static final int md_purple_400=0x7f0601f0;

  public static final int md_purple_50=0x7f0601f1;

  public static final int md_purple_500=0x7f0601f2;

  public static final int md_purple_600=0x7f0601f3;

  public static final int md_purple_700=0x7f0601f4;

  public static final int md_purple_800=0x7f0601f5;

  public static final int md_purple_900=0x7f0601f6;

  public static final int md_purple_A100=0x7f0601f7;

  public static final int md_purple_A200=0x7f0601f8;

  public static final int md_purple_A400=0x7f0601f9;

  public static final int md_purple_A700=0x7f0601fa;

  public static final int md_red_100=0x7f0601fb;

  public static final int md_red_200=0x7f0601fc;

  public static final int md_red_300=0x7f0601fd;

  public static final int md_red_400=0x7f0601fe;

  public static final int md_red_50=0x7f0601ff;

  public static final int md_red_500=0x7f060200;

  public static final int md_red_600=0x7f060201;

  public static final int md_red_700=0x7f060202;

  public static final int md_red_800=0x7f060203;

  public static final int md_red_900=0x7f060204;

  public static final int md_red_A100=0x7f060205;

  public static final int md_red_A200=0x7f060206;

  public static final int md_red_A400=0x7f060207;

  public static final int md_red_A700=0x7f060208;

  public static final int md_teal_100=0x7f060209;

  public static final int md_teal_200=0x7f06020a;

  public static final int md_teal_300=0x7f06020b;

  public static final int md_teal_400=0x7f06020c;

  public static final int md_teal_50=0x7f06020d;

  public static final int md_teal_500=0x7f06020e;

  public static final int md_teal_600=0x7f06020f;

  public static final int md_teal_700=0x7f060210;

  public static final int md_teal_800=0x7f060211;

  public static final int md_teal_900=0x7f060212;

  public static final int md_teal_A100=0x7f060213;

  public static final int md_teal_A200=0x7f060214;

  public static final int md_teal_A400=0x7f060215;

  public static final int md_teal_A700=0x7f060216;

  /**
   * md_white_1000 (0x7f060217) sits between the teal and yellow runs. md_yellow_A700 at 0x7f060225
   * closes the md_ run.
   */
  public static final int md_white_1000=0x7f060217;

  public static final int md_yellow_100=0x7f060218;

  public static final int md_yellow_200=0x7f060219;

  public static final int md_yellow_300=0x7f06021a;

  public static final int md_yellow_400=0x7f06021b;

  public static final int md_yellow_50=0x7f06021c;

  public static final int md_yellow_500=0x7f06021d;

  public static final int md_yellow_600=0x7f06021e;

  public static final int md_yellow_700=0x7f06021f;

  public static final int md_yellow_800=0x7f060220;

  public static final int md_yellow_900=0x7f060221;

  public static final int md_yellow_A100=0x7f060222;

  public static final int md_yellow_A200=0x7f060223;

  public static final int md_yellow_A400=0x7f060224;

  public static final int md_yellow_A700=0x7f060225;

  /**
   * msal_loading (0x7f060226) sits alone between the md_ and mtrl_ runs; "md", "ms" and "mt" are
   * told apart at the second character.
   */
  public static final int msal_loading=0x7f060226;

  /**
   * The mtrl_ names take 51 identifiers, 0x7f060227 to 0x7f060259. Entries with "colored" sort
   * before the matching uncolored forms where the next character is 'i' or 'r', because 'c' comes
   * first.
   */
  public static final int mtrl_bottom_nav_colored_item_tint=0x7f060227;

  public static final int mtrl_bottom_nav_colored_ripple_color=0x7f060228;

  public static final int mtrl_bottom_nav_item_tint=0x7f060229;

  public static final int mtrl_bottom_nav_ripple_color=0x7f06022a;

  public static final int mtrl_btn_bg_color_selector=0x7f06022b;

  public static final int mtrl_btn_ripple_color=0x7f06022c;

  public static final int mtrl_btn_stroke_color_selector=0x7f06022d;

  public static final int mtrl_btn_text_btn_bg_color_selector=0x7f06022e;

  public static final int mtrl_btn_text_btn_ripple_color=0x7f06022f;

  public static final int mtrl_btn_text_color_disabled=0x7f060230;

  public static final int mtrl_btn_text_color_selector=0x7f060231;

  public static final int mtrl_btn_transparent_bg_color=0x7f060232;

  public static final int mtrl_calendar_item_stroke_color=0x7f060233;

  public static final int mtrl_calendar_selected_range=0x7f060234;

  public static final int mtrl_card_view_foreground=0x7f060235;

  public static final int mtrl_card_view_ripple=0x7f060236;

  public static final int mtrl_chip_background_color=0x7f060237;

  public static final int mtrl_chip_close_icon_tint=0x7f060238;

  public static final int mtrl_chip_ripple_color=0x7f060239;

  public static final int mtrl_chip_surface_color=0x7f06023a;

  public static final int mtrl_chip_text_color=0x7f06023b;

  public static final int mtrl_choice_chip_background_color=0x7f06023c;

  public static final int mtrl_choice_chip_ripple_color=0x7f06023d;

  public static final int mtrl_choice_chip_text_color=0x7f06023e;

  public static final int mtrl_error=0x7f06023f;

  public static final int mtrl_fab_bg_color_selector=0x7f060240;

  public static final int mtrl_fab_icon_text_color_selector=0x7f060241;

  public static final int mtrl_fab_ripple_color=0x7f060242;

  public static final int mtrl_filled_background_color=0x7f060243;

  public static final int mtrl_filled_icon_tint=0x7f060244;

  public static final int mtrl_filled_stroke_color=0x7f060245;

  public static final int mtrl_indicator_text_color=0x7f060246;

  public static final int mtrl_navigation_item_background_color=0x7f060247;

  public static final int mtrl_navigation_item_icon_tint=0x7f060248;

  public static final int mtrl_navigation_item_text_color=0x7f060249;

  public static final int mtrl_on_primary_text_btn_text_color_selector=0x7f06024a;

  public static final int mtrl_outlined_icon_tint=0x7f06024b;

  public static final int mtrl_outlined_stroke_color=0x7f06024c;

  public static final int mtrl_popupmenu_overlay_color=0x7f06024d;

  public static final int mtrl_scrim_color=0x7f06024e;

  public static final int mtrl_tabs_colored_ripple_color=0x7f06024f;

  public static final int mtrl_tabs_icon_color_selector=0x7f060250;

  public static final int mtrl_tabs_icon_color_selector_colored=0x7f060251;

  public static final int mtrl_tabs_legacy_text_color_selector=0x7f060252;

  public static final int mtrl_tabs_ripple_color=0x7f060253;

  public static final int mtrl_text_btn_text_color_selector=0x7f060254;

  public static final int mtrl_textinput_default_box_stroke_color=0x7f060255;

  public static final int mtrl_textinput_disabled_color=0x7f060256;

  public static final int mtrl_textinput_filled_box_default_background_color=0x7f060257;

  public static final int mtrl_textinput_focused_box_stroke_color=0x7f060258;

  public static final int mtrl_textinput_hovered_box_stroke_color=0x7f060259;

  /**
   * The notification_ names take three values, 0x7f06025a to 0x7f06025c, just before orange_F07A14
   * at 0x7f06025d.
   */
  public static final int notification_action_color_filter=0x7f06025a;

  public static final int notification_icon_bg_color=0x7f06025b;

  public static final int notification_material_background_media_default_color=0x7f06025c;

  public static final int orange_F07A14=0x7f06025d;

  public static final int photo_type_selector=0x7f06025e;

  /**
   * The pickerview_ names take nine identifiers, 0x7f06025f to 0x7f060267, between
   * photo_type_selector and the picture_ run.
   */
  public static final int pickerview_bgColor_default=0x7f06025f;

  public static final int pickerview_bgColor_overlay=0x7f060260;

  public static final int pickerview_bg_topbar=0x7f060261;

  public static final int pickerview_timebtn_nor=0x7f060262;

  public static final int pickerview_timebtn_pre=0x7f060263;

  public static final int pickerview_topbar_title=0x7f060264;

  public static final int pickerview_wheelview_textcolor_center=0x7f060265;

  public static final int pickerview_wheelview_textcolor_divider=0x7f060266;

  public static final int pickerview_wheelview_textcolor_out=0x7f060267;

  /**
   * The picture_ names take 38 identifiers, 0x7f060268 to 0x7f06028d, ending with
   * picture_list_text_color and picture_preview_text_color. picture_color_a83 (0x7f060272)
   * precedes picture_color_aab2bd (0x7f060273) because the digit '8' sorts before the letter 'a'.
   */
  public static final int picture_color_20=0x7f060268;

  public static final int picture_color_20c064=0x7f060269;

  public static final int picture_color_394a3e=0x7f06026a;

  public static final int picture_color_4d=0x7f06026b;

  public static final int picture_color_4e4d4e=0x7f06026c;

  public static final int picture_color_529BeA=0x7f06026d;

  public static final int picture_color_53575e=0x7f06026e;

  public static final int picture_color_70=0x7f06026f;

  public static final int picture_color_80=0x7f060270;

  public static final int picture_color_9b=0x7f060271;

  public static final int picture_color_a83=0x7f060272;

  public static final int picture_color_aab2bd=0x7f060273;

  public static final int picture_color_ba3=0x7f060274;

  public static final int picture_color_bfe85d=0x7f060275;

  public static final int picture_color_black=0x7f060276;

  public static final int picture_color_blue=0x7f060277;

  public static final int picture_color_e=0x7f060278;

  public static final int picture_color_e0ff6100=0x7f060279;

  public static final int picture_color_eb=0x7f06027a;

  public static final int picture_color_ec=0x7f06027b;

  public static final int picture_color_f0=0x7f06027c;

  public static final int picture_color_f2=0x7f06027d;

  public static final int picture_color_fa=0x7f06027e;

  public static final int picture_color_fa632d=0x7f06027f;

  public static final int picture_color_ff572e=0x7f060280;

  public static final int picture_color_ffd042=0x7f060281;

  public static final int picture_color_ffe85d=0x7f060282;

  public static final int picture_color_grey=0x7f060283;

  public static final int picture_color_grey_3e=0x7f060284;

  public static final int picture_color_half_grey=0x7f060285;

  public static final int picture_color_half_white=0x7f060286;

  public static final int picture_color_light_grey=0x7f060287;

  public static final int picture_color_transparent=0x7f060288;

  public static final int picture_color_transparent_e0db=0x7f060289;

  public static final int picture_color_transparent_white=0x7f06028a;

  public static final int picture_color_white=0x7f06028b;

  public static final int picture_list_text_color=0x7f06028c;

  public static final int picture_preview_text_color=0x7f06028d;

  /**
   * The point_..._base_color names run 0x7f06028e to 0x7f060293 in letter order of the spelled
   * word: five, one, seven, six, three, two. Their numeric order therefore does not follow the
   * number each word names.
   */
  public static final int point_five_base_color=0x7f06028e;

  public static final int point_one_base_color=0x7f06028f;

  public static final int point_seven_base_color=0x7f060290;

  public static final int point_six_base_color=0x7f060291;

  public static final int point_three_base_color=0x7f060292;

  public static final int point_two_base_color=0x7f060293;

  /**
   * primary (0x7f060294), primary_dark (0x7f060295) and primary_light (0x7f060298) are separate
   * identifiers from colorPrimary, colorPrimaryDark and colorPrimaryLight at 0x7f060048 to
   * 0x7f06004a. The similar names share no value.
   */
  public static final int primary=0x7f060294;

  public static final int primary_dark=0x7f060295;

  public static final int primary_dark_material_dark=0x7f060296;

  public static final int primary_dark_material_light=0x7f060297;

  public static final int primary_light=0x7f060298;

  public static final int primary_material_dark=0x7f060299;

  public static final int primary_material_light=0x7f06029a;

  public static final int primary_text_default_material_dark=0x7f06029b;

  public static final int primary_text_default_material_light=0x7f06029c;

  public static final int primary_text_disabled_material_dark=0x7f06029d;

  public static final int primary_text_disabled_material_light=0x7f06029e;

  public static final int progress_red=0x7f06029f;

  public static final int radiobutton_themeable_attribute_color=0x7f0602a0;

  /**
   * red (0x7f0602a1), red_E61416 (0x7f0602a2) and registerColorBlue (0x7f0602a3) are consecutive.
   * "red" is a prefix of "red_", and "red" against "reg" differs at the third character, with 'd'
   * before 'g'.
   */
  public static final int red=0x7f0602a1;

  public static final int red_E61416=0x7f0602a2;

  public static final int registerColorBlue=0x7f0602a3;

  public static final int report_option_text=0x7f0602a4;

  public static final int reset_pwd_text=0x7f0602a5;

  public static final int ripple_material_dark=0x7f0602a6;

  public static final int ripple_material_light=0x7f0602a7;

  public static final int secondary_text_default_material_dark=0x7f0602a8;

  public static final int secondary_text_default_material_light=0x7f0602a9;

  public static final int secondary_text_disabled_material_dark=0x7f0602aa;

  public static final int secondary_text_disabled_material_light=0x7f0602ab;

  public static final int shian_tab_select=0x7f0602ac;

  public static final int start_1=0x7f0602ad;

  public static final int start_2=0x7f0602ae;

  public static final int start_3=0x7f0602af;

  public static final int start_4=0x7f0602b0;

  /**
   * status_bar (0x7f0602b1) directly follows start_4 (0x7f0602b0) because "star" and "stat" differ
   * at the fourth character, with 'r' before 't'.
   */
  public static final int status_bar=0x7f0602b1;

  public static final int style_color=0x7f0602b2;

  public static final int switch_thumb_disabled_material_dark=0x7f0602b3;

  public static final int switch_thumb_disabled_material_light=0x7f0602b4;

  public static final int switch_thumb_material_dark=0x7f0602b5;

  public static final int switch_thumb_material_light=0x7f0602b6;

  public static final int switch_thumb_normal_material_dark=0x7f0602b7;

  public static final int switch_thumb_normal_material_light=0x7f0602b8;

  public static final int tab_bac=0x7f0602b9;

  public static final int tab_blue=0x7f0602ba;

  /**
   * tab_unselect (0x7f0602bb) precedes tab_unselect_25 (0x7f0602bc) by the prefix rule.
   * task_item_gray then follows because "tab" sorts before "tas".
   */
  public static final int tab_unselect=0x7f0602bb;

  public static final int tab_unselect_25=0x7f0602bc;

  public static final int task_item_gray=0x7f0602bd;

  public static final int task_verify_text_selector=0x7f0602be;

  /**
   * The test_mtrl_calendar_day pair (0x7f0602bf and 0x7f0602c0) falls before text_black
   * (0x7f0602c1) because "tes" sorts before "tex".
   */
  public static final int test_mtrl_calendar_day=0x7f0602bf;

  public static final int test_mtrl_calendar_day_selected=0x7f0602c0;

  public static final int text_black=0x7f0602c1;

  public static final int text_color_hint=0x7f0602c2;

  public static final int text_dark_main=0x7f0602c3;

  public static final int text_dark_title_30=0x7f0602c4;

  public static final int text_dark_title_50=0x7f0602c5;

  public static final int text_dark_title_60=0x7f0602c6;

  public static final int text_gray=0x7f0602c7;

  public static final int text_gray_ddd=0x7f0602c8;

  public static final int text_light_dark_main=0x7f0602c9;

  public static final int text_option=0x7f0602ca;

  public static final int text_verify_gray=0x7f0602cb;

  public static final int theme_body=0x7f0602cc;

  public static final int tooltip_background_dark=0x7f0602cd;

  public static final int tooltip_background_light=0x7f0602ce;

  public static final int transparent=0x7f0602cf;

  /**
   * The ucrop_ names take 27 identifiers, 0x7f0602d0 to 0x7f0602ea. ucrop_color_ba3 (0x7f0602d2)
   * and ucrop_color_ec (0x7f0602db) do not share identifiers with picture_color_ba3 (0x7f060274)
   * and picture_color_ec (0x7f06027b), despite their matching suffixes.
   */
  public static final int ucrop_color_active_aspect_ratio=0x7f0602d0;

  public static final int ucrop_color_active_controls_color=0x7f0602d1;

  public static final int ucrop_color_ba3=0x7f0602d2;

  public static final int ucrop_color_black=0x7f0602d3;

  public static final int ucrop_color_blaze_orange=0x7f0602d4;

  public static final int ucrop_color_crop_background=0x7f0602d5;

  public static final int ucrop_color_default_crop_frame=0x7f0602d6;

  public static final int ucrop_color_default_crop_grid=0x7f0602d7;

  public static final int ucrop_color_default_dimmed=0x7f0602d8;

  public static final int ucrop_color_default_logo=0x7f0602d9;

  public static final int ucrop_color_ebony_clay=0x7f0602da;

  public static final int ucrop_color_ec=0x7f0602db;

  public static final int ucrop_color_heather=0x7f0602dc;

  public static final int ucrop_color_inactive_aspect_ratio=0x7f0602dd;

  public static final int ucrop_color_inactive_controls_color=0x7f0602de;

  public static final int ucrop_color_progress_wheel_line=0x7f0602df;

  public static final int ucrop_color_statusbar=0x7f0602e0;

  public static final int ucrop_color_toolbar=0x7f0602e1;

  public static final int ucrop_color_toolbar_widget=0x7f0602e2;

  public static final int ucrop_color_white=0x7f0602e3;

  public static final int ucrop_color_widget=0x7f0602e4;

  public static final int ucrop_color_widget_active=0x7f0602e5;

  public static final int ucrop_color_widget_background=0x7f0602e6;

  public static final int ucrop_color_widget_rotate_angle=0x7f0602e7;

  public static final int ucrop_color_widget_rotate_mid_line=0x7f0602e8;

  public static final int ucrop_color_widget_text=0x7f0602e9;

  public static final int ucrop_scale_text_view_selector=0x7f0602ea;

  public static final int white=0x7f0602eb;

  public static final int white_bac=0x7f0602ec;

  /**
   * yellow holds the highest value, 0x7f0602ed, which is 749 above the first field's 0x7f060000.
   * That matches 750 fields spaced one apart.
   */
  public static final int yellow=0x7f0602ed;

  /**
   * The constructor is empty and private, so code outside the class cannot create an instance, and
   * nothing inside creates one. The static constants are its only usable members.
   */
  private R$color() {
  }
}
