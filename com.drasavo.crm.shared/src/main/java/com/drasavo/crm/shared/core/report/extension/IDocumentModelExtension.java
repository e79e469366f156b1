/*
 * Declares what a document model extension reports: template and template type uids, admin flag,
 * placeholder, and per domain key descriptor its acceptance, sender and recipient need and
 * preferred address usage.
 */
package com.drasavo.crm.shared.core.report.extension;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IDocumentModelExtension {
  Uid getTemplateTypeUid();

  boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc);

  boolean isAdminExtension();

  Uid getTemplateUid();

  boolean isSenderAndRecipientRequired(IDomainKeyDescriptor iDomainKeyDescriptor);

  Uid getPreferredAddressUsageUid(IDomainKeyDescriptor iDomainKeyDescriptor);

  String getPlaceholder();
}
