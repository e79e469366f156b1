package com.drasavo.crm.server.core.user.tickermessage;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.tickermessage.ITickerPageService;
import com.drasavo.crm.shared.core.user.tickermessage.TickerTablePageData;
import com.drasavo.crm.shared.core.user.tickermessage.TickerTablePageParam;
import com.drasavo.crm.shared.core.user.tickermessage.TickerUserTablePageData;
import com.drasavo.crm.shared.core.user.tickermessage.TickerUserTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class TickerPageService extends AbstractService implements ITickerPageService {

  protected static class TickerTablePageQuery extends AbstractTablePageQuery<TickerTablePageData> {

    private final TickerTablePageParam m_param;
    private final TickerBuilderParts.ITickerEntityPart m_entityPart;

    public TickerTablePageQuery(TickerTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TickerBuilderParts.ITickerEntityPart.class);
    }

    public TickerTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TickerBuilderParts.ITickerEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicker_aliased getTicker() {
      return getRootEntityPart().getTicker();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The correlated subquery below needs its own alias so it can match the current user's row
      // for each outer ticker.
      BsiTickerUser_aliased r = new BsiTickerUser_aliased(getBuilder().newAlias("r"));
      // Here "active" uses a strict greater-than against the database timestamp and yields false
      // for a null end date, which differs from the search filter in TickerBuilderParts; the two
      // can disagree for the same row.
      IContribution contrib = QL.select(
          QL.col(getTicker().key, "id"),
          QL.col(getTicker().title, "subject"),
          QL.col(getTicker().textLob, "message"),
          QL.col(getTicker().createUserKey, "sender"),
          QL.col(getTicker().evtValidUntil, "validUntil"),
          QL.col(getTicker().confirmationNeeded, "mustConfirm"),
          QL.col(QL.caseWhen().when(QL.gt(getTicker().evtValidUntil, QL.currentTimestamp()), QL.TRUE).otherwise(QL.FALSE), "active"),
          QL.col(
              QL.select(
                  QL.caseWhen()
                      .when(QL.and(QL.isNull(r.evtConfirm), QL.eq(getTicker().confirmationNeeded, QL.TRUE)), getBinds().setString(TEXTS.get("PleaseConfirm")))
                      .when(QL.and(QL.isNull(r.evtRead), QL.eq(getTicker().confirmationNeeded, QL.FALSE)), getBinds().setString(TEXTS.get("New")))
                      .when(QL.and(QL.ne(getTicker().confirmationNeeded, QL.TRUE), QL.isNull(r.evtConfirm), QL.isNotNull(r.evtRead)), getBinds().setString(TEXTS.get("Read1")))
                      .when(QL.isNotNull(r.evtConfirm), getBinds().setString(TEXTS.get("Confirmed")))
                      .otherwise(QL.castString(getBinds().setString(TEXTS.get("New")))))
                  .from(r.TABLE)
                  .where(
                      QL.eq(r.userKey, getBinds().setUserKey(AbstractCoreServerSession.get().getUserKey())),
                      QL.eq(r.tickerKey, getTicker().key)),
              "state"))
          .from(getTicker().TABLE)
          .where(
              QL.ne(getTicker().key, QL.NULL_KEY))
          .toContribution();
      // The state texts are resolved in the caller's language and bound as strings, so the result
      // depends on the session locale. The first matching branch wins: an unconfirmed ticker that
      // needs confirmation shows PleaseConfirm even if it was read.
      return contrib;
    }
  }

  protected static class TickerUserTablePageQuery extends AbstractTablePageQuery<TickerUserTablePageData> {

    private final TickerUserTablePageParam m_param;
    private final TickerBuilderParts.ITickerEntityPart m_entityPart;
    private final BsiTickerUser_aliased m_tickerUser;

    public TickerUserTablePageQuery(TickerUserTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(TickerBuilderParts.ITickerEntityPart.class);
      m_tickerUser = new BsiTickerUser_aliased(getBuilder().newAlias("tr"));
    }

    public TickerUserTablePageParam getParam() {
      return m_param;
    }

    @Override
    public TickerBuilderParts.ITickerEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiTicker_aliased getTicker() {
      return getRootEntityPart().getTicker();
    }

    public BsiTickerUser_aliased getTickerUser() {
      return m_tickerUser;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Only recipient rows of the ticker given in the param are returned; rows whose user key
      // equals the null key are skipped.
      return QL.select(
          QL.col(getTickerUser().userKey, "recipient"),
          QL.col(getTickerUser().evtRead, "readOn"),
          QL.col(getTickerUser().evtConfirm, "confirmedOn"))
          .from(getTicker().TABLE)
          .join(getTickerUser().TABLE,
              QL.eq(getTickerUser().tickerKey, getTicker().key))
          .where(
              QL.ne(getTickerUser().userKey, QL.NULL_KEY),
              QL.eq(getTickerUser().tickerKey, getBinds().setTickerKey(getParam().getTickerKey())))
          .toContribution();
    }
  }

  @Override
  public AbstractTablePageData getTickerTableData(TickerTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TickerTablePageQuery pageQuery = new TickerTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTickerUserTableData(TickerUserTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TickerUserTablePageQuery pageQuery = new TickerUserTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public int getUnreadMessageCountForUser(UserKey userKey) throws ProcessingException {
    // Fixed aliases are used here because this query is built outside a query builder, with its
    // own bind set.
    BsiTicker_aliased t = new BsiTicker_aliased("T");
    BsiTickerUser_aliased r = new BsiTickerUser_aliased("R");
    CoreBinds binds = new CoreBinds();
    // Counting with a sum of 1 yields null rather than 0 when no rows match, which is why the
    // result is checked for null below. Only unread tickers still valid at or after now are
    // counted; a null end date fails the comparison and is not counted.
    String sql = QL.select(QL.sum("1"))
        .from(t.TABLE)
        .join(r.TABLE, QL.and(QL.eq(t.key, r.tickerKey), QL.eq(r.userKey, binds.setUserKey(userKey))))
        .where(QL.isNull(r.evtRead), QL.ge(t.evtValidUntil, binds.setDate(CoreUtility.now())))
        .toString();
    // The bindings collected in binds while building the SQL must be applied to this query,
    // otherwise the placeholders stay unset.
    Long count = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, sql)).uniqueResult();
    return count == null ? 0 : count.intValue();
  }

}
