/*
 * Carries the editable values of a course: ten typed field holders reached through
 * getFieldByClass, plus a course number kept as a plain property outside the field set. The @Order
 * values run from 10 to 100 in steps of 10 and give the fields a defined sequence. A new field
 * placed between two existing ones can therefore take an in-between value such as 45 without
 * renumbering the rest.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class CourseFormData extends AbstractFormData {

    private static IScoutLogger LOG = ScoutLogManager.getLogger(CourseFormData.class);

    private static final long serialVersionUID = 1L;
    /**
     * A Long rather than a long, so it stays null until setCourseNr is called.
     */
    private Long m_courseNr;

    public Long getCourseNr() {
        return m_courseNr;
    }

    public void setCourseNr(Long value) {
        this.m_courseNr = value;
    }

    /**
     * Returns the holder, and the title itself is read with getValue() on it.
     */
    public Title getTitle() {
        return getFieldByClass(Title.class);
    }

    public Organiser getOrganiser() {
        return getFieldByClass(Organiser.class);
    }

    public Speaker getSpeaker() {
        return getFieldByClass(Speaker.class);
    }

    public City getCity() {
        return getFieldByClass(City.class);
    }

    /**
     * Start and end are separate Date values, and nothing here checks that the end follows the
     * start.
     */
    public StartDateTime getStartDateTime() {
        return getFieldByClass(StartDateTime.class);
    }

    public EndDateTime getEndDateTime() {
        return getFieldByClass(EndDateTime.class);
    }

    public Price getPrice() {
        return getFieldByClass(Price.class);
    }

    public Level getLevel() {
        return getFieldByClass(Level.class);
    }

    public Target getTarget() {
        return getFieldByClass(Target.class);
    }

    public Remark getRemark() {
        return getFieldByClass(Remark.class);
    }

    @Order(10)
    public class Title extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    @Order(20)
    public class Organiser extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    @Order(30)
    public class Speaker extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    @Order(40)
    public class City extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    @Order(50)
    public class StartDateTime extends AbstractValueFieldData<Date> {

        private static final long serialVersionUID = 1L;
    }

    @Order(60)
    public class EndDateTime extends AbstractValueFieldData<Date> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Price is a Double, which is binary floating point, so an amount such as 0.1 is not held
     * exactly.
     */
    @Order(70)
    public class Price extends AbstractValueFieldData<Double> {

        private static final long serialVersionUID = 1L;
    }

    @Order(80)
    public class Level extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    @Order(90)
    public class Target extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    @Order(100)
    public class Remark extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }
}
