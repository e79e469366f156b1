package com.drasavo.crm.shared.documents.validation.aligners;

import com.drasavo.crm.shared.documents.model.Document;
import com.drasavo.crm.shared.documents.model.DocumentPage;

import java.io.Serializable;

/**
 * Validation criteria can be of two entry type : document or documentPage. The main class hierarchy is : <br>
 * Document(TifDocument,...) <br>
 * DocumentPage(TifDocumentPage,...) <br>
 */
public abstract class DocumentValidationCriteriaAligner<T extends Document<Y>, Y extends DocumentPage> implements Serializable {
  /**
   * Base for aligners that correct a document or a single page for one unmatched validation
   * criterion.
   */
  private static final long serialVersionUID = 826221384368629192L;

  /**
   * Align the parameter document.
   */
  public abstract void alignDocument(T document);

  /**
   * Align a single page of the document.
   */
  public abstract void alignPage(Y pageDocument);
}
