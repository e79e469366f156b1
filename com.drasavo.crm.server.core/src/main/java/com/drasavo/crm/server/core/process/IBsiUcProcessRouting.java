/*
 * Maps BSI_UC_PROCESS_ROUTING, where each row is identified entirely by six values: process,
 * company number, person number, emotion, forward type and routing Uid. Apart from the version,
 * the table holds no data columns, so a row's meaning is that this combination exists. The
 * composite key is the only way to write those six columns; the matching getters read them back
 * and are read-only. Many-to-one joins resolve company, person and process to their entities, and
 * a finder filters on any of the six key properties.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.UcProcessRoutingKey;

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
 * Process, company and person are each joined as a many-to-one relation. The process column joins
 * IBsiUc on UC_UID, not a process entity. Each join sets requiresReverseJoin to false, and
 * oneToMany is left empty, so no collection on the joined side is declared here. The finder lists
 * the key properties in a different order from the columns below.
 */
@Table(name = "BSI_UC_PROCESS_ROUTING")
@MetaJoins(
				manyToOne = {@MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany", requiresReverseJoin = false),@MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
				@MetaManyToOne(fromColumn = "PROCESS_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc", requiresReverseJoin = false)},
		        oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"processUid", "processRoutingUid", "forwardTypeUid",
		"emotionUid", "personKey", "companyKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class, superClass = AbstractPersistenceEntityWithCompositeKey.class)
public interface IBsiUcProcessRouting extends IPersistenceEntity<UcProcessRoutingKey> {

	/**
	 * Key
	 */
	@Id
	@Columns(columns = {@Column(name = "PROCESS_UID", nullable = false), @Column(name = "COMPANY_NR", nullable = false),
			@Column(name = "PERSON_NR", nullable = false), @Column(name = "EMOTION_UID", nullable = false),
			@Column(name = "FORWARD_TYPE_UID", nullable = false),
			@Column(name = "PROCESS_ROUTING_UID", nullable = false)})
	UcProcessRoutingKey getCompositeKey();

	// Writes all six key columns at once. Every column is non-null, so each key needs a process,
	// company, person, emotion, forward type and routing Uid before it is stored. Two rows that
	// differ in any one of these values are separate rows.
	void setCompositeKey(UcProcessRoutingKey compositeKey);
	
	/**
	 * Field versionId
	 */
	void setVersionId(long versionId);

	// The version column, non-null like every key column, is the only column outside the key.
	@Column(name = "VERSION_ID", nullable = false)
	long getVersionId();

	/**
	 * Binding ProcessUid
	 */
	@Type(type ="Uid_45831")
	@Column(name="PROCESS_UID", nullable = false, insertable = false, updatable = false)
	Uid getProcessUid();
	

	/**
	 * Binding ProcessRoutingUid
	 */
	@Type(type ="Uid_101695")
	@Column(name="PROCESS_ROUTING_UID", nullable = false, insertable = false, updatable = false)
	Uid getProcessRoutingUid();
	

	/**
	 * Binding ForwardTypeUid
	 */
	@Type(type ="Uid_101700")
	@Column(name="FORWARD_TYPE_UID", nullable = false, insertable = false, updatable = false)
	Uid getForwardTypeUid();
	

	/**
	 * Binding EmotionUid
	 */
	@Type(type ="Uid_101665")
	@Column(name="EMOTION_UID", nullable = false, insertable = false, updatable = false)
	Uid getEmotionUid();
	

	/**
	 * Binding PersonKey
	 */
	@Column(name="PERSON_NR", nullable = false, insertable = false, updatable = false)
	PersonKey getPersonKey();
	

	/**
	 * Binding CompanyKey
	 */
	@Column(name="COMPANY_NR", nullable = false, insertable = false, updatable = false)
	CompanyKey getCompanyKey();
	

}
