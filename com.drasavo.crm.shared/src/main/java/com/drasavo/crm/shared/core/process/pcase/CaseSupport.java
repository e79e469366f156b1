/*
 * Builds display texts for cases and case frames, creates and attaches case steps, narrows case
 * steps to a step data type, and dumps a case as text. Display texts come from join, which strings
 * the non-empty parts together with " - ". The format helper turns dates into medium-style text,
 * or null.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.CustomerServiceStepData;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessUtility;

import java.text.DateFormat;
import java.util.Date;

/**
 * Default {@link ICaseSupport} of the process domain.
 */
public class CaseSupport implements ICaseSupport {

  @Override
  public String getDefaultCaseDisplayText(String caseNo, String personName, Date startDate, Uid processUid) {
    // With case number 42, person Ann Lee and a start date, the text is "42 - Ann Lee - " followed
    // by the date; processUid is not used.
    return join(caseNo, personName, format(startDate));
  }

  @Override
  public String getDefaultCaseDisplayTextNoPerson(String caseNo, Date startDate, Uid processUid) {
    return join(caseNo, null, format(startDate));
  }

  @Override
  public String getDefaultCaseFrameDisplayText(String personName, Date startDate, Uid inputChannelUid) {
    return join(null, personName, format(startDate));
  }

  @Override
  public String getDefaultCaseFrameDisplayText(PersonKey personKey, Date startDate, Uid inputChannelUid) {
    // Without a name, the person key's unwrapped value is shown as text in its place.
    return join(null, personKey != null ? String.valueOf(personKey.unwrap()) : null, format(startDate));
  }

  @Override
  public String resolvePersonName(CaseData caseData) {
    if (caseData == null) {
      return null;
    }
    if (caseData.getDisplayName() != null) {
      return caseData.getDisplayName();
    }
    // Builds "Ann - Lee" from Ann and Lee, then replaces the separator to give "Ann Lee". With
    // both names null the result is an empty string, not null.
    return join(null, caseData.getFirstName(), caseData.getLastName()).replace(" - ", " ");
  }

  @Override
  public <T extends IProcessStepData> CaseStepData<T> createCaseStepData(Class<T> stepDataClass) {
    return createCaseStepData(ProcessUtility.getProcessStepData(stepDataClass));
  }

  @Override
  public <T extends IProcessStepData> CaseStepData<T> createCaseStepData(T stepData) {
    CaseStepData<T> s = new CaseStepData<T>(stepData);
    // New steps start with the current time, are marked as needing a save, and are visible unless
    // their step data says otherwise; null step data counts as visible.
    s.setCreationDate(new Date());
    s.setVisible(stepData == null || stepData.isVisible());
    s.setSaveNeeded(true);
    return s;
  }

  @Override
  public CaseStepData<CustomerServiceStepData> addCustomerServiceStep(CaseData caseData) {
    CaseStepData<CustomerServiceStepData> s = createCaseStepData(CustomerServiceStepData.class);
    caseData.addNextCaseStepData(s);
    return s;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends IProcessStepData> CaseStepData<T> castOrNull(CaseStepData<? extends IProcessStepData> caseStepData, Class<T> stepDataClass) {
    if (caseStepData == null) {
      throw new IllegalArgumentException("case step is null");
    }
    // isInstance is false for null step data, so a step without data yields null rather than an
    // exception.
    return stepDataClass.isInstance(caseStepData.getStepData()) ? (CaseStepData<T>) caseStepData : null;
  }

  @Override
  public <T extends IProcessStepData> CaseStepData<T> castOrNullSilent(CaseStepData<? extends IProcessStepData> caseStepData, Class<T> stepDataClass) {
    // Same as castOrNull, but a null step gives null instead of an IllegalArgumentException.
    return caseStepData != null ? castOrNull(caseStepData, stepDataClass) : null;
  }

  @Override
  public String dumpCaseData(CaseData caseData, String title) {
    StringBuilder b = new StringBuilder();
    b.append(title).append(": case ").append(caseData.getCaseKey()).append(" no=").append(caseData.getCaseNo()).append(" process=").append(caseData.getProcessUid()).append(" status=").append(caseData.getStatusUid()).append('\n');
    for (CaseStepData<? extends IProcessStepData> s : caseData.getCaseStepList()) {
      // The current step is found by identity and marked with an asterisk; other steps get three
      // spaces so the columns line up.
      b.append(s == caseData.getCurrentCaseStepData() ? " * " : "   ").append(s.getCaseStepKey()).append(' ').append(s.getStepData()).append(" completed=").append(s.getCompletionDate()).append('\n');
    }
    return b.toString();
  }

  private static String format(Date d) {
    return d != null ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(d) : null;
  }

  private static String join(String... parts) {
    StringBuilder b = new StringBuilder();
    for (String p : parts) {
      // Null and empty parts are skipped, and the separator goes only between kept parts, so
      // join(null, "Ann", "") gives "Ann".
      if (p != null && p.length() > 0) {
        if (b.length() > 0) {
          b.append(" - ");
        }
        b.append(p);
      }
    }
    return b.toString();
  }
}
