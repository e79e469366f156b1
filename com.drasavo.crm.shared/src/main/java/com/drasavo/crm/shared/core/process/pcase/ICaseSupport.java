package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.CustomerServiceStepData;
import com.drasavo.crm.shared.core.process.IProcessStepData;

import java.util.Date;

/**
 * Helpers around cases: display texts, creating case steps and type-safe access to them.
 */
public interface ICaseSupport {

  /**
   * CaseSupport joins the non-empty parts among case number, person name and medium-style start
   * date with " - ". A part that is missing is left out together with its separator.
   */
  String getDefaultCaseDisplayText(String caseNo, String personName, Date startDate, Uid processUid);

  /**
   * Same as the text above, with the person part left out.
   */
  String getDefaultCaseDisplayTextNoPerson(String caseNo, Date startDate, Uid processUid);

  String getDefaultCaseFrameDisplayText(String personName, Date startDate, Uid inputChannelUid);

  /**
   * CaseSupport shows the person key's raw value in place of a name. A null key leaves the person
   * out.
   */
  String getDefaultCaseFrameDisplayText(PersonKey personKey, Date startDate, Uid inputChannelUid);

  /**
   * @return the display name of the case's person (or the name kept with the case)
   */
  String resolvePersonName(CaseData caseData);

  /**
   * @return a new case step with a new step data of the class
   */
  <T extends IProcessStepData> CaseStepData<T> createCaseStepData(Class<T> stepDataClass);

  /**
   * @return a new case step for the step data
   */
  <T extends IProcessStepData> CaseStepData<T> createCaseStepData(T stepData);

  /**
   * Adds a customer service step after the current step of the case.
   */
  CaseStepData<CustomerServiceStepData> addCustomerServiceStep(CaseData caseData);

  /**
   * @return the case step typed by its step data class, null if its step data is of another class
   */
  <T extends IProcessStepData> CaseStepData<T> castOrNull(CaseStepData<? extends IProcessStepData> caseStepData, Class<T> stepDataClass);

  /**
   * Like {@link #castOrNull(CaseStepData, Class)}, also for a null case step.
   */
  <T extends IProcessStepData> CaseStepData<T> castOrNullSilent(CaseStepData<? extends IProcessStepData> caseStepData, Class<T> stepDataClass);

  /**
   * @return a readable dump of the case and its steps for logging
   */
  String dumpCaseData(CaseData caseData, String title);
}
