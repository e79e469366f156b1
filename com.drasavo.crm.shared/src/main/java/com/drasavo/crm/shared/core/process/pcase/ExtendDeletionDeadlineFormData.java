/*
 * Form data for extending deletion deadlines. The case keys travel as a plain array property,
 * while the amount and its time unit are field holders fetched by class.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ExtendDeletionDeadlineFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private CaseKey[] m_caseKeys;

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  /**
   * Keeps the given array itself, not a copy, so later changes to it are visible here; null is
   * accepted.
   */
  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }

  public static class ExtendDeletionDeadlineBy extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public ExtendDeletionDeadlineBy getExtendDeletionDeadlineBy() {
    return getFieldByClass(ExtendDeletionDeadlineBy.class);
  }

  public static class TimeUnit extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TimeUnit getTimeUnit() {
    return getFieldByClass(TimeUnit.class);
  }
}
