/*
 * Parameter object for the template migration page; it adds nothing to
 * AbstractTemplateTablePageParam.
 */
package com.drasavo.crm.shared.core.report.migration;

import com.drasavo.crm.shared.core.report.AbstractTemplateTablePageParam;
import java.io.Serializable;

public class TemplateMigrationTablePageParam extends AbstractTemplateTablePageParam {
  private static final long serialVersionUID = 1L;
}
