/*
 * Declares the data model entities and attributes for tasks. TaskEntity is registered with no
 * parent, while three child entities share AbstractChildTaskEntity, which binds them to
 * TaskKey.DESCRIPTOR and TaskKeyAttribute. The attribute classes carry no code of their own.
 * TaskDomainSupport attaches every one of them to each entity in TASK_ENTITIES and places the
 * child entities under business, person and company entities.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.common.AbstractLastModifiedByAttribute;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class TaskDataModelItems {
  /**
   * The entities with task parts (a task's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> TASK_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      TaskEntity.class, BusinessTaskEntity.class, PersonTaskEntity.class, CompanyTaskEntity.class);

  /**
   * Answers its domain key and primary key attribute by overriding, whereas the child entities
   * pass both to their superclass constructor.
   */
  public static class TaskEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      // Same descriptor the child entities use, so every task entity resolves to TaskKey.
      return TaskKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // Looks the attribute up by class on this entity; TaskDomainSupport registers
      // TaskKeyAttribute for TaskEntity through TASK_ENTITIES, as this lookup expects.
      return getAttribute(TaskKeyAttribute.class);
    }
  }

  /**
   * Base for the entities that TaskDomainSupport registers beneath another entity. Its constructor
   * fixes their key descriptor and primary key attribute, so subclasses need no code.
   */
  public abstract static class AbstractChildTaskEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildTaskEntity() {
      super(TaskKey.DESCRIPTOR, TaskKeyAttribute.class);
    }
  }

  /**
   * Primary key attribute named by both TaskEntity and AbstractChildTaskEntity; renaming or
   * removing it affects both.
   */
  public static class TaskKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This and the plain task attributes below declare only a serialVersionUID; their behavior comes
   * from AbstractCoreDataModelAttribute.
   */
  public static class TaskCompletedAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskHighPriorityAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskContactPersonAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskRegisteredByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskDueDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskDoneDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskResponsibleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskSubjectAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskRemarkAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskCategoryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The registered-on and last-modified attributes extend shared common bases instead of
   * AbstractCoreDataModelAttribute.
   */
  public static class TaskRegisteredOnAttribute extends AbstractRegisteredOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskLastModifiedOnAttribute extends AbstractLastModifiedOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskLastModifiedByAttribute extends AbstractLastModifiedByAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The three child entities differ only by class; TaskDomainSupport registers each one under
   * business, person or company entities, respectively.
   */
  public static class CompanyTaskEntity extends AbstractChildTaskEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonTaskEntity extends AbstractChildTaskEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessTaskEntity extends AbstractChildTaskEntity {
    private static final long serialVersionUID = 1L;
  }
}
