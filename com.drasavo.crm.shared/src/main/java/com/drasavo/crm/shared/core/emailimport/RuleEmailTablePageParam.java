/*
 * Serializable parameter for the rule email table that carries one email rule uid, which stays
 * null until set.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class RuleEmailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_emailRuleUid;

  public Uid getEmailRuleUid() {
    return m_emailRuleUid;
  }

  public void setEmailRuleUid(Uid emailRuleUid) {
    m_emailRuleUid = emailRuleUid;
  }
}
