package com.drasavo.crm.shared.core.configuration.currency;

public class ExchangeDateLookupCall {

  private String m_text;

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  private int m_maxRowCount;

  public int getMaxRowCount() {
    return m_maxRowCount;
  }

  public void setMaxRowCount(int maxRowCount) {
    m_maxRowCount = maxRowCount;
  }
}
