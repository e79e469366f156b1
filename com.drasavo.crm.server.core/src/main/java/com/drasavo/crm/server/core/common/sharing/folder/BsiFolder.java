/*
 * Maps the BSI_FOLDER table to a folder entity keyed by FolderKey, with a name, an item key
 * descriptor, an owning user and a parent folder key. Column values live in the base class's
 * property store and are read and written through getPropertyImpl and setPropertyImpl under names
 * that match the BsiFolder_ constants. The private join accessors only declare read-only relations
 * (child folders, folder contents, parent folder, person, user) and hold no data. The public
 * getBsi* methods instead load related rows on demand through JPA.get from the stored keys.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on DTYPE: rows whose integer DTYPE is 0 load as a plain BsiFolder, and
 * any subclass entity would share this table under another DTYPE value.
 */
@Entity
@Table(name = "BSI_FOLDER")
@SuppressWarnings("serial")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
public class BsiFolder extends AbstractPersistenceEntityWithSingleKey<FolderKey> implements IBsiFolder {

	private static final long serialVersionUID = 1L;

	/**
	 * Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at
	 * 1000000000 and stepping by 1, so a key is assigned when a new folder is persisted.
	 */
	@Override
	@Id
	@Column(name = "FOLDER_NR", nullable = false, insertable = true, updatable = true)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	@GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
			@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
	public FolderKey getKey() {
		// The property name "key" must match the one setKey writes, or this getter would read a
		// different, unset entry and return null.
		return (FolderKey) getPropertyImpl("key");
	}

	@Override
	public void setKey(FolderKey key) {
		setPropertyImpl("key", key);
	}

	@Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false, insertable = true, updatable = true)
	@Type(type = "IDomainKeyDescriptor")
	@Override
	public IDomainKeyDescriptor getItemKeyDescriptor() {
		return (IDomainKeyDescriptor) getPropertyImpl("itemKeyDescriptor");
	}

	@Override
	public void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor) {
		setPropertyImpl("itemKeyDescriptor", itemKeyDescriptor);
	}

	@Column(name = "NAME", length = 60, nullable = true, insertable = true, updatable = true)
	@Override
	public String getName() {
		return (String) getPropertyImpl("name");
	}

	@Override
	public void setName(String name) {
		setPropertyImpl("name", name);
	}

	/**
	 * PARENT_FOLDER_NR is declared not null, yet getBsiParentFolder still guards against a null
	 * key, which covers an entity whose parent has not been set yet.
	 */
	@Column(name = "PARENT_FOLDER_NR", nullable = false, insertable = true, updatable = true)
	@Override
	public FolderKey getParentFolderKey() {
		return (FolderKey) getPropertyImpl("parentFolderKey");
	}

	@Override
	public void setParentFolderKey(FolderKey parentFolderKey) {
		setPropertyImpl("parentFolderKey", parentFolderKey);
	}

	@Column(name = "USER_NR", nullable = false, insertable = true, updatable = true)
	@Override
	public UserKey getUserKey() {
		return (UserKey) getPropertyImpl("userKey");
	}

	@Override
	public void setUserKey(UserKey userKey) {
		setPropertyImpl("userKey", userKey);
	}

	@Column(name = "VERSION_ID", nullable = false, insertable = true, updatable = true)
	@Override
	public long getVersionId() {
		// An unset version reads as 0 instead of failing on unboxing a null Long; after
		// setVersionId(5) this returns 5.
		Long ret = (Long) getPropertyImpl("versionId");
		return ret != null ? ret : 0;
	}

	@Override
	public void setVersionId(long versionId) {
		setPropertyImpl("versionId", versionId);
	}

	/**
	 * Read-only one-to-many from this folder's FOLDER_NR to rows whose PARENT_FOLDER_NR equals it;
	 * the getter returns null and the setter drops its argument, so the relation is only a
	 * mapping, never data held on the object.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@ForeignKey(name = "none")
	@JoinColumn(name = "PARENT_FOLDER_NR", referencedColumnName = "FOLDER_NR", insertable = false, updatable = false)
	private List<BsiFolder> getJoinChildFolders() {
		return null;
	}

	private void setJoinChildFolders(List<BsiFolder> joinChildFolders) {
	}

	/**
	 * Same pattern for the BSI_FOLDER_CONTENT rows that share this folder's FOLDER_NR.
	 */
	@OneToMany(fetch = FetchType.LAZY)
	@ForeignKey(name = "none")
	@JoinColumn(name = "FOLDER_NR", referencedColumnName = "FOLDER_NR", insertable = false, updatable = false)
	private List<BsiFolderContent> getJoinFolderContents() {
		return null;
	}

	private void setJoinFolderContents(List<BsiFolderContent> joinFolderContents) {
	}

	/**
	 * Loads the parent by key on each call rather than through the mapped relation; returns null
	 * when no parent key is set.
	 */
	@Transient
	public BsiFolder getBsiParentFolder() {
		if (getParentFolderKey() == null) {
			return null;
		}
		return JPA.get(BsiFolder.class, getParentFolderKey());
	}

	/**
	 * Read-only many-to-one to the parent folder row, declared nullable here although the column
	 * itself is declared not null.
	 */
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "PARENT_FOLDER_NR", referencedColumnName = "FOLDER_NR", nullable = true, insertable = false, updatable = false)
	private BsiFolder getJoinParentFolder() {
		return null;
	}

	private void setJoinParentFolder(BsiFolder joinParentFolder) {
	}

	/**
	 * The user key is converted with toPersonKey because the person row is keyed by PERSON_NR; the
	 * join mapping below likewise matches USER_NR against PERSON_NR.
	 */
	@Transient
	public BsiPerson getBsiPerson() {
		if (getUserKey() == null) {
			return null;
		}
		return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
	}

	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
	private BsiPerson getJoinPerson() {
		return null;
	}

	private void setJoinPerson(BsiPerson joinPerson) {
	}

	/**
	 * Loads the owning user directly by its UserKey; returns null when no user key is set.
	 */
	@Transient
	public BsiUser getBsiUser() {
		if (getUserKey() == null) {
			return null;
		}
		return JPA.get(BsiUser.class, getUserKey());
	}

	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
	private BsiUser getJoinUser() {
		return null;
	}

	private void setJoinUser(BsiUser joinUser) {
	}

}
