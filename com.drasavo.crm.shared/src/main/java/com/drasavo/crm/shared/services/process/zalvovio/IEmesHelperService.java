package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * The EMES.HookHelperService helps to retrieve extended data or do communication between ES for
 * building up underwriter response.
 * 
 */
public interface IEmesHelperService extends IService {

  /**
   * Get the 3 predefined process and displayable extended data objects from ES backend.
   * <ul>
   * <li>hookData</li>
   * <li>request</li>
   * <li>uwResponse</li>
   * </ul>
   */
  public EmesBean getFromCaseNr(long caseNr) throws ProcessingException;

  /**
   * Checks by application code, passed as a String.
   */
  public boolean isEmesManualProcessingClient(String appCode) throws ProcessingException;
}
