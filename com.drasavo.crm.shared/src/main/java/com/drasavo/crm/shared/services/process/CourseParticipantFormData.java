/*
 * Pairs a course with a participant through two Long field holders, Course at order 10 and
 * Participant at order 20, each reached through getFieldByClass. It has no logic of its own:
 * callers set and read both values through the returned holders, and a holder left unset is
 * distinct from one set to null.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CourseParticipantFormData extends AbstractFormData {

    private static IScoutLogger LOG = ScoutLogManager.getLogger(CourseParticipantFormData.class);

    private static final long serialVersionUID = 1L;

    public Course getCourse() {
        return getFieldByClass(Course.class);
    }

    public Participant getParticipant() {
        return getFieldByClass(Participant.class);
    }

    @Order(10)
    public class Course extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    @Order(20)
    public class Participant extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }
}
