package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public class DocumentTableBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;
}
