/*
 * Declares a Scout service that returns a step's navigation links as untyped rows, looked up by
 * step number.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface INavigationLinkCustomService extends IService {
  public Object[][] getStepNavigationLinks(Long stepNr) throws ProcessingException;
}
