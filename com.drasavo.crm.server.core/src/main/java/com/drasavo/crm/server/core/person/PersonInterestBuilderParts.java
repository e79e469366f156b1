/*
 * Query-builder parts that let a composer search reach person interests: entity parts bring the
 * interest table into the query on its own, from a person, or from a company's contacts, and
 * attribute parts add select columns and where constraints over the interest row. Each entity part
 * creates one aliased interest table from the builder, and attribute parts reach it through
 * getParent().getPersonInterest(), so their column references resolve against the enclosing
 * entity's alias. Attribute parts that need further tables allocate their own aliases in the
 * constructor and add joins or correlated subqueries in createColumns and createConstraints. The
 * interest-type constraint expands group codes into their child codes before building its clause.
 */
package com.drasavo.crm.server.core.person;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCountAttributePart;
import com.drasavo.crm.server.core.company.CompanyBuilderParts.ICompanyEntityPart;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts.AbstractPersonEntityPart;
import com.drasavo.crm.server.core.person.PersonBuilderParts.IPersonEntityPart;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterestReporter_aliased;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.interest.PersonInterestCodeType;
import com.drasavo.crm.shared.core.person.interest.PersonInterestDataModelItems;

import java.lang.reflect.Array;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

/**
 * Holder for the nested part types; the private constructor means it is never instantiated.
 */
public final class PersonInterestBuilderParts implements DataModelConstants {
  private PersonInterestBuilderParts() {
  }

  public static interface IPersonInterestEntityPart extends IPersonEntityPart {

    /**
     * The aliased interest table of this entity; attribute parts build every interest column, join
     * and subquery correlation from it.
     */
    BsiPersonInterest_aliased getPersonInterest();
  }

  /**
   * Shared base for the interest entity parts: it creates the interest alias (prefix "pi") once
   * per instance at construction and reports the interest composite key as the primary attribute
   * that child parts correlate against.
   */
  public static abstract class AbstractPersonInterestEntityPart<PARENT extends IEntityPart> extends AbstractPersonEntityPart<PARENT> implements IPersonInterestEntityPart {

    private final BsiPersonInterest_aliased m_personInterest;

    protected AbstractPersonInterestEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Created once here and never replaced, so every attribute part under this entity refers to
      // the same alias.
      m_personInterest = new BsiPersonInterest_aliased(getBuilder().newAlias("pi"));
    }

    @Override
    public BsiPersonInterest_aliased getPersonInterest() {
      return m_personInterest;
    }

    @Override
    public String getPrimaryAttribute() {
      // The assigned-by-user part compares its inner subquery's composite key against this value
      // to tie the subquery to the outer interest row.
      return m_personInterest.compositeKey;
    }

  }

  /**
   * Top-level interest entity, used when the search starts from interests rather than from a
   * person or company.
   */
  public static class PersonInterestEntityPart extends AbstractPersonInterestEntityPart<IEntityPart> implements IPersonInterestEntityPart {

    public PersonInterestEntityPart(IQueryBuilder builder, PersonInterestDataModelItems.PersonInterestEntity entity) {
      // No parent: this entity is the root of its query, so there is nothing to join back to.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // FROM clause: the interest table followed by an implicit join to the person under the
      // person alias from AbstractPersonEntityPart, so person attributes resolve against the
      // interest's own person.
      return new StringBuilder()
          .append(getPersonInterest().TABLE)
          .append(" ")
          .append(contribution()
              .joinImplicit(getPersonInterest().joinPerson, getPerson().ALIAS)
              .toString())
          .toString();
    }

  }

  /**
   * Counts over the interest table's personKey column; the counting itself comes from
   * AbstractCountAttributePart.
   */
  public static class PersonInterestCountAttributePart extends AbstractCountAttributePart<IPersonInterestEntityPart, PersonInterestDataModelItems.PersonInterestCountAttribute> {

    public PersonInterestCountAttributePart(IPersonInterestEntityPart parent, PersonInterestDataModelItems.PersonInterestCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPersonInterest().personKey;
    }

  }

  public static class PersonInterestTypeAttributePart extends AbstractColumnPartByAttribute<IPersonInterestEntityPart, PersonInterestDataModelItems.PersonInterestTypeAttribute> {

    public PersonInterestTypeAttributePart(IPersonInterestEntityPart parent, PersonInterestDataModelItems.PersonInterestTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPersonInterest().interestUid;
    }

    @Override
    public IContribution createColumns() {
      // Selects the raw interestUid under this part's alias, not aggregated.
      return contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED);
    }

    @Override
    public IContribution createConstraints() {
      // The selected codes arrive as one array held in values[0], not as separate values.
      Object[] values = getData().getValues();
      if (values == null || values.length == 0 || values[0] == null) {
        // No selection: the base class builds the constraint unchanged.
        return super.createConstraints();
      }
      if (!values[0].getClass().isArray()) {
        // A non-array first value yields a comparison of two different literals, so no row
        // matches.
        return contribution().where(condition("999003=999004"));
      }
      Object valueArray = values[0];
      // A set, so a code reached both directly and through its group is bound only once.
      Set<Uid> codeUidList = new HashSet<Uid>();
      PersonInterestCodeType ct = CODES.getCodeType(PersonInterestCodeType.class);

      int len = Array.getLength(valueArray);
      for (int i = 0; i < len; i++) {
        Object o = Array.get(valueArray, i);
        // Each array element is resolved through PersonInterestCodeType; unknown or inactive codes
        // are dropped and contribute nothing.
        ICode<Uid> c = ct.getCode(o);
        if (c == null || !c.isActive()) {
          continue;
        }
        // a group code stands for all of its child codes
        if (c.getParentCode() == null) {
          for (ICode<Uid> child : c.getChildCodes()) {
            codeUidList.add(child.getId());
          }
        }
        else {
          codeUidList.add(c.getId());
        }
      }

      // The set is wrapped as a single array operand, matching the shape of the incoming
      // values[0].
      return defaultConstraintContribution(defaultConstraintClause(columnClause(), new Object[]{codeUidList.toArray(new Uid[codeUidList.size()])}));
    }

  }

  /**
   * Exposes the group of an interest: a code table aliased "u" is joined on key = interestUid and
   * its parentUid is used as the column.
   */
  public static class PersonInterestGroupTypeAttributePart extends AbstractColumnPartByAttribute<IPersonInterestEntityPart, PersonInterestDataModelItems.PersonInterestGroupTypeAttribute> {

    private BsiUc_aliased m_uc;

    public PersonInterestGroupTypeAttributePart(IPersonInterestEntityPart parent, PersonInterestDataModelItems.PersonInterestGroupTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_uc = new BsiUc_aliased(getBuilder().newAlias("u"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_uc.parentUid;
    }

    @Override
    public IContribution createColumns() {
      // The base column plus the code-table join that makes parentUid resolvable.
      return super.createColumns()
          .join(m_uc.TABLE, eq(m_uc.key, getParent().getPersonInterest().interestUid));
    }

    @Override
    public IContribution createConstraints() {
      // Constraints need the same join, so it is added here as well and the default clause is
      // applied to parentUid.
      return contribution()
          .join(m_uc.TABLE, eq(m_uc.key, getParent().getPersonInterest().interestUid))
          .where(defaultConstraintClause(columnClause()));
    }

  }

  /**
   * Quantity column with the base class's default column and constraint handling.
   */
  public static class PersonInterestQuantityAttributePart extends AbstractColumnPartByAttribute<IPersonInterestEntityPart, PersonInterestDataModelItems.PersonInterestQuantityAttribute> {

    public PersonInterestQuantityAttributePart(IPersonInterestEntityPart parent, PersonInterestDataModelItems.PersonInterestQuantityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPersonInterest().quantity;
    }

  }

  /**
   * Flags interests the person reported for themselves: a reporter row with the same person and
   * interest whose reportPersonKey equals personKey.
   */
  public static class PersonInterestSelfAssignedAttributePart extends AbstractColumnPartByAttribute<IPersonInterestEntityPart, PersonInterestDataModelItems.PersonInterestSelfAssignedAttribute> {

    private BsiPersonInterestReporter_aliased m_personInterestReporter;

    public PersonInterestSelfAssignedAttributePart(IPersonInterestEntityPart parent, PersonInterestDataModelItems.PersonInterestSelfAssignedAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_personInterestReporter = new BsiPersonInterestReporter_aliased(getBuilder().newAlias("pir"));
    }

    @Override
    public IContribution createColumns() {
      // Correlated subquery: max("1") over matching self-report rows returns "1" if any exist,
      // otherwise NULL, which coalesce turns into "0"; the column is therefore always "1" or "0".
      return contribution().select(
          coalesce(
              select(max("1")).from(m_personInterestReporter.TABLE).where(
                  eq(m_personInterestReporter.personKey, getParent().getPersonInterest().personKey),
                  eq(m_personInterestReporter.interestUid, getParent().getPersonInterest().interestUid),
                  eq(m_personInterestReporter.personKey, m_personInterestReporter.reportPersonKey)),
              "0"),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPersonInterest().personKey, getParent().getPersonInterest().interestUid);
    }

    @Override
    public IContribution createConstraints() {
      // Keeps only interests that have a self-report row; the attribute's entered values are not
      // read here.
      return contribution().where(
          existsInTable(m_personInterestReporter.TABLE).where(
              eq(m_personInterestReporter.personKey, getParent().getPersonInterest().personKey),
              eq(m_personInterestReporter.interestUid, getParent().getPersonInterest().interestUid),
              eq(m_personInterestReporter.personKey, m_personInterestReporter.reportPersonKey)));
    }

    @Override
    protected CharSequence columnClause() {
      // Both overrides above build their expressions without columnClause, so it returns null.
      return null;
    }

  }

  /**
   * Same shape as the self-assigned part but with ne: flags interests having at least one reporter
   * other than the person themself.
   */
  public static class PersonInterestAssignedByAttributePart extends AbstractColumnPartByAttribute<IPersonInterestEntityPart, PersonInterestDataModelItems.PersonInterestAssignedByAttribute> {

    private final BsiPersonInterestReporter_aliased m_personInterestReporter;

    public PersonInterestAssignedByAttributePart(IPersonInterestEntityPart parent, PersonInterestDataModelItems.PersonInterestAssignedByAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_personInterestReporter = new BsiPersonInterestReporter_aliased(getBuilder().newAlias("pir"));
    }

    @Override
    public IContribution createColumns() {
      // "1" when some reporter other than the person reported this interest, "0" otherwise, using
      // the same max/coalesce pattern.
      return contribution().select(
          coalesce(
              select(max("1")).from(m_personInterestReporter.TABLE).where(
                  eq(m_personInterestReporter.personKey, getParent().getPersonInterest().personKey),
                  eq(m_personInterestReporter.interestUid, getParent().getPersonInterest().interestUid),
                  ne(m_personInterestReporter.personKey, m_personInterestReporter.reportPersonKey)),
              "0"),
          getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPersonInterest().personKey, getParent().getPersonInterest().interestUid);
    }

    @Override
    public IContribution createConstraints() {
      // Keeps only interests reported by someone other than the person.
      return contribution().where(
          existsInTable(m_personInterestReporter.TABLE).where(
              eq(m_personInterestReporter.personKey, getParent().getPersonInterest().personKey),
              eq(m_personInterestReporter.interestUid, getParent().getPersonInterest().interestUid),
              ne(m_personInterestReporter.personKey, m_personInterestReporter.reportPersonKey)));
    }

    @Override
    protected CharSequence columnClause() {
      // Both overrides above build their expressions without columnClause, so it returns null.
      return null;
    }

  }

  /**
   * Selects or filters on the persons who reported an interest for someone else, one result per
   * reporter row.
   */
  public static class PersonInterestAssignedByUserAttributePart extends AbstractColumnPartByAttribute<IPersonInterestEntityPart, PersonInterestDataModelItems.PersonInterestAssignedByUserAttribute> {

    private final BsiPersonInterestReporter_aliased m_personInterestReporter;
    private final BsiPersonInterest_aliased m_personInterest;

    public PersonInterestAssignedByUserAttributePart(IPersonInterestEntityPart parent, PersonInterestDataModelItems.PersonInterestAssignedByUserAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_personInterestReporter = new BsiPersonInterestReporter_aliased(getBuilder().newAlias("pir"));
      // A second interest alias, used only inside the optional-column subquery so it stays apart
      // from the outer interest alias.
      m_personInterest = new BsiPersonInterest_aliased(getBuilder().newAlias("piinner"));
    }

    @Override
    protected CharSequence columnClause() {
      // The reporter's person key is the value both selected and constrained.
      return m_personInterestReporter.reportPersonKey;
    }

    @Override
    public boolean isOneToMany() {
      // One interest can have several reporters, so this attribute can multiply result rows.
      return true;
    }

    @Override
    public IContribution createColumns() {
      // Required column: the reporter table is left-outer-joined so interests without foreign
      // reporters still appear, with a NULL reporter.
      if (!isOptionalColumn()) {
        return super.createColumns()
            .leftOuterJoin(m_personInterestReporter.TABLE,
                not(eq(m_personInterestReporter.reportPersonKey, getParent().getPersonInterest().personKey)),
                eq(m_personInterestReporter.personKey, getParent().getPersonInterest().personKey),
                eq(m_personInterestReporter.interestUid, getParent().getPersonInterest().interestUid)
            );
      }
      else {
        // Optional column: a scalar subquery rebuilds the interest-to-reporter join on the inner
        // alias and correlates it to the outer row by composite key, so the outer query gets no
        // extra join.
        return contribution().select(
            select(columnClause())
                .from(m_personInterest.TABLE)
                .join(m_personInterestReporter.TABLE,
                    not(eq(m_personInterestReporter.reportPersonKey, m_personInterest.personKey)),
                    eq(m_personInterestReporter.personKey, m_personInterest.personKey),
                    eq(m_personInterestReporter.interestUid, m_personInterest.interestUid))
                .where(eq(m_personInterest.compositeKey, getParent().getPrimaryAttribute()))
            , getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
      }
    }

    @Override
    public IContribution createConstraints() {
      // Left outer join plus the default clause on reportPersonKey; rows left unmatched by the
      // join carry NULL in that column.
      return contribution()
          .leftOuterJoin(m_personInterestReporter.TABLE,
              not(eq(m_personInterestReporter.reportPersonKey, getParent().getPersonInterest().personKey)),
              eq(m_personInterestReporter.personKey, getParent().getPersonInterest().personKey),
              eq(m_personInterestReporter.interestUid, getParent().getPersonInterest().interestUid)
          ).where(defaultConstraintClause(columnClause()));
    }

  }

  /**
   * Marks an interest entity reached from a person entity.
   */
  public static interface IPersonToPersonInterestEntityPart extends IJoinedEntityPart<IPersonEntityPart>, IPersonInterestEntityPart {
  }

  /**
   * Interests of a person: its own person alias joins the parent on key, then the person's
   * interests are joined under this part's interest alias.
   */
  public static class PersonToPersonInterestEntityPart extends AbstractPersonInterestEntityPart<IPersonEntityPart> implements IPersonToPersonInterestEntityPart {

    public PersonToPersonInterestEntityPart(IPersonEntityPart parent, PersonInterestDataModelItems.PersonPersonInterestEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one attribute: the link to the parent is given by joinConstraint instead.
      return null;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public ICondition joinConstraint() {
      // Ties this part's person row to the parent person's primary attribute.
      return eq(getPerson().key, getParent().getPrimaryAttribute());
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The interest join comes before the base class's joins, using the join type the caller
      // passed.
      contrib.joinImplicit(joinType, getPerson().joinPersonInterests, getPersonInterest().ALIAS);
      super.additionalJoins(contrib, joinType);
    }

  }

  /**
   * Marks an interest entity reached from a company entity.
   */
  public static interface ICompanyContactToPersonInterestEntityPart extends IJoinedEntityPart<ICompanyEntityPart>, IPersonInterestEntityPart {
  }

  /**
   * Interests of a company's contacts: company-person link "cpx" and its role "cpxr" connect the
   * company to the person, whose interests are then joined.
   */
  public static class CompanyContactToPersonInterestEntityPart extends AbstractPersonInterestEntityPart<ICompanyEntityPart> implements ICompanyContactToPersonInterestEntityPart {

    private final BsiCompanyPerson_aliased m_companyPerson;
    private final BsiUcCompanyPersonRole_aliased m_companyPersonRole;

    public CompanyContactToPersonInterestEntityPart(ICompanyEntityPart parent, PersonInterestDataModelItems.CompanyContactPersonInterestEntity entity) {
      super(parent.getBuilder(), parent);
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cpx"));
      m_companyPersonRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("cpxr"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getPerson().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches the link row to the parent company and keeps only links whose role has
      // useForDisplayName = 1.
      return and(
          eq(getParent().getPrimaryAttribute(), m_companyPerson.companyKey),
          eq(m_companyPersonRole.useForDisplayName, 1L));
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Chain company link on person key, then role, then the person's interests, each with the
      // caller's join type; joinConstraint refers to the link and role aliases, so they must be
      // joined here.
      contrib.join(joinType, m_companyPerson.TABLE, eq(getPerson().key, m_companyPerson.personKey))
          .joinImplicit(joinType, m_companyPerson.joinUcRole, m_companyPersonRole.ALIAS)
          .joinImplicit(joinType, getPerson().joinPersonInterests, getPersonInterest().ALIAS);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Default filter: bsiutl_.ucActive over interestUid and the current partition uid, bound
      // through the builder's binds, must equal 1.
      defaults.where(eq(bsiutl_.ucActive(getPersonInterest().interestUid, getBuilder().getBinds().setUid(PartitionUid.get())), 1L));
    }

  }

}
