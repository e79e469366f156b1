package com.drasavo.crm.shared.services.workflow.stepFormData.productswitch;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class OverviewStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  public StandinDebitMonthlyLimit getStandinDebitMonthlyLimit() {
    return getFieldByClass(StandinDebitMonthlyLimit.class);
  }

  /**
   * Non-static inner class, so each instance is bound to one enclosing OverviewStepFormData.
   */
  public class StandinDebitMonthlyLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public StandinDebitDailyLimit getStandinDebitDailyLimit() {
    return getFieldByClass(StandinDebitDailyLimit.class);
  }

  public class StandinDebitDailyLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public StandinDebitDailyCashLimit getStandinDebitDailyCashLimit() {
    return getFieldByClass(StandinDebitDailyCashLimit.class);
  }

  public class StandinDebitDailyCashLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public StandinDebitMonthlyCashLimit getStandinDebitMonthlyCashLimit() {
    return getFieldByClass(StandinDebitMonthlyCashLimit.class);
  }

  public class StandinDebitMonthlyCashLimit extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

}
