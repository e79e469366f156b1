/*
 * Form data with three field values reached through getFieldByClass: a String PLZFile value and
 * two Boolean flags, OnlyLoadStage1 and FullLoadGROUP.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ImportZIPDataFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public ImportZIPDataFormData() {
  }

  public PLZFile getPLZFile() {
    return getFieldByClass(PLZFile.class);
  }

  public OnlyLoadStage1 getOnlyLoadStage1() {
    return getFieldByClass(OnlyLoadStage1.class);
  }

  public FullLoadGROUP getFullLoadGROUP() {
    return getFieldByClass(FullLoadGROUP.class);
  }

  public class PLZFile extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The two flags are separate Boolean fields; nothing here stops both from being true at once,
   * and either may be null.
   */
  public class OnlyLoadStage1 extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class FullLoadGROUP extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
