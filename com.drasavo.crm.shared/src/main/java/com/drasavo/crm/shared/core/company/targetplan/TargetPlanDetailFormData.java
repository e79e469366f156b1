/*
 * Form data for a target plan's detail form. Name, Notes, Strategy, TimeFrom and TimeTo are value
 * fields, while the company key and target key are plain properties. The target key has two
 * setters that write the same field, so whichever is called last wins.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TargetPlanDetailFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Strategy getStrategy() {
    return getFieldByClass(Strategy.class);
  }

  public class Strategy extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  private TargetPlanKey m_targetKey;

  public TargetPlanKey getTargetKey() {
    return m_targetKey;
  }

  public void setTargetKey(TargetPlanKey targetKey) {
    m_targetKey = targetKey;
  }

  /**
   * The target key under the name the detail object facade gives it ({@link ITargetPlanDetailObjectFacade}).
   */
  public void setTargetPlanKey(TargetPlanKey targetPlanKey) {
    // Writes m_targetKey, so getTargetKey returns what this set; there is no separate
    // getTargetPlanKey.
    m_targetKey = targetPlanKey;
  }

  public TimeFrom getTimeFrom() {
    return getFieldByClass(TimeFrom.class);
  }

  /**
   * Start and end of the period are separate Date fields, so any order between them is left to the
   * code that fills or reads them.
   */
  public class TimeFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimeTo getTimeTo() {
    return getFieldByClass(TimeTo.class);
  }

  public class TimeTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
