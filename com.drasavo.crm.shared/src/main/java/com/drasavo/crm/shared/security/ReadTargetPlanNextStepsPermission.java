/*
 * Declares the ReadTargetPlanNextSteps permission on java.security.BasicPermission. The fixed name
 * is its only state, so all instances are interchangeable.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadTargetPlanNextStepsPermission extends BasicPermission
{

  
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadTargetPlanNextStepsPermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadTargetPlanNextStepsPermission()
  {
    super("ReadTargetPlanNextSteps");
  }

}
