/*
 * Form data for one relation between a company and its group company: the two companies, the
 * relation type uid, a participation percentage and notes. Each field is reached by its class
 * through getFieldByClass. The relation's composite key is held as a plain property outside the
 * field set, null until set.
 */
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.math.BigDecimal;

public class CompanyCompanyRelationFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Group getGroup() {
    return getFieldByClass(Group.class);
  }

  /**
   * Holds a CompanyKey like Company; the two are told apart only by their field class.
   */
  public class Group extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  private CompanyCompanyKey m_key;

  public CompanyCompanyKey getKey() {
    return m_key;
  }

  public void setKey(CompanyCompanyKey key) {
    m_key = key;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ParticipationPercent getParticipationPercent() {
    return getFieldByClass(ParticipationPercent.class);
  }

  /**
   * A BigDecimal with no scale or range enforced here.
   */
  public class ParticipationPercent extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
