package com.drasavo.crm.shared.core.configuration.text;

public abstract class AbstractGlobalTextLookupCall {

  private Object[] m_languageUids;

  public Object[] getLanguageUids() {
    return m_languageUids;
  }

  public void setLanguageUids(Object[] languageUids) {
    m_languageUids = languageUids;
  }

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

  private Object m_typeUid;

  public Object getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Object typeUid) {
    m_typeUid = typeUid;
  }
}
