/*
 * Empty serializable parameter object passed to IDocumentPageService.getDocumentTableData.
 */
package com.drasavo.crm.shared.core.document;

import java.io.Serializable;

public class DocumentTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
