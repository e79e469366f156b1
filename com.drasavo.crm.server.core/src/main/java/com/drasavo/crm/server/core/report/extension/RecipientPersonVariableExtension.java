/*
 * Supplies report variables for the recipient person of a document under the RecipientPerson
 * prefix, built on the data-model variable handling of the base class. accept decides whether the
 * extension applies. At runtime it needs a recipient whose person key can be found, either
 * directly from the recipient or through the action recipient row of the communication key. The
 * same key lookup feeds getVariableDescriptorGroupNode. That method labels the group with the
 * person's resolved name at runtime and otherwise uses a generic recipient label.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IDocumentSupportService;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.service.SERVICES;

public class RecipientPersonVariableExtension extends DataModelVariableExtension {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(RecipientPersonVariableExtension.class);
  /**
   * Returned as the variable prefix by getConfiguredVariablePrefix; being public, it is also
   * reachable from outside the class.
   */
  public static final String PREFIX = "RecipientPerson";

  @Override
  public boolean isAdminExtension() {
    return false;
  }

  @Override
  protected boolean isRecipientRequired(IDomainKeyDescriptor domainKeyDescriptor) {
    return true;
  }

  @Override
  public boolean accept(BindData bindData) {
    if (bindData.isRuntime()) {
      // At runtime the extension is refused when there is no recipient or no person key can be
      // derived; the recipient check must come first because extractDomainKeyFromBindData reads
      // the recipient without a null check.
      if (bindData.getRecipient() == null || extractDomainKeyFromBindData(bindData) == null) {
        return false;
      }
    }
    // Outside runtime only the base class check and the target group type below decide.
    if (super.accept(bindData)) {
      // Even when the base class accepts, the extension is refused for the company-direct target
      // group type.
      if (bindData.getActionTargetGroupTypeUid() != ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected String getConfiguredVariablePrefix() {
    return PREFIX;
  }

  @Override
  protected IDomainKeyDescriptor getDomainKeyDescriptorFromBindData(BindData bindData) throws ProcessingException {
    return PersonKey.DESCRIPTOR;
  }

  @Override
  protected PersonKey extractDomainKeyFromBindData(BindData bindData) {
    if (bindData.getRecipient().getRecipientKey() instanceof PersonKey) {
      return (PersonKey) bindData.getRecipient().getRecipientKey();
    }
    else if (bindData.getCommunicationKey() != null) {
      CoreBinds binds = new CoreBinds();

      // The communication key is bound through the same CoreBinds instance that then applies its
      // parameters to the query.
      return binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class, QL.select("personKey").from("BsiActionRecipient").where(QL.eq("itemKey", binds.setCommunicationKey(bindData.getCommunicationKey()))))).uniqueResult();
    }
    return null;
  }

  @Override
  protected boolean isVariableAddressEntity(IDataModelEntity e, int level) {
    // Only the person variable address entity at the top level counts; the same entity deeper in
    // the tree does not.
    if (level == 0 && e instanceof AddressDataModelItems.PersonVariableAddressesEntity) {
      return true;
    }
    return false;
  }

  @Override
  protected VariableDescriptorGroupNode getVariableDescriptorGroupNode(BindData bindData) throws ProcessingException {
    // At runtime this key goes to the name resolver and is stored on the group node;
    // ReportingExtensionHelper uses that stored key to merge groups of the same person.
    PersonKey personKey = extractDomainKeyFromBindData(bindData);
    if (bindData.isRuntime()) {
      try {
        String entityName = SERVICES.getService(IDocumentSupportService.class).resolveEntityName(personKey);
        if (!StringUtility.isNullOrEmpty(entityName)) {
          return new VariableDescriptorGroupNode(entityName, TEXTS.get("Recipient"), personKey);
        }
      }
      catch (ProcessingException e) {
        // A failed name lookup is logged and the generic group below is returned, so building
        // descriptors carries on.
        LOG.warn("Could not resolve entity name", e);
      }
    }
    // Group without a person key, so the helper never merges it; for example, texts "Recipient"
    // and "Person" give the label "Recipient (Person)".
    return new VariableDescriptorGroupNode(TEXTS.get("Recipient") + " (" + TEXTS.get("Person") + ")", TEXTS.get("RecipientPersonVariableExtensionTooltip"));
  }

}
