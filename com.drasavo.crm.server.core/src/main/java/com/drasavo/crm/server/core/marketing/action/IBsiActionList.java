/*
 * Records which attribute values are assigned to an action in BSI_ACTION_LIST, one row for each
 * combination of action, attribute and attribute value. Together the three columns form the
 * composite key, so a given value can be listed for an action at most once. The getters for the
 * three columns are excluded from inserts and updates. The find finder looks rows up by all three
 * properties. Separate indexes on ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR cover lookups that start
 * from the attribute or the value instead of the action.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionListKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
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
 * Besides the persistence contract, the entity fulfils the shared IBsiList contract typed on
 * ActionKey, BsiAction and ActionListKey, and joinItem resolves ITEM_NR against the ACTION_NR of
 * an action.
 */
@SuppressWarnings("all")
@Table(name = "BSI_ACTION_LIST")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_ACTION_LISTX1", columnNames = "ATTRIBUTE_UID"), @DatabaseIndex(name = "BSI_ACTION_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR") })
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey"}))
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "ITEM_NR", toColumn = "ACTION_NR", toEntity = IBsiAction.class, property = "joinItem") }, oneToMany = {

		})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiActionList extends IPersistenceEntity<ActionListKey>, IBsiList<ActionKey, BsiAction, ActionListKey> {

	// The three key columns are written only through this composite key, so setCompositeKey is the
	// one way to set item, attribute and value on insert.
	@Id
	@Columns(columns = { @Column(name = "ITEM_NR", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false), @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false) })
	public ActionListKey getCompositeKey();

	public void setCompositeKey(ActionListKey compositeKey);

	public void setVersionId(long versionId);

	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();

	// ITEM_NR is mapped a second time as read-only because the key already writes it; with no
	// setter, pointing the row at another action means replacing the composite key.
	@Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
	public ActionKey getItemKey();

	// Overrides the IBsiList getter and maps it read-only for the same reason; Uid_108757 is the
	// Hibernate type used to convert the value.
	@Override
	@Column(name = "ATTRIBUTE_UID", nullable = false, updatable = false, insertable = false)
	@Type(type = "Uid_108757")
	public Uid getAttributeUid();

	// Also overrides IBsiList and is read-only; it holds the value part of the key and is indexed
	// on its own.
	@Override
	@Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, updatable = false, insertable = false)
	public AttributeValueKey getAttributeValueKey();


}
