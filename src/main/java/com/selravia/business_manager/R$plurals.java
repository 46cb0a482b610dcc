/*
 * Holds integer ids for three plural string resources, type byte 0x11, indexes 0 to 2, in a class
 * that cannot be instantiated.
 */
package com.selravia.business_manager;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 0x7f110000;

  public static final int exo_controls_rewind_by_amount_description = 0x7f110001;

  public static final int mtrl_badge_content_description = 0x7f110002;

  private R$plurals() {
  }
}
