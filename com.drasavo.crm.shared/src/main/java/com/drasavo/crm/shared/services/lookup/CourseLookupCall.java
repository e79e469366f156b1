/*
 * Lookup call with no parameters of its own that routes course lookups to ICourseLookupService;
 * key, text and other query settings come from the inherited LookupCall properties.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.core.employee.course.ICourseLookupService;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CourseLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CourseLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICourseLookupService.class;
  }
}
