package com.drasavo.crm.shared.core.domain;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup call whose keys are domain keys of one type.
 */
public abstract class AbstractDomainKeyLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
}
