package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

/**
 * The input of an automatic booking adjustment.
 */
public class BookingAdjustmentBean implements Serializable {

  /**
   * Fixed at 1L, because Java serialization rejects stored instances whose serialVersionUID
   * differs from the class.
   */
  private static final long serialVersionUID = 1L;
}
