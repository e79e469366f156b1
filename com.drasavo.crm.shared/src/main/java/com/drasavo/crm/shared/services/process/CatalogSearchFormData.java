/*
 * Holds the two criteria of a catalog search, a code group as text and a language as a Long id.
 * Each sits in a value field data object looked up with getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CatalogSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public CodeGroup getCodeGroup() {
    return getFieldByClass(CodeGroup.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public class CodeGroup extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
}
