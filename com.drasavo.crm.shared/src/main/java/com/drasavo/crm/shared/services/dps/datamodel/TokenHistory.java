package com.drasavo.crm.shared.services.dps.datamodel;

import java.io.Serializable;

/**
 * One history entry of a DPS token.
 */
public class TokenHistory implements Serializable {

  /**
   * A fixed serial version keeps the serialized form stable while the class stays compatible.
   */
  private static final long serialVersionUID = 1L;
}
