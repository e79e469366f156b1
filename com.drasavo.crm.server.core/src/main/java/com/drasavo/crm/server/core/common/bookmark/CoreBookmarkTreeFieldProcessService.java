/*
 * Builds the bookmark tree sent to the client, and forwards folder moves and sharing to the base
 * services. getBookmarkData loads one Object[] row per folder or bookmark. Column 0 holds the key,
 * 1 the name, 8 the parent folder key, 10 the folder flag, 11 the owner, 13 and 14 the new and
 * shared flags, 15 the startup flag and 16 serialized data. It creates a root folder when none is
 * found, moves the children of extra roots under the first root, groups the rows into two maps
 * keyed by parent folder, and walks those maps recursively while sorting each level by title. The
 * startup bookmark is left out of the folder lists and attached to the root instead.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.server.core.common.sharing.ISharingTableFieldBaseService;
import com.drasavo.crm.server.core.common.sharing.folder.IFolderBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.bookmark.CoreBookmarkFolder;
import com.drasavo.crm.shared.core.common.bookmark.ICoreBookmarkTreeFieldProcessService;
import com.drasavo.crm.shared.core.common.bookmark.ReadBookmarkPermission;
import com.drasavo.crm.shared.core.common.bookmark.SharingBookmarkPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormData;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormParam;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.common.sharing.folder.IFolderObjectFacade;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CoreBookmarkTreeFieldProcessService extends AbstractService implements ICoreBookmarkTreeFieldProcessService {
	private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreBookmarkTreeFieldProcessService.class);

	@SuppressWarnings("deprecation")
	@Override
	public void setParentFolderForFolder(FolderKey folderKey, FolderKey newParentKey) throws ProcessingException {
		// Pure delegation, with no permission check at this level.
		SERVICES.getService(IFolderBaseService.class).setParentFolderForFolder(folderKey, newParentKey);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setFolderForBookmark(FolderKey parentFolderKey, BookmarkKey childKey) throws ProcessingException {
		// The base service takes the child first and the parent second, the reverse of this
		// method's parameters.
		SERVICES.getService(ICoreBookmarkBaseService.class).setParentFolderForBookmark(childKey, parentFolderKey);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void addSharing(BookmarkKey key, RecipientDescriptor rd) throws ProcessingException {
		if (!CoreAccess.check(new SharingBookmarkPermission(key))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
		}

		// The sharing entry is recorded with the first owner returned for the bookmark.
		UserKey[] ownerUsers = SERVICES.getService(ICoreBookmarkBaseService.class).getOwnerUsers(key);
		SERVICES.getService(ISharingTableFieldBaseService.class).addSharing(key, rd, ownerUsers[0]);
	}

	@Override
	public CoreBookmarkFolder getBookmarkData() throws ProcessingException {
		// Only a partition-wide read check is made here; the rows themselves come unfiltered from
		// loadBookmarkData.
		if (!CoreAccess.quickCheck(ReadBookmarkPermission.class, PartitionUid.get())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
		}

		Object[][] data = SERVICES.getService(ICoreBookmarkBaseService.class).loadBookmarkData();
		if (data == null) {
			// When the base service returns null, the result is null and no root folder is
			// created.
			return null;
		}

		List<FolderKey> rootFolderKeys = findRootFolderKeys(data);
		// When no row qualifies as a root, a parentless folder named after the bookmark domain is
		// created and its key recorded. The data is then reloaded so that the new folder appears
		// in the rows.
		if (rootFolderKeys.isEmpty()) {
			// ensure root folder
			AbstractFormData formData = DomainRegistry.newFormData(FolderFormData.class);

			FolderFormParam param = DomainRegistry.newFormParam(FolderFormParam.class, PartitionUid.get());
			IDomainKeyDescriptor domainKeyDescriptor = BookmarkKey.DESCRIPTOR;
			param.setDomainKeyDescriptor(domainKeyDescriptor);
			param.setName(DomainUtility.getName(domainKeyDescriptor));
			param.setParentFolderKey(null);
			SERVICES.getService(IFolderBaseService.class).prepareCreate(param, formData);
			SERVICES.getService(IFolderBaseService.class).create(formData);
			IFolderObjectFacade facade = DomainRegistry.newObjectFacade(IFolderObjectFacade.class, formData);
			rootFolderKeys.add(facade.getFolderKey());

			data = SERVICES.getService(ICoreBookmarkBaseService.class).loadBookmarkData();
		}
		// The first root in row order becomes the canonical root, and fixRootFolderKeys uses the
		// same choice.
		FolderKey canonicalRootFolderKey = rootFolderKeys.get(0);
		fixRootFolderKeys(data, rootFolderKeys);

		Map<FolderKey, List<CoreBookmarkFolder>> parentFolderToChildFoldersMap = new HashMap<FolderKey, List<CoreBookmarkFolder>>();
		Map<FolderKey, List<Bookmark>> parentFolderToChildBookmarksMap = new HashMap<FolderKey, List<Bookmark>>();
		// fillMaps returns the startup bookmark separately rather than placing it in a folder
		// list.
		Bookmark startupBookmark = fillMaps(data, parentFolderToChildFoldersMap, parentFolderToChildBookmarksMap);

		CoreBookmarkFolder rootFolder = new CoreBookmarkFolder();
		rootFolder.setStartupBookmark(startupBookmark);
		rootFolder.setId(canonicalRootFolderKey.unwrap());

		fillSubTree(rootFolder, parentFolderToChildFoldersMap, parentFolderToChildBookmarksMap);

		return rootFolder;
	}

	protected List<FolderKey> findRootFolderKeys(Object[][] data) throws ProcessingException {
		ArrayList<FolderKey> rootFolderKeys = new ArrayList<FolderKey>();
		for (Object[] entry : data) {
			FolderKey parentFolderKey = (FolderKey) entry[8];
			Boolean isFolder = TypeCastUtility.castValue(entry[10], Boolean.class);

			// A root row has a null parent, a true folder flag and a FolderKey in column 0.
			if (parentFolderKey == null && isFolder && entry[0] instanceof FolderKey) {
				rootFolderKeys.add((FolderKey) entry[0]);
			}
		}
		return rootFolderKeys;
	}

	protected void fixRootFolderKeys(Object[][] data, List<FolderKey> rootFolderKeys) {
		// Example: roots A and B are found with A first. Rows whose parent is B get parent A, so
		// B's children appear under the single root, while rows with a null parent stay unchanged.
		FolderKey canonicalRootFolderKey = rootFolderKeys.get(0);
		for (Object[] entry : data) {
			FolderKey parentFolderKey = (FolderKey) entry[8];
			if (parentFolderKey != null && rootFolderKeys.contains(parentFolderKey)) {
				entry[8] = canonicalRootFolderKey;
			}
		}
	}

	protected Bookmark fillMaps(Object[][] data, Map<FolderKey, List<CoreBookmarkFolder>> parentFolderToChildFoldersMap, Map<FolderKey, List<Bookmark>> parentFolderToChildBookmarksMap) {
		Bookmark startupBookmark = null;

		for (Object[] entry : data) {
			String name = TypeCastUtility.castValue(entry[1], String.class);
			FolderKey parentFolderKey = (FolderKey) entry[8];
			Boolean isFolder = TypeCastUtility.castValue(entry[10], Boolean.class);
			UserKey owner = (UserKey) entry[11];

			// nvl turns a missing new or shared flag into false.
			boolean isNew = BooleanUtility.nvl(TypeCastUtility.castValue(entry[13], Boolean.class));
			boolean isShared = BooleanUtility.nvl(TypeCastUtility.castValue(entry[14], Boolean.class));

			if (isFolder) {
				CoreBookmarkFolder bookmarkFolder = new CoreBookmarkFolder();
				bookmarkFolder.setKey((FolderKey) entry[0]);
				bookmarkFolder.setTitle(name);
				bookmarkFolder.setOwner(owner);

				List<CoreBookmarkFolder> bookmarkFolderList = parentFolderToChildFoldersMap.get(parentFolderKey);
				if (bookmarkFolderList == null) {
					bookmarkFolderList = new ArrayList<CoreBookmarkFolder>();
					parentFolderToChildFoldersMap.put(parentFolderKey, bookmarkFolderList);
				}
				bookmarkFolderList.add(bookmarkFolder);
			}
			else {
				if (entry[0] != null) {
					BookmarkKey bookmarkKey = (BookmarkKey) entry[0];
					Bookmark bookmark = new Bookmark();
					byte[] serializedData = TypeCastUtility.castValue(entry[16], byte[].class);
					if (serializedData != null) {
						try {
							// A deserialisation failure is logged, and the bookmark is still added
							// with its id, title and flags.
							bookmark.setSerializedData(serializedData);
						}
						catch (ProcessingException e) {
							LOG.error("error loading serialized data for bookmark" + bookmarkKey, e);
						}
					}
					bookmark.setId(bookmarkKey.unwrap());
					bookmark.setTitle(name);
					bookmark.setNew(isNew);
					// The icon id depends only on the shared flag.
					bookmark.setIconId(isShared ? "bookmark" : "bookmark_private");

					// Only a startup value of exactly 1 marks the startup bookmark. If several
					// rows are marked, the last one read wins and none of them are placed in a
					// folder list.
					boolean isStartup = TypeCastUtility.castValue(entry[15], Long.class).longValue() == 1;
					if (isStartup) {
						startupBookmark = bookmark;
					}
					else {
						List<Bookmark> bookmarkList = parentFolderToChildBookmarksMap.get(parentFolderKey);
						if (bookmarkList == null) {
							bookmarkList = new ArrayList<Bookmark>();
							parentFolderToChildBookmarksMap.put(parentFolderKey, bookmarkList);
						}
						bookmarkList.add(bookmark);
					}
				}
				else {
					// Non-folder rows without a key are logged and skipped.
					LOG.error("bookmarkKey is null: " + Arrays.toString(entry));
				}
			}

		}

		return startupBookmark;
	}

	protected void fillSubTree(final CoreBookmarkFolder folder, Map<FolderKey, List<CoreBookmarkFolder>> parentFolderToChildFoldersMap, Map<FolderKey, List<Bookmark>> parentFolderToChildBookmarksMap) {
		List<Bookmark> bookmarkList = parentFolderToChildBookmarksMap.get(folder.getKey());
		if (bookmarkList != null && bookmarkList.size() > 0) {
			// The list held in the map is sorted in place, case-insensitively by title.
			Collections.sort(bookmarkList, new Comparator<Bookmark>() {
				@Override
				public int compare(Bookmark o1, Bookmark o2) {
					return StringUtility.compareIgnoreCase(o1.getTitle(), o2.getTitle());
				}
			});
			folder.addBookmarks(bookmarkList, true);
		}

		List<CoreBookmarkFolder> bookmarkFolderList = parentFolderToChildFoldersMap.get(folder.getKey());
		if (bookmarkFolderList != null && bookmarkFolderList.size() > 0) {
			Collections.sort(bookmarkFolderList, new Comparator<CoreBookmarkFolder>() {
				@Override
				public int compare(CoreBookmarkFolder o1, CoreBookmarkFolder o2) {
					return StringUtility.compareIgnoreCase(o1.getTitle(), o2.getTitle());
				}
			});

			// Each child folder is added and then filled depth-first, so recursion depth equals
			// folder nesting depth.
			for (CoreBookmarkFolder bookmarkFolder : bookmarkFolderList) {
				folder.addFolder(bookmarkFolder, true);
				fillSubTree(bookmarkFolder, parentFolderToChildFoldersMap, parentFolderToChildBookmarksMap);
			}
		}
	}

}
