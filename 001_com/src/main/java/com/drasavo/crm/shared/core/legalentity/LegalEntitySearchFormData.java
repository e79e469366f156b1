package com.drasavo.crm.shared.core.legalentity;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class LegalEntitySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Advisor extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LastCommunicationFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastCommunicationTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastTaskFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastTaskTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LegalEntityName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class OpenEntity extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Own extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
