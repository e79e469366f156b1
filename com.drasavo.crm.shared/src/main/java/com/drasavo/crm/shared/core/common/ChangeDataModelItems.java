/*
 * Holds six entity classes extending AbstractCoreDataModelEntity and three attribute classes
 * extending AbstractCoreDataModelAttribute, none adding members beyond a serial version.
 */
package com.drasavo.crm.shared.core.common;

public class ChangeDataModelItems {
  /**
   * Its text comes from getText in the base class, which strips the "Entity" suffix, so this shows
   * as PersonChanges; its children and attributes are whatever DomainRegistry returns for this
   * class.
   */
  public static class PersonChangesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyChangesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessChangesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationChangesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class TaskChangesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentChangesEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Found by getAttribute on an entity only when this exact class, not a subclass, is among that
   * entity's attributes.
   */
  public static class ChangeModifiedOnAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ChangeModifiedByAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ChangeCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
