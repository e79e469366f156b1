/*
 * Supplies report variables for the sender of a document under the Sender prefix, using the base
 * class data-model handling with a user key descriptor. The sender's key and address key come from
 * the bind data's sender. At the top level visitEntity steps from the user entity into its person
 * entity, so the variables describe the sender's person data. At runtime
 * getVariableDescriptorGroupNode labels the group with the sender's resolved name and attaches the
 * key as a person key. That key lets ReportingExtensionHelper merge this group with other groups
 * of the same person.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IDocumentSupportService;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.service.SERVICES;

public class SenderVariableExtension extends DataModelVariableExtension {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SenderVariableExtension.class);

  @Override
  public boolean isAdminExtension() {
    return false;
  }

  @Override
  protected boolean isSenderRequired(IDomainKeyDescriptor domainKeyDescriptor) {
    return true;
  }

  @Override
  protected String getConfiguredVariablePrefix() {
    return "Sender";
  }

  @Override
  protected IDomainKeyDescriptor getDomainKeyDescriptorFromBindData(BindData bindData) throws ProcessingException {
    return UserKey.DESCRIPTOR;
  }

  @Override
  protected IDomainKey extractDomainKeyFromBindData(BindData bindData) {
    // Unlike extractRecipientAddressKey, this reads the sender without a null check, so a sender
    // must be set.
    return bindData.getSender().getRecipientKey();
  }

  @Override
  protected AddressKey extractRecipientAddressKey(BindData bindData) {
    // Null when the bind data has no sender.
    return bindData.getSender() != null ? bindData.getSender().getAddressKey() : null;
  }

  @Override
  protected boolean isVariableAddressEntity(IDataModelEntity e, int level) {
    // Only the person variable address entity at the top level counts as a variable address.
    if (level == 0 && e instanceof AddressDataModelItems.PersonVariableAddressesEntity) {
      return true;
    }
    return false;
  }

  @Override
  protected void visitEntity(EntityPath entityPath, IVariableDescriptorNode parentNode, int level) {
    // if we are on the first level, we need to add the user person entity
    if (level == 0 && entityPath.size() == 1) {
      // A path of length one at level 0 is the top entity; appending its UserPersonEntity turns,
      // e.g., [user] into [user, userPerson] before the base class visits it.
      entityPath = entityPath.addToEnd(entityPath.lastElement().getEntity(PersonDataModelItems.UserPersonEntity.class));
    }
    super.visitEntity(entityPath, parentNode, level);
  }

  @Override
  protected VariableDescriptorGroupNode getVariableDescriptorGroupNode(BindData bindData) throws ProcessingException {
    if (bindData.isRuntime()) {
      // Without a sender key, or when the lookup fails or gives no name, the generic Sender group
      // is returned.
      if (bindData.getSender().getRecipientKey() != null) {
        try {
          // The sender's key is converted to a PersonKey by TypeCastUtility, both for the lookup
          // and for the key stored on the node.
          String entityName = SERVICES.getService(IDocumentSupportService.class).resolveEntityName(TypeCastUtility.castValue(bindData.getSender().getRecipientKey(), PersonKey.class));
          if (!StringUtility.isNullOrEmpty(entityName)) {
            return new VariableDescriptorGroupNode(entityName, TEXTS.get("Sender"), TypeCastUtility.castValue(bindData.getSender().getRecipientKey(), PersonKey.class));
          }
        }
        catch (ProcessingException e) {
          // The exception itself is not passed to the log here.
          LOG.warn("Could not resolve entity name");
        }
      }
    }
    return new VariableDescriptorGroupNode(TEXTS.get("Sender"), TEXTS.get("SenderVariableExtensionTooltip"));
  }

}
