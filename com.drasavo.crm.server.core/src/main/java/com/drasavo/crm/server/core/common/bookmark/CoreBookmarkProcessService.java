/*
 * Server-side entry points for the bookmark form. Most public methods first check a CoreAccess
 * permission and throw a VetoException with a translated text when it fails. They then hand the
 * persistence work to ICoreBookmarkBaseService, looked up through SERVICES. create and store write
 * the flat record, the parent folder, sharing (only when SharingBookmarkPermission holds for the
 * bookmark's key) and the per-user record, while load reads the same parts after trying to take a
 * semaphore lock. Changes to the flat data also need checkLevelOwn, which combines the update
 * permission level with ownership of the stored record, and remove keeps only the keys the caller
 * may delete.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.bookmark.CoreBookmarkFormData;
import com.drasavo.crm.shared.core.common.bookmark.CoreBookmarkFormParam;
import com.drasavo.crm.shared.core.common.bookmark.CreateBookmarkPermission;
import com.drasavo.crm.shared.core.common.bookmark.DeleteBookmarkPermission;
import com.drasavo.crm.shared.core.common.bookmark.ICoreBookmarkProcessService;
import com.drasavo.crm.shared.core.common.bookmark.ReadBookmarkPermission;
import com.drasavo.crm.shared.core.common.bookmark.SharingBookmarkPermission;
import com.drasavo.crm.shared.core.common.bookmark.UpdateBookmarkPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CoreBookmarkProcessService extends AbstractService implements ICoreBookmarkProcessService {

	@Override
	public AbstractFormData prepareCreate(CoreBookmarkFormParam formParam) throws ProcessingException {
		// Create permission is checked against the current partition because no bookmark key
		// exists yet.
		if (!CoreAccess.check(new CreateBookmarkPermission(PartitionUid.get()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
		}

		// The form data comes from DomainRegistry rather than a constructor and is then filled by
		// the base service's prepareCreate.
		AbstractFormData resultFormData = DomainRegistry.newFormData(CoreBookmarkFormData.class);
		SERVICES.getService(ICoreBookmarkBaseService.class).prepareCreate(formParam, resultFormData);
		return resultFormData;
	}

	@SuppressWarnings("deprecation")
	@Override
	public AbstractFormData create(AbstractFormData formDataGeneric) throws ProcessingException {
		if (!CoreAccess.check(new CreateBookmarkPermission(PartitionUid.get()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
		}

		// Any form data type other than CoreBookmarkFormData makes this cast throw a
		// ClassCastException.
		CoreBookmarkFormData formData = (CoreBookmarkFormData) formDataGeneric;
		// The flat record is created before the sharing check below, which builds its BookmarkKey
		// from the bookmark id held in the form data.
		ICoreBookmarkBaseService baseService = SERVICES.getService(ICoreBookmarkBaseService.class);
		// flat
		baseService.create(formData);

		// store in folder
		baseService.storeParentFolder(formData);

		// sharing
		if (CoreAccess.check(new SharingBookmarkPermission(BookmarkKey.create(formData.getBookmark().getId())))) {
			// Without sharing permission the create still succeeds, and any sharing entries in the
			// form are simply not stored.
			baseService.storeSharing(formData);
		}

		baseService.storeBookmarkUser(formData.getBookmark(), true);

		return formData;
	}

	@Override
	public AbstractFormData load(CoreBookmarkFormParam formParam) throws ProcessingException {
		if (formParam.getBookmarkKey() == null) {
			throw new VetoException(TEXTS.get("InvalidValue"));
		}

		if (!CoreAccess.check(new ReadBookmarkPermission(formParam.getBookmarkKey()))) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
		}

		// init data set
		CoreBookmarkFormData resultFormData = DomainRegistry.newFormData(CoreBookmarkFormData.class);

		// lock semaphore
		try {
			// A lock held elsewhere does not stop the load. The VetoException from acquire is
			// caught, the semaphore stays null and the locked-by box is filled from the exception,
			// so the form still gets its data but holds no lock.
			resultFormData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formParam.getBookmarkKey()));
		}
		catch (VetoException e) {
			resultFormData.setSemaphore(null);
			SemaphoreUtility.fillLockedByBoxData(resultFormData.getLockedByBox(), e);
			// do not throw the exception
		}

		ICoreBookmarkBaseService svc = SERVICES.getService(ICoreBookmarkBaseService.class);

		// flat
		svc.loadFlat(formParam, resultFormData);

		// group
		svc.loadParentFolder(resultFormData);

		// sharing
		svc.loadSharing(formParam, resultFormData);

		// Reading a bookmark also writes its per-user record, with retrieveKeystroke set to true.
		svc.storeBookmarkUser(resultFormData.getBookmark(), true);
		return resultFormData;
	}

	@Override
	public AbstractFormData store(AbstractFormData formDataGeneric) throws ProcessingException {
		CoreBookmarkFormData formData = (CoreBookmarkFormData) formDataGeneric;
		// Both the update check and the ownership check use this key, derived from the bookmark id
		// in the submitted data.
		BookmarkKey bookmarkKey = BookmarkKey.create(formData.getBookmark().getId());
		if (!CoreAccess.check(new UpdateBookmarkPermission(bookmarkKey))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
		}

		ICoreBookmarkBaseService svc = SERVICES.getService(ICoreBookmarkBaseService.class);

		// flat
		if (checkLevelOwn(bookmarkKey)) {
			// When checkLevelOwn is false the flat fields are skipped without a veto, while
			// sharing, user and folder data may still be stored. storeFlat itself checks both
			// conditions again.
			storeFlat(formData.getBookmark(), false);
		}

		// sharing
		if (CoreAccess.check(new SharingBookmarkPermission(bookmarkKey))) {
			svc.storeSharing(formData);
		}

		svc.storeBookmarkUser(formData.getBookmark(), true);
		svc.storeParentFolder(formData);
		return formData;
	}

	/**
	 * @see com.drasavo.crm.shared.core.common.bookmark.ICoreBookmarkProcessService#storeFlat(org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark, boolean)
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void storeFlat(Bookmark flatData, boolean isDummy) throws ProcessingException {
		BookmarkKey bookmarkKey = BookmarkKey.create(flatData.getId());
		// Unlike store, a direct call is vetoed when either the update permission or checkLevelOwn
		// fails.
		if (!CoreAccess.check(new UpdateBookmarkPermission(bookmarkKey)) || !checkLevelOwn(bookmarkKey)) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
		}

		SERVICES.getService(ICoreBookmarkBaseService.class).storeFlat(flatData, isDummy);
	}

	/**
	 * True if the update level is above own level, or the current user owns the bookmark; false for level 0.
	 */
	protected boolean checkLevelOwn(BookmarkKey bookmarkKey) throws ProcessingException {
		// The level is read for the bookmark's own partition, and the stored record is fetched to
		// compare its owner with the session user. Example: level 11 gives true whatever the
		// owner, level 10 gives true only for the owner, and level 0 gives false even for the
		// owner.
		int level = CoreAccess.getLevel(UpdateBookmarkPermission.class, CoreAccess.getPartitionUid(bookmarkKey)).getValue();
		BsiBookmark bookmark = JPA.getSuperUser(BsiBookmark.class, bookmarkKey);

		if (level != 0
				&& (level > 10 || bookmark.getUserKey().equals(AbstractCoreServerSession.get().getUserKey()))) {
			return true;
		}

		return false;
	}

	/**
	 * @see com.drasavo.crm.shared.core.common.bookmark.ICoreBookmarkProcessService#storeStartupBookmark(com.drasavo.crm.shared.core.user.UserKey, org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark)
	 */
	@Override
	public void storeStartupBookmark(UserKey userKey, Bookmark bookmark) throws ProcessingException {
		if (!CoreAccess.check(new CreateBookmarkPermission(PartitionUid.get()))) {
			throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
		}

		// The startup bookmark is stored with kind 1 through the base storeFlat with isDummy true.
		// It therefore needs only create permission, not the update and ownership checks of
		// storeFlat above.
		bookmark.setKind(1);
		SERVICES.getService(ICoreBookmarkBaseService.class).storeFlat(bookmark, true);
	}

	@Override
	public void storeBookmarkUser(Bookmark bookmark, boolean retrieveKeystroke) throws ProcessingException {
		SERVICES.getService(ICoreBookmarkBaseService.class).storeBookmarkUser(bookmark, retrieveKeystroke);
	}

	@Override
	public int remove(BookmarkKey... bookmarkIds) throws ProcessingException {
		// The public variant always passes customLink as false.
		return remove(false, bookmarkIds);
	}

	protected int remove(boolean customLink, BookmarkKey... bookmarkIds) throws ProcessingException {
		// A null or empty argument returns 0 before any permission check.
		if (bookmarkIds == null || bookmarkIds.length == 0) {
			return 0;
		}

		// A partition-wide quick check runs first, and then each key is checked on its own.
		if (!CoreAccess.quickCheck(DeleteBookmarkPermission.class, PartitionUid.get())) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
		}

		List<BookmarkKey> allowedKeyList = new LinkedList<BookmarkKey>();
		// Keys without DeleteBookmarkPermission are dropped silently. Example: of 3 keys with 2
		// allowed, the base service receives 2, and its return value is the result.
		for (BookmarkKey bmKey : bookmarkIds) {
			if (CoreAccess.check(new DeleteBookmarkPermission(bmKey))) {
				allowedKeyList.add(bmKey);
			}
		}

		// A veto is raised only when every given key was refused.
		if (allowedKeyList.size() == 0) {
			throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
		}

		return SERVICES.getService(ICoreBookmarkBaseService.class).remove(customLink, allowedKeyList.toArray(new BookmarkKey[allowedKeyList.size()]));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void removeStartupBookmark() throws ProcessingException {
		BookmarkKey bmKey = SERVICES.getService(ICoreBookmarkBaseService.class).getStartupBookmarkKey();
		// The startup bookmark key goes through the same per-key permission filtering as any other
		// removal.
		remove(false, bmKey);
	}

}
