/*
 * Extends AbstractZalvovioFormData with two Long fields for the old and the new language, both
 * looked up with getFieldByClass. The two values are independent, so nothing here requires them to
 * differ.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChangeLanguageStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  public LanguageOld getLanguageOld() {
    return getFieldByClass(LanguageOld.class);
  }

  public LanguageNew getLanguageNew() {
    return getFieldByClass(LanguageNew.class);
  }

  public class LanguageOld extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class LanguageNew extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
}
