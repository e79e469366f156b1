/*
 * Carries the values of a template-language form between client and server as Scout form data.
 * Each nested value field class is one field, typed String or Uid, and each getter fetches the
 * single instance the form data holds for that class rather than reading a member variable.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TemplateLanguageFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * Holds a Uid value, unlike the three String fields.
   */
  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public static class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }
}
