package com.drasavo.crm.shared.core.business.product;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public class BusinessProductCodeDocumentTableBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;
}
