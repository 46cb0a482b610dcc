/*
 * Holds integer ids for 18 transition resources, under type byte 0x16 with entry indexes 0 through
 * 17. They are compile-time constants in a final class whose private constructor blocks instances.
 */
package com.selravia.business_manager;

public final class R$transition {
  public static final int lb_browse_enter_transition = 0x7f160000;

  public static final int lb_browse_entrance_transition = 0x7f160001;

  public static final int lb_browse_headers_in = 0x7f160002;

  public static final int lb_browse_headers_out = 0x7f160003;

  public static final int lb_browse_return_transition = 0x7f160004;

  public static final int lb_details_enter_transition = 0x7f160005;

  public static final int lb_details_return_transition = 0x7f160006;

  public static final int lb_enter_transition = 0x7f160007;

  public static final int lb_guidedstep_activity_enter = 0x7f160008;

  public static final int lb_guidedstep_activity_enter_bottom = 0x7f160009;

  public static final int lb_return_transition = 0x7f16000a;

  public static final int lb_shared_element_enter_transition = 0x7f16000b;

  public static final int lb_shared_element_return_transition = 0x7f16000c;

  public static final int lb_title_in = 0x7f16000d;

  public static final int lb_title_out = 0x7f16000e;

  /**
   * Index 0x0f = 15, and the run ends at 0x11 = 17. The type byte 0x16 keeps these ids apart from
   * ids with the same index in other resource classes, such as mipmap's 0x10.
   */
  public static final int lb_vertical_grid_enter_transition = 0x7f16000f;

  public static final int lb_vertical_grid_entrance_transition = 0x7f160010;

  public static final int lb_vertical_grid_return_transition = 0x7f160011;

  private R$transition() {
  }
}
