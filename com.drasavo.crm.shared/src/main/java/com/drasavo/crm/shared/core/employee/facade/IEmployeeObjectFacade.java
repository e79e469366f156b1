/*
 * Setter contract for an employee-related object: a person key, a company key for the office and a
 * Uid for the department.
 */
package com.drasavo.crm.shared.core.employee.facade;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
public interface IEmployeeObjectFacade {
  void setPerson(PersonKey person);

  void setOffice(CompanyKey office);

  void setDepartment(Uid department);
}
