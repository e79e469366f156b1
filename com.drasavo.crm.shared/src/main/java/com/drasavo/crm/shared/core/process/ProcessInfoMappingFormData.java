/*
 * Form data for mapping one info Uid to processes: the Info field holds a single Uid, and the
 * ProcessesBox group holds the Process field, whose value is a Uid array. Fields are found by
 * class through getFieldByClass, while the error message is a plain property kept outside the
 * field tree.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessInfoMappingFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Info extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Info getInfo() {
    return getFieldByClass(Info.class);
  }

  private String m_errorMessage;

  public void setErrorMessage(String errorMessage) {
    m_errorMessage = errorMessage;
  }

  public ProcessesBox getProcessesBox() {
    return getFieldByClass(ProcessesBox.class);
  }

  public static class ProcessesBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public Process getProcess() {
      return getFieldByClass(Process.class);
    }

    public static class Process extends AbstractValueFieldData<Uid[]> {
      private static final long serialVersionUID = 1L;
    }
  }
}
