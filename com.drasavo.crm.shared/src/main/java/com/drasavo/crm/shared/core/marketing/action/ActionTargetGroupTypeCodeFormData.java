/*
 * Code form data extended by one field, AddressSelectionPriority, whose value is an array of
 * ActionAddressSelectionSegment fetched through getFieldByClass.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

public class ActionTargetGroupTypeCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public static class AddressSelectionPriority extends AbstractValueFieldData<ActionAddressSelectionSegment[]> {
    private static final long serialVersionUID = 1L;
  }

  public AddressSelectionPriority getAddressSelectionPriority() {
    return getFieldByClass(AddressSelectionPriority.class);
  }
}
