/*
 * Holds the three form fields of an insurance goodwill decision step: a Long reason, a Double
 * amount and String notes. Each is a nested AbstractValueFieldData subclass that the inherited
 * getFieldByClass finds by its class, and the class keeps no bean properties or private members of
 * its own.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.newinsurance;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InsuranceGoodwillDecisionStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  public GoodwillReason getGoodwillReason() {
    return getFieldByClass(GoodwillReason.class);
  }

  public GoodwillAmount getGoodwillAmount() {
    return getFieldByClass(GoodwillAmount.class);
  }

  public GoodwillNotes getGoodwillNotes() {
    return getFieldByClass(GoodwillNotes.class);
  }

  public class GoodwillReason extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class GoodwillAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class GoodwillNotes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
