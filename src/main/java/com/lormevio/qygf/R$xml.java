/*
 * Names three xml entries by int constant and has no logic; its private constructor keeps the
 * class from being instantiated.
 */
package com.lormevio.qygf;

public final class R$xml {
  private R$xml() {}

  public static final int app_update_file = 0x7f130000;

  public static final int backup_rules = 0x7f130001;

  public static final int data_extraction_rules = 0x7f130002;
}
