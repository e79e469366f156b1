/*
 * Replaces the column text with DISTINCT plus the parent's primary attribute, and leaves
 * everything else to the inherited column-part logic.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;

import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public abstract class AbstractCountAttributePart<PARENT extends IEntityPart, T extends IDataModelAttribute> extends AbstractColumnPartByAttribute<PARENT, T> {

  public AbstractCountAttributePart(PARENT parent, T attribute, ComposerAttributeNodeData data) {
    super(parent, attribute, data);
  }

  @Override
  protected CharSequence columnClause() {
    // If the same parent key appears three times through joins, DISTINCT lets it contribute a
    // single value.
    return "DISTINCT " + getParent().getPrimaryAttribute();
  }
}
