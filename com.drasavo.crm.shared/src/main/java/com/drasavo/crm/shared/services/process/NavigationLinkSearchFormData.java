/*
 * Carries search criteria for navigation links: a Long navigation link value and a String URL
 * value, each in a field data object fetched through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class NavigationLinkSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public NavigationLink getNavigationLink() {
    return getFieldByClass(NavigationLink.class);
  }

  public URL getURL() {
    return getFieldByClass(URL.class);
  }

  public class NavigationLink extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Inside this class the simple name URL means this inner class, so any use of java.net.URL here
   * needs its full name.
   */
  public class URL extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
