/*
 * Form data with two field values reached through getFieldByClass: a String SICFile value and a
 * Boolean OnlyLoadStage1 flag, which, as a Boolean object, may be null as well as true or false.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ImportSICDataFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public ImportSICDataFormData() {
  }

  public SICFile getSICFile() {
    return getFieldByClass(SICFile.class);
  }

  public OnlyLoadStage1 getOnlyLoadStage1() {
    return getFieldByClass(OnlyLoadStage1.class);
  }

  public class SICFile extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class OnlyLoadStage1 extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
