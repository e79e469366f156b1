/*
 * Form data for a replication form with no fields or properties of its own; it carries only what
 * AbstractFormData provides.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ReplicationFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReplicationFormData.class);

  private static final long serialVersionUID = 1L;

  public ReplicationFormData() {
  }

}
