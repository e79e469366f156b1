/*
 * Maps one row of BSI_UC_TEMPLATE to a persistent entity keyed by a Uid. The row holds a
 * serialized document descriptor, a document type, a domain key descriptor for items, placeholder
 * text, a preferred address usage, a sender/recipient flag and a version number. As in
 * BsiUcSystem, each getter/setter pair goes through getPropertyImpl and setPropertyImpl under one
 * property name string, with the mapping on the getter. The template key is also the key of a
 * BsiUc record, which is reached through a transient lookup and a read-only join.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column: rows of this class carry 0, and any
 * subclass mapped here would share BSI_UC_TEMPLATE.
 */
@Entity
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_UC_TEMPLATE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class BsiUcTemplate extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcTemplate {

	private static final long serialVersionUID = 1L;

	public BsiUcTemplate() {
	}

	@Override
	@Column(name = "TEMPLATE_UID", nullable = false)
	@Id
	@Type(type = "Uid_103815")
	public Uid getKey() {
		return (Uid) getPropertyImpl("key");
	}

	@Override
	public void setKey(Uid key) {
		setPropertyImpl("key", key);
	}

	/**
	 * Stored as a large object with a lazy fetch hint. The length of 2_000_000_000 sizes the
	 * column for schema generation, and the bytes are declared as serialized data through
	 * ColumnContent.
	 */
	@Override
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
	@Column(name = "DOCUMENT_DESCRIPTOR", length = 2_000_000_000)
	public byte[] getDocumentDescriptor() {
		return (byte[]) getPropertyImpl("documentDescriptor");
	}

	@Override
	public void setDocumentDescriptor(byte[] documentDescriptor) {
		setPropertyImpl("documentDescriptor", documentDescriptor);
	}

	@Override
	@Column(name = "DOCUMENT_TYPE_UID", nullable = false)
	@Type(type = "Uid_103578")
	public Uid getDocumentTypeUid() {
		return (Uid) getPropertyImpl("documentTypeUid");
	}

	@Override
	public void setDocumentTypeUid(Uid documentTypeUid) {
		setPropertyImpl("documentTypeUid", documentTypeUid);
	}

	/**
	 * Persisted through the custom Hibernate type named IDomainKeyDescriptor; the column may not
	 * be null, although the setter accepts null without a check.
	 */
	@Override
	@Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false)
	@Type(type = "IDomainKeyDescriptor")
	public IDomainKeyDescriptor getItemKeyDescriptor() {
		return (com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor) getPropertyImpl("itemKeyDescriptor");
	}

	@Override
	public void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor) {
		setPropertyImpl("itemKeyDescriptor", itemKeyDescriptor);
	}

	/**
	 * A large text column with the same lazy fetch hint and length as the document descriptor.
	 */
	@Override
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.SPECIAL)
	@Column(name = "PLACEHOLDER", length = 2_000_000_000)
	public String getPlaceholder() {
		return (String) getPropertyImpl("placeholder");
	}

	@Override
	public void setPlaceholder(String placeholder) {
		setPropertyImpl("placeholder", placeholder);
	}

	@Override
	@Column(name = "PREFERRED_ADDRESS_USAGE_UID", nullable = false)
	@Type(type = "Uid_113497")
	public Uid getPreferredAddressUsageUid() {
		return (Uid) getPropertyImpl("preferredAddressUsageUid");
	}

	@Override
	public void setPreferredAddressUsageUid(Uid preferredAddressUsageUid) {
		setPropertyImpl("preferredAddressUsageUid", preferredAddressUsageUid);
	}

	@Override
	@Column(name = "IS_SENDER_RECIPIENT_REQUIRED", nullable = false, precision = 1, scale = 0)
	public boolean isSenderRecipientRequired() {
		// A primitive boolean cannot carry null, so an unset flag reads as false. The precision-1,
		// scale-0 column stores the flag as a single digit.
		Boolean value = (Boolean) getPropertyImpl("senderRecipientRequired");
		return value != null ? value.booleanValue() : false;
	}

	@Override
	public void setSenderRecipientRequired(boolean senderRecipientRequired) {
		setPropertyImpl("senderRecipientRequired", senderRecipientRequired);
	}

	@Override
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId() {
		Long value = (java.lang.Long) getPropertyImpl("versionId");
		// An unset version reads as 0, the same way as in BsiUcSystem.
		return value != null ? value.longValue() : 0;
	}

	@Override
	public void setVersionId(long versionId) {
		setPropertyImpl("versionId", versionId);
	}

	/**
	 * Loads BsiUc with this template's own key, so a template and its BsiUc record share one Uid.
	 * A null key returns null without a lookup, and each call goes to JPA.get again.
	 */
	@Transient
	public BsiUc getBsiUc() {
		if (getKey() == null) {
			return null;
		}
		return com.drasavo.crm.server.core.persistence.JPA.get(BsiUc.class, getKey());
	}

	/**
	 * Joins TEMPLATE_UID to UC_UID without insert or update, so the key column is written only
	 * through setKey. The getter returns null, so the relation serves as a query path rather than
	 * for navigation from a loaded template.
	 */
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "TEMPLATE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
	private BsiUc getJoinUc() {
		return null;
	}

	private void setJoinUc(BsiUc joinUc) {
		// join mapping only, the value is not stored
	}
}
