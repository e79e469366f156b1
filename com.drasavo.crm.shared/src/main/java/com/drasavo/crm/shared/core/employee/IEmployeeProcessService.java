/*
 * Service contract for the employee form and person checks. prepareCreate and load take an
 * EmployeeFormParam, and create and store take form data; all four return form data. The two
 * person methods take a PersonKey and throw no checked exception.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmployeeProcessService extends IService {

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData prepareCreate(EmployeeFormParam param) throws ProcessingException;

  AbstractFormData load(EmployeeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  EmployeeKey resolveEmployeeKey(PersonKey personKey);

  boolean isActiveEmployee(PersonKey personKey);
}
