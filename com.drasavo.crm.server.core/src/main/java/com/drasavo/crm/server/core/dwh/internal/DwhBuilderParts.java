/*
 * Builds the query-builder parts for two DWH stages. Loader parts wrap a caller-supplied core
 * query as a derived table and turn it into an INSERT ... SELECT into BsiDwhIndex. Query parts
 * read BsiDwhIndex back and sum actual and target values per scalar, per entity or per data-range
 * group. The query parts put :indexUid, :ts and :callingUserNr on the builder's binds in their
 * constructor and filter on the first two by default. A shared DwhDataRangeHelper supplies the
 * data-range aliases, join targets and constraints. The target data part starts from the user
 * table instead and lists eligible users together with their group.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.dwh.BsiDwhIndex_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.team.BsiTeamUser_aliased;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.DwhDataRangeCodeType;
import com.drasavo.crm.shared.core.dwh.DwhDataRangeFilter;
import com.drasavo.crm.shared.core.dwh.DwhTimeRange;
import com.drasavo.crm.shared.core.dwh.DwhUtility;
import com.drasavo.crm.shared.core.dwh.IDwhIndex;
import com.drasavo.crm.shared.core.dwh.ValuePerEntityFilter;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;

/**
 * Internal QueryBuilder parts for the DWH calculation.
 */
public final class DwhBuilderParts {

  private DwhBuilderParts() {
    // only parts must be in here
  }

  /**
   * Common base for every part here; all of them pass null as the second AbstractEntityPart
   * constructor argument.
   */
  public static abstract class AbstractDwhPart extends AbstractEntityPart<IEntityPart> {
    protected AbstractDwhPart(IQueryBuilder builder) {
      super(builder, null);
    }
  }

  public static abstract class AbstractDwhDataLoaderPart extends AbstractDwhPart {
    /**
     * SQL text of the inner query; it must produce the columns named by the DwhDataLoader_aliased
     * attributes that the load statements select.
     */
    private final String m_queryCore;
    private final BsiDwhIndex_aliased m_dwhIndex;
    private final DwhDataLoader_aliased m_dataLoader;

    protected AbstractDwhDataLoaderPart(IQueryBuilder builder, String queryCore) {
      super(builder);
      m_queryCore = queryCore;
      m_dwhIndex = new BsiDwhIndex_aliased(builder.newAlias("i"));
      m_dataLoader = new DwhDataLoader_aliased(builder.newAlias("t"));
    }

    public BsiDwhIndex_aliased getDwhIndex() {
      return m_dwhIndex;
    }

    public DwhDataLoader_aliased getDataLoader() {
      return m_dataLoader;
    }

    @Override
    public String getPrimaryAttribute() {
      return getDwhIndex().dwhIndexUid;
    }

    @Override
    protected CharSequence tableClause() {
      // Wraps the core query in parentheses as a derived table under the data loader alias, so the
      // attributes of getDataLoader() resolve against its columns in createLoadStatement.
      return QL.as("(" + m_queryCore + ")", getDataLoader().ALIAS);
    }

    @Override
    protected IContribution defaultRootQuery(IContribution coreContributionWithFromClause) {
      // Loader parts are never used as ordinary select queries; the only supported output is the
      // INSERT statement text.
      throw new UnsupportedOperationException("not implemented, call #createLoadStatement() instead");
    }

    public abstract String createLoadStatement();
  }

  public static class DwhScalarDataLoaderPart extends AbstractDwhDataLoaderPart {

    public DwhScalarDataLoaderPart(IQueryBuilder builder, String queryCore) {
      super(builder, queryCore);
    }

    @Override
    public String createLoadStatement() {
      // Scalar rows always get objectId 0 and a null display name. Rows whose value is 0 are not
      // inserted. :indexUid and :ts are not bound by this part, so the caller must bind them
      // before the statement runs.
      return QL.insertInto("BsiDwhIndex")
          .columns("dwhIndexUid", "ts", "userKey", "objectId", "displayName", "actualValue")
          .select(
              QL.col(":indexUid"),
              QL.col(":ts"),
              QL.col(getDataLoader().userKey),
              QL.col("0"),
              QL.col(QL.NULL_STRING),
              QL.col(getDataLoader().value))
          .from(tableClause())
          .where(
              QL.ne(getDataLoader().value, 0L))
          .toString();
    }
  }

  public static class DwhPerEntityDataLoaderPart extends AbstractDwhDataLoaderPart {

    public DwhPerEntityDataLoaderPart(IQueryBuilder builder, String queryCore) {
      super(builder, queryCore);
    }

    @Override
    public String createLoadStatement() {
      // Same insert as the scalar loader, but each row keeps the entity number and display text
      // from the core query; zero values are again skipped.
      return QL.insertInto("BsiDwhIndex")
          .columns("dwhIndexUid", "ts", "userKey", "objectId", "displayName", "actualValue")
          .select(
              QL.col(":indexUid"),
              QL.col(":ts"),
              QL.col(getDataLoader().userKey),
              QL.col(getDataLoader().itemNr),
              QL.col(getDataLoader().displayText),
              QL.col(getDataLoader().value))
          .from(tableClause())
          .where(
              QL.ne(getDataLoader().value, 0L))
          .toString();
    }
  }

  /**
   * Reads the rows the loader parts wrote into BsiDwhIndex for one index code, time range and
   * calling user.
   */
  public static abstract class AbstractDwhQueryPart extends AbstractDwhPart {
    private final BsiDwhIndex_aliased m_dwhIndex;
    private final IDwhIndex m_dwhIndexCode;
    private final DwhTimeRange m_timeRange;
    private final UserKey m_userKey;
    private final DwhDataRangeHelper m_dataRangeHelper;

    protected AbstractDwhQueryPart(IQueryBuilder builder, IDwhIndex dwhIndexCode, DwhTimeRange timeRange, UserKey userKey, DwhDataRangeHelper dataRangeHelper) {
      super(builder);
      m_dwhIndex = new BsiDwhIndex_aliased(builder.newAlias("i"));
      m_dwhIndexCode = dwhIndexCode;
      m_timeRange = timeRange;
      m_userKey = userKey;
      m_dataRangeHelper = dataRangeHelper;

      // Binding happens at construction, so the :indexUid and :ts references in appendPartDefaults
      // are already backed by values. The cast requires the code's id to be a Uid, otherwise
      // construction fails with a ClassCastException.
      DwhBindsFacade bindsFacade = new DwhBindsFacade(builder.getBinds());
      bindsFacade.setIndexUid((Uid) dwhIndexCode.getId());
      // The time range is expanded into the array of ts values to match, and the filter uses IN on
      // that array.
      bindsFacade.setTs(timeRange.expandToArray());
      bindsFacade.setCallingUserNr(userKey);
    }

    protected IDwhIndex dwhIndexCode() {
      return m_dwhIndexCode;
    }

    protected DwhTimeRange timeRange() {
      return m_timeRange;
    }

    protected DwhDataRangeHelper dataRangeHelper() {
      return m_dataRangeHelper;
    }

    protected UserKey userKey() {
      return m_userKey;
    }

    public BsiDwhIndex_aliased getDwhIndex() {
      return m_dwhIndex;
    }

    @Override
    public String getPrimaryAttribute() {
      return getDwhIndex().dwhIndexUid;
    }

    @Override
    protected CharSequence tableClause() {
      return getDwhIndex().TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      // The join depends on the helper's data-range uid. A uid other than the three cases adds no
      // extra join.
      switch (Uid.intValue(dataRangeHelper().getDataRangeUid())) {
        case 106219: {
          // person data range
          contrib.join(dataRangeHelper().getPerson().TABLE,
              QL.eq(getDwhIndex().userKey, dataRangeHelper().getPerson().key));
          break;
        }
        case 106220: {
          // team data range: teams the user is a member of
          BsiTeamUser_aliased teamUser = new BsiTeamUser_aliased(getBuilder().newAlias("drtu"));
          // Joins every team whose key is among the teams of the index row's user. A user in two
          // teams therefore produces two joined rows, one per team.
          contrib.join(dataRangeHelper().getTeam().TABLE,
              QL.in(dataRangeHelper().getTeam().key, QL.select(teamUser.teamUid)
                  .from(teamUser.TABLE)
                  .where(QL.eq(teamUser.userKey, getDwhIndex().userKey))));
          break;
        }
        case 106221: {
          // employee data range: only active employees
          contrib.joinImplicit(getDwhIndex().joinUser, dataRangeHelper().getUser().ALIAS);
          BsiEmployee_aliased employee = new BsiEmployee_aliased(getBuilder().newAlias("emp"));
          contrib.join(employee.TABLE,
              QL.eq(dataRangeHelper().getUser().key, employee.key),
              QL.eq(employee.active, QL.TRUE));
          break;
        }
      }
    }

    protected void selectActualValue(IContribution contrib) {
      // 0 instead of null when no rows match
      contrib.select(QL.coalesce(QL.sum(getDwhIndex().actualValue), "0"), "actualValue", AggregationType.AGGREGATED);
    }

    /**
     * Example: two users who both carry an absolute target of 100 give an average of 100, where a
     * sum would give 200. The result is cast to BigDecimal because an average can be fractional.
     */
    protected void selectTargetValue(IContribution contrib) {
      if (DwhUtility.hasAbsoluteTargetValues(dwhIndexCode())) {
        // absolute targets: use average instead of sum
        contrib.select(QL.castBigDecimal(QL.coalesce(QL.avg(getDwhIndex().targetValue), "0")), "targetValue", AggregationType.AGGREGATED);
      }
      else {
        // default: targets as relative value comparison
        contrib.select(QL.coalesce(QL.sum(getDwhIndex().targetValue), "0"), "targetValue", AggregationType.AGGREGATED);
      }
    }

    protected void selectContributors(IContribution contrib) {
      // COUNT on actualValue counts only rows where it is non-null, i.e. the contributing index
      // rows.
      contrib.select(QL.count(getDwhIndex().actualValue), "contributors", AggregationType.AGGREGATED);
    }
  }

  public static class DwhScalarValueQueryPart extends AbstractDwhQueryPart {

    public DwhScalarValueQueryPart(IQueryBuilder builder, IDwhIndex dwhIndexCode, DwhTimeRange timeRange, UserKey userKey, DwhDataRangeHelper dataRangeHelper) {
      super(builder, dwhIndexCode, timeRange, userKey, dataRangeHelper);
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      selectActualValue(defaults);
      selectTargetValue(defaults);
      selectContributors(defaults);
      // Both filters use the binds set in the constructor.
      defaults.where(
          QL.in(getDwhIndex().dwhIndexUid, ":indexUid"));
      defaults.where(
          QL.in(getDwhIndex().ts, ":ts"));
      // Scalar and per-entity results are limited to the calling user's domain; the per-group part
      // uses an explicit filter instead.
      dataRangeHelper().constrainDataRangeToMyDomain(defaults, userKey());
    }
  }

  public static class DwhPerEntityValueQueryPart extends AbstractDwhQueryPart {

    public DwhPerEntityValueQueryPart(IQueryBuilder builder, IDwhIndex dwhIndexCode, DwhTimeRange timeRange, UserKey userKey, DwhDataRangeHelper dataRangeHelper) {
      super(builder, dwhIndexCode, timeRange, userKey, dataRangeHelper);
    }

    public void addEntityFilter(ValuePerEntityFilter filter) {
      // A null filter, a null entity key or a key of 0 adds no entity constraint.
      if (filter != null && filter.getEntityKey() != null && filter.getEntityKey() != 0L) {
        // The key is bound as a Long parameter, and the value returned by setLong is used in the
        // comparison.
        addConstraint(QL.eq(getDwhIndex().objectId, getBuilder().getBinds().setLong(filter.getEntityKey())));
      }
      if (filter != null && filter.isExcludeInternalPersons()) {
        BsiUser_aliased u = new BsiUser_aliased("u");
        // Drops entities whose objectId appears as a user key, i.e. entities that are also users.
        addConstraint(QL.not(QL.in(getDwhIndex().objectId, QL.select(u.key).from(u.TABLE))));
      }
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      selectEntityKey(defaults);
      selectEntityDisplayText(defaults);
      selectActualValue(defaults);
      // Unlike the scalar and per-group parts, no target value is selected per entity.
      selectContributors(defaults);
      defaults.where(
          QL.in(getDwhIndex().dwhIndexUid, ":indexUid"));
      defaults.where(
          QL.in(getDwhIndex().ts, ":ts"));
      dataRangeHelper().constrainDataRangeToMyDomain(defaults, userKey());
    }

    protected void selectEntityKey(IContribution contrib) {
      // Not aggregated, so results are grouped per objectId and each entity gives one row.
      contrib.select(getDwhIndex().objectId, "entityKey", AggregationType.NOT_AGGREGATED);
    }

    protected void selectEntityDisplayText(IContribution contrib) {
      // aggregated so that one display name is picked per entity
      contrib.select(QL.max(getDwhIndex().displayName), "displayText", AggregationType.AGGREGATED);
    }
  }

  public static class DwhPerGroupValueQueryPart extends AbstractDwhQueryPart {
    private final DwhDataRangeFilter m_filter;

    public DwhPerGroupValueQueryPart(IQueryBuilder builder, IDwhIndex dwhIndexCode, DwhTimeRange timeRange, UserKey userKey, DwhDataRangeHelper dataRangeHelper, DwhDataRangeFilter filter) {
      super(builder, dwhIndexCode, timeRange, userKey, dataRangeHelper);
      m_filter = filter;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      selectGroupKey(defaults);
      selectGroupDisplayText(defaults);
      selectActualValue(defaults);
      selectTargetValue(defaults);
      selectContributors(defaults);
      defaults.where(
          QL.in(getDwhIndex().dwhIndexUid, ":indexUid"));
      defaults.where(
          QL.in(getDwhIndex().ts, ":ts"));
      // Group results are constrained by the caller's DwhDataRangeFilter instead of the calling
      // user's domain.
      dataRangeHelper().constrainDataRangeWithFilter(defaults, m_filter);
    }

    protected void selectGroupKey(IContribution contrib) {
      CharSequence attribute = dataRangeHelper().getDataRangeKeyAttribute();
      // The key attribute is cast to Long so that every data range yields the same entityKey type;
      // it stays non-aggregated and so forms the grouping.
      contrib.select(QL.castLong(attribute), "entityKey", AggregationType.NOT_AGGREGATED);
    }

    /**
     * selects the display text of the data range group.
     */
    protected void selectGroupDisplayText(IContribution contrib) {
      CharSequence attribute = dataRangeHelper().getDataRangeDisplayTextAttribute();
      contrib.select(QL.max(attribute), "displayText", AggregationType.AGGREGATED);
    }
  }

  /**
   * Lists target rows, one per user, with the user's data-range group attached; it does not read
   * BsiDwhIndex.
   */
  public static class DwhTargetDataPart extends AbstractDwhPart {
    private final DwhDataRangeFilter m_filter;
    private final DwhDataRangeHelper m_dataRangeHelper;
    private BsiTeamUser_aliased m_teamUser;

    public DwhTargetDataPart(IQueryBuilder builder, DwhDataRangeHelper dataRangeHelper, DwhDataRangeFilter filter) {
      super(builder);
      m_dataRangeHelper = dataRangeHelper;
      m_filter = filter;
      m_teamUser = new BsiTeamUser_aliased(builder.newAlias("tu"));
    }

    protected DwhDataRangeHelper dataRangeHelper() {
      return m_dataRangeHelper;
    }

    public BsiUser_aliased getUser() {
      return dataRangeHelper().getUser();
    }

    public BsiPerson_aliased getPerson() {
      return dataRangeHelper().getPerson();
    }

    @Override
    public String getPrimaryAttribute() {
      // Rows are keyed by user, matching the non-aggregated userId column.
      return dataRangeHelper().getUser().key;
    }

    @Override
    protected CharSequence tableClause() {
      return dataRangeHelper().getUser().TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      // we never qualify the query on user domain, rather target data is unlimited
      contrib.joinImplicit(dataRangeHelper().getUser().joinPerson, dataRangeHelper().getPerson().ALIAS);

      // Only the team data range needs the team-user link and the team table; the other ranges
      // resolve through user and person.
      if (dataRangeHelper().getDataRangeUid() == DwhDataRangeCodeType.TeamCode.UID) {
        contrib.joinImplicit(dataRangeHelper().getUser().joinTeamUsers, m_teamUser.ALIAS);
        contrib.join(dataRangeHelper().getTeam().TABLE, QL.eq(m_teamUser.teamUid, dataRangeHelper().getTeam().key));
      }
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      selectTargetRowGroupId(defaults);
      selectTargetRowGroupDisplay(defaults);
      selectTargetRowUserId(defaults);
      selectTargetRowUserDisplay(defaults);
      // The data-range filter is applied first. The remaining conditions keep only users with a
      // non-null key, a non-zero default partition, active set to 1 and accountLocked set to 0.
      dataRangeHelper().constrainDataRangeWithFilter(defaults, m_filter);
      defaults.where(
          QL.ne(dataRangeHelper().getUser().key, QL.NULL_KEY));
      defaults.where(
          QL.ne(dataRangeHelper().getUser().defaultPartitionUid, 0L));
      defaults.where(
          QL.eq(dataRangeHelper().getUser().active, 1L));
      defaults.where(
          QL.eq(dataRangeHelper().getUser().accountLocked, 0L));
    }

    protected void selectTargetRowGroupId(IContribution contrib) {
      CharSequence attribute = dataRangeHelper().getDataRangeKeyAttribute();
      // note: select only one element of the group - expressed by using a aggregation for the group by fields
      contrib.select(QL.castLong(QL.max(attribute)), "groupId", AggregationType.AGGREGATED);
    }

    protected void selectTargetRowGroupDisplay(IContribution contrib) {
      CharSequence attribute = dataRangeHelper().getDataRangeDisplayTextAttribute();
      // note: select only one element of the group - expressed by using a aggregation for the group by fields
      contrib.select(QL.max(attribute), "groupDisplay", AggregationType.AGGREGATED);
    }

    protected void selectTargetRowUserId(IContribution contrib) {
      contrib.select(dataRangeHelper().getUser().key, "userId", AggregationType.NOT_AGGREGATED);
    }

    protected void selectTargetRowUserDisplay(IContribution contrib) {
      // The person display name comes from the implicit user-to-person join added in
      // additionalJoins.
      contrib.select(dataRangeHelper().getPerson().displayName, "userDisplay", AggregationType.NOT_AGGREGATED);
    }
  }
}
