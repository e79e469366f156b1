/*
 * Sets up the communication domain. initialize registers its key descriptors, code types,
 * permissions, data model entities and their attributes with DomainRegistry. getDisplayName turns
 * communication and distributor keys into text through lookup calls, and
 * createCommunicationSubjectForEmail builds a subject line from an email's subject and addresses.
 * The methods share no state; the logger and the ID constant are the only fields.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.business.BusinessDataModelItems;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseDataModelItems;
import com.drasavo.crm.shared.core.sms.SMSResponseCodeType;
import com.drasavo.crm.shared.core.sms.SMSStatusCodeType;
import com.drasavo.crm.shared.core.sms.SMSTypeCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class CommunicationDomainSupport implements ICommunicationDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CommunicationDomainSupport.class);
  public static final int ID = 79620;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Ten key descriptors come first, then seven code types (three of them from the SMS package)
    // and eight permissions, each registered once by descriptor constant or class.
    DomainRegistry.registerDomainKeyDescriptor(CommunicationChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationPersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationReactionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationReactionListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationStatusKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationTokenKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(DistributorKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(DistributorPersonKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(CommunicationAttributeCodeType.class);
    DomainRegistry.registerCodeType(CommunicationOriginCodeType.class);
    DomainRegistry.registerCodeType(CommunicationRoleCodeType.class);
    DomainRegistry.registerCodeType(CommunicationStatusCodeType.class);
    DomainRegistry.registerCodeType(SMSResponseCodeType.class);
    DomainRegistry.registerCodeType(SMSStatusCodeType.class);
    DomainRegistry.registerCodeType(SMSTypeCodeType.class);
    DomainRegistry.registerPermission(CreateCommunicationPermission.class);
    DomainRegistry.registerPermission(CreateDistributorPermission.class);
    DomainRegistry.registerPermission(DeleteCommunicationPermission.class);
    DomainRegistry.registerPermission(DeleteDistributorPermission.class);
    DomainRegistry.registerPermission(ReadCommunicationPermission.class);
    DomainRegistry.registerPermission(ReadDistributorPermission.class);
    DomainRegistry.registerPermission(UpdateCommunicationPermission.class);
    DomainRegistry.registerPermission(UpdateDistributorPermission.class);
    // The top-level communication entity is registered with a null parent, while the loops below
    // pass a parent class for each child entity.
    DomainRegistry.registerDataModelEntity(null, CommunicationDataModelItems.CommunicationEntity.class);
    // Registers the same child entity class once under each parent class in the other domain's
    // entity list. An empty list registers none, and a parent listed twice is passed twice.
    for (Class<? extends IDataModelEntity> caseEntity : CaseDataModelItems.CASE_ENTITIES) {
      DomainRegistry.registerDataModelEntity(caseEntity, CommunicationDataModelItems.CaseEntryCommunicationEntity.class);
    }
    for (Class<? extends IDataModelEntity> businessEntity : BusinessDataModelItems.BUSINESS_ENTITIES) {
      DomainRegistry.registerDataModelEntity(businessEntity, CommunicationDataModelItems.BusinessCommunicationEntity.class);
    }
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, CommunicationDataModelItems.PersonCommunicationEntity.class);
    }
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, CommunicationDataModelItems.CompanyCommunicationEntity.class);
    }
    // Every entity in COMMUNICATION_ENTITIES, the top-level one and the four children, gets the
    // same twenty attributes. A new attribute class in CommunicationDataModelItems is attached by
    // this method only if a line is added here.
    for (Class<? extends IDataModelEntity> communicationEntity : CommunicationDataModelItems.COMMUNICATION_ENTITIES) {
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationLastModifiedByAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationLastModifiedOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationRegisteredByAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationRegisteredOnAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationReactionAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationAmountAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationCategoryAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationRemarkAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationSubjectAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationLocationAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationResponsibleAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationOriginAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationEmotionAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationStatusAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationStartDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationContactPersonAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationIncomingAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationChannelAttribute.class);
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationEndDateAttribute.class);
      // CommunicationKeyAttribute must be among them, because getPrimaryKeyAttribute and the child
      // entity constructor both name this class as the key attribute.
      DomainRegistry.registerDataModelAttribute(communicationEntity, CommunicationDataModelItems.CommunicationKeyAttribute.class);
    }
  }

  /**
   * Only CommunicationKey and DistributorKey get a text, each through the lookup call of its own
   * type; a null key or any other key type falls through to null.
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    try {
      if (key instanceof CommunicationKey) {
        return CoreUtility.getKeyLookupText(CommunicationLookupCall.class, key);
      }
      if (key instanceof DistributorKey) {
        return CoreUtility.getKeyLookupText(DistributorLookupCall.class, key);
      }
    }
    catch (ProcessingException e) {
      // A failed lookup is logged as a warning with the key and also ends in null, so callers see
      // the same result for a missing name and a failed lookup.
      LOG.warn("no text for " + key, e);
    }
    return null;
  }

  /**
   * @return the email's subject followed by its sender and receiver, e.g. "Offer (a@x.com -> b@y.com)"
   */
  @Override
  public String createCommunicationSubjectForEmail(String subject, String from, String to) {
    // A null subject becomes empty, and a non-null one is trimmed before anything is appended.
    StringBuilder b = new StringBuilder(subject != null ? subject.trim() : "");
    // An address that is null or only whitespace counts as missing; present addresses are appended
    // trimmed.
    boolean hasFrom = from != null && from.trim().length() > 0;
    boolean hasTo = to != null && to.trim().length() > 0;
    // With both addresses missing the result is only the trimmed subject. Otherwise a space
    // separates subject and parentheses unless the subject is empty, and a missing side stays
    // empty around the arrow.
    if (hasFrom || hasTo) {
      if (b.length() > 0) {
        b.append(" ");
      }
      // Example: subject "  Hi ", from "   ", to "b" gives "Hi ( -> b)"; subject null, from "a",
      // to null gives "(a -> )".
      b.append("(").append(hasFrom ? from.trim() : "").append(" -> ").append(hasTo ? to.trim() : "").append(")");
    }
    return b.toString();
  }
}
