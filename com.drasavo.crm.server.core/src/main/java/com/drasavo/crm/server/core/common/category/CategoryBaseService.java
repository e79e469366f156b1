/*
 * Server service behind the category form and category data. The form path runs prepareCreate,
 * then create, or loadFlat plus the separate load steps, then the matching store steps; each casts
 * the AbstractFormData to CategoryFormData. The form data is copied to and from the BsiCategory
 * JPA entity by two helpers. Folder placement and sharing are handed to the folder and sharing
 * services, removal runs under a semaphore, and changes send CategoryChangedClientNotification to
 * owners and to sharing recipients. After a sharing change, per-user category rows and folder
 * entries are removed for categories the user can no longer see.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.sharing.ISharingTableFieldBaseService;
import com.drasavo.crm.server.core.common.sharing.folder.IFolderBaseService;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.category.CategoryChangedClientNotification;
import com.drasavo.crm.shared.core.common.category.CategoryFormData;
import com.drasavo.crm.shared.core.common.category.CategoryFormData.Links;
import com.drasavo.crm.shared.core.common.category.CategoryFormData.Links.LinksRowData;
import com.drasavo.crm.shared.core.common.category.CategoryFormParam;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.category.CategoryUserKey;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.IDeleteStatementAfterWhere;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterGroupBy;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CategoryBaseService extends AbstractService implements ICategoryBaseService {

  @Override
  public void prepareCreate(CategoryFormParam param, AbstractFormData formData) {
    CategoryFormData categoryFormData = (CategoryFormData) formData;
    categoryFormData.setCategoryRootFolderKey(param.getCategoryRootFolder().getId());
    categoryFormData.getFolder().setValue(param.getFolderKey());
    categoryFormData.getOwner().setValue(AbstractCoreServerSession.get().getUserKey());
    categoryFormData.getRegisteredOn().setValue(new Date());
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    CategoryFormData formData2 = (CategoryFormData) formData;
    BsiCategory crmCategory = ServerDomainRegistry.newJPAEntity(BsiCategory.class);
    fromFormDataToEntityBean(formData2, crmCategory);
    JPA.persist(crmCategory);
    formData2.setCategoryKey(crmCategory.getKey());
    notifyOwnerUsers(formData2.getCategoryKey());
  }

  @Override
  public void loadFlat(CategoryFormParam param, AbstractFormData formData) throws ProcessingException {
    CategoryFormData formData2 = (CategoryFormData) formData;
    BsiCategory crmCategory = JPA.get(BsiCategory.class, param.getCategoryKey());
    if (crmCategory == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Category")));
    }
    fromEntityBeanToFormData(crmCategory, formData2);
  }

  @Override
  public void loadParentFolder(AbstractFormData formData) throws ProcessingException {
    CategoryFormData formData2 = (CategoryFormData) formData;
    CategoryKey categoryKey = formData2.getCategoryKey();
    FolderKey folderKey = SERVICES.getService(IFolderBaseService.class).getParentFolderForItem(categoryKey);
    formData2.getFolder().setValue(folderKey);
  }

  @Override
  public void loadLinksTable(AbstractFormData formData) throws ProcessingException {
    CategoryFormData formData2 = (CategoryFormData) formData;
    CoreBinds binds = new CoreBinds();
    BsiCategoryItem_aliased categoryItem = new BsiCategoryItem_aliased("ce");
    ISelectStatementAfterGroupBy sql = QL.select(
        categoryItem.itemKey_typeId, QL.count(categoryItem.itemKey_typeId)).
        from(categoryItem.TABLE).
        where(QL.eq(categoryItem.categoryKey, binds.setCategoryKey(formData2.getCategoryKey()))).
        groupBy(categoryItem.itemKey_typeId);

    List<Object[]> list = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list();

    Links linksTable = formData2.getLinks();

    for (Object[] sqlRow : list) {
      Long keyId = TypeCastUtility.castValue(sqlRow[0], Long.class);
      Long count = TypeCastUtility.castValue(sqlRow[1], Long.class);

      // A row with no type id has no descriptor to look up, so it is skipped and no links row is
      // added for it.
      if (keyId == null) {
        continue;
      }

      IDomainKeyDescriptor keyDescriptor = DomainRegistry.getDomainKeyDescriptor(keyId);

      String domainName;
      // The singular name is used for a count of 0 or 1. For example, three items of one type give
      // that type's plural name and a count of 3.
      if (count <= 1) {
        domainName = keyDescriptor.getName();
      }
      else {
        domainName = keyDescriptor.getNamePlural();
      }

      LinksRowData row = linksTable.addRow();
      row.setDomainKeyDescriptor(keyDescriptor);
      row.setDomainName(domainName);
      row.setCount(count);
    }
  }

  @Override
  public void loadSharingTable(AbstractFormData formData) throws ProcessingException {
    CategoryFormData formData2 = (CategoryFormData) formData;
    SERVICES.getService(ISharingTableFieldBaseService.class).loadSharingTable(formData2.getSharingTable(), formData2.getCategoryKey());
  }

  @Override
  public Object[][] loadCategoryData() throws ProcessingException {
    CoreBinds binds = new CoreBinds();

    HQuery<Object[]> query = JPA.createSQL92Query(Object[].class, CategoryLookupService.getUserFolderSelect(binds, null, false));
    binds.applyQueryParameters(query);

    List<Object[]> list = query.list();

    // Clears the binds so that parameters registered for the folder query are not applied to the
    // category query.
    binds.clear();

    query = JPA.createSQL92Query(Object[].class, CategoryLookupService.getCategorySelectForCallingUser(binds, null));
    binds.applyQueryParameters(query);

    list.addAll(query.list());

    return list.toArray(new Object[list.size()][]);
  }

  @Override
  public void storeFlat(AbstractFormData formData) throws ProcessingException {
    CategoryFormData formData2 = (CategoryFormData) formData;
    BsiCategory crmCategory = JPA.get(BsiCategory.class, formData2.getCategoryKey());

    if (crmCategory != null) {
      fromFormDataToEntityBean(formData2, crmCategory);
      notifyOwnerUsers(formData2.getCategoryKey());
    }
    else {
      throw new VetoException(TEXTS.get("ThisDataHasBeenDeletedMeanwhile"));
    }

  }

  @Override
  public void storeSharing(AbstractFormData formData) throws ProcessingException {
    CategoryFormData formData2 = (CategoryFormData) formData;

    SERVICES.getService(ISharingTableFieldBaseService.class).storeSharingTable(formData2.getSharingTable(), formData2.getCategoryKey(), formData2.getOwner().getValue());
  }

  @Override
  public void storeLinksTable(AbstractFormData formData) throws ProcessingException {
    CategoryFormData formData2 = (CategoryFormData) formData;
    List<IDomainKeyDescriptor> keyDescToDeleteList = new ArrayList<IDomainKeyDescriptor>();

    for (LinksRowData linkRow : formData2.getLinks().getRows()) {
      // row state 3: row was deleted
      if (linkRow.getRowState() == 3) {
        keyDescToDeleteList.add(linkRow.getDomainKeyDescriptor());
      }
    }

    // This guard is required: an empty descriptor array would turn the delete condition into 1 = 1
    // and remove every item of the category.
    if (keyDescToDeleteList.size() > 0) {
      removeCategorizedObjectsByKeyDesc(false, new CategoryKey[]{formData2.getCategoryKey()}, keyDescToDeleteList.toArray(new IDomainKeyDescriptor[0]));
    }

  }

  @Override
  public void storeParentFolder(AbstractFormData formData) throws ProcessingException {
    CategoryFormData formData2 = (CategoryFormData) formData;
    FolderKey folderKey = (FolderKey) formData2.getFolder().getValue();
    FolderKey parentFolderKey = folderKey != null ? folderKey : formData2.getCategoryRootFolderKey();
    setParentFolderForCategory(formData2.getCategoryKey(), parentFolderKey);
  }

  @Override
  public void setParentFolderForCategory(IDomainRootKey categoryKey, FolderKey newFolderKey) throws ProcessingException {
    SERVICES.getService(IFolderBaseService.class).setParentFolderForItem(categoryKey, newFolderKey);
  }

  @Override
  public void storeCategoryUser(CategoryKey categoryKey) throws ProcessingException {
    // create_category_user

    CategoryUserKey categoryUserKey = CategoryUserKey.createEx(categoryKey, AbstractCoreServerSession.get().getUserKey());

    BsiCategoryUser categoryUser = JPA.get(BsiCategoryUser.class, categoryUserKey);

    if (categoryUser == null) {
      categoryUser = ServerDomainRegistry.newJPAEntity(BsiCategoryUser.class);
      categoryUser.setCompositeKey(categoryUserKey);

      JPA.persist(categoryUser);
      notifyUserInternal(AbstractCoreServerSession.get().getUserKey());
    }
  }

  @Override
  public int remove(boolean force, CategoryKey... categoryKeys) throws ProcessingException {
    if (categoryKeys == null || categoryKeys.length == 0) {
      return 0;
    }

    RemoveCategorySemaphoreRunnable runnable = new RemoveCategorySemaphoreRunnable();

    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(runnable, force, categoryKeys);
    return runnable.getExecutionCounter();
  }

  @Override
  public ISelectStatement getCategoryKeySelectForSuperUserQuery(UserKey userKey, CoreBinds binds) {
    BsiCategory_aliased category = new BsiCategory_aliased("cat");

    return
        QL.select(QL.col(category.key)).
            from(category.TABLE).
            where(QL.condition(
                RowLevelUtility.constraintFor(BsiCategory.class)
                    .createConstraintOnPrimaryKey(RowLevelAccessType.SELECT, category.ALIAS, null, null)
                    .toString().replace(
                        ":callingUser.userNr",
                        binds.setUserKey(userKey)
                        )));
  }

  @Override
  public int removeCategorizedObjectsByKeyDesc(boolean force, CategoryKey[] categoryKeys, IDomainKeyDescriptor[] keyDescriptors) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    ICondition keyDescCondition = (keyDescriptors != null && keyDescriptors.length > 0) ?
        QL.in("itemKey.typeId", binds.setList(getKeyIdArrayOf(keyDescriptors))) :
        QL.eq(1L, 1L);
    IDeleteStatementAfterWhere sql = QL.
        deleteFrom("BsiCategoryItem").
        where(
            QL.in("categoryKey", binds.setList(categoryKeys)),
            keyDescCondition);

    int deletedCount = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql).enableRowLevelConstraints(!force)).executeUpdate();
    return deletedCount;
  }

  /**
   * Maps each descriptor to its key id, keeping the same order and length.
   */
  protected Long[] getKeyIdArrayOf(IDomainKeyDescriptor... keyDescriptors) {
    Long[] keyIdArray = new Long[keyDescriptors.length];
    for (int i = 0; i < keyDescriptors.length; i++) {
      keyIdArray[i] = keyDescriptors[i].getKeyId();
    }
    return keyIdArray;
  }
  @Override
  public void notifyAllRelevantUsers(CategoryKey... categoryKeys) throws ProcessingException {
    notifyOwnerUsers(categoryKeys);
    notifySharingUsers(categoryKeys);
  }

  /**
   * Sends one notification per owner row found, so a user who owns several of the categories is
   * notified once per category.
   */
  protected void notifyOwnerUsers(CategoryKey... categoryKeys) throws ProcessingException {
    UserKey[] userKeys = getOwnerUsers(categoryKeys);
    notifyUserInternal(userKeys);
  }

  @Override
  public UserKey[] getOwnerUsers(CategoryKey... categoryKeys) {
    CoreBinds binds = new CoreBinds();
    ISelectStatementAfterWhere sql = QL.select("userKey").from("BsiCategory")
        .where(QL.in("key", binds.setList(categoryKeys)));

    UserKey[] userKeys = binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, sql)).arrayResult();
    return userKeys;
  }

  /**
   * Does nothing when no client notification service is registered. Otherwise a fresh
   * notification, filtered to that user, is queued for each key.
   */
  protected void notifyUserInternal(UserKey... userKeys) {
    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
    if (notifyService != null) {
      for (UserKey key : userKeys) {
        IClientNotification notification = new CategoryChangedClientNotification();
        notifyService.putNotification(
            notification,
            new UserKeyClientNotificationFilter(key, 60000L));
      }
    }
  }

  @Override
  public void notifySharingUsers(CategoryKey[] categoryKeys) throws ProcessingException {
    ISharingTableFieldBaseService sharingService = SERVICES.getService(ISharingTableFieldBaseService.class);
    Set<RecipientDescriptor> recDescriptors = sharingService.getAllSharingRecipientDescriptorsFor(categoryKeys);
    for (RecipientDescriptor rd : recDescriptors) {
      sharingService.sendItemChangedClientNotification(rd, CategoryKey.DESCRIPTOR);
    }
  }

  @Override
  public void cleanupCategoryDataForUsersAfterSharingChange(UserKey... userKeys) throws ProcessingException {
    if (userKeys == null || userKeys.length <= 0) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);

    for (UserKey userKey : userKeys) {
      // The binds object is reused, and getCategoryKeySelectForSuperUserQuery registers its own
      // user bind into it, so it is cleared before each statement is built.
      binds.clear();
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
          QL.deleteFrom("BsiCategoryUser").
              where(
                  QL.eq("userKey", binds.setUserKey(userKey)),
                  QL.not(QL.in("categoryKey", getCategoryKeySelectForSuperUserQuery(userKey, binds)))
                  )
          )).executeUpdate();

      binds.clear();
      // Restricts the delete to folders owned by this user that hold category items. Visibility is
      // checked on itemKey.key0, which is compared with the category key.
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
          QL.deleteFrom("BsiFolderContent").
              where(
                  QL.in(
                      "folderKey",
                      QL.select("key").
                          from("BsiFolder").
                          where(
                              QL.eq("userKey", binds.setUserKey(userKey)),
                              QL.eq("itemKeyDescriptor", binds.setDomainKeyDescriptor(CategoryKey.DESCRIPTOR)))),
                  QL.not(QL.in("itemKey.key0", getCategoryKeySelectForSuperUserQuery(userKey, binds)))
                  )
          )).executeUpdate();

      notifyService.putNotification(new CategoryChangedClientNotification(), new UserKeyClientNotificationFilter(userKey, 60000L));
    }

  }

  /**
   * Runs one BsiSharing query per category and wraps each non-null recipient key. A recipient
   * sharing several categories appears once per category.
   */
  protected RecipientDescriptor[] findRecipientDescriptors(CategoryKey[] categoryKeys) throws ProcessingException {
    List<RecipientDescriptor> rdList = new ArrayList<RecipientDescriptor>();

    for (CategoryKey categoryKey : categoryKeys) {
      CoreBinds binds = new CoreBinds();

      ISelectStatementAfterWhere sql = QL.select("recipientKey").from("BsiSharing")
          .where(QL.eq("itemKey", binds.setCategoryKey(categoryKey)));
      List<IDomainRootKey> recpientKeyList = binds.applyQueryParameters(JPA.createSQL92Query(IDomainRootKey.class, sql)).list();

      for (IDomainRootKey recipientKey : recpientKeyList) {

        if (recipientKey != null) {
          RecipientDescriptor rd = new RecipientDescriptor(recipientKey);
          rdList.add(rd);
        }
      }
    }

    return rdList.toArray(new RecipientDescriptor[0]);
  }

  /**
   * Besides the name, the registration date is stored as evtCreate and the owner as userKey. The
   * key is copied from the form data as well, so an existing entity keeps the form's key.
   */
  protected void fromFormDataToEntityBean(CategoryFormData formData, BsiCategory crmCategory) throws ProcessingException {
    crmCategory.setKey(formData.getCategoryKey());
    crmCategory.setName(formData.getName().getValue());
    crmCategory.setEvtCreate((Date) formData.getRegisteredOn().getValue());
    crmCategory.setUserKey(formData.getOwner().getValue());
  }

  /**
   * This mapping is the exact reverse of fromFormDataToEntityBean, with evtCreate shown as the
   * registration date and userKey as the owner.
   */
  protected void fromEntityBeanToFormData(BsiCategory crmCategory, CategoryFormData formData) throws ProcessingException {
    formData.setCategoryKey(crmCategory.getKey());
    formData.getName().setValue(crmCategory.getName());
    formData.getRegisteredOn().setValue(crmCategory.getEvtCreate());
    formData.getOwner().setValue(crmCategory.getUserKey());
  }

}
