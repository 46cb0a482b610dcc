/*
 * Holds integer ids for eight raw resources, under type byte 0x12 with entry indexes 0 through 7.
 * Each is a compile-time constant, in a final class that cannot be instantiated.
 */
package com.selravia.business_manager;

public final class R$raw {
  public static final int auth_config_b2c = 0x7f120000;

  public static final int lb_voice_failure = 0x7f120001;

  public static final int lb_voice_no_input = 0x7f120002;

  public static final int lb_voice_open = 0x7f120003;

  public static final int lb_voice_success = 0x7f120004;

  public static final int msal_default_config = 0x7f120005;

  public static final int msal_ppe_default_config = 0x7f120006;

  public static final int picture_music = 0x7f120007;

  private R$raw() {
  }
}
