package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

/**
 * Form data of a custom permission code: the fields of a code.
 */
public class CustomPermissionCodeFormData extends CodeFormData {
  /**
   * Adds no fields or methods; everything comes from CodeFormData.
   */
  private static final long serialVersionUID = 1L;
}
