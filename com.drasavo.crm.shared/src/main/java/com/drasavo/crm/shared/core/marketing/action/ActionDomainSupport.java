/*
 * Implements the action domain contract: fixes its id, registers with DomainRegistry everything
 * the domain brings, and answers domain questions such as display names, output types and analysis
 * column ids. initialize registers ten key descriptors, ten code types and twelve permissions,
 * then builds the recipient data model tree; these items are known to the registry only after it
 * has run. The other methods keep no state; only getDisplayName uses the logger, and only when a
 * lookup fails.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.MarketingPromotionalItemCodeType;
import com.drasavo.crm.shared.core.marketing.ReadAnalysesPermission;
import com.drasavo.crm.shared.core.marketing.ReadPromotionalItemPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionAddressingKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientHistoryKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.CreateReviewStatusPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReadReviewStatusPermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.UpdateReallocatePermission;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.UpdateReviewStatusPermission;
import com.drasavo.crm.shared.core.marketing.mailmerge.CreateExecuteActionPermission;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.task.TaskKey;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import com.drasavo.crm.shared.services.code.RuleCodeType;

/**
 * Shared support of the Action domain: registers its keys, code types and permissions.
 */
public class ActionDomainSupport implements IActionDomain {
  /**
   * Used only by getDisplayName to warn when an action's text cannot be looked up.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ActionDomainSupport.class);
  /**
   * Domain id, returned unchanged by getId.
   */
  public static final int ID = 71412;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Key descriptors for actions and their languages, attachments, lists, reactions, searches,
    // addressings, recipient history and recipients.
    DomainRegistry.registerDomainKeyDescriptor(ActionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ActionLanguageAttachmentKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ActionLanguageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ActionListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ActionReactionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ActionReactionLanguageKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ActionSearchKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ActionAddressingKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ActionRecipientHistoryKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ActionRecipientKey.DESCRIPTOR);
    // Two of the code types come from other packages: the marketing promotional item code type and
    // RuleCodeType.
    DomainRegistry.registerCodeType(MarketingPromotionalItemCodeType.class);
    DomainRegistry.registerCodeType(ActionAddressSelectionTypeCodeType.class);
    DomainRegistry.registerCodeType(ActionAttributeCodeType.class);
    DomainRegistry.registerCodeType(ActionLinkTypeCodeType.class);
    DomainRegistry.registerCodeType(ActionReviewStatusCodeType.class);
    DomainRegistry.registerCodeType(ActionStatusCodeType.class);
    DomainRegistry.registerCodeType(ActionTargetGroupTypeCodeType.class);
    DomainRegistry.registerCodeType(CommunicationReactionAttributeCodeType.class);
    DomainRegistry.registerCodeType(CommunicationReactionGroupCodeType.class);
    DomainRegistry.registerCodeType(RuleCodeType.class);
    // Permissions from the marketing, mail merge and review status packages are registered here
    // together with the five action permissions of this package.
    DomainRegistry.registerPermission(ReadAnalysesPermission.class);
    DomainRegistry.registerPermission(ReadPromotionalItemPermission.class);
    DomainRegistry.registerPermission(CreateExecuteActionPermission.class);
    DomainRegistry.registerPermission(CreateActionPermission.class);
    DomainRegistry.registerPermission(CreateImportReactionPermission.class);
    DomainRegistry.registerPermission(DeleteActionPermission.class);
    DomainRegistry.registerPermission(ReadActionPermission.class);
    DomainRegistry.registerPermission(UpdateActionPermission.class);
    DomainRegistry.registerPermission(CreateReviewStatusPermission.class);
    DomainRegistry.registerPermission(ReadReviewStatusPermission.class);
    DomainRegistry.registerPermission(UpdateReallocatePermission.class);
    DomainRegistry.registerPermission(UpdateReviewStatusPermission.class);
    // The plain recipient entity is passed a null parent, unlike every other entity registration
    // in this method, which names a parent class.
    DomainRegistry.registerDataModelEntity(null, ActionDataModelItems.ActionRecipientEntity.class);
    // The same five child entities and sixteen attributes go under each of the three recipient
    // entities, so the recipient subtree looks alike whether reached directly or from a company or
    // person. ActionRecipientKeyAttribute among them is the attribute ActionRecipientEntity
    // returns as its primary key. A new recipient attribute needs adding only once inside this
    // loop, not three times.
    for (Class<? extends IDataModelEntity> actionRecipientEntity : Arrays.<Class<? extends IDataModelEntity>> asList(ActionDataModelItems.ActionRecipientEntity.class,
        ActionDataModelItems.CompanyActionRecipientEntity.class, ActionDataModelItems.PersonActionRecipientEntity.class)) {
      // These attach addresses, reactions, the company and the person to a recipient; the company
      // and person entities here are the child kinds from ActionDataModelItems, not the recipient
      // variants.
      DomainRegistry.registerDataModelEntity(actionRecipientEntity, ActionDataModelItems.ActionRecipientElectronicAddressEntity.class);
      DomainRegistry.registerDataModelEntity(actionRecipientEntity, ActionDataModelItems.ActionRecipientPhysicalAddressEntity.class);
      DomainRegistry.registerDataModelEntity(actionRecipientEntity, ActionDataModelItems.ActionRecipientCommunicationReactionEntity.class);
      DomainRegistry.registerDataModelEntity(actionRecipientEntity, ActionDataModelItems.ActionRecipientCompanyEntity.class);
      DomainRegistry.registerDataModelEntity(actionRecipientEntity, ActionDataModelItems.ActionRecipientPersonEntity.class);
      // Besides recipient attributes, action attributes such as name, dates, status, output type,
      // campaign and key are registered on the recipient, so action data is reachable from a
      // recipient.
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.CompanyActionRecipientCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.PersonActionRecipientCountAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionRecipientDateOfExecutionAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionRecipientNumberPromotionalItemAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionRecipientStatusAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionResponsibleAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionEndDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionStartDateAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionActionStatusAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionPromotionalItemAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionNameAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionOutputTypeAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionCampaignStatusAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionCampaignAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionKeyAttribute.class);
      DomainRegistry.registerDataModelAttribute(actionRecipientEntity, ActionDataModelItems.ActionRecipientKeyAttribute.class);
    }
    // Each entity class in COMPANY_ENTITIES receives CompanyActionRecipientEntity as a child; an
    // empty list would leave companies without it.
    for (Class<? extends IDataModelEntity> companyEntity : CompanyDataModelItems.COMPANY_ENTITIES) {
      DomainRegistry.registerDataModelEntity(companyEntity, ActionDataModelItems.CompanyActionRecipientEntity.class);
    }
    // Likewise each class in PERSON_ENTITIES receives PersonActionRecipientEntity.
    for (Class<? extends IDataModelEntity> personEntity : PersonDataModelItems.PERSON_ENTITIES) {
      DomainRegistry.registerDataModelEntity(personEntity, ActionDataModelItems.PersonActionRecipientEntity.class);
    }
    // The eight reaction attributes belong only to the reaction entity, which the loop above
    // placed under every recipient entity, so they are reached through it rather than registered
    // on recipients directly.
    DomainRegistry.registerDataModelAttribute(ActionDataModelItems.ActionRecipientCommunicationReactionEntity.class, ActionDataModelItems.ActionRecipientCommunicationReactionCountAttribute.class);
    DomainRegistry.registerDataModelAttribute(ActionDataModelItems.ActionRecipientCommunicationReactionEntity.class, ActionDataModelItems.CommunicationReactionValueDomainKeyAttribute.class);
    DomainRegistry.registerDataModelAttribute(ActionDataModelItems.ActionRecipientCommunicationReactionEntity.class, ActionDataModelItems.CommunicationReactionValueDateAttribute.class);
    DomainRegistry.registerDataModelAttribute(ActionDataModelItems.ActionRecipientCommunicationReactionEntity.class, ActionDataModelItems.CommunicationReactionValueTextOrNumberAttribute.class);
    DomainRegistry.registerDataModelAttribute(ActionDataModelItems.ActionRecipientCommunicationReactionEntity.class, ActionDataModelItems.CommunicationReactionValueBooleanAttribute.class);
    DomainRegistry.registerDataModelAttribute(ActionDataModelItems.ActionRecipientCommunicationReactionEntity.class, ActionDataModelItems.CommunicationReactionDateAttribute.class);
    DomainRegistry.registerDataModelAttribute(ActionDataModelItems.ActionRecipientCommunicationReactionEntity.class, ActionDataModelItems.CommunicationReactionAttributeUidAttribute.class);
    DomainRegistry.registerDataModelAttribute(ActionDataModelItems.ActionRecipientCommunicationReactionEntity.class, ActionDataModelItems.CommunicationReactionKeyAttribute.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Only ActionKey gets a name; every other key type falls through to null.
    if (key instanceof ActionKey) {
      try {
        // Looks the text up through ActionLookupCall by the key.
        return CoreUtility.getKeyLookupText(ActionLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }

  @Override
  public ActionOutputType createActionOutputType(boolean controlGroup, IDomainKeyDescriptor outputItemKeyDescriptor, Uid messageChannelUid) throws ProcessingException {
    // Builds a new ActionOutputType from the three arguments on each call; nothing here checks
    // them.
    return new ActionOutputType(controlGroup, outputItemKeyDescriptor, messageChannelUid);
  }

  /**
   * @return the key types an action may create for its recipients
   */
  @Override
  public Set<IDomainKeyDescriptor> getAllPossibleActionOutputTypeDomainKeyDescriptors() throws ProcessingException {
    // A new LinkedHashSet on each call keeps the order communication, case, business, task, and
    // lets a caller change the result without affecting later calls.
    Set<IDomainKeyDescriptor> set = new LinkedHashSet<IDomainKeyDescriptor>();
    set.add(CommunicationKeyDescriptor.INSTANCE);
    set.add(CaseKey.DESCRIPTOR);
    set.add(BusinessKey.DESCRIPTOR);
    set.add(TaskKey.DESCRIPTOR);
    return set;
  }

  /**
   * @return the id of the analysis column of a person function level
   */
  @Override
  public String getFunctionLevelColumnId(Uid functionLevelUid) {
    // A null Uid gives "FunctionLevel_none"; otherwise the unwrapped value is appended, so a Uid
    // that unwraps to 42 gives "FunctionLevel_42". Column ids therefore stay distinct only as far
    // as the unwrapped values do.
    return "FunctionLevel_" + (functionLevelUid != null ? functionLevelUid.unwrap() : "none");
  }
}
