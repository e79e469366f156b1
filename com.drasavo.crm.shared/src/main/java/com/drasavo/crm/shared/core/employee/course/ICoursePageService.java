/*
 * Loads the course table pages. Each method takes that page's parameter object, the search form
 * data and the custom column descriptors, and returns the rows as AbstractTablePageData. Because
 * the return type is the base class, callers cast the result to the page's own data class to reach
 * typed rows.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface ICoursePageService extends IService {
  AbstractTablePageData getAllCourseTableData(AllCourseTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getPersonalCourseTableData(PersonalCourseTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getPersonCourseTableData(PersonCourseTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  /**
   * Takes the CoursePersonTablePageParam, which carries a single course key.
   */
  AbstractTablePageData getCoursePersonTableData(CoursePersonTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getCourseEvaluationTableData(CourseEvaluationTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

  AbstractTablePageData getCourseEvaluationAnswersTableData(CourseEvaluationAnswersTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumnDescriptors) throws ProcessingException;

}
