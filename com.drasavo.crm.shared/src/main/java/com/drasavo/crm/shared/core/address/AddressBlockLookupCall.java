/*
 * A lookup call that adds nothing to LookupCall except a serial version.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AddressBlockLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
}
