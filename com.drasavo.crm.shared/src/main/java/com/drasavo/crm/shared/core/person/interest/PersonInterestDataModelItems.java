/*
 * Groups the person-interest items of the data model. Every nested class holds only a
 * serialVersionUID, so its behavior comes entirely from its base class. PersonInterestPersonEntity
 * extends PersonDataModelItems.AbstractChildPersonEntity. The other three entities extend
 * AbstractCoreDataModelEntity, and the seven attributes extend AbstractCoreDataModelAttribute.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;

/**
 * The outer class has no members of its own, and every nested class is static, so each can be
 * referenced or created without an outer instance.
 */
public class PersonInterestDataModelItems {
  /**
   * The only entity here built on the child person entity base instead of the core entity base.
   */
  public static class PersonInterestPersonEntity extends PersonDataModelItems.AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonInterestEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The attributes from here down differ only in name; two classes with the same base count as
   * distinct items only by their class.
   */
  public static class PersonInterestCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonInterestTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonInterestGroupTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonInterestQuantityAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonInterestSelfAssignedAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonInterestAssignedByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonInterestAssignedByUserAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonPersonInterestEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyContactPersonInterestEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }
}
