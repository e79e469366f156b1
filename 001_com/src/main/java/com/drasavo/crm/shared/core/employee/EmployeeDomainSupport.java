package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.month.MonthlyWorkKey;
import com.drasavo.crm.shared.core.employee.year.EmployeeYearKey;
import com.drasavo.crm.shared.services.code.UserWorkingPermitCodeType;

/**
 * Shared part of the employee domain: registers its keys and code types.
 */
public class EmployeeDomainSupport implements IEmployeeDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(EmployeeDomainSupport.class);
  public static final int ID = 4544;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(ChildKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeHistoryKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeMonthKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(MonthlyWorkKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeYearKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(EmployeeAttributeCodeType.class);
    DomainRegistry.registerCodeType(EmployeeSalaryCodeType.class);
    DomainRegistry.registerCodeType(EmployeeCategoryCodeType.class);
    DomainRegistry.registerCodeType(UserWorkingPermitCodeType.class);
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof EmployeeKey) {
      try {
        return CoreUtility.getKeyLookupText(EmployeeLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
