/*
 * Holds the values of the communication search form as Scout form data, with one value field data
 * class per search criterion. The value types follow the criterion: strings for names, subject and
 * keywords; Uid codes for channel, department, role, origin and status; UserKey for users; Boolean
 * flags; and a From/To date pair. Only two fields have typed getters, and the rest are reached by
 * passing their class to getFieldByClass.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CommunicationSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The field classes are inner rather than static classes, so each instance belongs to the form
   * data object that holds it.
   */
  public class BusinessName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Channel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Department extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class HasReactions extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Incoming extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class MyRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class Origin extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public class SearchUserKeyProperty extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * From and To are separate fields, and each stays null until a value is set.
   */
  public class TimeFrameFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class TimeFrameTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * getFieldByClass returns the MyRole instance held by this form data, so a value set on it is
   * read back from the same object.
   */
  public MyRole getMyRole() {
    return getFieldByClass(MyRole.class);
  }

  public SearchUserKeyProperty getSearchUserKeyProperty() {
    return getFieldByClass(SearchUserKeyProperty.class);
  }
}
