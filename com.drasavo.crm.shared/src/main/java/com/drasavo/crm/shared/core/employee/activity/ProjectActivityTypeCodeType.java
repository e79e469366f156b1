/*
 * Code type for project activity types, built on the core code type base with ICoreCode codes and
 * identified by the constant ID. Each nested holder class exposes only a UID created from a number
 * and this code type class. Other code refers to a type through that constant rather than through
 * an instance.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProjectActivityTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 24770L;

  /**
   * The private constructor means the holder is never instantiated; only its static UID is used,
   * and the four holders below follow the same pattern.
   */
  public static final class AccidentCode {
    public static final Uid UID = Uid.create(957003660L, ProjectActivityTypeCodeType.class);

    private AccidentCode() {
    }
  }

  public static final class CourseCode {
    public static final Uid UID = Uid.create(811480168L, ProjectActivityTypeCodeType.class);

    private CourseCode() {
    }
  }

  public static final class IllnessCode {
    public static final Uid UID = Uid.create(23511071L, ProjectActivityTypeCodeType.class);

    private IllnessCode() {
    }
  }

  public static final class MilitaryServiceCode {
    public static final Uid UID = Uid.create(505167979L, ProjectActivityTypeCodeType.class);

    private MilitaryServiceCode() {
    }
  }

  public static final class VacationCode {
    public static final Uid UID = Uid.create(942256127L, ProjectActivityTypeCodeType.class);

    private VacationCode() {
    }
  }
}
