/*
 * Holds the outcome of processing one document. It pairs values copied from the document once with
 * a page count and a result description that processing fills in later.
 */
package com.drasavo.crm.shared.services.custom.edoks;

import com.drasavo.crm.shared.services.process.zalvovio.EDoksDocument;

/*
 * To hold the processing details and status of a single document of Edokws subcase
 */
public class EDoksDocumentProcessResult {
  private Long documentId;
  private String documentNr;
  private String documentName;
  private Integer documentSize;
  private Integer numberOfPages;
  private String processingResultDescription;

  /**
   * Copies id, number, name and size from the document; these four have getters but no setters, so
   * they stay fixed. Page count and description start null until their setters run, and a null
   * document fails with a NullPointerException at the first getter call.
   */
  public EDoksDocumentProcessResult(EDoksDocument document) {
    this.documentName = document.getName();
    this.documentSize = document.getDocumentSize();
    this.documentNr = document.getDocumentNr();
    this.documentId = document.getId();
  }

  public Integer getNumberOfPages() {
    return numberOfPages;
  }

  public void setNumberOfPages(Integer numberOfPages) {
    this.numberOfPages = numberOfPages;
  }

  public String getProcessingResultDescription() {
    return processingResultDescription;
  }

  public void setProcessingResultDescription(String processingResultDescription) {
    this.processingResultDescription = processingResultDescription;
  }

  public Long getDocumentId() {
    return documentId;
  }

  public String getDocumentNr() {
    return documentNr;
  }

  public String getDocumentName() {
    return documentName;
  }

  public Integer getDocumentSize() {
    return documentSize;
  }

}
