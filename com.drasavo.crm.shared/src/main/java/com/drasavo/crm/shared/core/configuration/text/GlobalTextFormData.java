/*
 * Form data of one global text. The type uid and the key are plain properties, while language and
 * text are value fields found by class through the base AbstractFormData.
 */
package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Global text form data.
 */
public class GlobalTextFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_typeUid;

  public Uid getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Uid typeUid) {
    m_typeUid = typeUid;
  }

  /**
   * getFieldByClass returns the inner field data instance of that class held by the base form
   * data.
   */
  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Text getText() {
    return getFieldByClass(Text.class);
  }

  public class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class Text extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * GlobalTextKey.create returns null for null or 0, so a stored 0 arrives here as null.
   */
  private GlobalTextKey m_key;

  public GlobalTextKey getKey() {
    return m_key;
  }

  public void setKey(GlobalTextKey key) {
    m_key = key;
  }
}
