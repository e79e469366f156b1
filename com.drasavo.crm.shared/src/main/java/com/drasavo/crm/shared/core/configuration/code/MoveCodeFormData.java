/*
 * Holds the data of a form that moves a code. The code's uid is a plain property. The form fields
 * hold the array of uids to attach below and a name.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Move code form data.
 */
public class MoveCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * A plain property, not a form field, so it is read and written directly and never through
   * getFieldByClass.
   */
  private Uid m_ucUid;

  public Uid getUcUid() {
    return m_ucUid;
  }

  public void setUcUid(Uid ucUid) {
    m_ucUid = ucUid;
  }

  public AttachBelow getAttachBelow() {
    return getFieldByClass(AttachBelow.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * Holds an array, so it can carry several uids or none.
   */
  public class AttachBelow extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
