/*
 * Saves the search condition that belongs to an action in BSI_ACTION_SEARCH. Each row has its own
 * generated ACTION_SEARCH_NR and is tied to an action by ACTION_NR, indexed and joined as
 * joinAction. The key does not include the action, so the mapping itself allows several searches
 * per action. The current condition is stored as serialized form data in CONDITION_FORM_DATA. The
 * XML, SQL and migration message columns are still mapped but are marked deprecated.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;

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

@SuppressWarnings("all")
@Table(name = "BSI_ACTION_SEARCH")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_ACTION_SEARCHX1", columnNames = "ACTION_NR") })
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "ACTION_NR", toColumn = "ACTION_NR", toEntity = IBsiAction.class, property = "joinAction") }, oneToMany = {

})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)

public interface IBsiActionSearch extends IPersistenceEntity<ActionSearchKey> {




	// Keys come from the same BSI_SEQ sequence and generator settings as the attachment table,
	// starting at 1000000000 and stepping by 1. Because both tables draw from one sequence, their
	// generated numbers do not repeat across the two tables.
	@Id
	@Column(name = "ACTION_SEARCH_NR", nullable = false)
	@GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	public ActionSearchKey getKey();

	public void setKey(ActionSearchKey key);

	public void setVersionId(long versionId);

	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();

	// ACTION_NR is required but writable through setActionKey, and the BSI_ACTION_SEARCHX1 index
	// covers lookups from an action to its searches.
	@Column(name = "ACTION_NR", nullable = false)
	public ActionKey getActionKey();

	public void setActionKey(ActionKey actionKey);

	// Kept as a lazily fetched XML text object and marked deprecated along with its setter;
	// CONDITION_FORM_DATA is the condition column that is not deprecated.
	@Deprecated
	@Column(name = "CONDITION_XML", length = 2000000000)
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
	public String getConditionXml();

	@Deprecated
	public void setConditionXml(String conditionXml);

	// The SQL text is mapped as a lazily fetched large object with content type OTHER and is
	// deprecated like the XML column.
	@Deprecated
	@Column(name = "CONDITION_SQL", length = 2000000000)
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.OTHER)
	public String getConditionSql();

	@Deprecated
	public void setConditionSql(String conditionSql);

	// CONDITION_FORM_DATA holds the condition as serialized bytes and is fetched lazily, so
	// listing searches does not deserialize or even load it.
	@Column(name = "CONDITION_FORM_DATA", length = 2000000000)
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
	public byte[] getConditionFormData();

	public void setConditionFormData(byte[] conditionFormData);

	// MIGRATION_MESSAGE is plain text, may be null and is deprecated; the annotation applies to
	// the getter here and to the setter below.
	@Column(name = "MIGRATION_MESSAGE", length = 2000000000)
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
	@Deprecated
	public String getMigrationMessage();

	@Deprecated
	public void setMigrationMessage(String migrationMessage);

}
