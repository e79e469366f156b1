/*
 * Maps BSI_FOLDER_CONTENT rows, each linking one folder to one item and identified by a composite
 * key of folder number, item type id and item key number. The folder key and item key are read
 * from that composite key and mapped onto the same columns as read-only, so a row's identity is
 * written only through setCompositeKey. getBsiFolder loads the owning folder through JPA.get, and
 * find selects rows by folder, by item or by both, passing the values as bind parameters.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderContentKey;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Registers a finder named find over folderKey and itemKey, the same two filters the static find
 * method takes.
 */
@MetaFinders({ @MetaFinder(name = "find", propertyNames = { "folderKey", "itemKey" }) })
@Entity
@Table(name = "BSI_FOLDER_CONTENT")
@SuppressWarnings("serial")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
public class BsiFolderContent extends AbstractPersistenceEntityWithCompositeKey<FolderContentKey> implements IBsiFolderContent {

	private static final long serialVersionUID = 1L;

	// These three columns form the identity; FOLDER_NR and the two item columns are mapped again
	// below as read-only views of this key.
	@Override
	@Id
	@Columns(columns = { @Column(name = "FOLDER_NR", nullable = false, insertable = true, updatable = true),
			@Column(name = "ITEM_TYPE_ID", nullable = false, insertable = true, updatable = true),
			@Column(name = "ITEM_KEY0_NR", nullable = false, insertable = true, updatable = true) })
	public FolderContentKey getCompositeKey() {
		return (FolderContentKey) getPropertyImpl("compositeKey");
	}

	@Override
	public void setCompositeKey(FolderContentKey compositeKey) {
		// BsiFolderContent_.compositeKey holds the same string "compositeKey" that the getter
		// reads, so both methods use one property entry.
		setPropertyImpl(BsiFolderContent_.compositeKey, compositeKey);
	}

	@Override
	@Column(name = "FOLDER_NR", nullable = false, insertable = false, updatable = false)
	public FolderKey getFolderKey() {
		// Null while no composite key is set; otherwise the folder part of it.
		return getCompositeKey() != null ? getCompositeKey().getFolderKey() : null;
	}

	// Does nothing: the folder key changes only by replacing the whole composite key.
	private void setFolderKey(FolderKey key) {
	}

	// Maps the two item columns as one DynamicDomainRootKey, ITEM_TYPE_ID to typeId and
	// ITEM_KEY0_NR to key0, matching itemKey_typeId and itemKey_key0 in BsiFolderContent_.
	@Override
	@Columns(columns = { @Column(name = "ITEM_TYPE_ID", nullable = false, insertable = false, updatable = false),
			@Column(name = "ITEM_KEY0_NR", nullable = false, insertable = false, updatable = false) })
	@ColumnPropertyNames({ "typeId", "key0" })
	@Type(type = "DynamicDomainRootKey")
	public IDomainRootKey getItemKey() {
		return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
	}

	private void setItemKey(IDomainRootKey key) {
	}

	@Column(name = "VERSION_ID", nullable = false, insertable = true, updatable = true)
	@Override
	public long getVersionId() {
		// Reads as 0 while no version has been set.
		Long ret = (Long) getPropertyImpl("versionId");
		return ret != null ? ret : 0;
	}

	@Override
	public void setVersionId(long versionId) {
		setPropertyImpl("versionId", versionId);
	}

	@Transient
	public BsiFolder getBsiFolder() {
		if (getFolderKey() == null) {
			return null;
		}
		return JPA.get(BsiFolder.class, getFolderKey());
	}

	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "FOLDER_NR", referencedColumnName = "FOLDER_NR", insertable = false, updatable = false)
	private BsiFolder getJoinFolder() {
		return null;
	}

	private void setJoinFolder(BsiFolder joinFolder) {
	}

	// Both filters are optional but at least one is needed: find(f, null) adds one where part on
	// folderKey, while find(null, null) returns an empty list without running a query instead of
	// returning all rows.
	public static List<BsiFolderContent> find(FolderKey folderKeyFilter, IDomainRootKey itemKeyFilter) {
		// Collects the filter values so that the query text carries bind parameters rather than
		// the values themselves.
		CoreBinds binds = new CoreBinds();
		// The FROM name is the class's simple name, which equals BsiFolderContent_.TABLE.
		IContribution contrib = QL.select(QL.col("*")).from(BsiFolderContent.class.getSimpleName()).toContribution();
		if (folderKeyFilter != null) {
			contrib.where(QL.eq(BsiFolderContent_.folderKey, binds.setFolderKey(folderKeyFilter)));
		}
		if (itemKeyFilter != null) {
			contrib.where(QL.eq(BsiFolderContent_.itemKey, binds.setDomainKey(itemKeyFilter)));
		}
		if (contrib.getWhereParts().isEmpty()) {
			return Collections.emptyList();
		}
		// Builds an SQL92 query for BsiFolderContent from the assembled text, applies the
		// collected binds and returns every matching row.
		return binds.applyQueryParameters(JPA.createSQL92Query(BsiFolderContent.class, contrib.toString())).list();
	}

}
