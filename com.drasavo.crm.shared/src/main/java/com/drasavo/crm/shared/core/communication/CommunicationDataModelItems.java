/*
 * Declares the communication data model: one top-level communication entity, four child entities
 * that place communications under other domains' entities, and attribute marker classes. Apart
 * from serialVersionUID the classes hold no state. The only logic is how the entities expose the
 * CommunicationKey descriptor and key attribute. CommunicationDomainSupport.initialize registers
 * the entities under their parents and attaches the attributes to each entity listed in
 * COMMUNICATION_ENTITIES.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.common.AbstractLastModifiedByAttribute;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredByAttribute;
import com.drasavo.crm.shared.core.common.AbstractRegisteredOnAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import java.util.Arrays;
import java.util.List;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

public class CommunicationDataModelItems {
  /**
   * The entities with communication parts (a communication's own items are registered under each).
   */
  public static final List<Class<? extends IDataModelEntity>> COMMUNICATION_ENTITIES = Arrays.<Class<? extends IDataModelEntity>> asList(
      CommunicationEntity.class, CaseEntryCommunicationEntity.class, BusinessCommunicationEntity.class,
      PersonCommunicationEntity.class, CompanyCommunicationEntity.class);

  /**
   * The four child entities (business, case entry, company, person) differ only by class. That
   * lets the domain support register each under a different set of parent entities, while all of
   * them share the communication key descriptor and key attribute from
   * AbstractChildCommunicationEntity.
   */
  public static class BusinessCommunicationEntity extends AbstractChildCommunicationEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class CaseEntryCommunicationEntity extends AbstractChildCommunicationEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Attributes are pure marker classes, each told apart by its class alone; the class is what
   * DomainRegistry.registerDataModelAttribute receives and what getAttribute looks up.
   */
  public static class CommunicationAmountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationCategoryAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationChannelAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationContactPersonAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationEmotionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationEndDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The top-level entity implements ICoreDataModelEntityWithDomainKey itself, instead of taking
   * the descriptor and key attribute through a constructor as the child entities do, but it
   * returns the same descriptor and key attribute class.
   */
  public static class CommunicationEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return CommunicationKey.DESCRIPTOR;
    }

    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      // Looks up this entity's instance of the key attribute class;
      // CommunicationDomainSupport.initialize attaches that attribute to every entity in
      // COMMUNICATION_ENTITIES.
      return getAttribute(CommunicationKeyAttribute.class);
    }
  }

  public abstract static class AbstractChildCommunicationEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildCommunicationEntity() {
      // Passes the communication key descriptor and key attribute class up, so every subclass
      // reports the same key as CommunicationEntity.
      super(CommunicationKey.DESCRIPTOR, CommunicationKeyAttribute.class);
    }
  }

  public static class CommunicationIncomingAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Serves as the primary key attribute of all five communication entities, through
   * getPrimaryKeyAttribute and the child constructor.
   */
  public static class CommunicationKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The four audit attributes extend the common last-modified and registered base classes instead
   * of AbstractCoreDataModelAttribute.
   */
  public static class CommunicationLastModifiedByAttribute extends AbstractLastModifiedByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationLastModifiedOnAttribute extends AbstractLastModifiedOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationLocationAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationOriginAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationReactionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationRegisteredByAttribute extends AbstractRegisteredByAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationRegisteredOnAttribute extends AbstractRegisteredOnAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationRemarkAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationResponsibleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationStartDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationStatusAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationSubjectAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyCommunicationEntity extends AbstractChildCommunicationEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonCommunicationEntity extends AbstractChildCommunicationEntity {
    private static final long serialVersionUID = 1L;
  }
}
