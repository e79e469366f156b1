/*
 * Declares the data model entities and attributes of the action domain as nested classes; most
 * carry no code beyond a serial version id, so each is told apart only by its class.
 * ActionDomainSupport.initialize wires them into a tree: the recipient entity and its company and
 * person variants get the same child entities and attributes, and the communication reaction
 * entity gets the reaction attributes. Entities with a domain key bind themselves to
 * ActionRecipientKey and ActionRecipientKeyAttribute.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
public class ActionDataModelItems {
  /**
   * Attribute classes inherit all behaviour; their class alone is what registration and
   * getAttribute use.
   */
  public static class ActionActionStatusAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionCampaignAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionCampaignStatusAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionEndDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionOutputTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionPromotionalItemAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionRecipientCommunicationReactionCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds the eight reaction attributes registered in ActionDomainSupport and is itself a child of
   * each recipient entity.
   */
  public static class ActionRecipientCommunicationReactionEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Reuses the company child entity base so a recipient links to company data;
   * ActionRecipientPersonEntity does the same for persons.
   */
  public static class ActionRecipientCompanyEntity extends CompanyDataModelItems.AbstractChildCompanyEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionRecipientDateOfExecutionAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Both address entities share the address child base and differ only by class, which keeps the
   * electronic and physical links apart when registered.
   */
  public static class ActionRecipientElectronicAddressEntity extends AddressDataModelItems.AbstractChildAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Top-level recipient entity, registered with a null parent; unlike the child variants it
   * implements the key interface itself instead of passing the descriptor to a constructor.
   */
  public static class ActionRecipientEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return ActionRecipientKey.DESCRIPTOR;
    }

    /**
     * Looks the key attribute up by class among this entity's attributes, so
     * ActionRecipientKeyAttribute must stay registered on it, as ActionDomainSupport does.
     */
    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      return getAttribute(ActionRecipientKeyAttribute.class);
    }
  }

  /**
   * Shared base of the company and person recipient entities; its constructor fixes
   * ActionRecipientKey.DESCRIPTOR and ActionRecipientKeyAttribute as key descriptor and primary
   * key attribute, so subclasses need no code.
   */
  public abstract static class AbstractChildActionRecipientEntity extends AbstractCoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    protected AbstractChildActionRecipientEntity() {
      super(ActionRecipientKey.DESCRIPTOR, ActionRecipientKeyAttribute.class);
    }
  }

  public static class ActionRecipientKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionRecipientNumberPromotionalItemAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionRecipientPersonEntity extends PersonDataModelItems.AbstractChildPersonEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionRecipientPhysicalAddressEntity extends AddressDataModelItems.AbstractChildAddressEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionRecipientStatusAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionResponsibleAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class ActionStartDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationReactionAttributeUidAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationReactionDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationReactionKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationReactionValueBooleanAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationReactionValueDateAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationReactionValueDomainKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class CommunicationReactionValueTextOrNumberAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This and PersonActionRecipientCountAttribute are registered on every recipient entity, the
   * top-level one and both variants.
   */
  public static class CompanyActionRecipientCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Recipient entity placed under every company entity; PersonActionRecipientEntity is its
   * counterpart under person entities.
   */
  public static class CompanyActionRecipientEntity extends AbstractChildActionRecipientEntity {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonActionRecipientCountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class PersonActionRecipientEntity extends AbstractChildActionRecipientEntity {
    private static final long serialVersionUID = 1L;
  }
}
