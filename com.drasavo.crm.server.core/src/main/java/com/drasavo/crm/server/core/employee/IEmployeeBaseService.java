/*
 * Declares a server service for employees that creates and loads employee form data, reads and
 * stores a person's internal phone address, maps a person key to an employee key, and checks
 * whether a person is an active employee.
 */
package com.drasavo.crm.server.core.employee;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.employee.EmployeeFormParam;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IEmployeeBaseService extends IServerService {

  /**
   * The four form-data methods signal failure with ProcessingException; the other methods declare
   * no checked exception.
   */
  void prepareCreate(EmployeeFormParam formParam, AbstractFormData formData) throws ProcessingException;
  void create(AbstractFormData formData) throws ProcessingException;

  void load(EmployeeFormParam formParam, AbstractFormData formData) throws ProcessingException;
  void store(AbstractFormData formData) throws ProcessingException;
  
  BsiAddress getInternalPhoneAddress(PersonKey personKey);
  
  void storeInternalPhoneAddress(PersonKey personKey, String phoneAddress);
  /**
   * This overload takes a company key in addition to the person key.
   */
  void storeInternalPhoneAddress(PersonKey personKey, CompanyKey companyKey, String phoneAddress);
  
  EmployeeKey resolveEmployeeKey(PersonKey personKey);  

  boolean isActiveEmployee(PersonKey personKey);
}
