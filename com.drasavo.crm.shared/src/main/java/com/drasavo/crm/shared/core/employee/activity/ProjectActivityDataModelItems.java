/*
 * Declares the data model classes of the project activity domain: one top-level entity, three
 * child entities, and attribute classes with no code of their own. The child entities share a base
 * that binds them to ProjectActivityKey and the key attribute. PROJECT_ACTIVITY_ENTITIES lists all
 * four entities, so that ProjectActivityDomainSupport can register every attribute on each of
 * them. The list comes from Arrays.asList, so it is fixed in size, and add or remove throw
 * UnsupportedOperationException.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class ProjectActivityDataModelItems {
  /**
   * The entities with project activity parts (a project activity's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> PROJECT_ACTIVITY_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      ProjectActivityEntity.class, ResourceProjectActivityEntity.class, TicketProjectActivityEntity.class,
      BusinessProjectActivityEntity.class);

  /**
   * Each attribute class is only a marker type whose behaviour comes from
   * AbstractCoreDataModelAttribute; entities look attributes up by class, so the class itself is
   * its identity.
   */
  public static class ActivityBillableAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityBusinessStatusPercentAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityCashOutAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityEndDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityExpensesAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityHourlyRateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityLaborCostsAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityMaterialAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityNotesAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityPlannedCostsAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityPlannedHoursAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityPlannedHoursInitialAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityPlannedHoursPredictedAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityStartDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityTotalCostsAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivityWorkedHAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The count attributes of the three child kinds are registered on all four entities, the child
   * entities included.
   */
  public static class BusinessProjectActivityCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Bound to ProjectActivityKey through the shared base constructor; ProjectActivityDomainSupport
   * registers it under each business entity.
   */
  public static class BusinessProjectActivityEntity extends AbstractChildProjectActivityEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The top-level entity implements the domain key interface itself instead of extending the base
   * that the child entities use.
   */
  public static class ProjectActivityEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return ProjectActivityKey.DESCRIPTOR;
    }

    /**
     * Resolved by class among this entity's attributes; ProjectActivityDomainSupport registers
     * ActivityKeyAttribute on this entity along with the other attributes.
     */
    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      return getAttribute(ActivityKeyAttribute.class);
    }
  }

  /**
   * Gives each child entity the same descriptor and primary key attribute class as
   * ProjectActivityEntity, so all four identify their rows by ProjectActivityKey.
   */
  public abstract static class AbstractChildProjectActivityEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildProjectActivityEntity() {
      super(ProjectActivityKey.DESCRIPTOR, ActivityKeyAttribute.class);
    }
  }

  public static class ResourceProjectActivityCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered under each resource entity.
   */
  public static class ResourceProjectActivityEntity extends AbstractChildProjectActivityEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketProjectActivityCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered under each ticket entity.
   */
  public static class TicketProjectActivityEntity extends AbstractChildProjectActivityEntity {
    private static final long serialVersionUID = 1L;
  }
}
