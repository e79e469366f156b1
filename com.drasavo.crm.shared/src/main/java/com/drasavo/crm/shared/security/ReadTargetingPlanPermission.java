/*
 * Declares the ReadTargetingPlan permission on java.security.BasicPermission, identified solely by
 * its constant name and carrying no actions or other data.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadTargetingPlanPermission extends BasicPermission
{

  
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadTargetingPlanPermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadTargetingPlanPermission()
  {
    super("ReadTargetingPlan");
  }

}
