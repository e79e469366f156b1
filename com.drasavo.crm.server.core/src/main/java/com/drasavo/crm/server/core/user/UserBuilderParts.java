/*
 * Query-builder parts for searching users. An entity part sets up aliased user, person and
 * employee tables, and attribute or field parts each turn one search criterion into a column or
 * constraint on those aliases. AbstractUserEntityPart creates the three aliases when constructed
 * and joins person and employee to the user row. Its two subclasses either start a query at the
 * user table or join users under an employee entity part. Column parts reach the aliases only
 * through getParent(), so they work under any IUserEntityPart. Some parts replace the default
 * constraint, for example by expanding departments into sub-departments or by handing person-name
 * matching to a token search service.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.EmployeeBuilderParts;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserDataModelItems;
import com.drasavo.crm.shared.core.user.UserSearchFormData;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashSet;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

public final class UserBuilderParts implements DataModelConstants {

  private UserBuilderParts() {
  }

  /**
   * Lets attribute and field parts reach the three table aliases without depending on which entity
   * part created them.
   */
  public static interface IUserEntityPart extends IEntityPart {

    BsiUser_aliased getUser();

    BsiPerson_aliased getPerson();

    BsiEmployee_aliased getEmployee();

  }

  public static abstract class AbstractUserEntityPart<PARENT extends IEntityPart>
      extends AbstractEntityPart<PARENT>
      implements IUserEntityPart {
    private final BsiUser_aliased m_user;
    private final BsiPerson_aliased m_person;
    private final BsiEmployee_aliased m_employee;

    /**
     * Aliases are requested from the builder once, with prefixes u, p and e, and stay fixed for
     * the life of the part.
     */
    protected AbstractUserEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_user = new BsiUser_aliased(getBuilder().newAlias("u"));
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      m_employee = new BsiEmployee_aliased(getBuilder().newAlias("e"));
    }

    @Override
    public void additionalJoins(IContribution contrib, JoinType joinType) {
      // Person is joined with the caller's join type, but employee is always left-outer-joined, so
      // users without an employee record stay in the result with null employee columns;
      // UserTypeAttributePart relies on those nulls.
      contrib.join(joinType, getPerson().TABLE, QL.eq(getPerson().key, getUser().key));
      contrib.leftOuterJoin(getEmployee().TABLE, QL.eq(getEmployee().key, getUser().key));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiUser_aliased getUser() {
      return m_user;
    }

    @Override
    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    @Override
    public BsiEmployee_aliased getEmployee() {
      return m_employee;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_user.key;
    }
  }

  public static class UserEntityPart extends AbstractUserEntityPart<IEntityPart> implements IUserEntityPart {
    public UserEntityPart(IQueryBuilder builder, UserDataModelItems.UserEntity entity) {
      // Passes a null parent, so this part is the root of a user query and its table clause is the
      // user table itself.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getUser().TABLE;

    }

  }

  public static class UserKeyAttributePart extends AbstractColumnPartByAttribute<IUserEntityPart, UserDataModelItems.UserKeyAttribute> {
    public UserKeyAttributePart(IUserEntityPart parent, UserDataModelItems.UserKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUser().key;

    }

  }

  public static class UserRoleAttributePart extends AbstractColumnPartByAttribute<IUserEntityPart, UserDataModelItems.UserRoleAttribute> {
    /**
     * Roles live in their own aliased table because one user can have several role rows.
     */
    private final BsiUserRole_aliased m_userRole;

    public UserRoleAttributePart(IUserEntityPart parent, UserDataModelItems.UserRoleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_userRole = new BsiUserRole_aliased(getBuilder().newAlias("ur"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence columnClause() {
      return m_userRole.roleUid;

    }

    @Override
    public IContribution createColumns() {
      return QL.contribution()
          .select(QL.select(
              columnClause()
              ).from(m_userRole.TABLE).where(
              QL.eq(m_userRole.userKey, getParent().getPrimaryAttribute())), getAlias(), AggregationType.NOT_AGGREGATED,
              getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      return QL.contribution()
          .where(QL.existsInTable(m_userRole.TABLE)
              .where(
                  QL.eq(m_userRole.userKey, getParent().getPrimaryAttribute()),
                  defaultConstraintClause(columnClause())
              )
              );

    }

  }

  public static class UserUsernameAttributePart extends AbstractColumnPartByAttribute<IUserEntityPart, UserDataModelItems.UserUsernameAttribute> {
    public UserUsernameAttributePart(IUserEntityPart parent, UserDataModelItems.UserUsernameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUser().username;
    }

  }

  public static class UserDepartmentAttributePart extends AbstractColumnPartByAttribute<IUserEntityPart, UserDataModelItems.UserDepartmentAttribute> {
    public UserDepartmentAttributePart(IUserEntityPart parent, UserDataModelItems.UserDepartmentAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUser().defaultPartitionUid;
    }

    @Override
    public IContribution createConstraints() {
      Object[] values = getData().getValues();

      // With no values, or a null first value, the inherited constraint is used unchanged.
      if (values == null || values.length == 0) {
        return super.createConstraints();
      }

      if (values[0] == null) {
        return super.createConstraints();
      }

      // A first value that is not an array gets a fixed condition in place of the department
      // filter.
      if (!values[0].getClass().isArray()) {
        return QL.contribution().where(QL.condition("999005=999006"));
      }

      //Check if Partition have recursive selection
      Object valueArray = values[0];
      int len = Array.getLength(valueArray);
      Uid[] newUidArray;
      PartitionCodeType partitionCt = CODES.getCodeType(PartitionCodeType.class);

      HashSet<Uid> completeSet = new HashSet<Uid>();
      for (int i = 0; i < len; i++) {
        // Elements that are not Uid are skipped; each Uid is replaced by the uids
        // getRecSubDepartmentUids returns, and the set keeps shared uids once, e.g. selecting a
        // parent and its own child department adds the child's uids only once.
        if (Array.get(valueArray, i) instanceof Uid) {
          completeSet.addAll(Arrays.asList(partitionCt.getRecSubDepartmentUids((Uid) Array.get(valueArray, i), true, true)));
        }
      }
      newUidArray = completeSet.toArray(new Uid[completeSet.size()]);

      // The (Object) cast passes the whole array as one value instead of spreading it over a
      // varargs parameter; if no element was a Uid, the array is empty.
      return defaultConstraintContribution(defaultConstraintClause(columnClause(), (Object) newUidArray));
    }
  }

  public static class UserActiveAttributePart extends AbstractColumnPartByAttribute<IUserEntityPart, UserDataModelItems.UserActiveAttribute> {
    public UserActiveAttributePart(IUserEntityPart parent, UserDataModelItems.UserActiveAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUser().active;
    }

  }

  public static class UserLockedAttributePart extends AbstractColumnPartByAttribute<IUserEntityPart, UserDataModelItems.UserLockedAttribute> {
    public UserLockedAttributePart(IUserEntityPart parent, UserDataModelItems.UserLockedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUser().accountLocked;
    }

  }

  public static class UserExpirationDateAttributePart extends AbstractColumnPartByAttribute<IUserEntityPart, UserDataModelItems.UserValidUntilAttribute> {
    public UserExpirationDateAttributePart(IUserEntityPart parent, UserDataModelItems.UserValidUntilAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUser().evtAccountExpiry;
    }

  }

  public static class UserTypeAttributePart extends AbstractColumnPartByAttribute<IUserEntityPart, UserDataModelItems.UserTypeAttribute> {
    public UserTypeAttributePart(IUserEntityPart parent, UserDataModelItems.UserTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      //the user type depends on whether an employee record exists
      return QL.caseWhen().when(QL.isNull(getParent().getEmployee().key), QL.castUid("112049", 112047L)).otherwise(QL.castUid("112048", 112047L));
    }
  }

  public static class UserPersonNameFieldPart extends AbstractColumnPartByField<IUserEntityPart, UserSearchFormData.PersonName> {
    public UserPersonNameFieldPart(IUserEntityPart parent, UserSearchFormData.PersonName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().displayName;
    }

    @Override
    public IContribution createConstraints() {
      CharSequence tokenSearch = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      // When the service returns no query, the part contributes null, meaning no name constraint
      // at all.
      if (tokenSearch != null) {
        return QL.contribution().where(QL.in(getParent().getPerson().key, tokenSearch));
      }
      else {
        return null;
      }
    }
  }

  public static class UserPersonStateBoxFieldPart extends AbstractColumnPartByField<IUserEntityPart, UserSearchFormData.PersonStateBox> {
    public UserPersonStateBoxFieldPart(IUserEntityPart parent, UserSearchFormData.PersonStateBox data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getUser().active;
    }
  }

  public static interface IEmployeeToUserEntityPart extends IJoinedEntityPart<EmployeeBuilderParts.IEmployeeEntityPart>, IUserEntityPart {
  }

  /**
   * Joins a user under an employee entity part, with the employee's key as the join attribute on
   * the many side.
   */
  public static class EmployeeToUserEntityPart extends AbstractUserEntityPart<EmployeeBuilderParts.IEmployeeEntityPart> implements IEmployeeToUserEntityPart {
    public EmployeeToUserEntityPart(EmployeeBuilderParts.IEmployeeEntityPart parent, UserDataModelItems.EmployeeUserEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    protected CharSequence tableClause() {
      return getUser().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getEmployee().key;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Besides matching keys, rows whose user key equals QL.NULL_KEY are excluded from the join.
      return QL.and(QL.eq(manyToOneJoinAttribute(), getPrimaryAttribute()), QL.ne(getUser().key, QL.NULL_KEY));
    }

  }
}
