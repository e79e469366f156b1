/*
 * Column part for an attribute whose column clause is always the constant 1, used as the fallback
 * for count aggregation.
 */
package com.drasavo.crm.server.core.common.qb;

import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

public class DefaultCountAttributePart extends AbstractColumnPartByAttribute<IEntityPart, IDataModelAttribute> {

  public DefaultCountAttributePart(IEntityPart parent, IDataModelAttribute attribute, ComposerAttributeNodeData data) {
    super(parent, attribute, data);
  }

  @Override
  protected CharSequence columnClause() {
    return "1";
  }

}
