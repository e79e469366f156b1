/*
 * Serves lookups for communication reactions. Lookups by key resolve a reaction code from the code
 * type, while text lookups query the reaction table. Each matching reaction becomes a row whose
 * parent key is its reaction group. Each active group that has at least one kept reaction is then
 * appended once as a disabled row.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionGroupCodeType;
import com.drasavo.crm.shared.core.marketing.action.DefaultReactionLookupCall;
import com.drasavo.crm.shared.core.marketing.action.IDefaultReactionLookupService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class DefaultReactionLookupService extends AbstractCoreLookupService implements IDefaultReactionLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Only a Uid key is resolved; a null call or any other key type yields an empty array.
    if (call != null && call.getKey() instanceof Uid) {
      ICode<Uid> code = CODES.getCodeType(CommunicationReactionAttributeCodeType.class).getCode(call.getKey());
      return new LookupRow[]{
          CoreUtility.createLookupRow(code)
      };
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // The query reads the text, active, exclude and max-row settings of this call type, so any
    // other call returns no rows.
    if (!(call instanceof DefaultReactionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    DefaultReactionLookupCall c = (DefaultReactionLookupCall) call;
    CoreBinds binds = new CoreBinds();

    // Columns by index are 0 key, 1 text in the session language, 2 group uid, 3 active flag for
    // the current partition, and 4 sort code with "0" when absent. Rows with group uid 0 are
    // filtered out. The text condition is only built when the text has content, and it compares
    // both sides in upper case. The active condition is only built when the call's TriState is not
    // UNDEFINED, comparing the flag to its integer value.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            "key",
            bsiutl_.ucText("key", binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
            "groupUid",
            bsiutl_.ucActive("key", binds.setUid(PartitionUid.get())),
            QL.coalesce(CodeBuilderParts.getSelectSortCode("key"), "0"))
            .from("BsiUcReaction")
            .where(
                QL.ne("groupUid", 0L),
                StringUtility.hasText(c.getText()) ? QL.like(QL.upper(bsiutl_.ucText("key", binds.setUid(AbstractCoreServerSession.get().getLanguageUid()))), QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))) : null,
                CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq(bsiutl_.ucActive("key", binds.setUid(PartitionUid.get())), c.getActive().getIntegerValue().intValue()))))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // sort by sort code, then by text
    sortData(data, 4, 1);

    // Null entries are dropped so the set holds only real Uids to compare against each row key.
    Set<Uid> used = new HashSet<>();
    if (c.getExcludeUids() != null) {
      for (Uid uid : c.getExcludeUids()) { // skip null entries
        if (uid != null) {
          used.add(uid);
        }
      }
    }
    List<LookupRow> lookupRows = new ArrayList<>();
    Set<ICoreCode> reactionGroups = new HashSet<>();
    CommunicationReactionGroupCodeType codeType = CODES.getCodeType(CommunicationReactionGroupCodeType.class);
    for (Object[] row : data) {
      if (!used.contains(row[0])) {
        // The group uid in column 2 becomes the parent key, and column 3 is cast to boolean as the
        // row's active state.
        LookupRow l = new LookupRow(row[0], (String) row[1], null, null, null, null, null, true, row[2], TypeCastUtility.castValue(row[3], boolean.class).booleanValue());

        if (l.getParentKey() != null) {
          // check if parent group is active, if not --> continue without inserting this lookup row
          ICoreCode reactionGroupCode = codeType.getCode(l.getParentKey());
          // A reaction whose group is unknown or inactive is left out entirely.
          if (reactionGroupCode == null || !reactionGroupCode.isActive()) {
            continue;
          }

          // The set keeps each group once, even when several reactions share it.
          reactionGroups.add(reactionGroupCode); // insert parents
        }

        lookupRows.add(l);
      }
    }

    // Group rows go after all reactions and are disabled. They serve as parent entries for the
    // reactions but cannot be chosen themselves.
    for (ICoreCode code : reactionGroups) {
      LookupRow l = CoreUtility.createLookupRow(code);
      if (l != null) {
        l.setEnabled(false);
        lookupRows.add(l);
      }
    }

    return lookupRows.toArray(new LookupRow[lookupRows.size()]);
  }

}
