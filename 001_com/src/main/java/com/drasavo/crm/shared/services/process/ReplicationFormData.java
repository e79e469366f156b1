package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.data.form.AbstractFormData;

/**
 * This carries no fields or properties, only the base form data state.
 */
public class ReplicationFormData extends AbstractFormData {

  /**
   * The logger is static and not final, so it is shared by all instances and can be reassigned.
   */
  private static IBsiLogger logger = BsiLogManager.getLogger(ReplicationFormData.class);

  private static final long serialVersionUID = 1L;

  public ReplicationFormData() {
  }

}
