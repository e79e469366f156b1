package com.drasavo.crm.shared.services.dps;

import java.io.Serializable;

/**
 * An action performed on a DPS token within a case, as the action log keeps it.
 */
public class DPSActionPerformed implements Serializable {

  /**
   * A fixed serial version keeps the serialized form stable while the class stays compatible.
   */
  private static final long serialVersionUID = 1L;
}
