/*
 * Models a multi-page document whose page type is fixed by subclasses, with one DocumentMetadata
 * per document. Subclasses report the format. The page list is created lazily, so a new document
 * has a null list, zero pages and empty metadata.
 */
package com.drasavo.crm.shared.documents.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class Document<T extends DocumentPage> implements Serializable {

  private static final long serialVersionUID = -7697179909877324228L;
  protected List<T> documentPages;
  private DocumentMetadata documentMetadata;

  public Document() {
    documentMetadata = new DocumentMetadata();
  }

  /**
   * The number of pages a document has
   */
  public int getNumberOfPages() {
    if (documentPages == null) {
      return 0;
    }
    return documentPages.size();
  }

  public List<T> getDocumentPages() {
    return documentPages;
  }

  public void addDocumentPage(T documentPage) {
    if (documentPages == null) {
      documentPages = new ArrayList<T>();
    }
    // Pages are numbered from 0 in the order they are added, because the page gets the list size
    // before the add: the first page gets 0, the third gets 2.
    documentPage.setPageNumber(documentPages.size());
    documentPages.add(documentPage);
  }

  public void addAllPages(List<T> docPages) {
    for (T page : docPages) {
      addDocumentPage(page);
    }
  }

  public abstract DocumentFormat getDocumentFormat();

  public DocumentMetadata getDocumentMetadata() {
    return documentMetadata;
  }

  public void setDocumentMetadata(DocumentMetadata metadata) {
    this.documentMetadata = metadata;
  }

}
