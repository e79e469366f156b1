/*
 * Maps each row of BSI_UC_PROCESS_LANGUAGE as a persistent entity keyed by a pair of Uids, process
 * and language, and carries one free-text keywords value per pair. The composite key is the only
 * writable source of both key columns: the per-column getters read the same columns back but are
 * marked read-only, so changing a row's process or language means replacing its key. A many-to-one
 * join resolves the process column to its IBsiUcProcess entity, and the finder looks rows up by
 * the two key parts.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcProcessLanguageKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The join and the finder both use PROCESS_UID, so the process part of the key must match an
 * IBsiUcProcess row for joinUcProcess to resolve. All rows share one table, and this base type
 * writes DTYPE 0.
 */
@Table(name = "BSI_UC_PROCESS_LANGUAGE")
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "PROCESS_UID", toEntity = IBsiUcProcess.class, toColumn = "PROCESS_UID", property = "joinUcProcess"))
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"processUid", "languageUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class, superClass = AbstractPersistenceEntityWithCompositeKey.class)
public interface IBsiUcProcessLanguage extends IPersistenceEntity<UcProcessLanguageKey> {

	/**
	 * Key
	 */
	@Id
	@Columns(columns = {@Column(name = "PROCESS_UID", nullable = false),
			@Column(name = "LANGUAGE_UID", nullable = false)})
	UcProcessLanguageKey getCompositeKey();

	// The only setter that reaches PROCESS_UID and LANGUAGE_UID, because getProcessUid and
	// getLanguageUid are read-only and have no setters.
	void setCompositeKey(UcProcessLanguageKey compositeKey);
	
	/**
	 * Field versionId
	 */
	void setVersionId(long versionId);

	// The mapping sits on the getter, not on the setter above it, and the column rejects null, so
	// a primitive long always has a value to store.
	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	/**
	 * Binding ProcessUid
	 */
	@Type(type ="Uid_45831")
	@Column(name="PROCESS_UID", nullable = false, insertable = false, updatable = false)
	Uid getProcessUid();
	

	/**
	 * Binding LanguageUid
	 */
	@Type(type ="Uid_71099")
	@Column(name="LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
	Uid getLanguageUid();
	

	/**
	 * Field Keywords
	 */
	@Lob
	@Column(name = "KEYWORDS", length = 2000000000)
	@ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
	@Basic(fetch = FetchType.LAZY)
	String getKeywords();
	
	// The large object is mapped as plain text with lazy fetch requested, so reading keywords may
	// cost a separate load. Null is accepted because the column is not declared non-null.
	void setKeywords(String value);
	
}
