/*
 * Answers user lookups by key and by text. processBatchKeyLookup sorts each batch entry into one
 * of two UserBatchKeyLookupHandler instances, split by whether the call asks for the company
 * display name or for "last, first". Each handler then loads the names for its collected keys in
 * one query. getDataByKey runs a single call through that batch path. getDataByText builds one QL
 * query whose filters depend on the call's text, active state, master value and ignored person
 * keys.
 */
package com.drasavo.crm.server.core.user;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.server.core.common.lookup.AbstractBatchKeyLookupHandler;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.user.IUserLookupService;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserLookupCall;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanConstructorResultTransformer;

public class UserLookupService extends AbstractCoreLookupService implements IUserLookupService {

  /**
   * Entries whose call is null or whose key is not a UserKey go to neither handler, so their beans
   * stay unfilled.
   */
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookups) throws ProcessingException {
    UserBatchKeyLookupHandler companyNameUserLookupHandler = new UserBatchKeyLookupHandler(true);
    UserBatchKeyLookupHandler lastFirstNameUserLookupHandler = new UserBatchKeyLookupHandler(false);

    for (BatchKeyLookupBean bean : batchKeyLookups) {
      LookupCall call = bean.getCall();
      if (call != null && call.getKey() instanceof UserKey) {
        UserKey userKey = (UserKey) call.getKey();
        // Calls that are not UserLookupCall instances always get the "last, first" format.
        if (call instanceof UserLookupCall && ((UserLookupCall) call).isShowCompanyName()) {
          companyNameUserLookupHandler.add(userKey, bean);
        }
        else {
          lastFirstNameUserLookupHandler.add(userKey, bean);
        }
      }
    }

    // Both handlers run, whether or not any key was added to them, and each issues its own query.
    companyNameUserLookupHandler.process();
    lastFirstNameUserLookupHandler.process();
  }

  /**
   * The single call is wrapped in a bean so that key lookups share the handler code; the rows are
   * read back from the bean once the handler has filled it.
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    BatchKeyLookupBean batchKeyLookupBean = new BatchKeyLookupBean(call);
    processBatchKeyLookup(Collections.singleton(batchKeyLookupBean));

    return batchKeyLookupBean.createLookupRowArray();
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // The filters below need UserLookupCall settings, so any other call type yields no rows.
    if (!(call instanceof UserLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    UserLookupCall ulc = (UserLookupCall) call;
    // With an inner join, only users that have an active employee row are returned.
    JoinType employeeJoinType = JoinType.JOIN;
    if (ulc.isShowExternalUsers()) {
      // an external user does not have an associated employee -> use left outer join
      employeeJoinType = JoinType.LEFT_OUTER_JOIN;
    }

    CoreBinds binds = new CoreBinds();

    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiUser_aliased user = new BsiUser_aliased("u");
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    // Selected columns are the key, the display text, seven null columns and the active flag. This
    // column layout is what createLookupRowArray receives. The text is either the person's display
    // name or the last name followed by ", <first name>" filtered through unlessEmptyString.
    IContribution contribution = select(
        user.key, ulc.isShowCompanyName() ? person.displayName : binds.printf("%s%s", person.lastName, unlessEmptyString(person.firstName, binds.printf(", %s", person.firstName))),
        NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING, NULL_STRING,
        user.active)
        .from(user.TABLE)
        .joinImplicit(user.joinPerson, person.ALIAS)
        .join(employeeJoinType, employee.TABLE, eq(user.key, employee.key), eq(employee.active, TRUE))
        .where(ne(user.key, NULL_KEY))
        .toContribution();

    // The token search returns a subselect of matching person keys. A null result adds no text
    // filter.
    if (StringUtility.hasText(call.getText())) {
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPerson(binds, call.getText(), null);
      if (inSelect != null) {
        contribution.where(in(person.key, inSelect));
      }
    }

    if (call.getActive() != null) {
      // A user counts as active when the account is unlocked, has a username and expires after
      // today. A null expiry is replaced by tomorrow, so it always passes the date test.
      ICondition and = and(
          eq(user.accountLocked, FALSE),
          isNotNull(user.username),
          gt(
              coalesce(user.evtAccountExpiry, addDays(currentDate(), "1")),
              currentDate()));
      // Other TriState values add no active filter.
      if (TriState.TRUE.equals(call.getActive())) {
        contribution.where(and);
      }
      else if (TriState.FALSE.equals(call.getActive())) {
        contribution.where(not(and));
      }
    }


    // A master that is a team code restricts the rows to the team's users for the current
    // partition and the call's team role.
    if (call.getMaster() instanceof Uid && CODES.getCodeType(TeamCodeType.class).getCode(call.getMaster()) != null) {
      List<UserKey> teamUserList = SERVICES.getService(ICaseSupportService.class).getTeamUserList((Uid) call.getMaster(), PartitionUid.get(), ulc.getTeamRoleUid());
      if (teamUserList != null && !teamUserList.isEmpty()) {
        contribution.where(in(person.key, binds.setList(teamUserList, UserKey.class)));
      }
      else {
        // An empty or null team list adds the always-false condition 1 = 2, so the query returns
        // no rows instead of ignoring the team.
        contribution.where(eq(1L, 2L));
      }
    }
    else if (call.getMaster() instanceof CompanyKey) {
      BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("cp");
      BsiUcCompanyPersonRole_aliased cpr = new BsiUcCompanyPersonRole_aliased("cpr");

      // A company master keeps only persons linked to that company through a role flagged for
      // display-name use.
      contribution.where(in(person.key, select(cp.personKey)
          .from(cp.TABLE)
          .joinImplicit(cp.joinUcRole, cpr.ALIAS)
          .where(eq(cpr.useForDisplayName, 1L), eq(cp.companyKey, binds.setObject(call.getMaster(), CompanyKey.class)))));
    }
    // Ignored keys are only applied when at least one of them is non-null, which avoids an IN list
    // made only of nulls.
    if (ArrayUtility.containsAnyNonNullElement(ulc.getIgnorePersonKeys())) {
      contribution.where(not(in(person.key, binds.setList(ulc.getIgnorePersonKeys()))));
    }
    // The row count is capped from the call's max row count, and the row-level constraint on the
    // employee alias is switched off for this query.
    List<Object[]> data = binds
        .applyQueryParameters(JPA.createSQL92Query(Object[].class, contribution.toString()))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
        .enableRowLevelConstraintForTableAlias(employee.ALIAS, false)
        .list();
    // Rows are sorted by column 1, the display text.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

  /**
   * Collects user keys from many beans and resolves them with one query. m_showCompanyName picks
   * the text format for every key in the handler.
   */
  protected static class UserBatchKeyLookupHandler extends AbstractBatchKeyLookupHandler<UserKey> {

    private final boolean m_showCompanyName;

    public UserBatchKeyLookupHandler(boolean showCompanyName) {
      m_showCompanyName = showCompanyName;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<LookupRow> loadBatchDataByKeys(Set<UserKey> keys) throws Exception {
      CoreBinds binds = new CoreBinds();

      IPersonServerDomain personDomain = DomainRegistry.getDomain(IPersonServerDomain.class);
      BsiPerson_aliased person = new BsiPerson_aliased("p");
      BsiUser_aliased user = new BsiUser_aliased("u");

      // Runs as a super-user query with a correlated subselect for the name. The transformer feeds
      // each (key, text) pair into LookupRow's (Object, String) constructor.
      List<LookupRow> result = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(LookupRow.class,
          select(
              user.key,
              select(m_showCompanyName ? person.displayName : personDomain.formatPersonLastFirstNameColumn(binds, person)).from(person.TABLE).where(eq(person.key, user.key)))
              .from(user.TABLE)
              .where(in(user.key, binds.setObject(keys, UserKey.class)))))
          .setResultTransformer(new AliasToBeanConstructorResultTransformer(LookupRow.class.getDeclaredConstructor(Object.class, String.class)))
          .list();

      for (LookupRow row : result) {
        row.setIconId("person");
        // A user whose subselect finds no person, or finds a null name, gets the translated
        // "Unknown" text instead of a null.
        if (row.getText() == null) {
          row.setText(TEXTS.get("Unknown"));
        }
      }

      return result;
    }
  }
}
