/*
 * Declares a service that loads and stores PortfolioNeedsFormData in two variants, one per person
 * and one per portfolio.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPortfolioNeedsProcessService extends IService {

  /**
   * A long constant of -1; as an interface field it is implicitly public, static and final.
   */
  long AUTO_FILLUP_100 = -1;

  PortfolioNeedsFormData loadPerson(PortfolioNeedsFormData formData) throws ProcessingException;

  PortfolioNeedsFormData storePerson(PortfolioNeedsFormData formData) throws ProcessingException;

  PortfolioNeedsFormData loadPortfolio(PortfolioNeedsFormData formData) throws ProcessingException;

  PortfolioNeedsFormData storePortfolio(PortfolioNeedsFormData formData) throws ProcessingException;
}
