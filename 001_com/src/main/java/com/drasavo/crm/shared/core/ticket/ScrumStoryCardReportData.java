package com.drasavo.crm.shared.core.ticket;

public class ScrumStoryCardReportData {
  private Object[][] m_docBookmarks;

  public void setDocBookmarks(Object[][] docBookmarks) {
    m_docBookmarks = docBookmarks;
  }
}
