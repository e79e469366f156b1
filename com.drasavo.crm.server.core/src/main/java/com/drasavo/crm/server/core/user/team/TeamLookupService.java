/*
 * Resolves team lookup rows from the code table. By key, it fetches the localized text of one team
 * code for a Uid. By text, it lists the keys and localized texts of team codes, optionally
 * narrowed by a case-insensitive text pattern and an exclusion list, and then sorts them and turns
 * them into lookup rows. Each method builds its own CoreBinds, whose bound values are applied to
 * the query before it runs. Texts are read in the language of the current server session, taken
 * from AbstractCoreServerSession.get().
 */
package com.drasavo.crm.server.core.user.team;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.team.ITeamLookupService;
import com.drasavo.crm.shared.core.user.team.TeamLookupCall;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class TeamLookupService extends AbstractCoreLookupService implements ITeamLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Only Uid keys are resolved; a null call or a key of any other type returns the empty array
    // instead of failing.
    if (call != null && call.getKey() instanceof Uid) {

      CoreBinds binds = new CoreBinds();
      // 109730L is the code type of the teams
      String teamName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
          QL.select(
              bsiutl_.ucText(
                  "key",
                  binds.setUid(AbstractCoreServerSession.get().getLanguageUid())))
              .from("BsiUc")
              .where(
                  QL.eq("codeType", binds.setLong(109730L)),
                  QL.eq("key", binds.setUid((Uid) call.getKey())))))
          .uniqueResult();

      // The row is built whatever uniqueResult returns, so a Uid that matches no team code still
      // yields one row with that key and the text uniqueResult gives for an empty result.
      return new LookupRow[]{new LookupRow(call.getKey(), teamName)};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // The text and the ignore list come from TeamLookupCall, so any other call type returns no
    // rows.
    if (!(call instanceof TeamLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    TeamLookupCall c = (TeamLookupCall) call;

    BsiUc_aliased uc = new BsiUc_aliased("uc");
    CoreBinds binds = new CoreBinds();
    // Conditions that do not apply are passed to where as null: the ilike filter only when the
    // text has content, after replaceWildcardCharacter rewrites it, and the NOT IN only when the
    // ignore array holds a non-null element. The row count is capped by getQueryMaxResults of the
    // call's maximum.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
        .select(
            uc.key,
            bsiutl_.ucText(uc.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())))
        .from(uc.TABLE)
        .where(
            QL.eq(uc.codeType, binds.setLong(109730L)),
            StringUtility.hasText(c.getText())
                ? QL.ilike(
                    bsiutl_.ucText(uc.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
                    binds.setString(replaceWildcardCharacter(c.getText())))
                : null,
            ArrayUtility.containsAnyNonNullElement(c.getIgnoreTeamUids()) ? QL.not(QL.in(uc.key, binds.setList(c.getIgnoreTeamUids(), Uid.class))) : null)))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();
    // The query has no ORDER BY, so rows are sorted here on column 1, the localized text; the cap
    // has already picked which rows survive.
    sortData(data, 1);

    return createLookupRowArray(data, call);
  }
}
