/*
 * Checks a Comparable against optional inclusive bounds. A value below min or above max is either
 * replaced by that bound or rejected with a VetoException, and a non-mandatory value equal to the
 * default is turned into null. A null bound is not checked, and each constructor chains down to
 * the four-argument one, with auto correction on unless it is passed as false.
 */
package com.drasavo.crm.shared.services.common.workflow.validator;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import com.drasavo.crm.shared.Texts;

@SuppressWarnings("rawtypes")
public class RangeValidator implements IValidator<Comparable> {

  private static final long serialVersionUID = 1L;
  private Comparable max;
  private Comparable min;
  private Comparable defaultValue;
  private boolean autoCorrectInvalidValue = true;
  private boolean mandatory = false;

  /**
   * Constructor arguments take the maximum before the minimum.
   */
  public RangeValidator(Comparable max, Comparable min) {
    this(max, min, null);
  }

  public RangeValidator(Comparable max, Comparable min, Comparable defaultValue) {
    this(max, min, defaultValue, true);
  }

  public RangeValidator(Comparable max, Comparable min, boolean autoCorrectInvalidValue) {
    this(max, min, null, autoCorrectInvalidValue);
  }

  public RangeValidator(Comparable max, Comparable min, Comparable defaultValue, boolean autoCorrectInvalidValue) {
    super();
    this.max = max;
    this.min = min;
    this.defaultValue = defaultValue;
    this.autoCorrectInvalidValue = autoCorrectInvalidValue;
  }

  public Comparable getMax() {
    return max;
  }

  public void setMax(Comparable max) {
    this.max = max;
  }

  public Comparable getMin() {
    return min;
  }

  public void setMin(Comparable min) {
    this.min = min;
  }

  public Comparable getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(Comparable defaultValue) {
    this.defaultValue = defaultValue;
  }

  public boolean isAutoCorrectInvalidValue() {
    return autoCorrectInvalidValue;
  }

  public void setAutoCorrectInvalidValue(boolean autoCorrectInvalidValue) {
    this.autoCorrectInvalidValue = autoCorrectInvalidValue;
  }

  public boolean isMandatory() {
    return mandatory;
  }

  public void setMandatory(boolean mandatory) {
    this.mandatory = mandatory;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Comparable validate(Comparable t) throws ProcessingException {
    if (t == null) {
      return null;
    }
    if (min != null && min.compareTo(t) > 0) {
      // Clamping applies only when the bound's class is the value's class or a supertype of it;
      // otherwise the value is rejected even with auto correction on. Example: bounds 0 and 100
      // with auto correction turn -5 into 0.
      if (autoCorrectInvalidValue && min.getClass().isAssignableFrom(t.getClass())) {
        return min;
      }
      throw new VetoException(Texts.get("NumberTooSmallMessageXY", String.valueOf(min), String.valueOf(max)));
    }
    // max.compareTo(t) < 0 means the value exceeds the maximum; with bounds 0 and 100 and auto
    // correction on, 150 returns 100.
    if (max != null && max.compareTo(t) < 0) {
      if (autoCorrectInvalidValue && max.getClass().isAssignableFrom(t.getClass())) {
        return max;
      }
      throw new VetoException(Texts.get("NumberTooLargeMessageXY", String.valueOf(min), String.valueOf(max)));
    }

    // This runs only after both bounds pass. With default 0 and mandatory false, an input of 0
    // yields null, as if nothing had been entered.
    if (!mandatory && defaultValue != null && defaultValue.compareTo(t) == 0) {
      return null;
    }

    return t;
  }
}
