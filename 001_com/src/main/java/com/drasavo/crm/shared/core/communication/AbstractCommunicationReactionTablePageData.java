package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractCommunicationReactionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractCommunicationReactionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CommunicationKey m_communicationKey;

    public CommunicationKey getCommunicationKey() {
      return m_communicationKey;
    }

    public void setCommunicationKey(CommunicationKey communicationKey) {
      m_communicationKey = communicationKey;
    }

    private Uid m_reaction;

    public Uid getReaction() {
      return m_reaction;
    }

    public void setReaction(Uid reaction) {
      m_reaction = reaction;
    }

    private String m_response;

    public String getResponse() {
      return m_response;
    }

    public void setResponse(String response) {
      m_response = response;
    }
  }
}
