package com.drasavo.crm.shared.documents.model;

import java.io.Serializable;

/**
 * One page of a {@link Document}: its number within the document and its own metadata.
 */
public abstract class DocumentPage implements Serializable {

  private static final long serialVersionUID = 1L;

  private Integer m_pageNumber;
  /**
   * Created with the page and final, so gePageMetadata never returns null and callers change the
   * metadata in place.
   */
  private final DocumentMetadata m_pageMetadata = new DocumentMetadata();

  public Integer getPageNumber() {
    return m_pageNumber;
  }

  public void setPageNumber(Integer pageNum) {
    m_pageNumber = pageNum;
  }

  public DocumentMetadata gePageMetadata() {
    return m_pageMetadata;
  }
}
