/*
 * Marker classes for the relation entity and its attributes in the data model, with no behaviour
 * of their own. RelationDomainSupport attaches the entity under each person entity and registers
 * the five attributes under that entity.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

public class RelationDataModelItems {
  public static class RelationKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class RelationTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonRelationRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class RelationNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The only entity here; the other five classes are its attributes.
   */
  public static class PersonRelationEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonRelationCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
