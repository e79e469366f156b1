/*
 * Offers every permission class returned by PERMISSIONS.getAllPermissions() as a local lookup row
 * whose key and text are the same string. execCreateLookupRows lists them all, and getDataByKey
 * scans the same array on its own instead of filtering that list. Both methods apply the naming
 * rule described in execCreateLookupRows, so changing the rule in one alone would make keys listed
 * by one unresolvable by the other.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.scout.shared.security.PERMISSIONS;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

public class PermissionLookupCall extends LocalLookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PermissionLookupCall.class);

  private static final long serialVersionUID = 1L;

  @SuppressWarnings("unchecked")
  @Override
  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    List<LookupRow> ret = new ArrayList<>();
    // Classes in com.drasavo.crm.shared.security get their simple name as key and text, all others
    // their canonical name. For example, a class com.drasavo.crm.shared.security.ReadXPermission is
    // keyed "ReadXPermission".
    Class<? extends Permission>[] permissions = PERMISSIONS.getAllPermissions();
    LookupRow row;

    // Rows follow the order of the array from PERMISSIONS; nothing is sorted or deduplicated here.
    for (Class<? extends Permission> p : permissions) {
      // The trailing dot keeps out a package whose name merely begins with "security", while
      // classes in subpackages of security still match and also get their simple name.
      if (p.getCanonicalName().startsWith("com.drasavo.crm.shared.security.")) {
        row = new LookupRow(p.getSimpleName(), p.getSimpleName());
        ret.add(row);
      }
      else {
        row = new LookupRow(p.getCanonicalName(), p.getCanonicalName());
        ret.add(row);
      }
    }
    return ret;
  }

  @SuppressWarnings("unchecked")
  @Override
  public LookupRow[] getDataByKey() throws ProcessingException {
    Class<? extends Permission>[] permissions = PERMISSIONS.getAllPermissions();
    for (Class<? extends Permission> p : permissions) {

      if (p.getCanonicalName().startsWith("com.drasavo.crm.shared.security.")) {
        // getKey() is the receiver of equals, so the key must be set before this call; a null key
        // throws a NullPointerException.
        if (getKey().equals(p.getSimpleName())) {
          LookupRow[] ret = new LookupRow[1];
          ret[0] = new LookupRow(p.getSimpleName(), p.getSimpleName());
          return ret;
        }
      }
      else {
        if (getKey().equals(p.getCanonicalName())) {
          LookupRow[] ret = new LookupRow[1];
          ret[0] = new LookupRow(p.getCanonicalName(), p.getCanonicalName());
          return ret;
        }
      }
    }
    // No permission matched, so callers receive null rather than an empty array and must check for
    // it.
    return null;
  }

}
