/*
 * Scout form data whose values live in three inner field-data classes, each looked up by class
 * through getFieldByClass: two multi-valued Long[] fields and one String field.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChooseCaseWizardFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public ChooseCaseWizardFormData() {
  }

  /**
   * The inner class Process shadows java.lang.Process within this class, so this returns the
   * field-data type declared below.
   */
  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  public Document getDocument() {
    return getFieldByClass(Document.class);
  }

  public class Process extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Channel extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Document extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
