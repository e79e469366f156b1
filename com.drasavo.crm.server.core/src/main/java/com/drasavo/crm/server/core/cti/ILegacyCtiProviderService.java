package com.drasavo.crm.server.core.cti;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.cti.shared.ICTICall;
import org.eclipse.scout.rt.cti.shared.provider.ICtiCall;
import org.eclipse.scout.rt.cti.shared.provider.ICtiProviderService;

/**
 * A cti provider which is directly implemented for scout legacy notification and not for the CtiProviderService
 *
 */
public interface ILegacyCtiProviderService extends ICtiProviderService {

  /**
   *
   * @return null if the call does not match one of the expected filter
   */
  ICtiCall transformLegacyCall(ICTICall legacyAnyCall) throws ProcessingException;
}
