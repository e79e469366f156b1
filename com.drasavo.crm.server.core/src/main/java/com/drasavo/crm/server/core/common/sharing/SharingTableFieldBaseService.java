/*
 * Manages which recipients an item such as a bookmark or category is shared with, stored as rows
 * in the BsiSharing table keyed by item key and recipient key. Loading fills a form's sharing
 * table with one row per recipient, showing a display name and sorted by recipient type. Storing
 * turns the table's row states into sets of deleted sharing keys and inserted recipients, then
 * writes the inserts, deletes the sharings, removes the item from folders and user links of users
 * who lost access, and finally notifies every affected user. A recipient is "All", a code uid
 * (partition or team) or a single user, and getUserKeysForRecipientsSelect expands recipients into
 * the user keys behind them.
 */
package com.drasavo.crm.server.core.common.sharing;

import static com.drasavo.crm.server.core.persistence.JPA.createSQL92Query;
import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolderContent_aliased;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolder_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.category.CategoryChangedClientNotification;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.field.AbstractSharingTableData;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptorUtility;
import com.drasavo.crm.shared.core.common.sharing.SharingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.bookmark.BookmarkChangedClientNotification;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Stateless service: each method builds its own CoreBinds and aliases, so calls share no state
 * apart from the database.
 */
public class SharingTableFieldBaseService extends AbstractService implements ISharingTableFieldBaseService {
  @Override
  public void loadSharingTable(AbstractFormFieldData formFieldData, IDomainRootKey sharedObjectKey) throws ProcessingException {
    // Throws ClassCastException if the field data is not sharing table data; rows are appended
    // with addRow and existing rows are not cleared.
    AbstractSharingTableData targetTableData = (AbstractSharingTableData) formFieldData;

    //load DB stuff
    CoreBinds binds = new CoreBinds();
    // The alias strings name the tables inside the generated SQL, so each must differ from the
    // others.
    BsiSharing_aliased sharing = new BsiSharing_aliased("s");
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiUser_aliased user = new BsiUser_aliased("u");
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    // Selects key, recipient key and two computed columns. The display name is the "All" text for
    // type id 0, the code text in the session language for Uid recipients, and the person's
    // display name for user recipients. The order column gives 10 for "All", 20 for codes of code
    // type 71063 and 30 for other codes, and 40 for users. Rows sort by that order and then by
    // name, so a share with "All", a code and a user lists them in that order.
    ISelectStatementAfterOrderBy sql = select(sharing.key,
        sharing.recipientKey,
        as(caseWhen(sharing.recipientKey_typeId).
            when(0L, binds.setString(TEXTS.get("All"))).
            when(Uid.DESCRIPTOR.getKeyId(), bsiutl_.ucText(sharing.recipientKey_key0, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()))).
            when(UserKey.DESCRIPTOR.getKeyId(), select(person.displayName).from(user.TABLE).joinImplicit(user.joinPerson, person.ALIAS).where(eq(user.key, sharing.recipientKey))).
            otherwise(binds.setString("")), "RECIPIENT_DISPLAY_NAME"),
        as(caseWhen(sharing.recipientKey_typeId).
            when(0L, 10L).
            when(Uid.DESCRIPTOR.getKeyId(), select(caseWhen(uc.codeType).
                when(71063L, 20L).
                otherwise(30L)).from(uc.TABLE).where(eq(uc.key, sharing.recipientKey))).
            when(UserKey.DESCRIPTOR.getKeyId(), 40L), "RECIPIENT_TYPE_ORDER")
        ).from(sharing.TABLE).
        where(eq(sharing.itemKey, binds.setDomainKey(sharedObjectKey))).
        orderBy("RECIPIENT_TYPE_ORDER", "RECIPIENT_DISPLAY_NAME");
    // Parameters collected in binds while the statement was built are only attached to the query
    // here, so this must follow building the statement.
    HQuery<Object[]> query = binds.applyQueryParameters(createSQL92Query(Object[].class, sql));
    List<Object[]> list = query.list();
    // Result indexes follow the select order: 0 sharing key, 1 recipient key, 2 display name; the
    // order column is used only for sorting.
    for (Object[] resultRow : list) {
      AbstractSharingTableData.AbstractSharingTableRowData row = targetTableData.addRow();
      row.setSharingKey((SharingKey) resultRow[0]);
      IDomainRootKey recipientKey = (IDomainRootKey) resultRow[1];
      row.setRecipientKey(recipientKey);
      // The CASE result may come back as a type other than String, so it is converted rather than
      // cast.
      row.setRecipientDisplay(TypeCastUtility.castValue(resultRow[2], String.class));
      // The type text is worked out in Java from the recipient key, not from the query.
      row.setRecipientTypeDisplay(RecipientDescriptorUtility.getRecipientTypeDisplayText(recipientKey));
    }
  }

  @Override
  public void storeSharingTable(AbstractFormFieldData formFieldData, IDomainRootKey sharedItemKey, UserKey sharedItemOwnerUserKey) throws ProcessingException {
    AbstractSharingTableData targetTableData = (AbstractSharingTableData) formFieldData;

    //scan table and collect sets
    Set<SharingKey> deletedSharingKeySet = new HashSet<>();
    // A recipient can end up in several sets: all rows feed the notify set, rows not in state 3
    // feed the remaining set, state 3 rows give deleted sharing keys and state 1 rows give new
    // recipients.
    Set<RecipientDescriptor> insertedRecipientDescriptorSet = new HashSet<>();
    Set<RecipientDescriptor> allRecipientDescriptorSet = new HashSet<>();
    Set<RecipientDescriptor> remainingRecipientDescriptorSet = new HashSet<>();
    // Other row states count only as existing recipients: they are kept and notified but not
    // written.
    for (AbstractSharingTableData.AbstractSharingTableRowData row : targetTableData.getRows()) {
      RecipientDescriptor rec = new RecipientDescriptor(row.getRecipientKey());
      allRecipientDescriptorSet.add(rec);
      // Recipients of rows in state 3 are left out of the remaining set, so the folder cleanup
      // treats their users as having lost access unless another remaining recipient still covers
      // them.
      if (row.getRowState() != 3) {
        remainingRecipientDescriptorSet.add(rec);
      }
      if (row.getRowState() == 3) {
        deletedSharingKeySet.add(row.getSharingKey());
      }
      else if (row.getRowState() == 1) {
        insertedRecipientDescriptorSet.add(rec);
      }
    }

    //update DB, update folders, notify clients
    storeSharingInternal(sharedItemKey, deletedSharingKeySet, insertedRecipientDescriptorSet, allRecipientDescriptorSet, remainingRecipientDescriptorSet, sharedItemOwnerUserKey);
  }

  /**
   * Subclasses can override this to add steps around the database writes and the notifications.
   */
  protected void storeSharingInternal(IDomainRootKey sharedItemKey,
      Set<SharingKey> deletedSharingKeySet,
      Set<RecipientDescriptor> insertedRecipientDescriptorSet,
      Set<RecipientDescriptor> allRecipientDescriptorSet,
      Set<RecipientDescriptor> remainingRecipientDescriptorSet,
      UserKey sharedItemOwnerUserKey)
      throws ProcessingException {
    // Inserts and deletes work on disjoint inputs (new recipients versus existing sharing keys),
    // and notifications are queued only after both writes.
    insertSharingInternal(sharedItemKey, insertedRecipientDescriptorSet);
    deleteSharingInternal(sharedItemKey, deletedSharingKeySet, remainingRecipientDescriptorSet, sharedItemOwnerUserKey);
    // Notifies the full set, including removed recipients, so users who lost access are told too.
    notifyInternal(sharedItemKey, allRecipientDescriptorSet);
  }

  @Override
  public void addSharing(IDomainRootKey itemKey, RecipientDescriptor rec, UserKey itemOwnerKey) throws ProcessingException {
    // Loads the current recipients so a duplicate can be spotted; RecipientDescriptor equality
    // decides what counts as a duplicate.
    Set<RecipientDescriptor> allRecipientDescriptorSet = getAllSharingRecipientDescriptorsFor(itemKey);
    // Set.add returns false for a recipient already present, in which case nothing is written or
    // sent.
    boolean inserted = allRecipientDescriptorSet.add(rec);
    if (inserted) {
      Set<RecipientDescriptor> insertedRecipientDescriptorSet = new HashSet<>();
      insertedRecipientDescriptorSet.add(rec);

      insertSharingInternal(itemKey, insertedRecipientDescriptorSet);
      notifyInternal(itemKey, allRecipientDescriptorSet);
      // A size of 1 after adding means the item had no sharings before; for example a private
      // bookmark shared with one team goes from zero to one recipient, so the owner is notified as
      // well.
      if (allRecipientDescriptorSet.size() == 1) {
        //changed from private to shared -> notify owner reader too
        sendItemChangedClientNotification(new RecipientDescriptor(itemOwnerKey), itemKey.getDescriptor());
      }
    }
  }

  /**
   * One notification pass per recipient; a user covered by several recipients gets one
   * notification per recipient.
   */
  protected void notifyInternal(IDomainRootKey sharedItemKey, Set<RecipientDescriptor> allRecipientDescriptorSet) throws ProcessingException {
    for (RecipientDescriptor rec : allRecipientDescriptorSet) {
      sendItemChangedClientNotification(rec, sharedItemKey.getDescriptor());
    }
  }

  protected void deleteSharingInternal(IDomainRootKey sharedItemKey, Set<SharingKey> deletedSharingKeySet, Set<RecipientDescriptor> remainingRecipientDescriptorSet, UserKey sharedItemOwnerUserKey)
      throws ProcessingException {
    // With no deleted sharing keys there is nothing to remove and folders and user links stay as
    // they are.
    if (deletedSharingKeySet.isEmpty()) {
      return;
    }
    // Turned into an array because getUserKeysForRecipientsSelect takes varargs.
    RecipientDescriptor[] remainingRecipientArray = remainingRecipientDescriptorSet.toArray(new RecipientDescriptor[0]);

    CoreBinds binds = new CoreBinds();
    // Deletes the sharing rows by primary key; the recipients behind them come in separately
    // through the remaining set.
    IDeleteStatementAfterWhere dSql = deleteFrom("BsiSharing").where(in("key", binds.setList(deletedSharingKeySet)));
    binds.applyQueryParameters(createSQL92Query(dSql)).executeUpdate();

    //remove the item from folders of users that are no longer recipients
    binds.clear();
    // The binds were cleared above so parameters of the first delete do not carry into this one;
    // subselects added below register their parameters on the same binds.
    BsiFolder_aliased folder = new BsiFolder_aliased("f");
    BsiFolderContent_aliased folderContent = new BsiFolderContent_aliased("fc");
    // Without an owner key the condition is the always true 1 = 1, so folders of every user are
    // candidates.
    ICondition notOwnerUserCondition = (sharedItemOwnerUserKey != null ? ne(folder.userKey, binds.setUserKey(sharedItemOwnerUserKey)) : eq(1L, 1L));
    // With no remaining recipients this is also 1 = 1, so the item leaves the folders of every
    // user except the owner.
    ICondition notRemainingUserCondition = (remainingRecipientArray.length > 0 ? not(in(folder.userKey, getUserKeysForRecipientsSelect(binds, remainingRecipientArray))) : eq(1L, 1L));
    // Only folder content rows for this item are removed, and only in folders owned by users that
    // are neither the owner nor reachable through a remaining recipient.
    dSql = deleteFrom(folderContent.TABLE).
        where(eq(folderContent.itemKey, binds.setDomainKey(sharedItemKey)),
            in(folderContent.folderKey, select(folder.key).from(folder.TABLE).where(notOwnerUserCondition, notRemainingUserCondition)));
    binds.applyQueryParameters(createSQL92Query(dSql)).executeUpdate();

    // Bookmarks and categories also have per-user link tables, cleaned up with the same not-owner
    // and not-remaining rule; other item types skip this step.
    if (sharedItemKey instanceof BookmarkKey) {
      binds.clear();
      // Builds a new subselect because the binds were cleared and the previous one's parameters
      // are gone.
      ICondition notRemainingUserConditionBU = (remainingRecipientArray.length > 0 ? not(in("userKey", getUserKeysForRecipientsSelect(binds, remainingRecipientArray))) : eq(1L, 1L));
      dSql = deleteFrom("BsiBookmarkUser").
          where(eq("bookmarkKey", binds.setBookmarkKey((BookmarkKey) sharedItemKey)),
              ne("userKey", binds.setUserKey(sharedItemOwnerUserKey)),
              notRemainingUserConditionBU);
      binds.applyQueryParameters(createSQL92Query(dSql)).executeUpdate();
    }
    else if (sharedItemKey instanceof CategoryKey) {
      // The category branch mirrors the bookmark branch with the category key and the
      // BsiCategoryUser table.
      binds.clear();
      ICondition notRemainingUserConditionCU = remainingRecipientArray.length > 0 ? not(in("userKey", getUserKeysForRecipientsSelect(binds, remainingRecipientArray))) : eq(1L, 1L);
      dSql = deleteFrom("BsiCategoryUser").
          where(eq("categoryKey", binds.setCategoryKey((CategoryKey) sharedItemKey)),
              ne("userKey", binds.setUserKey(sharedItemOwnerUserKey)),
              notRemainingUserConditionCU);
      binds.applyQueryParameters(createSQL92Query(dSql)).executeUpdate();
    }
  }

  /**
   * Persists one new BsiSharing entity per recipient with the current time as creation time; an
   * empty set writes nothing.
   */
  protected void insertSharingInternal(IDomainRootKey sharedItemKey, Set<RecipientDescriptor> insertedRecipientDescriptorSet) {
    for (RecipientDescriptor rd : insertedRecipientDescriptorSet) {
      BsiSharing sharing = ServerDomainRegistry.newJPAEntity(BsiSharing.class);
      sharing.setEvtCreate(new Date());
      sharing.setItemKey(sharedItemKey);
      sharing.setRecipientKey(rd.getRecipientKey());
      JPA.persist(sharing);
    }
  }

  /**
   * Runs one query per item key and merges the results, so a recipient sharing several of the
   * items appears once; no keys give an empty set.
   */
  @Override
  public Set<RecipientDescriptor> getAllSharingRecipientDescriptorsFor(IDomainRootKey... itemKeys) throws ProcessingException {
    Set<RecipientDescriptor> rdSet = new HashSet<>();
    for (IDomainRootKey key : itemKeys) {
      CoreBinds binds = new CoreBinds();
      ISelectStatementAfterWhere sql = select("recipientKey").from("BsiSharing").where(eq("itemKey", binds.setDomainKey(key)));
      List<IDomainRootKey> recpientKeyList = binds.applyQueryParameters(createSQL92Query(IDomainRootKey.class, sql)).list();
      for (IDomainRootKey recipientKey : recpientKeyList) {
        // Null recipient keys in the table are skipped rather than wrapped in a descriptor.
        if (recipientKey != null) {
          RecipientDescriptor rd = new RecipientDescriptor(recipientKey);
          rdSet.add(rd);
        }
      }
    }
    return rdSet;
  }

  /**
   * The notification class follows the key descriptor: bookmark and category descriptors are
   * handled, and any other throws UnsupportedOperationException once a user is found while the
   * notification service is present.
   */
  @Override
  public void sendItemChangedClientNotification(RecipientDescriptor desc, IDomainKeyDescriptor keyDescriptor) throws ProcessingException {
    //send to all users represented by the recDesc
    CoreBinds binds = new CoreBinds();
    // A single descriptor is passed, so the varargs array is never empty and the select is not
    // null here.
    ISelectStatementAfterWhere sql = getUserKeysForRecipientsSelect(binds, desc);
    List<UserKey> userKeyList = binds.applyQueryParameters(createSQL92Query(UserKey.class, sql)).list();
    for (UserKey key : userKeyList) {
      // Looked up for each user; when the service is absent nothing is sent and no descriptor
      // check happens.
      ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
      if (notifyService != null) {
        IClientNotification notification = null;
        if (CompareUtility.equals(keyDescriptor, BookmarkKey.DESCRIPTOR)) {
          notification = new BookmarkChangedClientNotification();
        }
        else if (CompareUtility.equals(keyDescriptor, CategoryKey.DESCRIPTOR)) {
          notification = new CategoryChangedClientNotification();
        }
        else {
          throw new UnsupportedOperationException("Unsupported Descriptor: " + keyDescriptor.getKeyId());
        }
        // Each notification is filtered to one user key, so only that user's sessions receive it.
        notifyService.putNotification(notification, new UserKeyClientNotificationFilter(key, 60000L));
      }
    }
  }

  /**
   * Adds its parameters to the caller's binds, so the returned select can be nested in the
   * caller's statement and the caller applies the binds. Returns null for null or empty input, so
   * callers must pass at least one descriptor.
   */
  @Override
  public ISelectStatementAfterWhere getUserKeysForRecipientsSelect(CoreBinds binds, RecipientDescriptor... recDescs) throws ProcessingException {
    if (recDescs == null || recDescs.length <= 0) {
      return null;
    }

    //collect partition uids, team uids and user keys
    Set<Uid> partitionUidSet = new HashSet<>();
    Set<Uid> teamUidSet = new HashSet<>();
    Set<UserKey> userKeySet = new HashSet<>();
    // A descriptor falls into the first matching branch; one that is none of partition, team or
    // user, such as "All", adds nothing.
    for (RecipientDescriptor rd : recDescs) {
      if (rd.isPartition()) {
        partitionUidSet.add(rd.getPartitionUid());
      }
      else if (rd.isTeam()) {
        rd.getTeamUid();
        teamUidSet.add(rd.getTeamUid());
      }
      else if (rd.isUser()) {
        userKeySet.add(rd.getUserKey());
      }
    }
    //union of the users of the teams, the users themselves and the users of the partitions
    ICondition teamCondition = teamUidSet.size() > 0 ? in("teamUid", binds.setList(teamUidSet)) : eq(1L, 0L);
    ICondition userCondition = userKeySet.size() > 0 ? in("key", binds.setList(userKeySet)) : eq(1L, 0L);
    ICondition partitionCondition = partitionUidSet.size() > 0 ? in("partitionUid", binds.setList(partitionUidSet)) : eq(1L, 0L);
    // The union yields team members, the named users and users holding a role in a listed
    // partition; for a team and a user the partition part is false and contributes nothing.
    ISelectStatementAfterWhere sql = select("userKey").from("BsiTeamUser").where(teamCondition).
        unionSelect("key").from("BsiUser").where(userCondition).
        unionSelect("userKey").from("BsiUserRole").where(partitionCondition);
    return sql;
  }
}
