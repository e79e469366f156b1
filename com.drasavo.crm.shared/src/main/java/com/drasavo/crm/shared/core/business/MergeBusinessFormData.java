/*
 * Form data for merging two businesses, holding an old and a new BusinessKey as nested value field
 * classes. The base form data keeps one instance of each field class, and each getter fetches that
 * instance by its class.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MergeBusinessFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class OldBusiness extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public OldBusiness getOldBusiness() {
    return getFieldByClass(OldBusiness.class);
  }

  public static class NewBusiness extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public NewBusiness getNewBusiness() {
    return getFieldByClass(NewBusiness.class);
  }
}
