/*
 * Limits the data model variable extension to case data: it is not an admin extension, and it
 * accepts a key descriptor or bind data only when the descriptor equals CaseKey.DESCRIPTOR.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.report.extension.DataModelVariableExtension;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.report.BindData;

public class CaseDataModelVariableExtension extends DataModelVariableExtension {

  @Override
  public boolean isAdminExtension() {
    return false;
  }

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    if (keyDesc != null && keyDesc.equals(CaseKey.DESCRIPTOR)) {
      return true;
    }
    return false;
  }

  @Override
  public boolean accept(BindData bindData) {
    // A null descriptor is checked first and yields false.
    if (bindData.getDomainKeyDescriptor() != null && bindData.getDomainKeyDescriptor().equals(CaseKey.DESCRIPTOR)) {
      return true;
    }
    return false;
  }

}
