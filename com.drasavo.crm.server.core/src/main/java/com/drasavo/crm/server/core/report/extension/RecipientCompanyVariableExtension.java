/*
 * Provides data-model-based placeholders prefixed RecipientCompany for the company that receives a
 * document. accept admits only bind data whose target group type is not the person-direct code. At
 * runtime it also requires that a company key can be found. extractDomainKeyFromBindData finds
 * that key either directly from the recipient or from the action recipient row of the
 * communication key, and getVariableDescriptorGroupNode uses it for the group label.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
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

public class RecipientCompanyVariableExtension extends DataModelVariableExtension {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(RecipientCompanyVariableExtension.class);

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
    // At runtime a missing recipient, or one without any company key, rejects the extension before
    // the superclass check runs.
    if (bindData.isRuntime() && (bindData.getRecipient() == null || extractDomainKeyFromBindData(bindData) == null)) {
      return false;
    }
    // Acceptance needs both the superclass result and a target group type other than the
    // person-direct code.
    if (super.accept(bindData) && bindData.getActionTargetGroupTypeUid() != ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID) {
      return true;
    }
    return false;
  }

  @Override
  protected String getConfiguredVariablePrefix() {
    return "RecipientCompany";
  }

  @Override
  protected IDomainKeyDescriptor getDomainKeyDescriptorFromBindData(BindData bindData) throws ProcessingException {
    return CompanyKey.DESCRIPTOR;
  }

  @Override
  protected CompanyKey extractDomainKeyFromBindData(BindData bindData) {
    // A company recipient key is used as is; getRecipient() must be non-null here.
    if (bindData.getRecipient().getRecipientKey() instanceof CompanyKey) {
      return (CompanyKey) bindData.getRecipient().getRecipientKey();
    }
    // Otherwise the company key is read from BsiActionRecipient for the communication key, and
    // uniqueResult expects one matching row. With neither a company key nor a communication key,
    // null is returned.
    if (bindData.getCommunicationKey() != null) {
      CoreBinds binds = new CoreBinds();
      return binds.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
          QL.select("companyKey")
              .from("BsiActionRecipient")
              .where(QL.eq("itemKey", binds.setCommunicationKey(bindData.getCommunicationKey())))
          )).uniqueResult();
    }
    return null;
  }

  @Override
  protected boolean isVariableAddressEntity(IDataModelEntity e, int level) {
    // Only top-level (level 0) company address entities count as variable address entities.
    if (level == 0 && e instanceof AddressDataModelItems.CompanyVariableAddressesEntity) {
      return true;
    }
    return false;
  }

  @Override
  protected VariableDescriptorGroupNode getVariableDescriptorGroupNode(BindData bindData) throws ProcessingException {
    // Resolves the name of the extracted company key, which may be null. A failure is logged with
    // its exception and falls back to the generic label.
    CompanyKey companyKey = extractDomainKeyFromBindData(bindData);
    if (bindData.isRuntime()) {
      try {
        String entityName = SERVICES.getService(IDocumentSupportService.class).resolveEntityName(companyKey);
        if (!StringUtility.isNullOrEmpty(entityName)) {
          return new VariableDescriptorGroupNode(entityName + " - " + TEXTS.get("Recipient") + " (" + TEXTS.get("Company") + ")", TEXTS.get("Recipient") + " (" + TEXTS.get("Company") + ")");
        }
      }
      catch (ProcessingException e) {
        LOG.warn("Could not resolve entity name", e);
      }
    }
    return new VariableDescriptorGroupNode(TEXTS.get("Recipient") + " (" + TEXTS.get("Company") + ")", TEXTS.get("RecipientCompanyVariableExtensionTooltip"));
  }
}
