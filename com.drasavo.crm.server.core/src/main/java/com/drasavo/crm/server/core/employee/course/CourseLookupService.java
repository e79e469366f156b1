/*
 * Answers course lookups in two ways. By key, it reads one course's displayName as super user and
 * returns it in a single row. By text, it returns course rows filtered by active state and by a
 * case-insensitive display-name pattern, capped at a maximum count and sorted by name.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CourseLookupCall;
import com.drasavo.crm.shared.core.employee.course.ICourseLookupService;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class CourseLookupService extends AbstractCoreLookupService implements ICourseLookupService {

  @SuppressWarnings("unchecked")
  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, or a key that is not a CourseKey, yields an empty array with no query.
    if (call == null || !(call.getKey() instanceof CourseKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds binds = new CoreBinds();
    String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
        QL.select("displayName")
        .from("BsiCourse")
        .where(
            QL.eq("key", binds.setCourseKey((CourseKey) call.getKey()))
            ))).uniqueResult();
    // The row reuses the call's key; the text is whatever uniqueResult returned for it.
    LookupRow row = new LookupRow(call.getKey(), codeName);
    return new LookupRow[]{row};
  }

  @SuppressWarnings("unchecked")
  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Any call that is not a CourseLookupCall yields an empty array, since the active state and
    // text filters come from CourseLookupCall.
    if (!(call instanceof CourseLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CourseLookupCall c = (CourseLookupCall) call;
    CoreBinds binds = new CoreBinds();
    // A course counts as active if it starts or ends today or later. One that started yesterday
    // and ends tomorrow is active; one that ended yesterday is not.
    QL.ICondition active = QL.or(
        QL.ge("evtStart", QL.currentDate()),
        QL.ge("evtEnd", QL.currentDate()));

    // Each result has ten columns: key, displayName, seven null strings, and the active flag as a
    // boolean. getActive() FALSE selects inactive courses, TRUE selects active ones, and any other
    // value adds no condition. Search text has its wildcards replaced and is compared upper-cased
    // against the upper-cased displayName.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            "key",
            "displayName",
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.NULL_STRING,
            QL.castBoolean(
                QL.caseWhen()
                .when(active, 1L)
                .otherwise(0L)))
        .from("BsiCourse")
        .where(
            QL.ne("key", QL.NULL_KEY),
            CompareUtility.equals(c.getActive(), TriState.FALSE) ? QL.not(active) : CompareUtility.equals(c.getActive(), TriState.TRUE) ? active : null,
            StringUtility.hasText(c.getText()) ? QL.like(QL.upper("displayName"), QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))) : null))).setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();

    // sortData is given index 1, the displayName column of each row.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

}
