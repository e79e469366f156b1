/*
 * Serializable report data holding a two-dimensional array of document bookmarks, kept by
 * reference exactly as passed to the setter.
 */
package com.drasavo.crm.shared.core.ticket;

import java.io.Serializable;

public class ScrumStoryCardReportData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object[][] m_docBookmarks;

  public void setDocBookmarks(Object[][] docBookmarks) {
    m_docBookmarks = docBookmarks;
  }
}
