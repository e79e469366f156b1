/*
 * Reads and writes which marketing channels a person or company has opted into. loadChannels runs
 * one SQL query over the opt-in channel codes for which ucActive is true in the current partition.
 * The query left-joins the entity's stored channel records and two per-channel action subqueries,
 * and fills the box's channel table. prepareCreateChannels calls loadChannels and then checks the
 * rows named by the default opt-in parameter. storeChannels turns checked rows into stored records
 * and deletes unchecked ones, while insertDefaultChannels persists the default channels without
 * using a table. The channel table is the state passed between load, prepare and store.
 */
package com.drasavo.crm.server.core.marketing.channel;

import static org.eclipse.scout.ql.QL.as;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.count;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.isNull;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.legalentity.LegalEntityChannelKey;
import com.drasavo.crm.shared.core.marketing.channel.AbstractMarketingChannelBoxData;
import com.drasavo.crm.shared.core.marketing.channel.AbstractMarketingChannelBoxData.ChannelTable;
import com.drasavo.crm.shared.core.marketing.channel.AbstractMarketingChannelBoxData.ChannelTable.ChannelTableRowData;
import com.drasavo.crm.shared.core.marketing.channel.DefaultOptInChannelsParameter;
import com.drasavo.crm.shared.core.marketing.channel.DefaultOptInLookupCall;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.service.AbstractService;

public class MarketingChannelBaseService extends AbstractService implements IMarketingChannelBaseService {

  @Override
  public void prepareCreateChannels(ILegalEntityKey key, AbstractMarketingChannelBoxData marketingChannelBoxData) throws ProcessingException {

    // Loading first is required because the loop below only marks existing rows, so a default
    // channel that is not a loaded opt-in code has no row and is ignored.
    loadChannels(key, marketingChannelBoxData);

    Uid[] channels = PARAMETERS.getValue(DefaultOptInChannelsParameter.class);
    // A null or empty parameter leaves the table exactly as loaded.
    if (channels == null || channels.length == 0) {
      return;
    }

    ChannelTable table = marketingChannelBoxData.getChannelTable();

    for (Uid channel : channels) {
      if (channel == null) {
        continue;
      }
      // Every row is compared with each default channel, so for channels {A, C} and rows A, B, C
      // the rows A and C become checked with the session user and current time.
      for (ChannelTableRowData row : table.getRows()) {
        if (CompareUtility.equals(channel, row.getChannel())) {
          row.setChecked(true);
          row.setChangeUser(AbstractCoreServerSession.get().getUserKey());
          row.setChangeDate(new Date());
          // State 1 is outside the 0 and 3 states that storeChannels skips, so these pre-checked
          // rows are written on the next store.
          row.setRowState(1);
        }
      }
    }
  }

  @Override
  public void insertDefaultChannels(ILegalEntityKey key) throws ProcessingException {

    Uid[] channels = PARAMETERS.getValue(DefaultOptInChannelsParameter.class);
    if (channels == null || channels.length == 0) {
      return;
    }

    // Each configured channel gets a new record stamped with the session user and the current
    // time; unlike storeChannels, no existing record is looked up first.
    for (Uid channel : channels) {
      BsiLegalEntityChannel pc = ServerDomainRegistry.newJPAEntity(BsiLegalEntityChannel.class);
      LegalEntityChannelKey cmpKey = LegalEntityChannelKey.createEx(key, channel);
      pc.setCompositeKey(cmpKey);
      pc.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
      pc.setEvtCreate(new Date());
      JPA.persist(pc);
    }
  }

  @Override
  public void storeChannels(ILegalEntityKey legalEntityKey, AbstractMarketingChannelBoxData marketingChannelBoxData) throws ProcessingException {

    // Only an explicit TRUE takes this branch: it deletes every record that find returns for the
    // entity and ignores the table, while null or FALSE falls through to per-row handling.
    if (CompareUtility.equals(marketingChannelBoxData.getNoInteractions().getValue(), Boolean.TRUE)) {
      for (BsiLegalEntityChannel lec : BsiLegalEntityChannel.find(legalEntityKey, null)) {
        JPA.delete(lec);
      }
      return;
    }

    for (ChannelTableRowData channelRow : marketingChannelBoxData.getChannelTable().getRows()) {
      // Rows in state 0 or 3 are left untouched; all other states are written as checked or
      // unchecked.
      if (channelRow.getRowState() == 3 || channelRow.getRowState() == 0) {
        continue;
      }

      LegalEntityChannelKey primaryKey = LegalEntityChannelKey.createEx(legalEntityKey, channelRow.getChannel());

      if (CompareUtility.equals(channelRow.getChecked(), Boolean.TRUE)) {
        // A checked row reuses the record under the entity-and-channel key or persists a new one,
        // and both paths then copy the row's change date and user.
        BsiLegalEntityChannel bsiLegalEntityChannel = JPA.get(BsiLegalEntityChannel.class, primaryKey);
        if (bsiLegalEntityChannel == null) {
          bsiLegalEntityChannel = ServerDomainRegistry.newJPAEntity(BsiLegalEntityChannel.class);
          bsiLegalEntityChannel.setCompositeKey(primaryKey);
          JPA.persist(bsiLegalEntityChannel);
        }
        // A null change date becomes the current time; the change user is copied as is, even when
        // null.
        bsiLegalEntityChannel.setEvtCreate(channelRow.getChangeDate() == null ? new Date() : channelRow.getChangeDate());
        bsiLegalEntityChannel.setChangeUserKey(channelRow.getChangeUser());
      }
      else {
        // simply delete the entry if unchecked; do not check, if the entity is there or not
        JPA.delete(BsiLegalEntityChannel.class, primaryKey);
      }
    }
  }

  @Override
  public void loadChannels(ILegalEntityKey legalEntityKey, AbstractMarketingChannelBoxData marketingChannelBoxData) throws ProcessingException {

    // Action and recipient tables appear twice under distinct aliases so the inner max subquery
    // ranges over its own rows, independent of the outer ones.
    final BsiAction_aliased action = new BsiAction_aliased("a");
    final BsiAction_aliased actionMax = new BsiAction_aliased("a2");
    final BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased("ap");
    final BsiActionRecipient_aliased actionRecipientMax = new BsiActionRecipient_aliased("ap2");
    final BsiCampaign_aliased campaign = new BsiCampaign_aliased("c");
    final BsiUc_aliased userCode = new BsiUc_aliased("uc");
    final BsiLegalEntityChannel_aliased legalEntityChannel = new BsiLegalEntityChannel_aliased("lec");

    CoreBinds binds = new CoreBinds();

    ICondition subQuerypLegalEntityKey_Compare;
    ICondition subQuerys2LegalEntityKey_JoinCompare;
    ICondition lecLegalEntityKey_Compare;

    // The key type decides whether the subqueries match recipients by the person or the company
    // column; the channel join compares the generic legal entity key either way.
    final boolean isPk = (legalEntityKey instanceof PersonKey);
    final boolean isCk = (legalEntityKey instanceof CompanyKey);

    if (isPk) {
      subQuerypLegalEntityKey_Compare = eq(actionRecipient.personKey, binds.setPersonKey((PersonKey) legalEntityKey));
      subQuerys2LegalEntityKey_JoinCompare = eq(actionRecipientMax.personKey, actionRecipient.personKey);
      lecLegalEntityKey_Compare = eq(legalEntityChannel.legalEntityKey, binds.setDomainKey(legalEntityKey));
    }
    else if (isCk) {
      subQuerypLegalEntityKey_Compare = eq(actionRecipient.companyKey, binds.setCompanyKey((CompanyKey) legalEntityKey));
      subQuerys2LegalEntityKey_JoinCompare = eq(actionRecipientMax.companyKey, actionRecipient.companyKey);
      lecLegalEntityKey_Compare = eq(legalEntityChannel.legalEntityKey, binds.setDomainKey(legalEntityKey));
    }
    else {
      // other key types: conditions that never match
      subQuerypLegalEntityKey_Compare = eq(QL.FALSE, QL.TRUE);
      subQuerys2LegalEntityKey_JoinCompare = eq(QL.FALSE, QL.TRUE);
      lecLegalEntityKey_Compare = eq(QL.FALSE, QL.TRUE);
    }

    // Correlated through userCode.key, this counts the entity's recipient rows whose action uses
    // the outer row's channel code, giving 0 when none exist.
    ISelectStatementAfterWhere subQueryInvolvedActions = select(count("1")).from(actionRecipient.TABLE)
        .joinImplicit(actionRecipient.joinAction, action.ALIAS)
        .where(subQuerypLegalEntityKey_Compare, eq(action.messageChannelUid, userCode.key));

    // Text of the latest action in the form "campaign - action, start", restricted to recipient
    // status 315681. Only recipient rows whose change time equals the newest such time of the
    // legal entity over all actions on the channel are used, and max picks one if several tie.
    final ISelectStatementAfterWhere subQueryLastAction = select(max(binds.printf("%s - %s, %s", campaign.displayName, action.displayName, action.evtStart))).from(actionRecipient.TABLE)
        .joinImplicit(actionRecipient.joinAction, action.ALIAS)
        .joinImplicit(action.joinCampaign, campaign.ALIAS)
        .where(subQuerypLegalEntityKey_Compare, eq(action.messageChannelUid, userCode.key), eq(actionRecipient.statusUid, 315681L), eq(actionRecipient.evtChange,
            select(max(actionRecipientMax.evtChange)).from(actionRecipientMax.TABLE)
                .joinImplicit(actionRecipientMax.joinAction, actionMax.ALIAS)
                .where(subQuerys2LegalEntityKey_JoinCompare,
                    eq(actionRecipientMax.actionKey, actionMax.key),
                    eq(actionMax.messageChannelUid, action.messageChannelUid),
                    eq(actionRecipientMax.statusUid, 315681L))));

    // One row is returned per loaded opt-in code. The entity condition sits in the left join
    // rather than the where clause, so codes without a stored record still appear with checked
    // FALSE. With codes A, B, C and a record only for B, the rows are A false, B true, C false.
    // The aliases match the row properties checked, channel, changeUser and changeDate used
    // elsewhere in this class, and the transformer writes the result into the channel table.
    binds.applyQueryParameters(JPA.createSQL92Query(
        select(
            as(caseWhen().when(isNull(legalEntityChannel.channelUid), QL.FALSE).otherwise(QL.TRUE), "checked"),
            as(userCode.key, "channel"),
            as(legalEntityChannel.changeUserKey, "changeUser"),
            as(legalEntityChannel.evtCreate, "changeDate"),
            as(subQueryInvolvedActions, "involvedActions"),
            as(subQueryLastAction, "lastAction"))
                .from(userCode.TABLE)
                .leftOuterJoin(legalEntityChannel.TABLE, eq(userCode.key, legalEntityChannel.channelUid), lecLegalEntityKey_Compare)
                .where(in(userCode.key, binds.setList(DefaultOptInLookupCall.OPT_IN_CHANNELS)),
                    eq(bsiutl_.ucActive(userCode.key, binds.setUid(PartitionUid.get())), QL.TRUE))))
        .setResultTransformer(new TableBeanDataResultTransformer(marketingChannelBoxData.getChannelTable())).list();

    // reset rows without a change user, or all rows if there are no interactions
    for (ChannelTableRowData row : marketingChannelBoxData.getChannelTable().getRows()) {
      // A null NoInteractions counts as false. Rows whose record has no change user are unchecked
      // too, so a record for B with no user still loads as unchecked. prepareCreateChannels marks
      // its defaults after this reset, so they are kept.
      if (BooleanUtility.nvl(marketingChannelBoxData.getNoInteractions().getValue()) || row.getChangeUser() == null) {
        row.setChecked(false);
        row.setChangeUser(null);
        row.setChangeDate(null);
      }
    }
  }

}
