/*
 * Form data for a custom table code, extending CodeFormData with a plain originalCustomTableUid
 * property and three form field data classes for a search form XML string, a required flag and a
 * report key descriptor. The three getters fetch those fields from AbstractFormData by class.
 */
package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Custom table code form data.
 */
public class CustomTableCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;
  /**
   * A plain field, not form field data, so getFieldByClass cannot reach it and no form field is
   * bound to it.
   */
  private Uid m_originalCustomTableUid;

  public Uid getOriginalCustomTableUid() {
    return m_originalCustomTableUid;
  }

  public void setOriginalCustomTableUid(Uid originalCustomTableUid) {
    m_originalCustomTableUid = originalCustomTableUid;
  }

  public SearchFormXml getSearchFormXml() {
    return getFieldByClass(SearchFormXml.class);
  }

  public Required getRequired() {
    return getFieldByClass(Required.class);
  }

  public ReportKeyDescriptor getReportKeyDescriptor() {
    return getFieldByClass(ReportKeyDescriptor.class);
  }

  public class SearchFormXml extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Required extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class ReportKeyDescriptor extends AbstractValueFieldData<IDomainKeyDescriptor> {
    private static final long serialVersionUID = 1L;
  }
}
