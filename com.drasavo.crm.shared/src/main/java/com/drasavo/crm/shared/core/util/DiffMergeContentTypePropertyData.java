package com.drasavo.crm.shared.core.util;

import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Marks a form data as holding only the changed fields (a delta) rather than a complete state.
 */
public class DiffMergeContentTypePropertyData extends AbstractPropertyData<DiffMergeContentTypePropertyData.DiffMergeContentType> {
  private static final long serialVersionUID = 1L;

  public enum DiffMergeContentType {
    /**
     * DELTA is the only constant, so the property is either DELTA or unset.
     */
    DELTA
  }
}
