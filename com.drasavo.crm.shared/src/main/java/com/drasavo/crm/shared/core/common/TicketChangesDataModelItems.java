/*
 * Groups the entity and attribute classes of the ticket changes data model as nested static
 * classes with no behavior of their own; each only sets a serialVersionUID and inherits the rest
 * from its base class. UtilityDomainSupport.initialize wires them in the domain registry: the
 * editor and in-charge-of person entities and the six attributes are registered with
 * TicketChangesEntity, and TicketChangesEntity is in turn registered with each ticket entity.
 */
package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.person.PersonDataModelItems;

public class TicketChangesDataModelItems {
  public static class TicketChangesEditorEntity extends PersonDataModelItems.AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketChangesInChargeOfEntity extends PersonDataModelItems.AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketChangesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketChangesModifiedOnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketChangesModifiedByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketChangesClassificationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketChangesPhaseAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketChangesPriorityAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class TicketChangesNotesAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
