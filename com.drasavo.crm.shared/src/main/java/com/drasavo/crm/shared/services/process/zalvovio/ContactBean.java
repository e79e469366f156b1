package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

/**
 * A contact, as the contact service delivers it.
 */
public class ContactBean implements Serializable {

  /**
   * No fields, so the serialized form holds nothing beyond the class.
   */
  private static final long serialVersionUID = 1L;
}
