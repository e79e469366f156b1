/*
 * Form data for one person on a target plan. Person, Rating and Role are value fields. The target
 * plan key and company key are plain properties that travel with the form but are not fields.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TargetPersonFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Returns the field holder found by class; its value is read and set through that holder.
   */
  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public class Rating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  public class Role extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Plain property rather than a field, so it is set directly on the data object, not through a
   * field holder.
   */
  private TargetPlanKey m_targetPlanKey;

  public TargetPlanKey getTargetPlanKey() {
    return m_targetPlanKey;
  }

  public void setTargetPlanKey(TargetPlanKey targetPlanKey) {
    m_targetPlanKey = targetPlanKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
