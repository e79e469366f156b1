/*
 * Server service that loads and stores portfolio needs, once by person and once by portfolio. The
 * loads take a needs parameter and return form data. The stores take that form data back and
 * return nothing.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPortfolioNeedsProcessService extends IService {
  AbstractFormData loadPerson(PortfolioNeedsFormParam param) throws ProcessingException;

  void storePerson(AbstractFormData data) throws ProcessingException;

  AbstractFormData loadPortfolio(PortfolioNeedsFormParam param) throws ProcessingException;

  void storePortfolio(AbstractFormData data) throws ProcessingException;
}
