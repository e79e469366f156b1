/*
 * Document table box data typed for the business product code language rows; it adds no fields.
 */
package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;

public class BusinessProductCodeDocumentTableBoxData extends AbstractDocumentTableBoxData {
  private static final long serialVersionUID = 1L;
}
