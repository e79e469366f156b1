/*
 * Sets up the server-side course domain by registering query builder parts, JPA entities and
 * row-level permission checks for courses, course persons, course questions and course question
 * persons. Each initialize override calls its super version first and then adds the course entries
 * to the shared ServerDomainRegistry, so base and course entries sit side by side. Course and
 * question rows are partitioned by their own partitionUid, while person and question-person rows
 * take the partition of the row they point to. The nested constraint classes follow the same
 * chain, reducing course person and course question rows to a check on the owning course, and
 * question-person rows to a check on the owning question.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.employee.course.ApproveCoursePermission;
import com.drasavo.crm.shared.core.employee.course.ConfirmCoursePermission;
import com.drasavo.crm.shared.core.employee.course.CourseDomainSupport;
import com.drasavo.crm.shared.core.employee.course.CreateCoursePersonPermission;
import com.drasavo.crm.shared.core.employee.course.CreateCourseQuestionPermission;
import com.drasavo.crm.shared.core.employee.course.DeleteCoursePermission;
import com.drasavo.crm.shared.core.employee.course.DeleteCoursePersonPermission;
import com.drasavo.crm.shared.core.employee.course.DeleteCourseQuestionPermission;
import com.drasavo.crm.shared.core.employee.course.ICourseDomain;
import com.drasavo.crm.shared.core.employee.course.ReadCoursePermission;
import com.drasavo.crm.shared.core.employee.course.ReadCoursePersonPermission;
import com.drasavo.crm.shared.core.employee.course.ReadCourseQuestionPermission;
import com.drasavo.crm.shared.core.employee.course.ReadCourseQuestionPersonPermission;
import com.drasavo.crm.shared.core.employee.course.UpdateCourseLimitedPermission;
import com.drasavo.crm.shared.core.employee.course.UpdateCoursePermission;
import com.drasavo.crm.shared.core.employee.course.UpdateCourseQuestionPermission;
import com.drasavo.crm.shared.core.employee.course.UpdateCourseQuestionPersonPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

/**
 * Holds no fields. Its state lives in the registry entries the initialize methods add and in the
 * domain support passed to the super constructor.
 */
public class CourseServerDomain extends AbstractServerDomain implements ICourseServerDomain {

  public CourseServerDomain() {
    // The default constructor supplies a CourseDomainSupport, and subclasses can pass their own
    // ICourseDomain through the protected constructor.
    this(new CourseDomainSupport());
  }

  protected CourseServerDomain(ICourseDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected ICourseDomain getDomainSupport() {
    // The cast holds because both constructors hand an ICourseDomain to the super constructor.
    return (ICourseDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();

    // getDeclaredClasses returns every member class of each parts holder, so a nested class added
    // to one of these holders is registered without changing this method.
    ServerDomainRegistry.registerBuilderParts(CourseBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(CoursePersonBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(CourseQuestionBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(CourseQuestionPersonBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Courses use the default access check, take their partition from their own partitionUid
    // property and filter rows through BsiCourseRowLevelConstraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCourse>(BsiCourse.class)
        .accessCheckDefault()
        .partitionByProperty(
            "partitionUid")
        .rowLevelConstraint(
            new BsiCourseRowLevelConstraint())
        .build());

    // A course person has no partition column of its own. partitionByManyToOne reads partitionUid
    // through the joinCourse relation, so the row shares its course's partition.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCoursePerson>(BsiCoursePerson.class)
        .accessCheckDefault()
        .partitionByManyToOne(
            "joinCourse",
            "partitionUid")
        .rowLevelConstraint(
            new BsiCoursePersonRowLevelConstraint())
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCourseQuestion>(BsiCourseQuestion.class)
        .accessCheckDefault()
        .partitionByProperty(
            "partitionUid")
        .rowLevelConstraint(
            new BsiCourseQuestionRowLevelConstraint())
        .build());

    // Question-person rows take the partition of their course question through joinCourseQuestion.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCourseQuestionPerson>(BsiCourseQuestionPerson.class)
        .accessCheckDefault()
        .partitionByManyToOne(
            "joinCourseQuestion",
            "partitionUid")
        .rowLevelConstraint(
            new BsiCourseQuestionPersonRowLevelConstraint())
        .build());

    // Global course questions are registered without an access check, a partition or a row-level
    // constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiGlobalCourseQuestion>(BsiGlobalCourseQuestion.class)
        .build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    // Each call links a permission class to one access type and the key property the check reads.
    // Course read, update and delete map to SELECT, UPDATE and DELETE on courseKey.
    easyRegisterRowLevelPermissionCheck(ReadCoursePermission.class, RowLevelAccessType.SELECT, "courseKey");
    easyRegisterRowLevelPermissionCheck(UpdateCoursePermission.class, RowLevelAccessType.UPDATE, "courseKey");
    easyRegisterRowLevelPermissionCheck(DeleteCoursePermission.class, RowLevelAccessType.DELETE, "courseKey");
    // Approving and confirming a course person are checked as SELECT access on coursePersonKey,
    // the same as reading it.
    easyRegisterRowLevelPermissionCheck(ApproveCoursePermission.class, RowLevelAccessType.SELECT, "coursePersonKey");
    easyRegisterRowLevelPermissionCheck(ConfirmCoursePermission.class, RowLevelAccessType.SELECT, "coursePersonKey");
    easyRegisterRowLevelPermissionCheck(ReadCoursePersonPermission.class, RowLevelAccessType.SELECT, "coursePersonKey");
    easyRegisterRowLevelPermissionCheck(DeleteCoursePersonPermission.class, RowLevelAccessType.DELETE, "coursePersonKey");

    // Creating a question is keyed by the parent courseKey, so the check asks for SELECT access on
    // that course rather than on a question key.
    easyRegisterRowLevelPermissionCheck(CreateCourseQuestionPermission.class, RowLevelAccessType.SELECT, "courseKey");
    easyRegisterRowLevelPermissionCheck(ReadCourseQuestionPermission.class, RowLevelAccessType.SELECT, "courseQuestionKey");
    easyRegisterRowLevelPermissionCheck(UpdateCourseQuestionPermission.class, RowLevelAccessType.SELECT, "courseQuestionKey");
    // Both courseQuestionKey and personKey are listed here, and both are checked with the single
    // access type SELECT.
    easyRegisterRowLevelPermissionCheck(ReadCourseQuestionPersonPermission.class, RowLevelAccessType.SELECT, "courseQuestionKey", "personKey");

    // tie gives each key its own access type: the question only needs SELECT, while the person
    // must allow UPDATE.
    registerRowLevelPermissionWithVaryingAccessTypes(UpdateCourseQuestionPersonPermission.class,
        tie("courseQuestionKey", RowLevelAccessType.SELECT),
        tie("personKey", RowLevelAccessType.UPDATE));

    // Adding a person to a course uses the same split: SELECT on the course and UPDATE on the
    // person.
    registerRowLevelPermissionWithVaryingAccessTypes(CreateCoursePersonPermission.class,
        tie("courseKey", RowLevelAccessType.SELECT),
        tie("personKey", RowLevelAccessType.UPDATE));
    // Limited course updates get a custom evaluator instead of a key-based check, and it answers
    // true, false or null.
    ServerDomainRegistry.registerRowLevelPermissionCheck(UpdateCourseLimitedPermission.class, new IRowLevelPermissionEvaluator<UpdateCourseLimitedPermission>() {
      @Override
      public Boolean evaluate(UpdateCourseLimitedPermission permission) throws ProcessingException {
        // Level 0 means the user has no grant of this permission in the current partition. That
        // denies at once, without touching the database.
        int level = CoreAccess.getLevel(permission.getClass(), PartitionUid.get()).getValue();
        if (level == 0) {
          return false;
        }

        // Without a course key there is nothing to test, so the evaluator returns null instead of
        // a decision.
        if (permission.getCourseKey() != null) {
          // setCourseKey and setPersonKey record their values in these binds, and their results
          // stand in the conditions. applyQueryParameters then attaches the recorded values to the
          // query.
          CoreBinds binds = new CoreBinds();
          // Selects the constant 1 from the course whose key matches, whose registration deadline
          // truncated to the day is today or later, and whose personKey is the session user's
          // person key. Truncation makes a deadline of today pass at any hour, while yesterday's
          // deadline fails. Row-level constraints are switched off, so the lookup is not filtered
          // by the read permission. uniqueResult yields the row or null, and the key match allows
          // at most one row.
          Object row = binds
              .applyQueryParameters(
                  JPA.createSQL92Query(Object.class, QL
                      .select(new CharSequence[]{"1"})
                      .from(BsiCourse.class.getSimpleName())
                      .where(
                          QL.eq(
                              "key",
                              binds.setCourseKey(
                                  permission.getCourseKey())),
                          QL.ge(
                              QL.dateTruncDay(
                                  "evtRegistrationDeadline"),
                              QL.dateTruncDay(
                                  QL.currentDate())),
                          QL.eq(
                              "personKey",
                              binds.setPersonKey(
                                  AbstractCoreServerSession.get().getUserPersonKey()))))).enableRowLevelConstraints(false).uniqueResult();
          // A found row grants the limited update, and no row denies it.
          if (row != null) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          return null;
        }
      }

    });
  }

  /**
   * Adds no course adapters, so only the base adapters are set up.
   */
  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();
  }

  /**
   * Guards course rows for the read, update and delete permissions by checking the permission name
   * against the row's partitionUid column.
   */
  protected static class BsiCourseRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCourseRowLevelConstraint() {
      super(BsiCourse.class, ReadCoursePermission.class, UpdateCoursePermission.class, DeleteCoursePermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // The aliased entity refers to columns under the table alias of the caller's query, so the
      // returned condition fits into that query.
      BsiCourse_aliased course = new BsiCourse_aliased(tableAlias);
      return RowLevelUtility.helper().hasPermission(course.partitionUid, permissionName);
    }
  }

  /**
   * Guards course person rows by the rules of the course they belong to.
   */
  protected static class BsiCoursePersonRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCoursePersonRowLevelConstraint() {
      super(BsiCoursePerson.class, ReadCoursePersonPermission.class, DeleteCoursePersonPermission.class, DeleteCoursePersonPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCoursePerson_aliased coursePerson = new BsiCoursePerson_aliased(tableAlias);
      // Applies the BsiCourse constraint to the course referenced by the row's courseKey column,
      // with the same access type and permission name.
      return RowLevelUtility.constraintFor(BsiCourse.class).createConstraintOnForeignKey(accessType, coursePerson.courseKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Course questions are guarded by the same course-level check as course persons.
   */
  protected static class BsiCourseQuestionRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCourseQuestionRowLevelConstraint() {
      super(BsiCourseQuestion.class, ReadCourseQuestionPermission.class, UpdateCourseQuestionPermission.class, DeleteCourseQuestionPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCourseQuestion_aliased courseQuestion = new BsiCourseQuestion_aliased(tableAlias);
      // The question's courseKey column ties the condition to the owning course's constraint.
      return RowLevelUtility.constraintFor(BsiCourse.class).createConstraintOnForeignKey(accessType, courseQuestion.courseKey, partitionUidAttribute, permissionName);
    }
  }

  /**
   * Question-person rows are checked one level further up, through their question, which in turn
   * reduces to its course.
   */
  protected static class BsiCourseQuestionPersonRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiCourseQuestionPersonRowLevelConstraint() {
      super(BsiCourseQuestionPerson.class, ReadCourseQuestionPersonPermission.class, UpdateCourseQuestionPersonPermission.class, UpdateCourseQuestionPersonPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      BsiCourseQuestionPerson_aliased courseQuestionPerson = new BsiCourseQuestionPerson_aliased(tableAlias);
      // Applies the BsiCourseQuestion constraint to courseQuestionKey. That constraint applies the
      // BsiCourse one to the question's courseKey, so the check ends at the course partition.
      return RowLevelUtility.constraintFor(BsiCourseQuestion.class).createConstraintOnForeignKey(accessType, courseQuestionPerson.courseQuestionKey, partitionUidAttribute, permissionName);
    }
  }
}
