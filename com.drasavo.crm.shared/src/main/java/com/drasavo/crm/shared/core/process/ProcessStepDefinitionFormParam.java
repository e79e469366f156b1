/*
 * Serializable holder of the parameters of a step definition form: a process uid, an insertion
 * point, a step definition key and a further uid. Each value starts null and is read back exactly
 * as it was set, with no checks between the fields.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ProcessStepDefinitionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  /**
   * Insertion point bean made of a step to insert before and a transition, both uids.
   */
  private ProcessStepInsertionPointBean m_processStepInsertionPointBean;

  public ProcessStepInsertionPointBean getProcessStepInsertionPointBean() {
    return m_processStepInsertionPointBean;
  }

  public void setProcessStepInsertionPointBean(ProcessStepInsertionPointBean processStepInsertionPointBean) {
    m_processStepInsertionPointBean = processStepInsertionPointBean;
  }

  private ProcessStepDefinitionKey m_stepDefinitionKey;

  public ProcessStepDefinitionKey getStepDefinitionKey() {
    return m_stepDefinitionKey;
  }

  private Uid m_key;

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  public void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey) {
    m_stepDefinitionKey = stepDefinitionKey;
  }
}
