/*
 * Concrete template table page parameter; adds nothing to its abstract base.
 */
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;

public class TemplateTablePageParam extends AbstractTemplateTablePageParam {
  private static final long serialVersionUID = 1L;
}
