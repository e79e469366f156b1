/*
 * Limits permission class discovery to bundles whose symbolic name has a dot-separated segment
 * exactly equal to server or shared, and to classes whose names end in Permission.
 */
package com.drasavo.crm.server.core.common.security;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.rt.server.services.common.security.PermissionService;
import org.osgi.framework.Bundle;

@Priority(1f)
public class CorePermissionService extends PermissionService {

  @Override
  protected boolean acceptBundle(Bundle bundle) {
    // Whole segments are compared, so com.x.server.core is accepted but com.x.servers is not.
    for(String namePart : bundle.getSymbolicName().split("\\.")) {
      if(CompareUtility.isOneOf(namePart, "server", "shared")) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean acceptClassName(Bundle bundle, String className) {
    return className.endsWith("Permission");
  }
}
