/*
 * Serializable data holder for a document table box that only fixes its serialVersionUID.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;

public class DocumentTableBoxData extends AbstractDocumentTableBoxData {
  private static final long serialVersionUID = 1L;
}
