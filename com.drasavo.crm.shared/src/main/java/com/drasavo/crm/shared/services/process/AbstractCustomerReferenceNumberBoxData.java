/*
 * Holds the data of a customer reference number box as Scout form field data. It has two Boolean
 * guarantee flags and three text holders: telco company, mobile prefix and mobile number. Values
 * go in and out through the nested holders that the getters find by class, and the class stores
 * nothing else.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class AbstractCustomerReferenceNumberBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;
  public AbstractCustomerReferenceNumberBoxData() {
  }
  public GuaranteeReadOnly getGuaranteeReadOnly() {
    return getFieldByClass(GuaranteeReadOnly.class);
  }
  public GuaranteeMandatory getGuaranteeMandatory() {
    return getFieldByClass(GuaranteeMandatory.class);
  }
  public TelcoCompany getTelcoCompany() {
    return getFieldByClass(TelcoCompany.class);
  }
  public MobilePrefix getMobilePrefix() {
    return getFieldByClass(MobilePrefix.class);
  }
  public MobileNumber getMobileNumber() {
    return getFieldByClass(MobileNumber.class);
  }
  /**
   * These holders are inner classes, not static ones, so each one is tied to an instance of this
   * box and cannot be created without it.
   */
  public class GuaranteeReadOnly extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
    public GuaranteeReadOnly() {
    }
  }
  public class GuaranteeMandatory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
    public GuaranteeMandatory() {
    }
  }
  public class TelcoCompany extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public TelcoCompany() {
    }
  }
  /**
   * Prefix and number are separate String holders, and nothing here joins or checks them.
   */
  public class MobilePrefix extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public MobilePrefix() {
    }
  }
  public class MobileNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public MobileNumber() {
    }
  }
}
