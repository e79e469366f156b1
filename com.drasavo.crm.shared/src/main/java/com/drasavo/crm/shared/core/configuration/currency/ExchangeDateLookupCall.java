/*
 * Lookup call with no configuration or criteria of its own beyond what LookupCall provides.
 */
package com.drasavo.crm.shared.core.configuration.currency;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ExchangeDateLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
}
