/*
 * Builds the pieces of employee queries, mapping composer attributes and employee search form
 * fields onto columns and WHERE constraints written with Scout QL. An entity part allocates one
 * employee alias and one person alias from the shared IQueryBuilder and joins the person table
 * implicitly. Attribute and field parts each return one column of those parent aliases; the base
 * classes turn that column into selection or filtering. Form parts read a From/To pair from
 * EmployeeSearchFormData and restrict the parent's employee key with an IN subquery, adding no
 * constraint when both bounds are unset. All bind values go through the builder's CoreBinds, so
 * they must be created on the same builder that renders the statement.
 */
package com.drasavo.crm.server.core.employee;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.addDays;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.count;
import static org.eclipse.scout.ql.QL.currentDate;
import static org.eclipse.scout.ql.QL.dateTruncDay;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.existsInTable;
import static org.eclipse.scout.ql.QL.ge;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.le;
import static org.eclipse.scout.ql.QL.lt;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioEmployeeWeek_aliased;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolio_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.UserBuilderParts.IUserEntityPart;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.BirthdateFrom;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.BirthdateTo;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.ChildBenefitFrom;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.ChildBenefitTo;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.ChildrenFrom;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.ChildrenTo;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.Citizenship;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.CivilStatus;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.Department;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.EntryFrom;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.EntryTo;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.ExitDateFrom;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.ExitDateTo;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.ParttimeFrom;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.ParttimeTo;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.PersonName;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.PersonStateBox;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.ProjectManager;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.SalaryType;
import com.drasavo.crm.shared.core.employee.EmployeeSearchFormData.WorkingPermit;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeBankAccountAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeCategoryAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeCitizenshipAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeCivilStatusAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeCourseDaysPAAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeCourseMoneyAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeEndDateAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeEntity;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeKeyAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeOASIDINoAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeParttimeAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeSalaryTypeAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeStartDateAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeVacationDaysPAAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.EmployeeWorkingPermitAttribute;
import com.drasavo.crm.shared.core.user.EmployeeDataModelItems.UserEmployeeEntity;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterHaving;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Query builder parts
 */
public final class EmployeeBuilderParts implements DataModelConstants {

  /**
   * Private constructor: the class only groups nested types and static access, so it is never
   * instantiated.
   */
  private EmployeeBuilderParts() {
  }

  /**
   * Base for every entity part that exposes an employee row. Child parts reach its aliases through
   * getParent().getEmployee() and getParent().getPerson(), so their columns always refer to this
   * part's aliases.
   */
  public static abstract class AbstractEmployeeEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IEmployeeEntityPart {

    /**
     * Both aliases are created once per entity part and never replaced, so every child part sees
     * the same alias names for the whole query.
     */
    private final BsiEmployee_aliased m_employee;
    private final BsiPerson_aliased m_person;

    /**
     * The aliases are requested from getBuilder() after super(...) has run, so the builder must
     * already be stored by the base constructor when this code executes.
     */
    protected AbstractEmployeeEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_employee = new BsiEmployee_aliased(getBuilder().newAlias("e"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // The person table is joined implicitly through the employee's person link, with the
      // caller's join type, and only where the person key differs from NULL_KEY. The base class's
      // joins are added afterwards.
      contrib.joinImplicit(joinType, m_employee.joinPerson, m_person.ALIAS, ne(m_person.key, NULL_KEY));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiEmployee_aliased getEmployee() {
      return m_employee;
    }

    @Override
    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    /**
     * The employee key is the primary attribute. The user join, the IN constraints of the form
     * parts and the child count subqueries all correlate on it.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_employee.key;
    }
  }

  /**
   * Root entity part: it has no parent, and its FROM clause is the employee table of its own
   * alias.
   */
  public static class EmployeeEntityPart extends AbstractEmployeeEntityPart<IEntityPart> {

    public EmployeeEntityPart(IQueryBuilder builder, EmployeeEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getEmployee().TABLE;
    }
  }

  /**
   * Each attribute part below only supplies a column expression. Selection and comparison against
   * the composer node data are left to AbstractColumnPartByAttribute.
   */
  public static class EmployeeKeyAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeKeyAttribute> {

    public EmployeeKeyAttributePart(IEmployeeEntityPart parent, EmployeeKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().key;
    }
  }

  public static class EmployeeCategoryAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeCategoryAttribute> {

    public EmployeeCategoryAttributePart(IEmployeeEntityPart parent, EmployeeCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().categoryUid;
    }
  }

  public static class EmployeeCitizenshipAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeCitizenshipAttribute> {

    public EmployeeCitizenshipAttributePart(IEmployeeEntityPart parent, EmployeeCitizenshipAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Citizenship is read from the person alias, so it depends on the implicit person join added
      // in additionalJoins.
      return getParent().getPerson().nationalityCountryUid;
    }
  }

  public static class EmployeeWorkingPermitAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeWorkingPermitAttribute> {

    public EmployeeWorkingPermitAttributePart(IEmployeeEntityPart parent, EmployeeWorkingPermitAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().workPermitUid;
    }
  }

  public static class EmployeeCivilStatusAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeCivilStatusAttribute> {

    public EmployeeCivilStatusAttributePart(IEmployeeEntityPart parent, EmployeeCivilStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Civil status also comes from the person row, not from the employee row.
      return getParent().getPerson().civilStatusUid;
    }
  }

  public static class EmployeeStartDateAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeStartDateAttribute> {

    public EmployeeStartDateAttributePart(IEmployeeEntityPart parent, EmployeeStartDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().evtStart;
    }
  }

  public static class EmployeeEndDateAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeEndDateAttribute> {

    public EmployeeEndDateAttributePart(IEmployeeEntityPart parent, EmployeeEndDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().evtEnd;
    }
  }

  public static class EmployeeSalaryTypeAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeSalaryTypeAttribute> {

    public EmployeeSalaryTypeAttributePart(IEmployeeEntityPart parent, EmployeeSalaryTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().salaryUid;
    }
  }

  public static class EmployeeParttimeAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeParttimeAttribute> {

    public EmployeeParttimeAttributePart(IEmployeeEntityPart parent, EmployeeParttimeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().parttime;
    }
  }

  public static class EmployeeVacationDaysPAAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeVacationDaysPAAttribute> {

    public EmployeeVacationDaysPAAttributePart(IEmployeeEntityPart parent, EmployeeVacationDaysPAAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().totalHolidays;
    }
  }

  public static class EmployeeCourseDaysPAAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeCourseDaysPAAttribute> {

    public EmployeeCourseDaysPAAttributePart(IEmployeeEntityPart parent, EmployeeCourseDaysPAAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().courseDays;
    }
  }

  public static class EmployeeCourseMoneyAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeCourseMoneyAttribute> {

    public EmployeeCourseMoneyAttributePart(IEmployeeEntityPart parent, EmployeeCourseMoneyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().courseBudget;
    }
  }

  public static class EmployeeBankAccountAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeBankAccountAttribute> {

    public EmployeeBankAccountAttributePart(IEmployeeEntityPart parent, EmployeeBankAccountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().bankAccountNo;
    }
  }

  public static class EmployeeOASIDINoAttributePart extends AbstractColumnPartByAttribute<IEmployeeEntityPart, EmployeeOASIDINoAttribute> {

    public EmployeeOASIDINoAttributePart(IEmployeeEntityPart parent, EmployeeOASIDINoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The value comes from the employee row's ahvNo column.
      return getParent().getEmployee().ahvNo;
    }

  }

  /**
   * Employee entity reached from a user entity. It adds access to the parent's user alias.
   */
  public interface IUserToEmployeeEntityPart extends IJoinedEntityPart<IUserEntityPart>, IEmployeeEntityPart {

    BsiUser_aliased getUser();

  }

  /**
   * Employee part joined under a user part. It shares the parent's builder, so its aliases come
   * from the same alias sequence as the user query.
   */
  public static class UserToEmployeeEntityPart extends AbstractEmployeeEntityPart<IUserEntityPart> implements IUserToEmployeeEntityPart {

    public UserToEmployeeEntityPart(IUserEntityPart parent, UserEmployeeEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // Returning false marks the join as single-valued: at most one employee row per user row.
      return false;
    }

    @Override
    public BsiUser_aliased getUser() {
      // The user alias is not owned here; it is delegated to the parent user part.
      return getParent().getUser();
    }

    @Override
    protected CharSequence tableClause() {
      return getEmployee().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // The join attribute on the user side is the user's primary attribute, which joinConstraint
      // compares with the employee key.
      return getParent().getPrimaryAttribute();
    }

    @Override
    public ICondition joinConstraint() {
      // The employee row matches when its key equals the user's primary key and is not NULL_KEY,
      // so user keys and employee keys are expected to share values.
      return and(eq(getParent().getPrimaryAttribute(), getEmployee().key), ne(getEmployee().key, NULL_KEY));
    }
  }

  /**
   * Filters by person name, using the token search subquery instead of a plain column comparison.
   */
  public static class PersonNameFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, PersonName> {

    private final BsiPerson_aliased m_person;

    public PersonNameFieldPart(IEmployeeEntityPart parent, PersonName data) {
      super(parent, data, 20);
      // The person alias is captured from the parent at construction. It is the same object that
      // getParent().getPerson() returns in createConstraints.
      m_person = parent.getPerson();
    }

    @Override
    protected CharSequence columnClause() {
      return m_person.displayName;
    }

    @Override
    public IContribution createConstraints() {
      // The token search service returns a subquery of matching person keys, or null. When it
      // returns null, no name constraint is added. The result is matched against the parent's
      // person alias, which m_person also refers to for the column.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      if (inSelect != null) {
        return contribution().where(in(getParent().getPerson().key, inSelect));
      }
      return null;
    }
  }

  /**
   * The state box compares against the employee's active column.
   */
  public static class EmployeeStateFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, PersonStateBox> {

    public EmployeeStateFieldPart(IEmployeeEntityPart parent, PersonStateBox data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().active;
    }
  }

  /**
   * Lower birth date bound. It differs from the upper bound part only in the int passed to the
   * base constructor (22 here, 25 there), while both use evtBirth.
   */
  public static class EmployeeBirthDataFromFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, BirthdateFrom> {

    public EmployeeBirthDataFromFieldPart(IEmployeeEntityPart parent, BirthdateFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().evtBirth;
    }
  }

  public static class EmployeeBirthDataToFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, BirthdateTo> {

    public EmployeeBirthDataToFieldPart(IEmployeeEntityPart parent, BirthdateTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().evtBirth;
    }
  }

  /**
   * Filters on entry date across the current employee row and the employee history rows. It
   * contributes a null column, so it only restricts results and adds nothing to the selection.
   */
  public static class StartDateFormPart extends AbstractColumnPartByForm<IEmployeeEntityPart, EmployeeSearchFormData> {

    /**
     * The aliases are created lazily on the first call that has a bound, then reused on later
     * calls. This keeps repeated calls from requesting new aliases.
     */
    private BsiEmployee_aliased m_employee = null;
    private BsiEmployeeHistory_aliased m_history = null;

    public StartDateFormPart(IEmployeeEntityPart parent, EmployeeSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return this.defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      EntryFrom from = getData().getEntryFrom();
      EntryTo to = getData().getEntryTo();
      // A field whose value is not set counts as null, whatever getValue would return.
      Date fromDate = from.isValueSet() ? from.getValue() : null;
      Date toDate = to.isValueSet() ? to.getValue() : null;

      // With neither bound set, no constraint is added and all employees pass.
      if (fromDate == null && toDate == null) {
        return null;
      }

      if (m_employee == null) {
        m_employee = new BsiEmployee_aliased(getBuilder().newAlias("e"));
      }
      if (m_history == null) {
        m_history = new BsiEmployeeHistory_aliased(getBuilder().newAlias("h"));
      }

      CoreBinds binds = getBuilder().getBinds();
      // Union of employee keys whose current start date is in range and employee keys from history
      // rows whose start date is in range. Each bound is null when unset. The upper bound becomes
      // "before the next day's start": a To of the 10th is turned into < the 11th truncated to the
      // day, so the whole 10th is included. The subquery uses its own aliases and is not
      // correlated with the parent.
      ISelectStatement innerSelect = select(m_employee.key).from(m_employee.TABLE)
          .where(fromDate == null ? null : ge(m_employee.evtStart, dateTruncDay(binds.setDate(fromDate))),
              toDate == null ? null : lt(m_employee.evtStart, dateTruncDay(binds.setDate(DateUtility.addDays(toDate, 1))))
      ).unionSelect(m_history.employeeKey).from(m_history.TABLE)
          .where(fromDate == null ? null : ge(m_history.evtStart, dateTruncDay(binds.setDate(fromDate))),
              toDate == null ? null : lt(m_history.evtStart, dateTruncDay(binds.setDate(DateUtility.addDays(toDate, 1)))));

      // The parent's employee key must appear in the union. Because a union is used, a match in
      // either the current row or any history row is enough.
      return contribution()
          .where(in(getParent().getPrimaryAttribute(), innerSelect));
    }
  }

  /**
   * Same scheme as StartDateFormPart, but applied to the exit date (evtEnd) of the employee and
   * history rows.
   */
  public static class EndDateFormPart extends AbstractColumnPartByForm<IEmployeeEntityPart, EmployeeSearchFormData> {

    private BsiEmployee_aliased m_employee = null;
    private BsiEmployeeHistory_aliased m_history = null;

    public EndDateFormPart(IEmployeeEntityPart parent, EmployeeSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return this.defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      ExitDateFrom from = getData().getExitDateFrom();
      ExitDateTo to = getData().getExitDateTo();
      Date fromDate = from.isValueSet() ? from.getValue() : null;
      Date toDate = to.isValueSet() ? to.getValue() : null;

      // Unset exit bounds on both sides add no constraint.
      if (fromDate == null && toDate == null) {
        return null;
      }

      if (m_employee == null) {
        m_employee = new BsiEmployee_aliased(getBuilder().newAlias("e"));
      }
      if (m_history == null) {
        m_history = new BsiEmployeeHistory_aliased(getBuilder().newAlias("h"));
      }

      CoreBinds binds = getBuilder().getBinds();
      // The To date is moved one day forward and compared with <, so exits anywhere on the To day
      // still match.
      ISelectStatement innerSelect = select(m_employee.key).from(m_employee.TABLE)
          .where(fromDate == null ? null : ge(m_employee.evtEnd, dateTruncDay(binds.setDate(fromDate))),
              toDate == null ? null : lt(m_employee.evtEnd, dateTruncDay(binds.setDate(DateUtility.addDays(toDate, 1))))
      ).unionSelect(m_history.employeeKey).from(m_history.TABLE)
          .where(fromDate == null ? null : ge(m_history.evtEnd, dateTruncDay(binds.setDate(fromDate))),
              toDate == null ? null : lt(m_history.evtEnd, dateTruncDay(binds.setDate(DateUtility.addDays(toDate, 1)))));

      return contribution()
          .where(in(getParent().getPrimaryAttribute(), innerSelect));
    }
  }

  /**
   * Filters by number of child rows per employee, comparing the count with the From/To values
   * inclusively.
   */
  public static class ChildrenFormPart extends AbstractColumnPartByForm<IEmployeeEntityPart, EmployeeSearchFormData> {

    private BsiChild_aliased m_child = null;

    public ChildrenFormPart(IEmployeeEntityPart parent, EmployeeSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return this.defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      ChildrenFrom from = getData().getChildrenFrom();
      ChildrenTo to = getData().getChildrenTo();
      Long fromLong = from.isValueSet() ? from.getValue() : null;
      Long toLong = to.isValueSet() ? to.getValue() : null;

      if (fromLong == null && toLong == null) {
        return null;
      }

      // The child alias is created on first use and kept for later calls.
      if (m_child == null) {
        m_child = new BsiChild_aliased(getBuilder().newAlias("c"));
      }

      CoreBinds binds = getBuilder().getBinds();
      // Correlated subquery: child rows of the parent's employee are grouped by employee key, and
      // the HAVING clause keeps the group if its count lies in the range. Example: From 2, To 3
      // keeps an employee with 2 or 3 child rows. An employee with no child rows forms no group,
      // so it never matches, even with From 0.
      ISelectStatementAfterHaving having = select(m_child.employeeKey)
          .from(m_child.TABLE)
          .where(eq(m_child.employeeKey, getParent().getPrimaryAttribute()))
          .groupBy(m_child.employeeKey)
          .having(fromLong == null ? null : ge(count(m_child.key), binds.setLong(fromLong)),
              toLong == null ? null : le(count(m_child.key), binds.setLong(toLong)));

      // The grouped subquery yields at most the parent's own key, and the IN tests it against the
      // parent's primary attribute.
      return contribution()
          .where(in(getParent().getPrimaryAttribute(), having));
    }
  }

  /**
   * Reads ChildBenefitFrom/To and builds the same grouped count of child rows per employee as
   * ChildrenFormPart, compared inclusively.
   */
  public static class ChildBenefitFormPart extends AbstractColumnPartByForm<IEmployeeEntityPart, EmployeeSearchFormData> {

    private BsiChild_aliased m_child = null;

    public ChildBenefitFormPart(IEmployeeEntityPart parent, EmployeeSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      return this.defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      ChildBenefitFrom from = getData().getChildBenefitFrom();
      ChildBenefitTo to = getData().getChildBenefitTo();
      Long fromLong = from.isValueSet() ? from.getValue() : null;
      Long toLong = to.isValueSet() ? to.getValue() : null;

      if (fromLong == null && toLong == null) {
        return null;
      }

      if (m_child == null) {
        m_child = new BsiChild_aliased(getBuilder().newAlias("c"));
      }

      CoreBinds binds = getBuilder().getBinds();
      // The HAVING bounds here count child keys just as ChildrenFormPart does. Only the form
      // fields they are read from differ.
      ISelectStatementAfterHaving having = select(m_child.employeeKey)
          .from(m_child.TABLE)
          .where(eq(m_child.employeeKey, getParent().getPrimaryAttribute()))
          .groupBy(m_child.employeeKey)
          .having(fromLong == null ? null : ge(count(m_child.key), binds.setLong(fromLong)),
              toLong == null ? null : le(count(m_child.key), binds.setLong(toLong)));

      return contribution()
          .where(in(getParent().getPrimaryAttribute(), having));
    }
  }

  /**
   * The citizenship search field filters on the person's nationality column, like the citizenship
   * attribute part.
   */
  public static class CitizenshipFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, Citizenship> {

    public CitizenshipFieldPart(IEmployeeEntityPart parent, Citizenship data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().nationalityCountryUid;
    }
  }

  public static class WorkingPermitFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, WorkingPermit> {

    public WorkingPermitFieldPart(IEmployeeEntityPart parent, WorkingPermit data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().workPermitUid;
    }
  }

  public static class CivilStatusFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, CivilStatus> {

    public CivilStatusFieldPart(IEmployeeEntityPart parent, CivilStatus data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().civilStatusUid;
    }
  }

  public static class SalaryTypeFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, SalaryType> {

    public SalaryTypeFieldPart(IEmployeeEntityPart parent, SalaryType data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getEmployee().salaryUid;
    }
  }

  /**
   * Lower part-time bound (22). The upper bound part uses 25 on the same expression.
   */
  public static class ParttimeFromFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, ParttimeFrom> {

    public ParttimeFromFieldPart(IEmployeeEntityPart parent, ParttimeFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      // A null part-time value is replaced by "100" before the comparison. An employee with no
      // part-time value therefore matches a From of 80 but fails a To of 90.
      return coalesce(getParent().getEmployee().parttime, "100");
    }
  }

  public static class ParttimeToFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, ParttimeTo> {

    public ParttimeToFieldPart(IEmployeeEntityPart parent, ParttimeTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      return coalesce(getParent().getEmployee().parttime, "100");
    }
  }

  /**
   * Department filter. It has no column of its own (null column, int 0) and builds its constraint
   * by hand.
   */
  public static class DepartmentFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, Department> {

    public DepartmentFieldPart(IEmployeeEntityPart parent, Department data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Scans the selected Uids in order and stops at the first non-null one that has child codes
      // in PartitionCodeType. Example: selection [A, B], A has no children and B has two, gives
      // partitionUid IN (A, B). The whole selection is bound, not the child codes found. If no
      // selected Uid has children, no constraint is added.
      for (Uid parentUid : getData().getValue()) {
        if (parentUid != null) {
          List<Uid> childCodes = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(PartitionCodeType.class, parentUid);
          if (childCodes.size() > 0) {
            return contribution().where(in(getParent().getEmployee().partitionUid, getBuilder().getBinds().setList(getData().getValue(), Uid.class)));
          }
        }
      }
      return null;
    }

  }

  /**
   * Project manager filter: it keeps employees who have weekly portfolio entries in a portfolio
   * owned by the selected user.
   */
  public static class ProjectManagerFieldPart extends AbstractColumnPartByField<IEmployeeEntityPart, ProjectManager> {

    private BsiPortfolio_aliased m_portfolio = null;
    private BsiPortfolioEmployeeWeek_aliased m_portfolioEmployee = null;

    public ProjectManagerFieldPart(IEmployeeEntityPart parent, ProjectManager data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Both aliases are created on the first call and reused afterwards.
      if (m_portfolio == null) {
        m_portfolio = new BsiPortfolio_aliased(getBuilder().newAlias("p"));
      }

      if (m_portfolioEmployee == null) {
        m_portfolioEmployee = new BsiPortfolioEmployeeWeek_aliased(getBuilder().newAlias("wp"));
      }

      // EXISTS over portfolio rows whose employee key is the bound user key, joined to their
      // weekly rows. A weekly row must belong to the parent employee and fall between 35 days
      // before and 12 days after the current date, both ends inclusive. The constraint is built on
      // every call; the field value is bound as it stands, with no check for an unset value.
      return contribution().where(
          existsInTable(m_portfolio.TABLE).joinImplicit(m_portfolio.joinPortfolioEmployeeWeeks, m_portfolioEmployee.ALIAS).where(
              eq(m_portfolio.employeeKey, getBuilder().getBinds().setUserKey(getData().getValue())),
              eq(m_portfolioEmployee.employeeKey, getParent().getPrimaryAttribute()),
              ge(m_portfolioEmployee.week, addDays(currentDate(), -35L)),
              le(m_portfolioEmployee.week, addDays(currentDate(), 12L))
          ));
    }

  }

  /**
   * Contract that child parts use to reach the employee and person aliases of their parent entity
   * part.
   */
  public interface IEmployeeEntityPart extends IEntityPart {

    BsiEmployee_aliased getEmployee();

    BsiPerson_aliased getPerson();
  }
}
