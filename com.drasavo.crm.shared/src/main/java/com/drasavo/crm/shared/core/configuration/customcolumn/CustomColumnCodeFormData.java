/*
 * Form data for a custom column code, extending CodeFormData with three plain properties: a custom
 * table uid, a column descriptor and a domain key descriptor. They are ordinary fields rather than
 * form field data, so getFieldByClass does not find them and they travel only through their own
 * accessors.
 */
package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Map;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Custom column code form data.
 */
public class CustomColumnCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_customTableUid;
  /**
   * Held by reference; whatever the descriptor refers to is shared with the caller that set it.
   */
  private CustomColumnDescriptor m_customColumnDescriptor;
  private IDomainKeyDescriptor m_domainKeyDescriptor;

  public Uid getCustomTableUid() {
    return m_customTableUid;
  }

  public void setCustomTableUid(Uid customTableUid) {
    m_customTableUid = customTableUid;
  }

  public CustomColumnDescriptor getCustomColumnDescriptor() {
    return m_customColumnDescriptor;
  }

  public void setCustomColumnDescriptor(CustomColumnDescriptor customColumnDescriptor) {
    m_customColumnDescriptor = customColumnDescriptor;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }
}
