/*
 * Extends the generic code form data with reaction-specific fields: a data type Uid, a Boolean
 * no-data-type flag and an AttributeMappingKey mapping id, each fetched by getFieldByClass.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

public class ReactionCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public static class DataType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public DataType getDataType() {
    return getFieldByClass(DataType.class);
  }

  /**
   * Kept apart from DataType; the form data itself does not tie this flag to whether DataType
   * holds a value.
   */
  public static class NoDataType extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public NoDataType getNoDataType() {
    return getFieldByClass(NoDataType.class);
  }

  /**
   * Holds an AttributeMappingKey rather than a Uid like DataType.
   */
  public static class MappingId extends AbstractValueFieldData<AttributeMappingKey> {
    private static final long serialVersionUID = 1L;
  }

  public MappingId getMappingId() {
    return getFieldByClass(MappingId.class);
  }
}
