/*
 * Loads the codes of an attribute code type from a service and turns each loaded row into a
 * dependent code. execLoadCodes asks IAttributeDependentCodeProcessService for the rows of this
 * code type. createCode then points each row's attribute definition back at this code type before
 * wrapping the row.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.dependent.AttributeDependentCode;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * Attribute code type whose codes are valid only together with certain codes (read through
 * {@link IAttributeDependentCodeProcessService}).
 */
public abstract class AbstractAttributeDependentCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  protected CoreCodeRow[] execLoadCodes() throws ProcessingException {
    IAttributeDependentCodeProcessService svc = SERVICES.getService(IAttributeDependentCodeProcessService.class);
    // With no service registered, the code type loads with no codes instead of failing.
    if (svc == null) {
      return new CoreCodeRow[0];
    }
    // The code type id comes from the runtime subclass, so each concrete subclass asks for its own
    // id.
    List<AttributeCodeRow> rows = svc.loadAttributeDependentCodeRows(CoreUtility.getCodeTypeId(getClass()), AttributeCodeRow.class);
    return rows.toArray(new CoreCodeRow[rows.size()]);
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    // Rows of other types, and attribute rows without a definition, skip this back-link.
    if (row instanceof AttributeCodeRow && ((AttributeCodeRow) row).getAttributeDefinition() != null) {
      ((AttributeCodeRow) row).getAttributeDefinition().setCodeType(this);
    }
    // Rows that are not AttributeCodeRow fall back to the superclass's code creation.
    return row instanceof AttributeCodeRow ? new AttributeDependentCode((AttributeCodeRow) row) : super.createCode(row);
  }
}
