package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.report.extension.IDocumentModelExtension;

/**
 * Helpers on the templates the domains contribute in code (document model extensions).
 */
public final class ContributionSharedUtility {

  private ContributionSharedUtility() {
  }

  /**
   * @return the extension contributing the template, null if the template is none
   */
  public static IDocumentModelExtension getModelExtension(Uid templateUid) {
    // A null template has no contribution, and the registry is not consulted.
    if (templateUid == null) {
      return null;
    }
    // Scans every registered extension on each call. If two share a template Uid, the first the
    // registry returns wins.
    for (IDocumentModelExtension extension : DomainRegistry.getAllDocumentModelExtensions()) {
      if (templateUid.equals(extension.getTemplateUid())) {
        return extension;
      }
    }
    return null;
  }

  public static boolean isContribution(Uid templateUid) {
    return getModelExtension(templateUid) != null;
  }

  public static boolean isTextblockModelContribution(Uid templateUid) {
    IDocumentModelExtension extension = getModelExtension(templateUid);
    return extension != null && TemplateTypeCodeType.TextblockCode.UID.equals(extension.getTemplateTypeUid());
  }

  /**
   * @return true if the extension may be offered for an item of the key type
   */
  public static boolean validateExtension(IDocumentModelExtension extension, IDomainKeyDescriptor keyDesc, boolean senderAndRecipientAvailable, boolean includeAdminExtensions, boolean includeTextblocks) {
    // The extension must not be null. The key descriptor is checked before the admin and
    // sender-and-recipient flags.
    if (!extension.acceptDomainKeyDescriptor(keyDesc)) {
      return false;
    }
    if (extension.isAdminExtension() && !includeAdminExtensions) {
      return false;
    }
    if (extension.isSenderAndRecipientRequired(keyDesc) && !senderAndRecipientAvailable) {
      return false;
    }
    // Textblock extensions pass only when includeTextblocks is true; all other template types pass
    // here.
    return includeTextblocks || !TemplateTypeCodeType.TextblockCode.UID.equals(extension.getTemplateTypeUid());
  }

  /**
   * @return the bind data a template of the search is designed with (not at runtime)
   */
  public static BindData createBindDataDT(TemplateSearchBean searchBean) {
    // searchBean must not be null. Only runtime, partition and key descriptor are set; recipient,
    // sender, keys and language stay null.
    BindData bindData = new BindData();
    bindData.setRuntime(false);
    bindData.setPartitionUid(searchBean.getPartitionUid());
    bindData.setDomainKeyDescriptor(searchBean.getDomainKeyDescriptor());
    return bindData;
  }
}
