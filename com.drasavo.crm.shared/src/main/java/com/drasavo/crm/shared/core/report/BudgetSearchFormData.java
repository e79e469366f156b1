/*
 * Search form data for budgets, where each criterion is a nested value field data class looked up
 * by class through its getter. Status and product hold arrays of Uids, department holds one Uid,
 * portfolio a PortfolioKey and the date range two Dates. The probability, project manager, advisor
 * and rating criteria hold untyped Objects.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class BudgetSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Array value, so several statuses can be chosen at once; it is null until set.
   */
  public static class Status extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class Product extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  /**
   * Typed as Object, so the stored value has no compile-time type; a reader must cast it to
   * whatever the form put in.
   */
  public static class ProbabilityRealisation extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ProbabilityRealisation getProbabilityRealisation() {
    return getFieldByClass(ProbabilityRealisation.class);
  }

  public static class ProbabilityOwn extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ProbabilityOwn getProbabilityOwn() {
    return getFieldByClass(ProbabilityOwn.class);
  }

  public static class ProjectManager extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ProjectManager getProjectManager() {
    return getFieldByClass(ProjectManager.class);
  }

  public static class Portfolio extends AbstractValueFieldData<PortfolioKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Each getter returns the field instance held in this form data, not its value; call getValue on
   * the result.
   */
  public Portfolio getPortfolio() {
    return getFieldByClass(Portfolio.class);
  }

  public static class Advisor extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Advisor getAdvisor() {
    return getFieldByClass(Advisor.class);
  }

  public static class Department extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public static class Rating extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  /**
   * DateTo and DateFrom are independent fields; this class does not check that DateFrom lies
   * before DateTo.
   */
  public static class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public static class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }
}
