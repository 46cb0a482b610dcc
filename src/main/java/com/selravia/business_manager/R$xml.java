/*
 * Holds integer ids for ten XML resources, under type byte 0x17 with entry indexes 0 through 9, as
 * compile-time constants in a class with no instances.
 */
package com.selravia.business_manager;

public final class R$xml {
  public static final int file_paths = 0x7f170000;

  public static final int file_provider_paths = 0x7f170001;

  public static final int jpush_file_paths = 0x7f170002;

  /**
   * Index 3 gives 0x7f170003. It is positive as an int, and distinct from mipmap ids because its
   * type byte is 0x17 rather than 0x10.
   */
  public static final int network_security_config = 0x7f170003;

  public static final int provider_paths = 0x7f170004;

  public static final int standalone_badge = 0x7f170005;

  public static final int standalone_badge_gravity_bottom_end = 0x7f170006;

  public static final int standalone_badge_gravity_bottom_start = 0x7f170007;

  public static final int standalone_badge_gravity_top_start = 0x7f170008;

  public static final int standalone_badge_offset = 0x7f170009;

  private R$xml() {
  }
}
