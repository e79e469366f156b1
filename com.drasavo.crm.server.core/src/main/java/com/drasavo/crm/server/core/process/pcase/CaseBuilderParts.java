/*
 * Turns case search criteria into SQL pieces for the query builder, from both composer attribute
 * nodes and the case search form. An entity part owns aliased case and current-step tables, either
 * at top level (CaseEntityPart) or as a person's cases (PersonToCaseEntityPart). Each attribute or
 * field part reads those aliases through getParent() and returns an IContribution of select
 * columns, joins and where conditions. Parts reserve their own extra table aliases from the
 * builder in their constructors. User values always go through the builder's CoreBinds and not
 * into SQL text. A part returns null or an empty contribution when its input yields no criterion.
 */
package com.drasavo.crm.server.core.process.pcase;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.common.qb.impl.AbstractCategoryAttributePart;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.process.BsiUcProcess_aliased;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineTeam_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.FollowUpCodeType;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseDataModelItems;
import com.drasavo.crm.shared.core.process.pcase.CaseSearchFormData;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.service.SERVICES;

/**
 * Serves only as a holder for the nested part types. Implementing DataModelConstants lets those
 * types use its constants unqualified.
 */
public final class CaseBuilderParts implements DataModelConstants {
  /**
   * The private constructor means no instance is ever created; callers use only the static nested
   * classes.
   */
  private CaseBuilderParts() {
  }

  /**
   * Contract that every case-based child part relies on: it hands out the same case and case-step
   * aliases the entity put in the FROM clause, so child columns refer to the right rows.
   */
  public interface ICaseEntityPart extends IEntityPart {
    BsiCase_aliased getCase();

    BsiCaseStep_aliased getCaseStep();
  }

  /**
   * Holds the alias pair shared by the top-level and person-joined case entities. It also joins
   * each case to its current step, so step columns are available to every child part.
   */
  public abstract static class AbstractCaseEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICaseEntityPart {
    private final BsiCase_aliased m_case;
    private final BsiCaseStep_aliased m_caseStep;

    protected AbstractCaseEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Each instance takes new aliases from the builder, so two case entities in one query never
      // share a table alias.
      m_case = new BsiCase_aliased(getBuilder().newAlias("c"));
      m_caseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // A left outer join keeps cases that have no matching current step. Their step columns are
      // null, so step-based attribute parts yield null for them. This join is added before the
      // superclass contributes its own joins.
      contrib.joinImplicit(JoinType.LEFT_OUTER_JOIN, m_case.joinCurrentCaseStep, m_caseStep.ALIAS, eq(m_caseStep.key, m_case.currentCaseStepKey));
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCase_aliased getCase() {
      return m_case;
    }

    @Override
    public BsiCaseStep_aliased getCaseStep() {
      return m_caseStep;
    }

    @Override
    public String getPrimaryAttribute() {
      // Child parts use the case key as the correlation column for subqueries (request text,
      // responsible team and user) and as the plain key column.
      return m_case.key;
    }

  }

  /**
   * Top-level case entity with no parent part. Its rows come straight from the case table.
   */
  public static class CaseEntityPart extends AbstractCaseEntityPart<IEntityPart> implements ICaseEntityPart {
    public CaseEntityPart(IQueryBuilder builder, CaseDataModelItems.CaseEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getCase().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Every query started from this entity drops the case row whose key equals "0".
      // PersonToCaseEntityPart applies the same filter in its join constraint.
      defaults.where(QL.ne(getPrimaryAttribute(), "0"));
    }
  }

  /**
   * Exposes the case key itself as an attribute by reusing the parent's primary attribute, so the
   * two cannot drift apart.
   */
  public static class CaseKeyAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseKeyAttribute> {
    public CaseKeyAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  public static class CaseNoAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseNoAttribute> {
    public CaseNoAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().caseNo;
    }
  }

  /**
   * The primary process id is stored in the process table, not on the case. This part reaches it
   * through the case's processUid, both for output and for filtering.
   */
  public static class CasePrimaryProcessIdAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CasePrimaryProcessIdAttribute> {
    private BsiUcProcess_aliased m_process;

    public CasePrimaryProcessIdAttributePart(ICaseEntityPart parent, CaseDataModelItems.CasePrimaryProcessIdAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // Own alias for the process table, kept separate from the aliases of other process-related
      // parts in the same query.
      m_process = new BsiUcProcess_aliased(getBuilder().newAlias("w"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_process.primaryProcessId;
    }

    @Override
    public IContribution createColumns() {
      // As an optional column, the value comes from a scalar subquery keyed on processUid, so the
      // outer FROM clause gets no extra join. Otherwise the process table is joined on processUid
      // and the column is read from that join.
      if (isOptionalColumn()) {
        return QL.contribution().select(QL.select(columnClause())
            .from(m_process.TABLE)
            .where(QL.eq(m_process.key, getParent().getCase().processUid)), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getCase().processUid);
      }

      return super.createColumns()
          .join(m_process.TABLE, QL.eq(m_process.key, getParent().getCase().processUid));
    }

    @Override
    public IContribution createConstraints() {
      // The IN subquery over process keys is created first. Its condition is attached only after
      // the input has been checked.
      QL.ISelectStatementAfterFrom inSelect = QL.select(m_process.key).from(m_process.TABLE);
      // If the node has no values at all, the part adds no constraint.
      if (ArrayUtility.getLength(getData().getValues()) == 0) {
        return QL.contribution();
      }
      Object value = getData().getValues()[0];
      List<String> list = new ArrayList<String>();

      // Only the first value is used, and it must be a non-empty array. Each element is turned
      // into a string for the bind list, for example {"A1","B2"} gives ["A1","B2"]. A scalar or an
      // empty array sets value to null, which leads to an empty contribution just below.
      if (value != null && value.getClass().isArray() && Array.getLength(value) > 0) {
        for (Object v : (Object[]) value) {
          list.add(v.toString());
        }
      }
      else {
        value = null;
      }
      if (value == null) {
        return QL.contribution();
      }
      // operator 30: negated list match
      if (getData().getOperator() == 30 || isNegative()) {
        // The negation is applied inside the process subquery, not to the outer IN. Cases match
        // when their process exists and its primary id is outside the list.
        inSelect.where(QL.not(QL.in(m_process.primaryProcessId, getBuilder().getBinds().setList(list))));
      }
      else {
        inSelect.where(QL.in(m_process.primaryProcessId, getBuilder().getBinds().setList(list)));
      }
      // Restricts cases to those whose processUid is among the process keys picked by the
      // subquery.
      return QL.contribution().where(QL.in(getParent().getCase().processUid, inSelect));
    }
  }

  public static class CaseInputChannelAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseInputChannelAttribute> {
    public CaseInputChannelAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseInputChannelAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().inputChannelUid;
    }
  }

  public static class CaseExitChannelAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseExitChannelAttribute> {
    public CaseExitChannelAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseExitChannelAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().channelUid;
    }
  }

  public static class CaseCategoryAttributePart extends AbstractCategoryAttributePart<ICaseEntityPart, CaseDataModelItems.CaseCategoryAttribute> {
    public CaseCategoryAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseCategoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  /**
   * Builds one display string naming who is responsible for the case's current step. It combines
   * several step columns with lookups of code texts and person names.
   */
  public static class CaseResponsibleAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseResponsibleAttribute> {

    public CaseResponsibleAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseResponsibleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // There is no single source column; createColumns builds the whole expression itself.
      return null;
    }

    @Override
    public IContribution createColumns() {
      BsiCaseStep_aliased step = getParent().getCaseStep();
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      CoreBinds binds = getBuilder().getBinds();
      // The session language is bound once and shared by every ucText lookup in the expression, so
      // all code texts come in the same language.
      String languageBind = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());
      // The SQL CASE takes its first matching branch. Open step (evtEnd null) with a Team
      // responsible gives the team text, then " (role) " unless the role uid is 0, which adds an
      // empty string. Advisor gives the advisor text. User, case creator or editor gives the
      // formatted name of responsibleUserKey. Any other open step gives the text of
      // responsibleUid. A closed step gives the name of endUserKey, or the responsibleUid text
      // when that person's last name is null. The step columns the expression reads follow the
      // aggregation type.
      return QL.contribution().select(castString(caseWhen()
          .when(and(isNull(step.evtEnd), eq(step.responsibleUid, binds.setUid(ProcessResponsibleCodeType.Team.UID))),
              binds.printf("%s%s", bsiutl_.ucText(step.responsibleTeamUid, languageBind),
                  caseWhen()
                      .when(eq(step.responsibleTeamRoleUid, 0L), "''")
                      .otherwise(binds.printf(" (%s) ", bsiutl_.ucText(step.responsibleTeamRoleUid, languageBind)))))
          .when(and(isNull(step.evtEnd), eq(step.responsibleUid, binds.setUid(ProcessResponsibleCodeType.Advisor.UID))), bsiutl_.ucText(step.responsibleAdvisorUid, languageBind))
          .when(and(isNull(step.evtEnd), in(step.responsibleUid, binds.setList(new Uid[]{ProcessResponsibleCodeType.User.UID, ProcessResponsibleCodeType.CreatorOfTheCase.UID, ProcessResponsibleCodeType.Editor.UID}))),
              select(DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person)).from(person.TABLE).where(eq(person.key, step.responsibleUserKey)))
          .when(isNull(step.evtEnd), bsiutl_.ucText(step.responsibleUid, languageBind))
          .otherwise(select(caseWhen().when(isNull(person.lastName), bsiutl_.ucText(step.responsibleUid, languageBind)).otherwise(DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person))).from(person.TABLE).where(eq(person.key, step.endUserKey)))),
          getAlias(), AggregationType.NOT_AGGREGATED, step.evtEnd, step.responsibleUid, step.responsibleAdvisorUid, step.responsibleTeamUid, step.responsibleTeamRoleUid, step.responsibleUserKey, step.endUserKey);
    }
  }

  /**
   * Raw current-step columns (user key, advisor, team, team role). They are null for cases with no
   * current step because of the left outer join in AbstractCaseEntityPart.
   */
  public static class CaseResponsibleUserAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseResponsibleUserAttribute> {
    public CaseResponsibleUserAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseResponsibleUserAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseStep().responsibleUserKey;
    }
  }

  public static class CaseResponsibleAdvisorAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseResponsibleAdvisorAttribute> {
    public CaseResponsibleAdvisorAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseResponsibleAdvisorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseStep().responsibleAdvisorUid;
    }
  }

  public static class CaseResponsibleTeamAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseResponsibleTeamAttribute> {
    public CaseResponsibleTeamAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseResponsibleTeamAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseStep().responsibleTeamUid;
    }
  }

  public static class CaseResponsibleTeamRoleAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseResponsibleTeamRoleAttribute> {
    public CaseResponsibleTeamRoleAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseResponsibleTeamRoleAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseStep().responsibleTeamRoleUid;
    }
  }

  /**
   * The status uid is read directly from the case row.
   */
  public static class CaseStatusAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseStatusAttribute> {
    public CaseStatusAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().statusUid;
    }
  }

  /**
   * Open, reminder and close dates map to the case's evtStart, evtRemind and evtEnd columns.
   */
  public static class CaseOpenDateAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseOpenDateAttribute> {
    public CaseOpenDateAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseOpenDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtStart;
    }
  }

  public static class CaseReminderDateAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseReminderDateAttribute> {
    public CaseReminderDateAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseReminderDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtRemind;
    }
  }

  public static class CaseCloseDateAttributePart extends AbstractColumnPartByAttribute<ICaseEntityPart, CaseDataModelItems.CaseCloseDateAttribute> {
    public CaseCloseDateAttributePart(ICaseEntityPart parent, CaseDataModelItems.CaseCloseDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtEnd;
    }
  }

  /**
   * Marks a case entity that hangs off a person entity, so the builder can treat it as a joined
   * child part.
   */
  public interface IPersonToCaseEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ICaseEntityPart {
  }

  /**
   * Case entity reached from a person. It yields every case whose personKey equals the parent
   * person's key.
   */
  public static class PersonToCaseEntityPart extends AbstractCaseEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToCaseEntityPart {

    public PersonToCaseEntityPart(PersonBuilderParts.IPersonEntityPart parent, CaseDataModelItems.PersonCaseEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // A single person can have many cases, so the join is one-to-many.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getCase().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // Returns null; the link to the person is given only by joinConstraint.
      return null;
    }

    @Override
    public ICondition joinConstraint() {
      // Matches the person key and also drops the case row with key "0", in line with
      // CaseEntityPart's default filter.
      return and(eq(getCase().personKey, getParent().getPerson().key), ne(getCase().key, "0"));
    }
  }

  // ---- common field parts of case entity ----
  public static class CaseNoFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.CaseNo> {
    /**
     * The number passed to the superclass constructor is handed on unchanged. The same value is
     * used by most of the simple field parts below.
     */
    public CaseNoFieldPart(ICaseEntityPart parent, CaseSearchFormData.CaseNo data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().caseNo;
    }
  }

  public static class CaseChannelFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.Channel> {
    public CaseChannelFieldPart(ICaseEntityPart parent, CaseSearchFormData.Channel data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().channelUid;
    }
  }

  /**
   * One form-level part handles the city and zip fields together, so both end up in a single
   * EXISTS over the person's addresses.
   */
  public static class CaseCityZipFieldPart extends AbstractColumnPartByForm<ICaseEntityPart, CaseSearchFormData> {
    private final BsiAddress_aliased m_address;
    private final BsiCity_aliased m_city;

    public CaseCityZipFieldPart(ICaseEntityPart parent, CaseSearchFormData data) {
      super(parent, data);
      // Own address and city aliases for the EXISTS subquery, so they do not clash with outer
      // aliases.
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
      m_city = new BsiCity_aliased(getBuilder().newAlias("z"));
    }

    @Override
    public IContribution createColumns() {
      // The part contributes only a constraint; its column is the default null column.
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      CaseSearchFormData.City cityField = getData().getCity();
      CaseSearchFormData.ZipCode zipCodeField = getData().getZipCode();
      // A field counts only when its value is marked as set. Each value then goes through
      // toLikePattern before it is tested.
      String city = QueryBuilderUtility.toLikePattern(cityField.isValueSet() ? cityField.getValue() : null);
      String zipCode = QueryBuilderUtility.toLikePattern(zipCodeField.isValueSet() ? zipCodeField.getValue() : null);
      // With neither pattern present there is nothing to filter on, and the part returns null.
      if (StringUtility.isNullOrEmpty(city) && StringUtility.isNullOrEmpty(zipCode)) {
        return null;
      }
      CoreBinds binds = getBuilder().getBinds();
      // Requires at least one address of the case's person whose city matches. The match is
      // case-insensitive on a prefix: city pattern p becomes ilike(city, p + "%"), and the zip
      // code works the same way. An absent field passes null in place of its condition.
      return QL.contribution().where(
          existsInTable(m_address.TABLE)
              .joinImplicit(m_address.joinCity, m_city.ALIAS)
              .where(eq(m_address.itemKey, getParent().getCase().personKey),
                  StringUtility.hasText(city) ? ilike(m_city.city, binds.setString(city + "%")) : null,
                  StringUtility.hasText(zipCode) ? ilike(m_city.zipCode, binds.setString(zipCode + "%")) : null)
          );
    }
  }

  public static class CaseClosedFromFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.ClosedFrom> {
    public CaseClosedFromFieldPart(ICaseEntityPart parent, CaseSearchFormData.ClosedFrom data) {
      // The From and To date parts for the same column differ only in this constructor number (51
      // vs 55), which the superclass receives.
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtEnd;
    }
  }

  public static class CaseClosedToFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.ClosedTo> {
    public CaseClosedToFieldPart(ICaseEntityPart parent, CaseSearchFormData.ClosedTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtEnd;
    }
  }

  /**
   * Filters cases by company. It keeps cases whose person is linked to a matching company through
   * a role flagged useForDisplayName = 1.
   */
  public static class CaseCompanyFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.Company> {
    private BsiCompanyPerson_aliased m_companyPerson;
    private BsiUcCompanyPersonRole_aliased m_companyPersonRole;

    public CaseCompanyFieldPart(ICaseEntityPart parent, CaseSearchFormData.Company data) {
      super(parent, data, 20);
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      m_companyPersonRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("cpr"));
    }

    @Override
    protected CharSequence columnClause() {
      // The company key of the link row is the column that the default constraint clause is built
      // on.
      return m_companyPerson.companyKey;
    }

    @Override
    public IContribution createConstraints() {
      // The superclass's default condition on companyKey goes inside the subquery. The outer query
      // then only tests whether the case's person key is in that subquery.
      return QL.contribution().where(
          in(getParent().getCase().personKey,
              select(m_companyPerson.personKey)
                  .from(m_companyPerson.TABLE)
                  .joinImplicit(m_companyPerson.joinUcRole, m_companyPersonRole.ALIAS)
                  .where(eq(m_companyPersonRole.useForDisplayName, 1L),
                      defaultConstraintClause(columnClause()))));
    }
  }

  /**
   * Shows and filters by the company name of the case's person. It only considers links whose role
   * has useForDisplayName = 1.
   */
  public static class CaseCompanyNameFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.CompanyName> {
    private final BsiCompanyPerson_aliased m_companyPerson;
    private final BsiCompany_aliased m_company;
    private final BsiUcCompanyPersonRole_aliased m_ucRole;

    public CaseCompanyNameFieldPart(ICaseEntityPart parent, CaseSearchFormData.CompanyName data) {
      super(parent, data, 20);
      m_companyPerson = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      m_company = new BsiCompany_aliased(getBuilder().newAlias("c"));
      m_ucRole = new BsiUcCompanyPersonRole_aliased(getBuilder().newAlias("ur"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createColumns() {
      // The single-line company name is built by the company domain from the joined company alias.
      // Joins run case person → company-person link → company and role, and the role flag is
      // required in the WHERE clause.
      return QL.contribution().select(DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(m_company, new CoreBinds()), getAlias(), AggregationType.NOT_AGGREGATED)
          .join(m_companyPerson.TABLE, eq(getParent().getCase().personKey, m_companyPerson.personKey))
          .joinImplicit(m_companyPerson.joinCompany, m_company.ALIAS)
          .joinImplicit(m_companyPerson.joinUcRole, m_ucRole.ALIAS)
          .where(and(eq(m_ucRole.useForDisplayName, 1L)));
    }

    @Override
    public IContribution createConstraints() {
      // The duplicate-detector service turns the entered text into a token search yielding company
      // keys. The value goes as the third argument and null as the second.
      CharSequence companyInValue = SERVICES.<IDuplicateDetectorBaseService> getService(IDuplicateDetectorBaseService.class)
          .createTokenSearchQueryForCompany(getBuilder().getBinds(), null, getData().getValue());

      // If the service produces no query, the part adds no constraint.
      if (companyInValue != null) {
        return QL.contribution().where(
            in(getParent().getCase().personKey,
                select(m_companyPerson.personKey)
                    .from(m_companyPerson.TABLE)
                    .leftOuterJoinImplicit(m_companyPerson.joinCompany, m_company.ALIAS)
                    .leftOuterJoinImplicit(m_companyPerson.joinUcRole, m_ucRole.ALIAS)
                    .where(eq(m_ucRole.useForDisplayName, 1L),
                        in(m_companyPerson.companyKey, companyInValue))));
      }
      return null;
    }
  }

  public static class CaseCreatedFromFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.CreatedFrom> {
    public CaseCreatedFromFieldPart(ICaseEntityPart parent, CaseSearchFormData.CreatedFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtStart;
    }
  }

  public static class CaseCreatedToFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.CreatedTo> {
    public CaseCreatedToFieldPart(ICaseEntityPart parent, CaseSearchFormData.CreatedTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().evtStart;
    }
  }

  /**
   * Matches an e-mail pattern against either the e-mail stored on the case or any e-mail address
   * row of the case's person.
   */
  public static class CaseEmailFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.Email> {
    private final BsiAddress_aliased m_address;

    public CaseEmailFieldPart(ICaseEntityPart parent, CaseSearchFormData.Email data) {
      super(parent, data, 0);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("x"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Null input gives no constraint; input that is empty after trimming is rejected just below.
      if (getData().getValue() == null) {
        return null;
      }

      String value = getData().getValue().toLowerCase().trim();
      if (StringUtility.isNullOrEmpty(value)) {
        return null;
      }
      // The user text becomes a prefix LIKE pattern: it is lowercased and trimmed, * turns into %,
      // and a trailing % is added if missing. For example "Anna*@Mail" becomes "anna%@mail%".
      value = value.replace("*", "%");
      if (!value.endsWith("%")) {
        value += "%";
      }
      // Looks for address rows of the case's person in the channel named by the literal uid whose
      // channelValue is LIKE the lowercased pattern.
      ISelectStatement innerSelect = select("1").from(m_address.TABLE).where(eq(m_address.itemKey, getParent().getCase().personKey), eq(m_address.channelUid, 113641L), like(m_address.channelValue, lower(getBuilder().getBinds().setString(value))));
      // Either source is enough. The case's own address is compared with both sides in upper case,
      // so its letter case does not matter.
      return QL.contribution().where(
          or(
              like(upper(getParent().getCase().emailAddress), upper(getBuilder().getBinds().setString(value))),
              exists(innerSelect)
              ));
    }

  }

  public static class CaseInputChannelFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.InputChannel> {
    public CaseInputChannelFieldPart(ICaseEntityPart parent, CaseSearchFormData.InputChannel data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().inputChannelUid;
    }
  }

  /**
   * Filters on the case's person key with the superclass's default condition.
   */
  public static class CasePersonFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.Person> {
    public CasePersonFieldPart(ICaseEntityPart parent, CaseSearchFormData.Person data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().personKey;
    }
  }

  /**
   * Displays the person's display name and filters cases by a token search on the name text.
   */
  public static class CasePersonNameFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.PersonName> {
    public CasePersonNameFieldPart(ICaseEntityPart parent, CaseSearchFormData.PersonName data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createColumns() {
      // A new person alias is taken on each call, and a left outer join keeps cases without a
      // person (their name is null).
      BsiPerson_aliased person = new BsiPerson_aliased(getBuilder().newAlias("p"));
      return QL.contribution()
          .select(person.displayName, getAlias(), AggregationType.NOT_AGGREGATED)
          .leftOuterJoinImplicit(getParent().getCase().joinPerson, person.ALIAS);
    }

    @Override
    public IContribution createConstraints() {
      // The entered text goes in as the second argument of the person token search, with null as
      // the third. A null result means no constraint.
      CharSequence personInValue = SERVICES.<IDuplicateDetectorBaseService> getService(IDuplicateDetectorBaseService.class)
          .createTokenSearchQueryForPerson(getBuilder().getBinds(), getData().getValue(), null);
      if (personInValue != null) {
        return QL.contribution().where(in(getParent().getCase().personKey, personInValue));
      }
      return null;
    }
  }

  /**
   * Same pattern rules as the e-mail part. Here the address rows come from every phone or message
   * channel uid listed by AddressChannelCodeType.
   */
  public static class CasePhoneFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.Phone> {
    private final BsiAddress_aliased m_address;

    public CasePhoneFieldPart(ICaseEntityPart parent, CaseSearchFormData.Phone data) {
      super(parent, data, 0);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("x"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      if (getData().getValue() == null) {
        return null;
      }

      // Lowercase, trim, * to % and a trailing %. For example "079 12*" becomes "079 12%".
      String value = getData().getValue().toLowerCase().trim();
      if (StringUtility.isNullOrEmpty(value)) {
        return null;
      }
      value = value.replace("*", "%");
      if (!value.endsWith("%")) {
        value += "%";
      }
      ISelectStatement innerSelect = select("1")
          .from(m_address.TABLE)
          .where(eq(m_address.itemKey, getParent().getCase().personKey),
              in(m_address.channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getPhoneMessageChannelAddressUids())),
              like(m_address.channelValue, getBuilder().getBinds().setString(value))
              );
      // A case matches on its own phone number, compared in upper case, or on any matching
      // phone-channel address of its person.
      return QL.contribution().where(
          or(
              like(upper(getParent().getCase().phoneNo),
                  upper(getBuilder().getBinds().setString(value))),
              exists(innerSelect)
              ));
    }
  }

  /**
   * Filters cases by an exact primary process id, using a subquery over the process table.
   */
  public static class CasePrimaryProcessIdFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.PrimaryProcessId> {
    private final BsiUcProcess_aliased m_process;

    public CasePrimaryProcessIdFieldPart(ICaseEntityPart parent, CaseSearchFormData.PrimaryProcessId data) {
      super(parent, data, 20);
      m_process = new BsiUcProcess_aliased(getBuilder().newAlias("w"));
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().processUid;
    }

    @Override
    public IContribution createConstraints() {
      // Selects the keys of processes whose primaryProcessId equals the bound field value. The
      // case's processUid must then be among them.
      ISelectStatement inSelect = QL.select(m_process.key).from(m_process.TABLE)
          .where(eq(m_process.primaryProcessId, getBuilder().getBinds().setString(getData().getValue())));

      return QL.contribution().where(QL.in(getParent().getCase().processUid, inSelect));
    }
  }

  /**
   * A form-level part that turns the reminder radio group and the from/to dates into one condition
   * on the case's evtRemind.
   */
  public static class CaseReminderDateFieldPart extends AbstractColumnPartByForm<ICaseEntityPart, CaseSearchFormData> {
    public CaseReminderDateFieldPart(ICaseEntityPart parent, CaseSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createColumns() {
      // The part adds no column, only a constraint.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      CaseSearchFormData.ReminderDateGroup reminderGroupField = getData().getReminderDateGroup();
      CaseSearchFormData.ReminderDateFrom reminderFromField = getData().getReminderDateFrom();
      CaseSearchFormData.ReminderDateTo reminderToField = getData().getReminderDateTo();

      // "Now" is the client's date-time from the form data when present, otherwise the server's
      // current time. Past and future are judged against this single value.
      Date currentClientDateTime = DateUtility.nvl(getData().getClientDateTime(), CoreUtility.now());
      Uid radioValue = reminderGroupField.getValue();
      Date fromValue = reminderFromField.getValue();
      Date toValue = reminderToField.getValue();

      ICondition condition = null;
      // "No or in past" keeps cases with no reminder or with a reminder strictly before now.
      if (radioValue != null && CompareUtility.equals(radioValue, FollowUpCodeType.NoOrInPastCode.UID)) {
        condition = or(
            isNull(getParent().getCase().evtRemind),
            lt(getParent().getCase().evtRemind, getBuilder().getBinds().setDate(currentClientDateTime))
            );
      }
      else if (radioValue != null && CompareUtility.equals(radioValue, FollowUpCodeType.InFutureCode.UID)) {
        // "In future" keeps reminders strictly after now. A reminder exactly at now falls in
        // neither option.
        condition = gt(getParent().getCase().evtRemind, getBuilder().getBinds().setDate(currentClientDateTime));
      }
      else if (radioValue != null && CompareUtility.equals(radioValue, FollowUpCodeType.DateRangeCode.UID)) {
        // A date range always requires a reminder. The optional bounds are strict, so a reminder
        // equal to fromValue or toValue is excluded. Example: from set, to empty gives isNotNull
        // AND evtRemind > from. With no bounds, only the isNotNull condition stays.
        List<QL.ICondition> conditionList = new ArrayList<>();
        conditionList.add(isNotNull(getParent().getCase().evtRemind));
        if (fromValue != null) {
          conditionList.add(gt(getParent().getCase().evtRemind, getBuilder().getBinds().setDate(fromValue)));
        }
        if (toValue != null) {
          conditionList.add(lt(getParent().getCase().evtRemind, getBuilder().getBinds().setDate(toValue)));
        }
        if (conditionList.size() == 0) {
          return null;
        }
        else if (conditionList.size() == 1) {
          condition = conditionList.get(0);
        }
        else {
          condition = QL.and(conditionList.toArray(new QL.ICondition[0]));
        }
      }

      // A null radio value, or one that is none of the three codes, leaves condition null, so no
      // constraint is added.
      if (condition == null) {
        return null;
      }

      return QL.contribution().where(condition);
    }
  }

  /**
   * Full-text search over the communication notes and the document texts of all steps of a case,
   * not only the current step.
   */
  public static class CaseRequestTextFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.RequestText> {
    private BsiCaseStep_aliased m_caseStep;
    private BsiCaseStep_aliased m_caseStep2;
    private BsiCommunication_aliased m_communication;
    private BsiCommunication_aliased m_communication2;
    private BsiDocument_aliased m_document;

    public CaseRequestTextFieldPart(ICaseEntityPart parent, CaseSearchFormData.RequestText data) {
      super(parent, data, 20);
      // Two step and two communication aliases are needed because each branch of the UNION has its
      // own FROM clause.
      m_caseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
      m_caseStep2 = new BsiCaseStep_aliased(getBuilder().newAlias("cs2"));
      m_communication = new BsiCommunication_aliased(getBuilder().newAlias("com"));
      m_communication2 = new BsiCommunication_aliased(getBuilder().newAlias("com2"));
      m_document = new BsiDocument_aliased(getBuilder().newAlias("d"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      String value = getData().getValue();
      if (value == null) {
        return null;
      }

      // The entered text gets "*" appended before it is turned into a full-text query. If the
      // domain yields null, the part adds no constraint.
      String notesFullTextQuery = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery(value + "*");
      if (notesFullTextQuery == null) {
        return null;
      }

      // The first branch takes the case keys of steps whose communication text contains the query.
      // The second takes steps whose communication has a linked document whose text contains it. A
      // positive contains score counts as a hit, and the UNION merges both key sets.
      ISelectStatement inSelect =
          // step - communication - notes
          QL.select(m_caseStep.caseKey).from(m_caseStep.TABLE)
              .joinImplicit(m_caseStep.joinCommunications, m_communication.ALIAS)
              .where(gt(contains(m_communication.textLob, getBuilder().getBinds().setString(notesFullTextQuery)), "0"))
              // step - communication - document - content
              .unionSelect(m_caseStep2.caseKey).from(m_caseStep2.TABLE)
              .joinImplicit(m_caseStep2.joinCommunications, m_communication2.ALIAS)
              .join(m_document.TABLE, eq(m_document.itemKey, m_communication2.key))
              .where(gt(contains(m_document.text, getBuilder().getBinds().setString(notesFullTextQuery)), "0"));

      // The case key must be one of the keys found by either branch.
      return QL.contribution().where(QL.in(getParent().getPrimaryAttribute(), inSelect));
    }
  }

  /**
   * Shows the smallest responsible team uid across all steps of the case. It filters on the team
   * of the current step.
   */
  public static class CaseResponsibleTeamFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.ResponsibleTeam> {
    private BsiCaseStep_aliased m_caseStep;

    public CaseResponsibleTeamFieldPart(ICaseEntityPart parent, CaseSearchFormData.ResponsibleTeam data) {
      super(parent, data, 20);
      m_caseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_caseStep.responsibleTeamUid;
    }

    @Override
    public IContribution createColumns() {
      // A correlated subquery takes min over every step of the case. For example, steps with team
      // uids 7 and 3 show 3, even if the current step's team is 7.
      return QL.contribution().select(
          QL.select(min(columnClause()))
          .from(m_caseStep.TABLE)
          .where(eq(getParent().getPrimaryAttribute(), m_caseStep.caseKey)),
          getAlias(), AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute()
          );
    }

    @Override
    public IContribution createConstraints() {
      // The default constraint uses this part's own step alias, which is joined here to the case's
      // current step, so filtering looks only at that step.
      return super.createConstraints().joinImplicit(getParent().getCase().joinCurrentCaseStep, m_caseStep.ALIAS);
    }
  }

  /**
   * Same layout as the team part, applied to the responsible user key.
   */
  public static class CaseResponsibleUserFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.ResponsibleUser> {
    private BsiCaseStep_aliased m_caseStep;

    public CaseResponsibleUserFieldPart(ICaseEntityPart parent, CaseSearchFormData.ResponsibleUser data) {
      super(parent, data, 20);
      m_caseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_caseStep.responsibleUserKey;
    }

    @Override
    public IContribution createColumns() {
      return QL.contribution().select(
          QL.select(min(columnClause()))
          .from(m_caseStep.TABLE)
          .where(eq(getParent().getPrimaryAttribute(), m_caseStep.caseKey)),
          getAlias(), AggregationType.NOT_AGGREGATED,
          getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      return super.createConstraints().joinImplicit(getParent().getCase().joinCurrentCaseStep, m_caseStep.ALIAS);
    }
  }

  /**
   * When the checkbox is ticked, keeps only cases whose service line has a team that the session
   * user belongs to.
   */
  public static class CaseOfMyServiceLinesFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.AllCasesOfMyServiceLines> {
    private BsiServiceLineTeam_aliased m_serviceLineTeam;

    public CaseOfMyServiceLinesFieldPart(ICaseEntityPart parent, CaseSearchFormData.AllCasesOfMyServiceLines data) {
      super(parent, data, 0);
      m_serviceLineTeam = new BsiServiceLineTeam_aliased(getBuilder().newAlias("slt"));
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // An unset checkbox counts as false, and false adds no constraint.
      Boolean value = BooleanUtility.nvl(getData().getValue());

      if (!value) {
        return null;
      }
      // A service-line team row must exist for the case's service line, and teamMemberOf must
      // return TRUE for that team, the session user's key and the case's partition.
      return QL.contribution().where(existsInTable(m_serviceLineTeam.TABLE)
          .where(
              eq(m_serviceLineTeam.serviceLineKey, getParent().getCase().serviceLineKey),
              eq(TRUE, bsiutl_.teamMemberOf(m_serviceLineTeam.teamUid, getBuilder().getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey()), getParent().getCase().partitionUid))));
    }
  }

  /**
   * Filters directly on the case's service-line key.
   */
  public static class CaseServiceLineFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.ServiceLine> {
    public CaseServiceLineFieldPart(ICaseEntityPart parent, CaseSearchFormData.ServiceLine data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().serviceLineKey;
    }
  }

  /**
   * Filters on the case's status uid. It passes 24 to the superclass, unlike the 20 used by the
   * other simple field parts.
   */
  public static class CaseStatusFieldPart extends AbstractColumnPartByField<ICaseEntityPart, CaseSearchFormData.Status> {
    public CaseStatusFieldPart(ICaseEntityPart parent, CaseSearchFormData.Status data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCase().statusUid;
    }
  }
}
