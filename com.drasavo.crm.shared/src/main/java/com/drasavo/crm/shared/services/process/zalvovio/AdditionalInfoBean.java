package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

/**
 * Additional information attached to a customer entity.
 */
public class AdditionalInfoBean implements Serializable {

  /**
   * Has no fields, so a serialized instance carries nothing beyond its type.
   */
  private static final long serialVersionUID = 1L;
}
