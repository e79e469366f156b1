package com.drasavo.crm.shared.core.process.pcase;

import java.util.Date;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeChooseStepData;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonStepData;
import com.drasavo.crm.shared.core.process.CustomerServiceStepData;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.AbstractExecuteAutomaticallyStepData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface ICaseSupport {
  String getDefaultCaseDisplayText(String arg0, String arg1, Date date2, Uid uid3);

  PersonKey getDefaultCaseDisplayTextNoPerson(String arg0, Date date1, Uid uid2);

  CaseStepData<ProcessSearchPersonStepData> createCaseStepData(Class<ProcessSearchPersonStepData> arg);

  Object dumpCaseData(CaseData caseData0, String arg1);

  void castOrNull(Object arg0, Class<AbstractExecuteAutomaticallyStepData> arg1);

  CaseStepData<CustomerServiceStepData> addCustomerServiceStep(CaseData caseData);

  Object resolvePersonName(CaseData caseData);

  void castOrNullSilent(Object arg0, Class<KnowledgeChooseStepData> arg1);

  String getDefaultCaseFrameDisplayText(PersonKey personKey0, Date date1, Uid uid2);
}
