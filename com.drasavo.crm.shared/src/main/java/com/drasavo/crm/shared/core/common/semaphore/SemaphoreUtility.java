package com.drasavo.crm.shared.core.common.semaphore;

import java.lang.reflect.Method;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Helpers of the item locks (semaphores).
 */
public final class SemaphoreUtility {

  private SemaphoreUtility() {
  }

  /**
   * Shows why an item is locked: the veto's message goes into the info label field of the form's
   * "locked by" box.
   */
  @SuppressWarnings("unchecked")
  public static void fillLockedByBoxData(AbstractFormFieldData lockedByBox, VetoException e) {
    // Without a box or a veto there is nothing to show, and no error is raised.
    if (lockedByBox == null || e == null) {
      return;
    }
    try {
      // Found by name because form data boxes share no type declaring getInfoLabel; a box lacking
      // it fails with an argument error.
      Method m = lockedByBox.getClass().getMethod("getInfoLabel");
      Object label = m.invoke(lockedByBox);
      // A label of any other type is left unchanged without an error.
      if (label instanceof AbstractValueFieldData) {
        ((AbstractValueFieldData<Object>) label).setValue(e.getMessage());
      }
    }
    catch (NoSuchMethodException ex) {
      throw new IllegalArgumentException(lockedByBox.getClass() + " has no info label", ex);
    }
    catch (Exception ex) {
      // Any other reflection failure, including an exception thrown by getInfoLabel itself, is
      // rethrown unchecked.
      throw new IllegalStateException(ex);
    }
  }
}
