/*
 * Serves person planning on the server. loadInfoBox creates fresh form data, seeds it with the
 * employee key and lets IPersonPlanningBaseService fill the rest. The four matrix methods forward
 * their arguments unchanged to the same base service and return its result.
 */
package com.drasavo.crm.server.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.portfolio.planning.IPersonPlanningProcessService;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PersonPlanningFormData;
import com.drasavo.crm.shared.core.employee.portfolio.planning.PersonPlanningFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class PersonPlanningProcessService extends AbstractPlanningProcessService implements IPersonPlanningProcessService {

  @Override
  public AbstractFormData loadInfoBox(PersonPlanningFormParam input) throws ProcessingException {
    // DomainRegistry creates the form data instance, so the concrete class comes from that
    // registry.
    PersonPlanningFormData formData = DomainRegistry.newFormData(PersonPlanningFormData.class);

    // The key is set before delegation, so the base service sees it in the form data it fills.
    formData.setEmployeeKey(input.getEmployeeKey());
    SERVICES.getService(IPersonPlanningBaseService.class).loadInfoBox(input, formData);

    // The caller receives the same instance the base service wrote into.
    return formData;
  }

  @Override
  public Object[][] loadPersonsActivityMapData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException {
    // This is a pure pass-through: the base service is looked up per call, and its matrix is
    // returned as is.
    return SERVICES.getService(IPersonPlanningBaseService.class).loadPersonsActivityMapData(input, fd);
  }

  @Override
  public Object[][] loadPersonsResourceTableData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException {
    return SERVICES.getService(IPersonPlanningBaseService.class).loadPersonsResourceTableData(input, fd);
  }

  @Override
  public Object[][] loadPortfoliosActivityMapData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException {
    return SERVICES.getService(IPersonPlanningBaseService.class).loadPortfoliosActivityMapData(input, fd);
  }

  @Override
  public Object[][] loadPortfoliosResourceTableData(PersonPlanningFormParam input, AbstractFormData fd) throws ProcessingException {
    return SERVICES.getService(IPersonPlanningBaseService.class).loadPortfoliosResourceTableData(input, fd);
  }

}
