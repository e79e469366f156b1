/*
 * Serializable Scout form data with three fields: Language (Long), Workflows0 (an array of Long)
 * and InsertStatements (String). None of the inner classes carries @Order, unlike the other form
 * data in this package.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class GenerateTextsWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public GenerateTextsWizardFormData() {
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Workflows0 getWorkflows0() {
    return getFieldByClass(Workflows0.class);
  }

  public InsertStatements getInsertStatements() {
    return getFieldByClass(InsertStatements.class);
  }

  public class Language extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Language() {
    }
  }

  /**
   * The array may be null or empty; callers must handle both before they iterate over it.
   */
  public class Workflows0 extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;

    public Workflows0() {
    }
  }

  /**
   * This holds a single String; nothing here checks or limits what it contains.
   */
  public class InsertStatements extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public InsertStatements() {
    }
  }
}
