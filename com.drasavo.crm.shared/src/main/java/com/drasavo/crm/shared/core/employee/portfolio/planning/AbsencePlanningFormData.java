/*
 * Form data for absence planning: portfolio, portfolio owner, name, advisor and active flag, each
 * a value field reached by its nested class. Portfolio owner and advisor are separate EmployeeKey
 * fields, so two different employees can be held at once.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AbsencePlanningFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * IPortfolioPlanningProcessService.ABSENCE_PORTFOLIO_KEY is null, so a null value here cannot be
   * told apart from the absence portfolio.
   */
  public static class Portfolio extends AbstractValueFieldData<PortfolioKey> {
    private static final long serialVersionUID = 1L;
  }

  public Portfolio getPortfolio() {
    return getFieldByClass(Portfolio.class);
  }

  public static class PortfolioOwner extends AbstractValueFieldData<EmployeeKey> {
    private static final long serialVersionUID = 1L;
  }

  public PortfolioOwner getPortfolioOwner() {
    return getFieldByClass(PortfolioOwner.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Advisor extends AbstractValueFieldData<EmployeeKey> {
    private static final long serialVersionUID = 1L;
  }

  public Advisor getAdvisor() {
    return getFieldByClass(Advisor.class);
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }
}
