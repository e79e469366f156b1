package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Custom table code form data.
 */
public class CustomTableCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;
  private Uid m_originalCustomTableUid;
  private Uid m_childUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public Uid getOriginalCustomTableUid() {
    return m_originalCustomTableUid;
  }

  public void setOriginalCustomTableUid(Uid originalCustomTableUid) {
    m_originalCustomTableUid = originalCustomTableUid;
  }

  public Uid getChildUid() {
    return m_childUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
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

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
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

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
