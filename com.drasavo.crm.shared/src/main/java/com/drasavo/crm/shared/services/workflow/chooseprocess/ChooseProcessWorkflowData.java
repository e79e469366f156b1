/*
 * Holds the data of a workflow that records a chosen process uid and a created case number. Both
 * are primitive longs, so they read 0 until set. The constructor stamps each new instance with
 * DEFINITION_NR after super() has run.
 */
package com.drasavo.crm.shared.services.workflow.chooseprocess;

import com.drasavo.crm.shared.services.workflow.AbstractCommonWorkflowData;

public class ChooseProcessWorkflowData extends AbstractCommonWorkflowData
{

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 753437;
  private long m_chosenProcessUid;
  private long m_createdCaseNr;

  public ChooseProcessWorkflowData()
  {
    super();
    setDefinitionNr(DEFINITION_NR);
  }

  public long getChosenProcessUid()
  {
    return m_chosenProcessUid;
  }

  public void setChosenProcessUid(long chosenProcessUid)
  {
    this.m_chosenProcessUid = chosenProcessUid;
  }
  
  public long getCreatedCaseNr() {
    return m_createdCaseNr;
  }
  
  public void setCreatedCaseNr( long caseNr ) {
    this.m_createdCaseNr = caseNr;
  }

}
