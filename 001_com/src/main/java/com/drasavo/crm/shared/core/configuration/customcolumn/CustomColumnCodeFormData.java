package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Custom column code form data.
 */
public class CustomColumnCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_codeUid;
  private Uid m_customTableUid;
  private CustomColumnDescriptor m_customColumnDescriptor;
  private Uid m_childUid;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private Uid[] m_languages;
  private Map<Uid, String> m_names;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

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

  public Uid getChildUid() {
    return m_childUid;
  }

  public void setChildUid(Uid childUid) {
    m_childUid = childUid;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public Uid[] getLanguages() {
    return m_languages;
  }

  public void setLanguages(Uid[] languages) {
    m_languages = languages;
  }

  public Map<Uid, String> getNames() {
    return m_names;
  }

  public void setNames(Map<Uid, String> names) {
    m_names = names;
  }

  public CalcValueNumber getCalcValueNumber() {
    return getFieldByClass(CalcValueNumber.class);
  }

  public Sortcode getSortcode() {
    return getFieldByClass(Sortcode.class);
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public class CalcValueNumber extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Sortcode extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
