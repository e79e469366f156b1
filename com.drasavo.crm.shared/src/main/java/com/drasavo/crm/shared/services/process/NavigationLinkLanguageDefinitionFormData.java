/*
 * Holds one language entry as two field data objects looked up by class: a Long language value and
 * a String name. These have the same types as the two columns of NavigationLinkFormData's
 * NamesTable.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class NavigationLinkLanguageDefinitionFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public class Language extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
