/*
 * Wires the employee domain into the shared DomainRegistry and answers display names for its keys.
 * initialize registers, in turn, the key descriptors, code types, permissions and data model
 * entities. It then adds the same set of fourteen attributes to each employee entity.
 * getDisplayName turns an EmployeeKey into its lookup text. It yields null for any other key, for
 * null, or when the lookup throws a ProcessingException, which it logs as a warning.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.employee.month.CreateMonthlyTimesheetForCustomersPermission;
import com.drasavo.crm.shared.core.employee.month.CreateMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.CreateTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.CreateTimesheetReportPermission;
import com.drasavo.crm.shared.core.employee.month.DeleteMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.DeleteTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.ReadMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.ReadTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.month.UpdateMonthlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.month.UpdateTimesheetAdminPermission;
import com.drasavo.crm.shared.core.employee.year.CreateYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.DeleteYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.ReadYearlyTimesheetPermission;
import com.drasavo.crm.shared.core.employee.year.UpdateYearlyTimesheetPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import com.drasavo.crm.shared.core.employee.month.MonthlyWorkKey;
import com.drasavo.crm.shared.core.employee.year.EmployeeYearKey;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems;
import com.drasavo.crm.shared.core.user.UserDataModelItems;
import com.drasavo.crm.shared.services.code.UserWorkingPermitCodeType;

/**
 * Shared part of the employee domain: registers its keys, code types and permissions.
 */
public class EmployeeDomainSupport implements IEmployeeDomain {
  /**
   * Logger used only by getDisplayName to report failed lookups.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(EmployeeDomainSupport.class);
  public static final int ID = 4544;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Key descriptors come first, covering the employee keys of this package and the month and
    // year keys from their subpackages.
    DomainRegistry.registerDomainKeyDescriptor(ChildKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeHistoryKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeMonthKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(MonthlyWorkKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(EmployeeYearKey.DESCRIPTOR);
    // UserWorkingPermitCodeType comes from a services package, yet it is registered here together
    // with the employee code types.
    DomainRegistry.registerCodeType(EmployeeAttributeCodeType.class);
    DomainRegistry.registerCodeType(EmployeeSalaryCodeType.class);
    DomainRegistry.registerCodeType(EmployeeCategoryCodeType.class);
    DomainRegistry.registerCodeType(UserWorkingPermitCodeType.class);
    // Permissions come in three groups: seven from this package, then ten monthly timesheet, admin
    // and report permissions, then four yearly ones.
    DomainRegistry.registerPermission(CreateEmployeePermission.class);
    DomainRegistry.registerPermission(ReadEmployeePermission.class);
    DomainRegistry.registerPermission(ReadEmployeePrivateAddressPermission.class);
    DomainRegistry.registerPermission(ReadTimesheetPermission.class);
    DomainRegistry.registerPermission(ReadTimesheetReportPermission.class);
    DomainRegistry.registerPermission(UpdateEmployeePermission.class);
    DomainRegistry.registerPermission(UpdateEmployeePrivateAddressPermission.class);
    // The monthly group includes the admin and report variants imported from the month subpackage.
    DomainRegistry.registerPermission(CreateMonthlyTimesheetForCustomersPermission.class);
    DomainRegistry.registerPermission(CreateMonthlyTimesheetPermission.class);
    DomainRegistry.registerPermission(CreateTimesheetAdminPermission.class);
    DomainRegistry.registerPermission(CreateTimesheetReportPermission.class);
    DomainRegistry.registerPermission(DeleteMonthlyTimesheetPermission.class);
    DomainRegistry.registerPermission(DeleteTimesheetAdminPermission.class);
    DomainRegistry.registerPermission(ReadMonthlyTimesheetPermission.class);
    DomainRegistry.registerPermission(ReadTimesheetAdminPermission.class);
    DomainRegistry.registerPermission(UpdateMonthlyTimesheetPermission.class);
    DomainRegistry.registerPermission(UpdateTimesheetAdminPermission.class);
    // The yearly timesheet permissions cover create, delete, read and update.
    DomainRegistry.registerPermission(CreateYearlyTimesheetPermission.class);
    DomainRegistry.registerPermission(DeleteYearlyTimesheetPermission.class);
    DomainRegistry.registerPermission(ReadYearlyTimesheetPermission.class);
    DomainRegistry.registerPermission(UpdateYearlyTimesheetPermission.class);
    // Here the first argument is null, while the loop below passes each user entity, so the plain
    // employee entity is registered without one.
    DomainRegistry.registerDataModelEntity(null, EmployeeDataModelItems.EmployeeEntity.class);
    // Registers the user-employee entity once under each class in
    // UserDataModelItems.USER_ENTITIES; an empty list registers none.
    for (Class<? extends IDataModelEntity> userEntity : UserDataModelItems.USER_ENTITIES) {
      DomainRegistry.registerDataModelEntity(userEntity, EmployeeDataModelItems.UserEmployeeEntity.class);
    }
    // Each class in EMPLOYEE_ENTITIES gets the same fourteen attributes, so an entity added to
    // that list receives all of them without changes here. An attribute added inside this loop
    // reaches every entity in it.
    for (Class<? extends IDataModelEntity> employeeEntity : EmployeeDataModelItems.EMPLOYEE_ENTITIES) {
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeOASIDINoAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeBankAccountAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeCourseMoneyAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeCourseDaysPAAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeVacationDaysPAAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeParttimeAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeSalaryTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeEndDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeStartDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeCivilStatusAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeWorkingPermitAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeCitizenshipAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(employeeEntity, EmployeeDataModelItems.EmployeeKeyAttribute.class);
    }
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    // Only EmployeeKey is resolved; every other key type, and null, since instanceof is false for
    // it, falls through to the null return.
    if (key instanceof EmployeeKey) {
      try {
        // EmployeeLookupCall decides how the key becomes text. A ProcessingException from it is
        // caught below, so the caller sees null instead of an exception in that case.
        return CoreUtility.getKeyLookupText(EmployeeLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // The warning carries both the key and the exception, and execution then falls through to
        // return null.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
