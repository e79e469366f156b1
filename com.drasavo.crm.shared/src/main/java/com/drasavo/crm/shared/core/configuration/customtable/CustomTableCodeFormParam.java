/*
 * Adds nothing to CodeFormParam but a distinct type for custom table code forms.
 */
package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;

/**
 * Custom table code form param.
 */
public class CustomTableCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
}
