package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

/**
 * An entity of a combo (bundle) product.
 */
public class ComboBean implements Serializable {

  /**
   * No fields, so instances carry no state beyond their type.
   */
  private static final long serialVersionUID = 1L;
}
