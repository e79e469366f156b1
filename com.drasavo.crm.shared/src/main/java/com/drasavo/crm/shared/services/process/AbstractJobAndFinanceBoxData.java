/*
 * Holds job and finance details of a person as Scout form field data. Profession and employer are
 * text, employed-since and resident-since are dates, employment level and property status are
 * Long, and yearly income, monthly housing costs and wealth are Double. The class is concrete and
 * keeps no state of its own beyond its nine nested holders, each reached through a getter that
 * looks it up by class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class AbstractJobAndFinanceBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;
  public AbstractJobAndFinanceBoxData() {
  }
  public Profession getProfession() {
    return getFieldByClass(Profession.class);
  }
  public Employer getEmployer() {
    return getFieldByClass(Employer.class);
  }
  public EmployedSince getEmployedSince() {
    return getFieldByClass(EmployedSince.class);
  }
  public EmploymentLevel getEmploymentLevel() {
    return getFieldByClass(EmploymentLevel.class);
  }
  public YearlyIncome getYearlyIncome() {
    return getFieldByClass(YearlyIncome.class);
  }
  public ResindentSince getResindentSince() {
    return getFieldByClass(ResindentSince.class);
  }
  public PropertyStatus getPropertyStatus() {
    return getFieldByClass(PropertyStatus.class);
  }
  public MonthlyHousingCosts getMonthlyHousingCosts() {
    return getFieldByClass(MonthlyHousingCosts.class);
  }
  public Wealth getWealth() {
    return getFieldByClass(Wealth.class);
  }
  public class Profession extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public Profession() {
    }
  }
  public class Employer extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
    public Employer() {
    }
  }
  /**
   * EmployedSince and ResindentSince are Date holders; their getters return the holder, and the
   * date itself is read with getValue, which is null until a value is set.
   */
  public class EmployedSince extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
    public EmployedSince() {
    }
  }
  public class EmploymentLevel extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
    public EmploymentLevel() {
    }
  }
  /**
   * Income, housing costs and wealth are Double holders, with no currency or unit attached in this
   * class.
   */
  public class YearlyIncome extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
    public YearlyIncome() {
    }
  }
  public class ResindentSince extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
    public ResindentSince() {
    }
  }
  /**
   * PropertyStatus holds a Long, not text, so any meaning of its numbers comes from code outside
   * this class.
   */
  public class PropertyStatus extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
    public PropertyStatus() {
    }
  }
  public class MonthlyHousingCosts extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
    public MonthlyHousingCosts() {
    }
  }
  public class Wealth extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
    public Wealth() {
    }
  }
}
