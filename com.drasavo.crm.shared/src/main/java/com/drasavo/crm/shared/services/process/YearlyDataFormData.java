/*
 * Carries one person's yearly record between form and service as Scout form data. The person
 * number is a plain property, and ten nested field-data classes hold the values, each reached
 * through a getter that looks up the instance by its class. The @Order values, from 10 to 100, set
 * the sequence of the fields. The value types are Long for the year, Double for the seven numeric
 * entries, Date for MATalk and String for the notes.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class YearlyDataFormData extends AbstractFormData {

	private static IScoutLogger logger=ScoutLogManager.getLogger(YearlyDataFormData.class);


    private static final long serialVersionUID = 1L;

    /**
     * Kept outside the field-data tree, so it is read and written directly rather than through
     * getFieldByClass. It is null until set.
     */
    private Long m_personNr;

    public Long getPersonNr() {
		return this.m_personNr;
	}

    public void setPersonNr(Long personNr) {
		this.m_personNr = personNr;
	}



    /**
     * Each of these getters returns the field-data instance that the form data holds for that
     * class. The value is read and set on that object and is not stored on this class.
     */
    public Year getYear() {
		return getFieldByClass(Year.class);
	}

    public Ferienanspruch getFerienanspruch() {
		return getFieldByClass(Ferienanspruch.class);
	}

    public Ferienuebertrag getFerienuebertrag() {
		return getFieldByClass(Ferienuebertrag.class);
	}

    public Ferienkorrektur getFerienkorrektur() {
		return getFieldByClass(Ferienkorrektur.class);
	}

    public VacationDOn11 getVacationDOn11() {
		return getFieldByClass(VacationDOn11.class);
	}

    public OvertimeHOn11 getOvertimeHOn11() {
		return getFieldByClass(OvertimeHOn11.class);
	}

    public CourseDays getCourseDays() {
		return getFieldByClass(CourseDays.class);
	}

    public CourseCash getCourseCash() {
		return getFieldByClass(CourseCash.class);
	}

    public MATalk getMATalk() {
		return getFieldByClass(MATalk.class);
	}

    public Notes getNotes() {
		return getFieldByClass(Notes.class);
	}


	/**
	 * Year is the only Long field, and it comes first in the order.
	 */
	@Order(10.0)
	public class Year extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

   	}

	@Order(20.0)
	public class Ferienanspruch extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

   	}

	@Order(30.0)
	public class Ferienuebertrag extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

   	}

	@Order(40.0)
	public class Ferienkorrektur extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

   	}

	@Order(50.0)
	public class VacationDOn11 extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

   	}

	@Order(60.0)
	public class OvertimeHOn11 extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

   	}

	@Order(70.0)
	public class CourseDays extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

   	}

	@Order(80.0)
	public class CourseCash extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

   	}

	/**
	 * The only Date value among the fields.
	 */
	@Order(90.0)
	public class MATalk extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;

   	}

	/**
	 * Free text, and the last field in the order.
	 */
	@Order(100.0)
	public class Notes extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;

   	}


}
