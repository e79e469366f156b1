package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CSVImportDataFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
}
