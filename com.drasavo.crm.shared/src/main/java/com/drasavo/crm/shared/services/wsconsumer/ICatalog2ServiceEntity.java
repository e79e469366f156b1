package com.drasavo.crm.shared.services.wsconsumer;

/**
 * An entry of a catalog list (id, text and its state flags).
 */
public interface ICatalog2ServiceEntity {

  /**
   * The id type is left open; both shown implementations return a String.
   */
  Object getId();

  String getText();

  boolean isActive();

  boolean isEnabled();

  boolean isDefault();
}
