package com.drasavo.crm.shared.services.wsconsumer.fdi;

/**
 * Enum to describe the different FDI Web Service operation types
 */
public enum FdiProcessType {

  /**
   * Ping Service
   */
  WS_PING("Ping Service"),
  /**
   * Replacement Card Service
   */
  WS_REPLACEMENT_CARD("Replacement Card"),
  /**
   * BrowseLimit Service with GL
   */
  WS_BROWSE_LIMIT_GL("BrowseLimit Service (GL)"),
  /**
   * UpdateLimit Service with GL
   */
  WS_UPDATE_LIMIT_GL("UpdateLimit Service (GL)"),
  /**
   * BrowseLimit Service with KL
   */
  WS_BROWSE_LIMIT_KL("BrowseLimit Service (KL)"),

  /**
   * BrowseLimit Service with KL hash
   */
  WS_BROWSE_LIMIT_KL_HASH("BrowseLimit Service (KL-Hash)"),
  /**
   * UpdateLimit Service with KL
   */
  WS_UPDATE_LIMIT_KL("UpdateLimit Service (KL)"),

  /**
   * UpdateLimit Service with KL hash
   */
  WS_UPDATE_LIMIT_KL_HASH("UpdateLimit Service (KL-Hash)"),

  /**
   * Blocking Service for a card
   */
  WS_BLOCKING_CARD("Blocking Service Card"),

  /**
   * Blocking Service for an account
   */
  WS_BLOCKING_ACCOUNT("Blocking Service Account"),

  /**
   * Blocking Service MCTL
   */
  WS_BLOCKING_MCTL("Blocking Service MCTL");

  /**
   * Human-readable label per operation; unlike the business case codes these are display strings,
   * not protocol identifiers.
   */
  private String typeString;

  private FdiProcessType(String typeString) {
    this.typeString = typeString;
  }

  /**
   * Returns the process type as String
   * 
   * @return Process Type as String
   */
  public String getProcessType() {
    // Returns the label, e.g. "BrowseLimit Service (KL-Hash)" for WS_BROWSE_LIMIT_KL_HASH; enum
    // name() and this value differ and are not interchangeable.
    return this.typeString;
  }
}
