/*
 * Defines how needs data for a person or a portfolio is loaded and stored through form data: load
 * methods fill the form data from the parameters, and store methods persist it.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.employee.portfolio.planning.PortfolioNeedsFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IPortfolioNeedsBaseService {

  /**
   * The sentinel value -1, declared in an interface, is implicitly static and final.
   */
  public static long AUTO_FILLUP_100 = -1;

  void loadPerson(PortfolioNeedsFormParam param, AbstractFormData formData) throws ProcessingException;

  void storePerson(AbstractFormData formData) throws ProcessingException;

  void loadPortfolio(PortfolioNeedsFormParam param, AbstractFormData formData) throws ProcessingException;

  void storePortfolio(AbstractFormData formData) throws ProcessingException;
}
