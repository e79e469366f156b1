package com.drasavo.crm.shared.services.wsconsumer.visecaone;

import java.io.Serializable;

/**
 * Result of an operation of the VisecaOne web service (new letter, reset, removal of a card holder).
 */
public class VisecaOne2ServiceOperationResult implements Serializable {

  /**
   * Has no fields, so an instance carries no data beyond its type.
   */
  private static final long serialVersionUID = 1L;
}
