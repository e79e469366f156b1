package com.drasavo.crm.shared.core.groupware.beans;

/**
 * State of a user's connection to a groupware interface.
 */
public enum GroupwareConnectionStatus {
  /**
   * DISABLED is the only state declared, so a switch over this enum has one case.
   */
  DISABLED
}
