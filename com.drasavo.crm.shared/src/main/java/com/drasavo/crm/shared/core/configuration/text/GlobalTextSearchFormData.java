/*
 * Search criteria of the global text page: three value fields for text, type and language, each
 * read through getFieldByClass of the base form data.
 */
package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Global text search form data.
 */
public class GlobalTextSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Text getText() {
    return getFieldByClass(Text.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public class Text extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The type filter holds an Object, matching GlobalTextFormParam, while Language holds a Uid.
   */
  public class Type extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
