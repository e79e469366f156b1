/*
 * Carries a source process uid, a target primary process id, a multi-language name and a Version
 * field, together with the uid and primary process id of a new process. The plain values are bean
 * properties with getters and setters, while Version is a nested Scout value field data reached
 * through getFieldByClass. Nothing here validates the values or ties them to each other.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessDuplicateFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_sourceProcessUid;

  public Uid getSourceProcessUid() {
    return m_sourceProcessUid;
  }

  public void setSourceProcessUid(Uid sourceProcessUid) {
    m_sourceProcessUid = sourceProcessUid;
  }

  private String m_targetPrimaryProcessId;

  public String getTargetPrimaryProcessId() {
    return m_targetPrimaryProcessId;
  }

  public void setTargetPrimaryProcessId(String targetPrimaryProcessId) {
    m_targetPrimaryProcessId = targetPrimaryProcessId;
  }

  private MultiLanguageText m_name;

  public void setName(MultiLanguageText name) {
    m_name = name;
  }

  /**
   * A nested field-data class; the form data holds its instance and getVersion fetches it by this
   * class, so the value lives in that field rather than in a bean property.
   */
  public static class Version extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the form data's field instance; read or set the string through the returned Version.
   */
  public Version getVersion() {
    return getFieldByClass(Version.class);
  }

  public MultiLanguageText getName() {
    return m_name;
  }

  private Uid m_newProcessUid;

  public Uid getNewProcessUid() {
    return m_newProcessUid;
  }

  public void setNewProcessUid(Uid newProcessUid) {
    m_newProcessUid = newProcessUid;
  }

  private String m_newPrimaryProcessId;

  public String getNewPrimaryProcessId() {
    return m_newPrimaryProcessId;
  }

  public void setNewPrimaryProcessId(String newPrimaryProcessId) {
    m_newPrimaryProcessId = newPrimaryProcessId;
  }
}
