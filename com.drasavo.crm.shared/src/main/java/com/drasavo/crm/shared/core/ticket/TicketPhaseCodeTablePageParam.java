/*
 * Serializable parameter for the ticket phase code table page, holding a parent Uid, a schema Uid
 * and the code type class. Its copy method gives a new param holding the same three values.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class TicketPhaseCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_parentUid;

  public Uid getParentUid() {
    return m_parentUid;
  }

  private Uid m_schemaUid;

  public Uid getSchemaUid() {
    return m_schemaUid;
  }

  public void setSchemaUid(Uid schemaUid) {
    m_schemaUid = schemaUid;
  }

  private Class<TicketPhaseCodeType> m_codeTypeClass;

  public void setCodeTypeClass(Class<TicketPhaseCodeType> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public Class<TicketPhaseCodeType> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  /**
   * @return a copy of this param
   */
  public TicketPhaseCodeTablePageParam copy() {
    // Fields are copied by reference, so the copy shares the same Uid objects and class. Later
    // setter calls on either param leave the other unchanged.
    TicketPhaseCodeTablePageParam c = new TicketPhaseCodeTablePageParam();
    c.m_parentUid = m_parentUid;
    c.m_schemaUid = m_schemaUid;
    c.m_codeTypeClass = m_codeTypeClass;
    return c;
  }
}
