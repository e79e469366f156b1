/*
 * Carries a relation form's data: three Long value field data for the relation, the person and the
 * advisor, plus three plain Long properties named as old values of the same three. The plain
 * properties sit beside the field data and are never read or written by them, so a caller that
 * needs both sets must fill each one.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class RelationFormData extends AbstractFormData {
    private static IScoutLogger logger = ScoutLogManager.getLogger(RelationFormData.class);
	private static final long serialVersionUID = 1L;
	/**
	 * These three are plain fields with no bean property annotation, unlike the other form data in
	 * this package, and each is null until its setter runs.
	 */
	private Long m_oldTypeUid;
	private Long m_oldPersonNr;
	private Long m_oldAdvisorNr;

	public Long getOldTypeUid() {
		return this.m_oldTypeUid;
	}

	public void setOldTypeUid(Long value) {
		this.m_oldTypeUid = value;
	}

	public Long getOldPersonNr() {
		return this.m_oldPersonNr;
	}

	public void setOldPersonNr(Long value) {
		this.m_oldPersonNr = value;
	}

	public Long getOldAdvisorNr() {
		return this.m_oldAdvisorNr;
	}

	public void setOldAdvisorNr(Long value) {
		this.m_oldAdvisorNr = value;
	}

	public Relation getRelation() {
		return getFieldByClass(Relation.class);
	}

	public Person getPerson() {
		return getFieldByClass(Person.class);
	}

	public Advisor getAdvisor() {
		return getFieldByClass(Advisor.class);
	}

	@Order(10)
	public class Relation extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	@Order(20)
	public class Person extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	@Order(30)
	public class Advisor extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

}
