/*
 * Declares the legal entity data model as static nested classes that add only a serialVersionUID,
 * so every entity and attribute takes its whole behavior from the base class it extends.
 * LEGAL_ENTITY_ENTITIES holds three of the four entity classes here, leaving out
 * LegalEntityToAdvisorPersonEntity.
 */
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.common.AbstractLastModifiedByAttribute;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredByAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Groups the types only; the sole member besides the nested classes is the static list.
 */
public class LegalEntityDataModelItems {
  /**
   * The entities with legal entity parts (a legal entity's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> LEGAL_ENTITY_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      LegalEntityEntity.class, BusinessToCustomerLegalEntityEntity.class, BusinessToLegalEntityEntity.class);

  /**
   * An entity, not an attribute: extends AbstractCoreDataModelEntity like the other entities in
   * LEGAL_ENTITY_ENTITIES.
   */
  public static class BusinessToCustomerLegalEntityEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class BusinessToLegalEntityEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attribute classes extend AbstractCoreDataModelAttribute unless they are audit attributes; none
   * adds fields or methods.
   */
  public static class BusinessToLegalEntityRoleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityActiveAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityAdvisorAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityCategoryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The plain legal entity entity; first in LEGAL_ENTITY_ENTITIES, whose order Arrays.asList keeps
   * as written.
   */
  public static class LegalEntityEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * One of four audit attributes, with LastModifiedOn, RegisteredBy and RegisteredOn, that extend
   * their own shared base classes instead of AbstractCoreDataModelAttribute.
   */
  public static class LegalEntityLastModifiedByAttribute extends AbstractLastModifiedByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityLastModifiedOnAttribute extends AbstractLastModifiedOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityNoAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityRegisteredByAttribute extends AbstractRegisteredByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityRegisteredOnAttribute extends AbstractRegisteredOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityToAdvisorPersonCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The only entity built on PersonDataModelItems.AbstractChildPersonEntity instead of
   * AbstractCoreDataModelEntity, and the only entity left out of LEGAL_ENTITY_ENTITIES.
   */
  public static class LegalEntityToAdvisorPersonEntity extends PersonDataModelItems.AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class LegalEntityToAdvisorPersonTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
