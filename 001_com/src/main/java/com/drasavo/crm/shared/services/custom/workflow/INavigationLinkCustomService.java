package com.drasavo.crm.shared.services.custom.workflow;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service that returns the navigation links of one workflow step.
 */
public interface INavigationLinkCustomService extends IService {
  public Object[][] getStepNavigationLinks(Long stepNr) throws ProcessingException;
}
