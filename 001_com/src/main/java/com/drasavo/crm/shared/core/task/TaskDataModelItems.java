package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.common.AbstractLastModifiedByAttribute;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;

public class TaskDataModelItems {
  public static class TaskEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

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

  public static class TaskRegisteredOnAttribute extends AbstractRegisteredOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskLastModifiedOnAttribute extends AbstractLastModifiedOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskLastModifiedByAttribute extends AbstractLastModifiedByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyTaskEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonTaskEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessTaskEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }
}
