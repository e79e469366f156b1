/*
 * Maps one named binary attachment of an action, in one language, onto the
 * BSI_ACTION_LANGUA_ATTACHMENT table, with a generated number as its key. Each row points to its
 * action through ACTION_NR, which a many-to-one join exposes as joinAction, and holds a language
 * code, a file name and the attachment bytes. Getters carry the column mappings, and each has a
 * matching setter so the persistence layer can read and write every mapped column.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageAttachmentKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column lets subtypes share this table; rows of
 * this base type are stored with DTYPE 0.
 */
@SuppressWarnings("all")
@Table(name = "BSI_ACTION_LANGUA_ATTACHMENT")
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "ACTION_NR", toColumn = "ACTION_NR", toEntity = IBsiAction.class, property = "joinAction") }, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)

public interface IBsiActionLanguageAttachment extends IPersistenceEntity<ActionLanguageAttachmentKey> {



	// The key is assigned from the BSI_SEQ sequence through a custom generator when the entity is
	// persisted, starting at 1000000000 and stepping by 1, so a new row needs no key set by hand.
	@Id
	@Column(name = "ACTION_LANGUAG_ATTACHMENT_NR", nullable = false)
	@GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	public ActionLanguageAttachmentKey getKey();

	public void setKey(ActionLanguageAttachmentKey key);

	public void setVersionId(long versionId);

	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();

	// ACTION_NR is an ordinary writable column, not part of the key, so setActionKey can move an
	// attachment to another action.
	@Column(name = "ACTION_NR", nullable = false)
	public ActionKey getActionKey();

	public void setActionKey(ActionKey actionKey);

	// The named Hibernate type Uid_71099 converts between the Uid object and the stored value; the
	// column is required.
	@Column(name = "LANGUAGE_UID", nullable = false)
	@Type(type = "Uid_71099")
	public Uid getLanguageUid();

	public void setLanguageUid(Uid languageUid);

	// CONTENT is a large object fetched lazily, so loading the row need not read its bytes until
	// getContent is called; JPA treats LAZY only as a hint.
	@Column(name = "CONTENT", length = 2000000000)
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.OTHER)
	public byte[] getContent();

	public void setContent(byte[] content);

	// NAME is optional and limited to 250 characters.
	@Column(name = "NAME", length = 250)
	public String getName();

	public void setName(String name);




}
