/*
 * Groups the data model items for employees: attribute classes with no code of their own, an
 * EmployeeEntity keyed by EmployeeKey, and an abstract base for child entities keyed the same way.
 * EMPLOYEE_ENTITIES lists EmployeeEntity and UserEmployeeEntity. Both entities resolve their
 * domain key through EmployeeKey.DESCRIPTOR and their primary key through EmployeeKeyAttribute.
 * EmployeeEntity does this by overriding the two getters, while the child base passes both values
 * to its base constructor.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class EmployeeDataModelItems {
  /**
   * The entities with employee parts (a employee's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> EMPLOYEE_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      EmployeeEntity.class, UserEmployeeEntity.class);

  /**
   * The attribute classes carry no code. Each is a distinct type so that it can be found by class,
   * as getAttribute does for EmployeeKeyAttribute.
   */
  public static class EmployeeBankAccountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeCategoryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeCitizenshipAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeCivilStatusAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeCourseDaysPAAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeCourseMoneyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeEndDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      // The same descriptor that AbstractChildEmployeeEntity passes to its base, so this entity
      // and its child entities share one key type.
      return EmployeeKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // getAttribute finds the attribute instance by its class, so it yields the key attribute
      // only when EmployeeKeyAttribute is among this entity's attributes.
      return getAttribute(EmployeeKeyAttribute.class);
    }
  }

  public abstract static class AbstractChildEmployeeEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildEmployeeEntity() {
      // Hands the descriptor and the key attribute class to the base, so subclasses need no
      // overrides; a new child entity needs only an empty subclass such as UserEmployeeEntity.
      super(EmployeeKey.DESCRIPTOR, EmployeeKeyAttribute.class);
    }
  }

  public static class EmployeeKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeOASIDINoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeParttimeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeSalaryTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeStartDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeVacationDaysPAAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmployeeWorkingPermitAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Child entity with no code of its own. It takes its key and descriptor from
   * AbstractChildEmployeeEntity and is listed in EMPLOYEE_ENTITIES.
   */
  public static class UserEmployeeEntity extends AbstractChildEmployeeEntity {
    private static final long serialVersionUID = 1L;
  }
}
