/*
 * Builds the category tree shown by a category tree field and manages links between items and
 * categories. getCategoryData loads flat rows from the category base service and makes sure a root
 * folder exists, creating one and reloading if none does. It folds every root folder into the
 * first one and counts, in blocks, how many selected items each category holds. fillMaps then
 * groups the rows by parent folder, and fillSubTree attaches sorted children recursively from that
 * root. Add and remove first filter the requested categories by permission, and they veto when no
 * category passes.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.sharing.ISharingTableFieldBaseService;
import com.drasavo.crm.server.core.common.sharing.folder.IFolderBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.category.Category;
import com.drasavo.crm.shared.core.common.category.CategoryData;
import com.drasavo.crm.shared.core.common.category.CategoryFolder;
import com.drasavo.crm.shared.core.common.category.CategoryFormData;
import com.drasavo.crm.shared.core.common.category.CategoryItemKey;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.category.CreateAddToCategoryPermission;
import com.drasavo.crm.shared.core.common.category.DeleteRemoveFromCategoryPermission;
import com.drasavo.crm.shared.core.common.category.ICategoryProcessService;
import com.drasavo.crm.shared.core.common.category.ICategoryTreeFieldProcessService;
import com.drasavo.crm.shared.core.common.category.ReadCategoryPermission;
import com.drasavo.crm.shared.core.common.category.SharingCategoryPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormData;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormParam;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.common.sharing.folder.IFolderObjectFacade;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CategoryTreeFieldProcessService extends AbstractService implements ICategoryTreeFieldProcessService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CategoryTreeFieldProcessService.class);

  /**
   * Passes the call on unchanged to the folder base service.
   */
  @Override
  public void setParentFolderForFolder(FolderKey folderKey, FolderKey newParentKey) throws ProcessingException {
    SERVICES.getService(IFolderBaseService.class).setParentFolderForFolder(folderKey, newParentKey);
  }

  @Override
  public void setFolderForCategory(FolderKey parentFolderKey, CategoryKey childKey) throws ProcessingException {
    // The base service takes the child first and the parent second, so the arguments are swapped
    // here.
    SERVICES.getService(ICategoryBaseService.class).setParentFolderForCategory(childKey, parentFolderKey);
  }

  @Override
  public void addSharing(CategoryKey key, RecipientDescriptor rd) throws ProcessingException {
    // Checks the sharing permission for this specific category before any owner lookup.
    if (!CoreAccess.check(new SharingCategoryPermission(key))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // The first returned owner becomes the sharing owner, so getOwnerUsers must return at least
    // one entry for this call to succeed.
    UserKey[] ownerUsers = SERVICES.getService(ICategoryBaseService.class).getOwnerUsers(key);

    SERVICES.getService(ISharingTableFieldBaseService.class).addSharing(key, rd, ownerUsers[0]);
  }

  @Override
  public CategoryData getCategoryData(IDomainKey[] selectedKeys) throws ProcessingException {
    // Checks the read permission class once for the current partition rather than for each
    // category.
    if (!CoreAccess.quickCheck(ReadCategoryPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    Object[][] data = SERVICES.getService(ICategoryBaseService.class).loadCategoryData();
    // A null result returns null right away, before any root folder is created.
    if (data == null) {
      return null;
    }

    List<FolderKey> rootFolderKeys = findRootFolderKeys(data);
    // With no root, a folder is created with a null parent and named after the category key
    // descriptor, so the next load reports it as a root. The reload is needed because the later
    // steps work only on the row array.
    if (rootFolderKeys.isEmpty()) {
      // root folder is missing --> new root must be created
      AbstractFormData formData = DomainRegistry.newFormData(FolderFormData.class);
      FolderFormParam param = DomainRegistry.newFormParam(FolderFormParam.class, PartitionUid.get());
      IDomainKeyDescriptor domainKeyDescriptor = CategoryKey.DESCRIPTOR;
      param.setDomainKeyDescriptor(domainKeyDescriptor);
      param.setName(DomainUtility.getName(domainKeyDescriptor));
      param.setParentFolderKey(null);
      SERVICES.getService(IFolderBaseService.class).prepareCreate(param, formData);
      SERVICES.getService(IFolderBaseService.class).create(formData);
      IFolderObjectFacade facade = DomainRegistry.newObjectFacade(IFolderObjectFacade.class, formData);
      rootFolderKeys.add(facade.getFolderKey());

      // reload data
      data = SERVICES.getService(ICategoryBaseService.class).loadCategoryData();
    }
    // single root node
    FolderKey canonicalRootFolderKey = rootFolderKeys.get(0);
    // Rows whose parent is any root are re-pointed to the first root, in place. For example, with
    // roots [F1, F2], a category under F2 gets parent F1. The extra root rows keep a null parent
    // and are never reached from F1.
    fixRootFolderKeys(data, rootFolderKeys);

    // get selected entries
    Map<CategoryKey, Long> categoryToNrSelectedItemsMap = new HashMap<CategoryKey, Long>();
    // Stays 0 when nothing is selected, so no category is found in the count map and every
    // checkbox stays unchecked.
    int nrOfSelectedIds = 0;
    if (selectedKeys != null && selectedKeys.length > 0) {
      nrOfSelectedIds = selectedKeys.length;
      // Keys are queried at most 1000 per IN clause. For example, 2500 keys give the ranges
      // 0–1000, 1000–2000 and 2000–2500, with Math.min capping the last one.
      int blockSize = 1000;
      BsiCategoryItem_aliased categoryItem = new BsiCategoryItem_aliased("ce");
      CoreBinds b = new CoreBinds();
      for (int pos = 0; pos < nrOfSelectedIds; pos += blockSize) {
        QL.ISelectStatementAfterGroupBy by = QL
            .select(categoryItem.categoryKey, QL.count("*"))
            .from(categoryItem.TABLE)
            .where(QL.in(categoryItem.itemKey,
                b.setList(Arrays.copyOfRange(selectedKeys, pos, Math.min(pos + blockSize, nrOfSelectedIds)))))
            .groupBy(categoryItem.categoryKey);
        // Each row holds a category key and the number of selected items linked to that category
        // within this block.
        List<Object[]> selectionData = b.applyQueryParameters(JPA.createSQL92Query(Object[].class, by)).list();
        // fill in map
        for (Object[] row : selectionData) {
          CategoryKey categoryKey = (CategoryKey) row[0];
          Long nr = TypeCastUtility.castValue(row[1], Long.class);
          // Counts are summed across blocks because one category can hold items from several
          // blocks.
          Long nrInMap = categoryToNrSelectedItemsMap.get(categoryKey);
          if (nrInMap == null) {
            nrInMap = nr;
          }
          else {
            nrInMap = nrInMap + NumberUtility.nvl(nr, 0L);
          }
          categoryToNrSelectedItemsMap.put(categoryKey, nrInMap);
        }
      }
    }

    Map<FolderKey, List<CategoryFolder>> parentFolderToChildFoldersMap = new HashMap<FolderKey, List<CategoryFolder>>();
    Map<FolderKey, List<Category>> parentFolderToChildCategoriesMap = new HashMap<FolderKey, List<Category>>();
    // Both maps are keyed by the parent folder key, and root rows collect under the null key.
    fillMaps(data, parentFolderToChildFoldersMap, parentFolderToChildCategoriesMap, categoryToNrSelectedItemsMap, nrOfSelectedIds);

    // create folder tree
    CategoryData categoryData = new CategoryData();
    // The root node gets only its id from the canonical key. Its children come from fillSubTree.
    CategoryFolder rootFolder = new CategoryFolder();
    rootFolder.setId(canonicalRootFolderKey);
    categoryData.setRootFolder(rootFolder);
    fillSubTree(categoryData.getRootFolder(), parentFolderToChildFoldersMap, parentFolderToChildCategoriesMap);

    return categoryData;
  }

  /**
   * Reads the key from column 0, the parent from column 8 and the folder flag from column 10. A
   * root is a folder row with no parent whose key is a FolderKey. Column 10 is unboxed, so it must
   * be non-null.
   */
  protected List<FolderKey> findRootFolderKeys(Object[][] data) throws ProcessingException {
    // find a root folder
    ArrayList<FolderKey> rootFolderKeys = new ArrayList<FolderKey>();
    for (Object[] entry : data) {
      FolderKey parentFolderKey = (FolderKey) entry[8];
      Boolean isFolder = TypeCastUtility.castValue(entry[10], Boolean.class);
      if (parentFolderKey == null && isFolder && entry[0] instanceof FolderKey) {
        rootFolderKeys.add((FolderKey) entry[0]);
      }
    }
    return rootFolderKeys;
  }

  /**
   * Expects a non-empty root list and changes the parent column of the passed rows directly.
   */
  protected void fixRootFolderKeys(Object[][] data, List<FolderKey> rootFolderKeys) {
    FolderKey canonicalRootFolderKey = rootFolderKeys.get(0);
    for (Object[] entry : data) {
      FolderKey parentFolderKey = (FolderKey) entry[8];
      if (parentFolderKey != null && rootFolderKeys.contains(parentFolderKey)) {
        // replace with canonical root
        entry[8] = canonicalRootFolderKey;
      }
    }

  }

  /**
   * Turns each row into a folder or a category node and appends it to the list for its parent key.
   * Names come from column 1 and owners from columns 11–12. The new and shared flags come from
   * columns 13–14 and default to false when null.
   */
  protected void fillMaps(Object[][] data, Map<FolderKey, List<CategoryFolder>> parentFolderToChildFoldersMap, Map<FolderKey, List<Category>> parentFolderToChildCategoriesMap,
      Map<CategoryKey, Long> categoryToNrSelectedItemsMap, int nrOfSelectedIds) {
    // build category and folder maps (hierarchy)
    for (Object[] entry : data) {
      String name = TypeCastUtility.castValue(entry[1], String.class);
      FolderKey parentFolderKey = (FolderKey) entry[8];
      // Every node gets sort code 0, so the sorting in fillSubTree comes down to name order.
      Long sortCode = 0L;
      Boolean isFolder = TypeCastUtility.castValue(entry[10], Boolean.class);
      UserKey owner = (UserKey) entry[11];
      String ownerName = TypeCastUtility.castValue(entry[12], String.class);
      boolean isNew = BooleanUtility.nvl(TypeCastUtility.castValue(entry[13], Boolean.class));
      boolean isShared = BooleanUtility.nvl(TypeCastUtility.castValue(entry[14], Boolean.class));

      if (isFolder) {
        // create folder
        CategoryFolder categoryFolder = new CategoryFolder();
        categoryFolder.setId((FolderKey) entry[0]);
        categoryFolder.setName(name);
        categoryFolder.setOwner(owner);
        categoryFolder.setSortCode(sortCode);
        List<CategoryFolder> categoryFolderList = parentFolderToChildFoldersMap.get(parentFolderKey);
        if (categoryFolderList == null) {
          categoryFolderList = new ArrayList<CategoryFolder>();
          parentFolderToChildFoldersMap.put(parentFolderKey, categoryFolderList);
        }
        categoryFolderList.add(categoryFolder);
      }
      else {
        // create category
        Category category = new Category();
        category.setId((CategoryKey) entry[0]);
        category.setName(name);
        category.setOwner(owner);
        category.setSortCode(sortCode);
        category.setNew(isNew);

        Long nrOfSelectedCategories = categoryToNrSelectedItemsMap.get(entry[0]);
        // The icon follows the selection count. A category absent from the map is unchecked, a
        // count equal to the number of selected keys is checked, and any other count is partial.
        // For example, with 3 selected items and 2 of them in the category, the icon is partial.
        String iconId = isShared ? "shared_category_checkbox_no" : "checkbox_no";
        if (nrOfSelectedCategories != null) {
          if (nrOfSelectedCategories.longValue() == nrOfSelectedIds) {
            iconId = isShared ? "shared_category_checkbox_yes" : "checkbox_yes";
          }
          else {
            iconId = isShared ? "shared_category_checkbox_part" : "checkbox_part";
          }
        }
        category.setIconId(iconId);

        StringBuilder toolTip = new StringBuilder();
        // owner
        if (!AbstractCoreServerSession.get().getUserPersonKey().equals(owner)) {
          toolTip.append(TEXTS.get("Owner")).append(": ").append(ownerName).append("\n");
        }
        // linked entities
        try {
          CategoryFormData formData = DomainRegistry.newFormData(CategoryFormData.class);
          formData.setCategoryKey(category.getKey());
          // Issues one loadLinksTable call per category row to build its tooltip.
          formData = SERVICES.getService(ICategoryProcessService.class).loadLinksTable(formData);
          String label = new StringBuilder(String.valueOf(TEXTS.get("Links"))).append(": ").toString();
          if (formData.getLinks().getRowCount() != 0) {
            // The padding lines up the following link lines under the first value. For a
            // 7-character label, each later line starts with a newline and 7 spaces.
            char[] padding = new char[label.length()];
            Arrays.fill(padding, ' ');
            String labelPadding = new StringBuilder("\n").append(padding).toString();
            for (int i = 0; i < formData.getLinks().getRows().length; i++) {
              CategoryFormData.Links.LinksRowData linksRowData = formData.getLinks().getRows()[i];
              toolTip.append(i == 0 ? label : labelPadding).append(linksRowData.getCount()).append(" ").append(linksRowData.getDomainName());
            }
          }
          else {
            // A category without links shows the label followed by "-".
            toolTip.append(label).append("-");
          }
        }
        catch (ProcessingException e) {
          LOG.info("could not load link information for tooltip");
        }
        category.setToolTip(toolTip.toString());

        List<Category> categoryList = parentFolderToChildCategoriesMap.get(parentFolderKey);
        if (categoryList == null) {
          categoryList = new ArrayList<Category>();
          parentFolderToChildCategoriesMap.put(parentFolderKey, categoryList);
        }
        categoryList.add(category);
      }
    }
  }

  /**
   * Sorts by sort code, then by name ignoring case. Categories are attached before subfolders, and
   * each subfolder is filled recursively right after it is added.
   */
  protected void fillSubTree(CategoryFolder folder, Map<FolderKey, List<CategoryFolder>> parentFolderToChildFoldersMap, Map<FolderKey, List<Category>> parentFolderToChildCategoriesMap) {
    // categories
    List<Category> categoryList = parentFolderToChildCategoriesMap.get(folder.getId());
    if (categoryList != null && categoryList.size() > 0) {
      Collections.sort(categoryList, new Comparator<Category>() {
        @Override
        public int compare(Category o1, Category o2) {
          int c = CompareUtility.compareTo(o1.getSortCode(), o2.getSortCode());
          if (c != 0) {
            return c;
          }
          else {
            return StringUtility.compareIgnoreCase(o1.getName(), o2.getName());
          }
        }
      });
      folder.addCategories(categoryList, true);
    }
    // sub folders
    List<CategoryFolder> categoryFolderList = parentFolderToChildFoldersMap.get(folder.getId());
    if (categoryFolderList != null && categoryFolderList.size() > 0) {
      Collections.sort(categoryFolderList, new Comparator<CategoryFolder>() {
        @Override
        public int compare(CategoryFolder o1, CategoryFolder o2) {
          int c = CompareUtility.compareTo(o1.getSortCode(), o2.getSortCode());
          if (c != 0) {
            return c;
          }
          else {
            return StringUtility.compareIgnoreCase(o1.getName(), o2.getName());
          }
        }
      });
      for (CategoryFolder categoryFolder : categoryFolderList) {
        folder.addFolder(categoryFolder, true);
        fillSubTree(categoryFolder, parentFolderToChildFoldersMap, parentFolderToChildCategoriesMap);
      }
    }
  }

  @Override
  public void addEntitiesToCategory(IDomainRootKey[] itemKeys, CategoryKey[] categoryKeys) throws ProcessingException {
    // An empty category array passes this guard, leaves the allowed list empty and ends in the
    // veto below.
    if (categoryKeys == null || itemKeys == null || itemKeys.length == 0) {
      return;
    }

    List<CategoryKey> allowedCategoriesList = new ArrayList<CategoryKey>();
    // Categories the user may not add to are skipped quietly, as long as at least one is allowed.
    for (CategoryKey categoryKey : categoryKeys) {
      if (CoreAccess.check(new CreateAddToCategoryPermission(categoryKey))) {
        allowedCategoriesList.add(categoryKey);
      }
    }

    if (allowedCategoriesList.size() > 0) {
      CoreBinds b = new CoreBinds();
      // Loads the category and item pairs that already exist among all allowed categories and all
      // items, in one query.
      QL.ISelectStatementAfterWhere sql = QL
          .select("categoryKey", "itemKey")
          .from("BsiCategoryItem").where(
              QL.in("categoryKey", b.setList(allowedCategoriesList)),
              QL.in("itemKey", b.setList(itemKeys)));

      // load existing entries
      List<Object[]> existingEntries = b.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list();

      // cache
      Set<CompositeObject> existingSet = new HashSet<CompositeObject>();
      // Existing pairs are kept as composite objects so that each candidate pair can be checked
      // before it is inserted.
      for (Object[] row : existingEntries) {
        CompositeObject compObj = new CompositeObject(new Object[]{row[0], row[1]});
        existingSet.add(compObj);
      }

      // store entries
      for (CategoryKey categoryKey : allowedCategoriesList) {
        // Null category keys and null item keys are skipped.
        if (categoryKey != null) {
          for (IDomainRootKey itemKey : itemKeys) {
            if (itemKey != null) {
              CompositeObject compObj = new CompositeObject(new Object[]{categoryKey, itemKey});
              // Only missing pairs get a new entity, so repeating a call adds no duplicates.
              if (!existingSet.contains(compObj)) {
                BsiCategoryItem ce = ServerDomainRegistry.newJPAEntity(BsiCategoryItem.class);
                ce.setCompositeKey(CategoryItemKey.createEx(categoryKey, itemKey));
                JPA.persist(ce);
              }
            }
          }
        }
      }

      // notify
      SERVICES.getService(ICategoryBaseService.class).notifyAllRelevantUsers(categoryKeys);
    }
    else {
      // Vetoes only when no requested category passed the permission check.
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
  }

  @Override
  public void removeEntitiesFromCategory(IDomainRootKey[] itemKeys, CategoryKey[] categoryKeys) throws ProcessingException {
    // Unlike the add path, an empty category array returns here without a veto.
    if (categoryKeys == null || categoryKeys.length == 0 || itemKeys == null || itemKeys.length == 0) {
      return;
    }

    List<CategoryKey> allowedCategoriesList = new ArrayList<CategoryKey>();
    for (CategoryKey categoryKey : categoryKeys) {
      if (CoreAccess.check(new DeleteRemoveFromCategoryPermission(categoryKey))) {
        allowedCategoriesList.add(categoryKey);
      }
    }

    CoreBinds b = new CoreBinds();
    if (allowedCategoriesList.size() > 0) {
      // One bulk delete covers every allowed category crossed with every item. Pairs that do not
      // exist are simply not matched.
      QL.IDeleteStatementAfterWhere sql = QL.deleteFrom("BsiCategoryItem").where(
          QL.in("categoryKey", b.setList(allowedCategoriesList)),
          QL.in("itemKey", b.setList(itemKeys)));

      b.applyQueryParameters(JPA.createSQL92Query(sql)).executeUpdate();

      // notify
      SERVICES.getService(ICategoryBaseService.class).notifyAllRelevantUsers(categoryKeys);
    }
    else {
      // Raised only when the permission check removed every requested category.
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
  }

}
