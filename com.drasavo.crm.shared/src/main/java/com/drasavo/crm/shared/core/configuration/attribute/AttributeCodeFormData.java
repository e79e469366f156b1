/*
 * Carries the values of the attribute code form: the inherited code form fields plus one typed
 * field per attribute setting and the id of the container field. Each getter returns the field
 * instance registered for its inner class through getFieldByClass, so a setting is read and
 * written through that instance, not through a member of this class. The settings follow those of
 * AttributeDefinition: display flags, ranges of long and decimal values, string length and
 * pattern, date offset, permissions and grid size. The inner classes are not static, so every
 * field instance belongs to one form data instance.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Attribute code form data.
 */
public class AttributeCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;
  /**
   * A plain member, not a field data, so it is set through its own setter and not reached through
   * getFieldByClass.
   */
  private String m_containerFieldId;

  public String getContainerFieldId() {
    return m_containerFieldId;
  }

  public void setContainerFieldId(String containerFieldId) {
    m_containerFieldId = containerFieldId;
  }

  /**
   * Each getter returns the instance of its field class held by this form data.
   */
  public AttributeName getAttributeName() {
    return getFieldByClass(AttributeName.class);
  }

  public MappingId getMappingId() {
    return getFieldByClass(MappingId.class);
  }

  public Editable getEditable() {
    return getFieldByClass(Editable.class);
  }

  public Mandatory getMandatory() {
    return getFieldByClass(Mandatory.class);
  }

  public Spelling getSpelling() {
    return getFieldByClass(Spelling.class);
  }

  public Unique getUnique() {
    return getFieldByClass(Unique.class);
  }

  public DoubleRangeFrom getDoubleRangeFrom() {
    return getFieldByClass(DoubleRangeFrom.class);
  }

  public DoubleRangeTo getDoubleRangeTo() {
    return getFieldByClass(DoubleRangeTo.class);
  }

  public LongRangeFrom getLongRangeFrom() {
    return getFieldByClass(LongRangeFrom.class);
  }

  public LongRangeTo getLongRangeTo() {
    return getFieldByClass(LongRangeTo.class);
  }

  public StringLengthFrom getStringLengthFrom() {
    return getFieldByClass(StringLengthFrom.class);
  }

  public StringLengthTo getStringLengthTo() {
    return getFieldByClass(StringLengthTo.class);
  }

  public StringRegEx getStringRegEx() {
    return getFieldByClass(StringRegEx.class);
  }

  public StringRegExErrorMessage getStringRegExErrorMessage() {
    return getFieldByClass(StringRegExErrorMessage.class);
  }

  public DateOffsetReference getDateOffsetReference() {
    return getFieldByClass(DateOffsetReference.class);
  }

  public DateOffsetRule getDateOffsetRule() {
    return getFieldByClass(DateOffsetRule.class);
  }

  public DateOffsetValue getDateOffsetValue() {
    return getFieldByClass(DateOffsetValue.class);
  }

  public ReadPermission getReadPermission() {
    return getFieldByClass(ReadPermission.class);
  }

  public WritePermission getWritePermission() {
    return getFieldByClass(WritePermission.class);
  }

  public GridH getGridH() {
    return getFieldByClass(GridH.class);
  }

  public GridW getGridW() {
    return getFieldByClass(GridW.class);
  }

  /**
   * The attribute's name, with a separate validity flag next to its value.
   */
  public class AttributeName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it can stay null apart from true and false.
     */
    private Boolean m_valid;

    public Boolean getValid() {
      return m_valid;
    }

    public void setValid(Boolean valid) {
      m_valid = valid;
    }
  }

  /**
   * The mapping is held as an AttributeMappingKey rather than a raw number.
   */
  public class MappingId extends AbstractValueFieldData<AttributeMappingKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Flags for editing, mandatory input, spelling and uniqueness, each a Boolean that can also be
   * null.
   */
  public class Editable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Mandatory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Spelling extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Unique extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Lower and upper bound of decimal values, held as BigDecimal to match AttributeDefinition's
   * decimal min and max.
   */
  public class DoubleRangeFrom extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public class DoubleRangeTo extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Lower and upper bound of long values, matching AttributeDefinition's long min and max.
   */
  public class LongRangeFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class LongRangeTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Minimum and maximum string length, held as Integer.
   */
  public class StringLengthFrom extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class StringLengthTo extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The pattern is text; its error message is held as a Uid, as in AttributeDefinition, not as the
   * message text.
   */
  public class StringRegEx extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class StringRegExErrorMessage extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Date offset settings: the reference and the rule are Uids and the amount an Integer, like the
   * date offset fields of AttributeDefinition.
   */
  public class DateOffsetReference extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class DateOffsetRule extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class DateOffsetValue extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Read and write permissions are both held as Uids.
   */
  public class ReadPermission extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class WritePermission extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Grid height and width, held as Integer like AttributeDefinition's gridH and gridW.
   */
  public class GridH extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class GridW extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }
}
