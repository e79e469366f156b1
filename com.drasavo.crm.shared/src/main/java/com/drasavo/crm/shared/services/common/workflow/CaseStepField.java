/*
 * Holds one workflow step field value in a single typed slot (string, date or a double holding all
 * numeric and boolean kinds), together with a type code, a status and a saved flag. setValue maps
 * a Java value onto a slot and type; getValue maps it back, converting the double to the original
 * numeric or boolean kind. Any change of value or status clears the saved flag. The storage
 * constructor marks the line as saved. equals compares all fields, including status, which
 * AbstractCRMWorkflowData relies on to keep the saved flag of unchanged lines.
 */
package com.drasavo.crm.shared.services.common.workflow;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;

import java.io.Serializable;
import java.util.Date;

public class CaseStepField implements Serializable, Cloneable {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CaseStepField.class);

  private static final long serialVersionUID = 1L;

  /**
   * Codes stored in valueType; getValue picks the slot to return by these.
   */
  public static final int UNKNOWN_TYPE = 1;
  public static final int STRING_TYPE = 2;
  public static final int DATE_TYPE = 3;
  public static final int INTEGER_TYPE = 4;
  public static final int LONG_TYPE = 5;
  public static final int DOUBLE_TYPE = 6;
  public static final int BOOLEAN_TYPE = 7;

  private Long stepNr;
  private String fieldId;
  private Double numberValue;
  private String stringValue;
  private Date dateValue;
  private Long status;

  private Integer valueType;
  /**
   * False after any setValue call or status change, true only when built by the storage
   * constructor or set explicitly.
   */
  private boolean saved;

  private Integer itemIndex;

  public static CompositeObject createKeyFromField(CaseStepField field) {
    return new CompositeObject(field.getFieldId(), field.getItemIndex(), field.getStepNr());
  }

  public CaseStepField(Long stepNr, String fieldId, Object value) throws ProcessingException {
    this(stepNr, fieldId, value, 0);
  }

  public CaseStepField(Long stepNr, String fieldId, Object value, Integer itemIndex) throws ProcessingException {
    // A null step number falls back to -1 and a null field id to an empty string, so equals and
    // the map key never see null here.
    this.stepNr = NumberUtility.nvl(stepNr, -1);
    this.fieldId = StringUtility.nvl(fieldId, "");
    setValue(value);
    this.itemIndex = itemIndex;
  }

  public CaseStepField(Long stepNr, String fieldId, Integer valueType, String stringValue, Date dateValue, Double numberValue, Long status, Integer itemIndex) {
    this.stepNr = NumberUtility.nvl(stepNr, -1);
    this.fieldId = StringUtility.nvl(fieldId, "");
    this.numberValue = numberValue;
    this.stringValue = stringValue;
    this.dateValue = dateValue;
    this.status = status;
    // An explicit type wins; otherwise it is derived from whichever slot is filled, and stays null
    // if none is.
    this.valueType = NumberUtility.nvl(valueType, calculateValueType());
    this.itemIndex = itemIndex;
    this.saved = true;
  }

  public Long getStepNr() {
    return stepNr;
  }

  public String getFieldId() {
    return fieldId;
  }

  public Double getNumberValue() {
    return numberValue;
  }

  // *** === STATUS === *** //
  // NOTE: a saved copy should get field _saved = false if the status changes!
  public Long getStatus() {
    return status;
  }

  /**
   * Only a real change clears saved, so setting the same status again keeps a saved line saved.
   */
  public void setStatus(Long status) {
    if (CompareUtility.notEquals(status, this.status)) {
      this.status = status;
      this.saved = false;
    }
  }

  // *** === saved === *** //
  public boolean getSaved() {
    return saved;
  }

  public void setSaved(boolean saved) {
    this.saved = saved;
  }

  // *** === VALUE RELATED === *** //
  public int getValueType() {
    return valueType;
  }

  public Double getDoubleValue() {
    return numberValue;
  }

  public String getStringValue() {
    return stringValue;
  }

  public Date getDateValue() {
    return dateValue;
  }

  public Integer getItemIndex() {
    return itemIndex;
  }

  @SuppressWarnings("unused")
  public Integer getIntegerValue() {
    if (numberValue != null) {
      return numberValue.intValue();
    }
    return null;
  }

  @SuppressWarnings("unused")
  public Long getLongValue() {
    if (numberValue != null) {
      return numberValue.longValue();
    }
    return null;
  }

  @SuppressWarnings("unused")
  public Boolean getBooleanValue() {
    if (numberValue != null) {
      // Any nonzero number reads as true: 1.0 gives true, 0.0 gives false.
      return !Double.valueOf(0).equals(numberValue);
    }
    return null;
  }

  public Object getValue() {
    if (valueType == STRING_TYPE) {
      return stringValue;
    }
    else if (valueType == DATE_TYPE) {
      return dateValue;
    }
    else if (valueType == INTEGER_TYPE && numberValue != null) {
      // An integer or long type with an empty number slot falls through to null rather than
      // throwing.
      return (int) numberValue.intValue();
    }
    else if (valueType == LONG_TYPE && numberValue != null) {
      return numberValue.longValue();
    }
    else if (valueType == DOUBLE_TYPE) {
      return numberValue;
    }
    else if (valueType == BOOLEAN_TYPE && numberValue != null) {
      return !Double.valueOf(0).equals(numberValue);
    }
    return null;
  }

  /**
   * Only the slot for the new type is written, so a value stored earlier in another slot stays in
   * place and still takes part in equals.
   */
  public void setValue(Object value) throws ProcessingException {
    if (value == null) {
      this.valueType = UNKNOWN_TYPE;
    }
    else if (value instanceof String) {
      this.stringValue = ((String) value);
      // strings longer than 4000 characters are truncated
      if (this.stringValue.length() > 4000) {
        logger.warn("String value is too long: " + this.stringValue.length());
        this.stringValue = this.stringValue.substring(0, 4000);
      }
      this.valueType = STRING_TYPE;
    }
    else if (value instanceof Date) {
      this.dateValue = ((Date) value);
      this.valueType = DATE_TYPE;
    }
    else if (value instanceof Double) {
      this.numberValue = ((Double) value);
      this.valueType = DOUBLE_TYPE;
    }
    else if (value instanceof Long) {
      this.numberValue = ((Long) value).doubleValue();
      this.valueType = LONG_TYPE;
    }
    else if (value instanceof Integer) {
      this.numberValue = ((Integer) value).doubleValue();
      this.valueType = INTEGER_TYPE;
    }
    else if (value instanceof Boolean) {
      if (((Boolean) value)) {
        this.numberValue = 1d;
      }
      else {
        this.numberValue = 0d;
      }
      this.valueType = BOOLEAN_TYPE;
    }
    // a businessproduct is stored as its string representation
    else if (value instanceof Businessproduct) {
      this.stringValue = value.toString();
      this.valueType = STRING_TYPE;
    }
    else {
      // Any type not listed, such as Float or BigDecimal, is rejected before the saved flag is
      // cleared.
      throw new ProcessingException("Found unknown Class: " + value.getClass().getName());
    }
    this.saved = false;
  }

  /**
   * if valueType not set, it can be calculated.
   */
  private Integer calculateValueType() {
    // Priority is string, then date, then number; a number is always typed as double, since the
    // storage form keeps no finer kind.
    if (stringValue != null) {
      return STRING_TYPE;
    }
    else if (dateValue != null) {
      return DATE_TYPE;
    }
    else if (numberValue != null) {
      return DOUBLE_TYPE;
    }
    return null;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof CaseStepField) {
      CaseStepField other = (CaseStepField) obj;
      // Null slots are replaced by defaults before comparing, and item index and status are part
      // of the comparison, so lines under the same key with different statuses are not equal.
      if (other != null &&
          stepNr.equals(other.getStepNr()) &&
          fieldId.equals(other.getFieldId()) &&
          ((Number) NumberUtility.nvl(numberValue, -1)).equals(NumberUtility.nvl(other.getNumberValue(), -1)) &&
          StringUtility.nvl(stringValue, "").equals(StringUtility.nvl(other.getStringValue(), "")) &&
          ((Date) DateUtility.nvl(dateValue, new Date())).equals(DateUtility.nvl(other.getDateValue(), new Date())) &&
          NumberUtility.nvl(status, -1) == NumberUtility.nvl(other.getStatus(), -1) &&
          NumberUtility.nvl(valueType, -1) == NumberUtility.nvl(other.getValueType(), -1) &&
          NumberUtility.nvl(itemIndex, -1) == NumberUtility.nvl(other.getItemIndex(), -1)
          ) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      return false;
    }
  }

  @Override
  public CaseStepField clone() throws CloneNotSupportedException {
    // A shallow copy, so the clone shares the same mutable Date object with the original.
    return (CaseStepField) super.clone();
  }

}
